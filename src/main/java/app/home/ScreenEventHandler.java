/*
 * Handles values delivered through c, with kind choosing the reaction. Kinds 3 to 5 update lists,
 * and 6 also refreshes sources, in each case only while the model is loading. Kinds 1 and 2 may
 * redraw the tiles. Kind 0 and the default show a message when given a non-null Pair. Every branch
 * returns Unit and keeps no state between values.
 */
package app.home;

import app.launcher.ArtRenderer;
import app.restriction.AppSettings;
import ui.IconKind;

import kotlin.Unit;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class ScreenEventHandler implements C3.f_2 {
    // Selects which of the collectors below runs.
    public final int kind;
    public final AppsViewModel owner;

    public ScreenEventHandler(AppsViewModel appsViewModel, int kind) {
        this.kind = kind;
        this.owner = appsViewModel;
    }

    @Override
    public final Object c(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                // A null Pair shows nothing; otherwise its first element, cast to String, is shown
                // with the Kids icon.
                if (pair != null) {
                    this.owner.showMessage((String) pair.getFirst(), IconKind.Kids);
                }
                return Unit.INSTANCE;
            case 1:
                ((Number) obj).intValue();
                AppSettings appSettings = AppSettings.INSTANCE;
                // The base width is 222 with four home columns or 176 otherwise. It is multiplied
                // by ArtRenderer.sizeScale, passed through r3.a_2.h0, and then given to j1.g_2.C
                // together with 352 and 888.
                int clampInt = j1.g_2.C(r3.a_2.h0((AppSettings.getHomeColumns() == 4 ? 222 : 176) * ArtRenderer.sizeScale), 352, 888);
                // A changed width redraws the tiles. An unchanged width only refreshes sources,
                // and only while the model is loading; otherwise nothing happens.
                if (clampInt != ArtRenderer.canvasWidth) {
                    ArtRenderer.canvasWidth = clampInt;
                    // The height is 9/16 of the width using integer division, so a width of 500
                    // gives 4500 / 16 = 281.
                    ArtRenderer.canvasHeight = (ArtRenderer.canvasWidth * 9) / 16;
                    // The tiles are drawn again at the new width, which no package change asks for.
                    this.owner.refreshPackages();
                } else if (this.owner.isLoading()) {
                    AppsViewModel.refreshSources(this.owner);
                }
                return Unit.INSTANCE;
            case 2:
                ((Number) obj).intValue();
                // New icons need the tiles drawn again, which no package change asks for.
                this.owner.refreshPackages();
                return Unit.INSTANCE;
            case 3:
                Map map = (Map) obj;
                AppsViewModel viewModel2 = this.owner;
                // Like cases 4 and 5, this updates lists only while the model reports isLoading.
                if (viewModel2.isLoading()) {
                    viewModel2.updateLists();
                }
                return Unit.INSTANCE;
            case 4:
                Map map2 = (Map) obj;
                AppsViewModel viewModel3 = this.owner;
                if (viewModel3.isLoading()) {
                    viewModel3.updateLists();
                }
                return Unit.INSTANCE;
            case 5:
                ((Number) obj).intValue();
                AppsViewModel viewModel4 = this.owner;
                if (viewModel4.isLoading()) {
                    viewModel4.updateLists();
                }
                return Unit.INSTANCE;
            case 6:
                List list = (List) obj;
                AppsViewModel viewModel5 = this.owner;
                if (viewModel5.isLoading()) {
                    // Lists are updated before sources are refreshed, and both happen only while
                    // loading.
                    viewModel5.updateLists();
                    AppsViewModel.refreshSources(viewModel5);
                }
                return Unit.INSTANCE;
            default:
                Pair pair2 = (Pair) obj;
                // The Pair's first value becomes the format argument of the string resource passed
                // to showMessage.
                if (pair2 != null) {
                    AppsViewModel viewModel6 = this.owner;
                    String string = viewModel6.getAppContext().getString(2131493014, pair2.getFirst());
                    viewModel6.showMessage(string, IconKind.Kids);
                }
                return Unit.INSTANCE;
        }
    }
}
