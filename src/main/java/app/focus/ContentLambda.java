package app.focus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.res.StringResources_androidKt;
import app.orchard.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of the home group's screensaver field: a card that starts the screensaver (actions).
 * The card takes the group's requester; Up leads to titleRequester. pageIndex is the page the
 * settings screen was opened on.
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
            String label = StringResources_androidKt.stringResource(R.string.settings_screensaver_start, composer, 0);
            // onFocused is null; selected, enabled and onKey take their defaults (mask bits 5-7).
            HomeSettingsComposablesKt.FocusCard(label, this.actions, this.requester, this.titleRequester, null, false, false, null, composer, 0, 0xE0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
