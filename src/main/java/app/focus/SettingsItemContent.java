/*
 * Holds every argument for one HomeSettingsComposablesKt.OptionRow call and replays that call when
 * the composer invokes this Function2, so the row can be recomposed on its own. It ignores the
 * incoming changed value and passes fixed flag words instead.
 */
package app.focus;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onChange;
    public final boolean checkedFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final FocusRequester firstRequester;
    public final FocusRequester secondRequester;
    public final FocusRequester thirdRequester;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    /**
     * content and secondAction use the o3 function types, unlike onChange, and are forwarded to
     * OptionRow as they are.
     */
    public final o3.Function1 content;
    public final o3.Function0 secondAction;
    public final int widthDp;
    public final int heightDp;

    public SettingsItemContent(String title, boolean enabled, Function0 onChange, boolean checkedFlag, boolean secondFlag, boolean thirdFlag, FocusRequester firstRequester, FocusRequester secondRequester, FocusRequester thirdRequester, boolean fourthFlag,
            boolean fifthFlag, o3.Function1 content, o3.Function0 secondAction, int flags, int widthDp, int heightDp) {
        this.title = title;
        this.enabled = enabled;
        this.onChange = onChange;
        this.checkedFlag = checkedFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.content = content;
        this.secondAction = secondAction;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        Composer composer = (Composer) composerArg;
        // The first flag word is always 1 passed through A.b_2.D. widthDp is likewise passed
        // through A.b_2.D, and heightDp goes in unchanged as the last argument.
        HomeSettingsComposablesKt.OptionRow(this.title, this.enabled, this.onChange, this.checkedFlag, this.secondFlag, this.thirdFlag, this.firstRequester, this.secondRequester, this.thirdRequester, this.fourthFlag, this.fifthFlag, this.content, this.secondAction, composer, A.b_2.D(1), A.b_2.D(this.widthDp), this.heightDp);
        unit = Unit.INSTANCE;
        return unit;
    }
}
