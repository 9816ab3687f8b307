/*
 * Captures every argument of one OptionGroup call and replays that call when invoked with a
 * Composer, so the group can be composed again with the same items, selection, focus requesters
 * and content callbacks.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class LabelledItemLambda implements SuspendFunction2 {
    public final int labelResId;
    public final String text;
    public final Function1 icon;
    public final List items;
    public final Object selectedKey;
    public final Function1 onSelect;
    public final boolean enabled;
    public final FocusRequester startShape;
    public final FocusRequester middleShape;
    public final FocusRequester endShape;
    public final boolean checked;
    public final boolean selected;
    public final Function1 trailingIcon;
    public final Function2 content;
    /**
     * In this class these three ints are used only as the last three int arguments of OptionGroup.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int flags;

    public LabelledItemLambda(int i, String str, Function1 function1, List list, Object obj, Function1 function12, boolean z, FocusRequester aerialReceiverColumnScopeImpl, FocusRequester aerialReceiverBox, FocusRequester aerialReceiverStartRestartGroup, boolean z2, boolean z3, Function1 function13, Function2 suspendFunction2, int i2, int i3, int i4) {
        this.labelResId = i;
        this.text = str;
        this.icon = function1;
        this.items = list;
        this.selectedKey = obj;
        this.onSelect = function12;
        this.enabled = z;
        this.startShape = aerialReceiverColumnScopeImpl;
        this.middleShape = aerialReceiverBox;
        this.endShape = aerialReceiverStartRestartGroup;
        this.checked = z2;
        this.selected = z3;
        this.trailingIcon = function13;
        this.content = suspendFunction2;
        this.paddingStart = i2;
        this.paddingEnd = i3;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // paddingStart is OR-ed with 1 before updateChangedFlags and paddingEnd goes through
        // updateChangedFlags unchanged, while flags is passed raw.
        HomeSettingsComposablesKt.OptionGroup(this.labelResId, this.text, this.icon, this.items, this.selectedKey, this.onSelect, this.enabled, this.startShape, this.middleShape, this.endShape, this.checked, this.selected, this.trailingIcon, this.content, composer, ComposeHelpers.updateChangedFlags(this.paddingStart | 1), ComposeHelpers.updateChangedFlags(this.paddingEnd), this.flags);
        return Unit.INSTANCE;
    }
}
