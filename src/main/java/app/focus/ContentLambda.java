package app.focus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of the home group's screensaver field: a card that starts the screensaver (actions) and,
 * while apps are hidden, the hidden-apps card (pageIndex is the hidden count HomeScreenKt hands the
 * settings). The start card takes titleRequester; Up leads to the group's requester (its first
 * row), as FocusLambda's card takes its own requester and leads Up to the group's.
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final int pageIndex;
    public final Function0 actions;
    public final FocusRequester titleRequester;
    public final FocusRequester requester;

    public ContentLambda(int pageIndex, Function0 actions, FocusRequester titleRequester, FocusRequester requester) {
        this.pageIndex = pageIndex;
        this.actions = actions;
        this.titleRequester = titleRequester;
        this.requester = requester;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            HomeSettingsComposablesKt.StartAndHiddenCards(this.actions, this.titleRequester, this.requester, this.pageIndex, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
