/*
 * Wraps one of two composable calls as a Function2 for the composer. Kind 0 renders SliderSetting
 * for a titled focus target, and kind 1 forwards to u.u_2.b with a pinned item list. Both shapes
 * share the same fields, so index and flags carry different meanings depending on kind.
 */
package app.focus;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;

public final class DelegateComposable implements Function2 {
    /**
     * Set to 0 by the String/FocusRequester constructor and to 1 by the LazyLayoutPinnedItemList
     * one.
     */
    public final int kind;
    public final Object subject;
    public final int index;
    public final Object target;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;

    public DelegateComposable(String subject, FocusRequester target, androidx.compose.runtime.internal.ComposableLambda content, int index, int flags) {
        this.kind = 0;
        this.subject = subject;
        this.target = target;
        this.content = content;
        this.index = index;
        this.flags = flags;
    }

    public DelegateComposable(Object subject, int index, LazyLayoutPinnedItemList target, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.kind = 1;
        this.subject = subject;
        this.index = index;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        switch (this.kind) {
        case 0: {
            Composer composer = (Composer) composerArg;
            // For this kind, index holds the changed bits and is passed with bit 0 set through
            // A.b_2.D, while flags goes through unchanged.
            HomeSettingsComposablesKt.SliderSetting((String) this.subject, (FocusRequester) this.target, this.content, composer, A.b_2.D(this.index | 1), this.flags);
            unit = Unit.INSTANCE;
            break;
        }
        default: {
            Composer composer = (Composer) composerArg;
            // For this kind, index is an ordinary argument and flags holds the changed bits,
            // passed with bit 0 set.
            u.u_2.b(this.subject, this.index, (LazyLayoutPinnedItemList) this.target, this.content, composer, A.b_2.D(this.flags | 1));
            unit = Unit.INSTANCE;
            break;
        }
        }
        return unit;
    }
}
