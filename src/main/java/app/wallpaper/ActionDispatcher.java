/*
 * Stores the arguments of one of five UI calls that each take a Composer, so the call can be
 * replayed later as a two-argument function. The constructor that is used sets classId. invoke
 * switches on classId, casts the shared fields back to the types that branch expects, and calls
 * the matching function. Every branch unboxes the int argument but does not use it, and each
 * returns Unit.
 */
package app.wallpaper;

import java.time.LocalDateTime;

import java.util.List;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendFunction2;
import androidx.compose.ui.Modifier;
import app.restriction.LockState;
import app.functions.Action;

public final class ActionDispatcher implements SuspendFunction2 {
    public final int classId;
    /**
     * Holds the first data argument. Its type depends on classId: a LocalDateTime, LockState,
     * List, or whatever object was given to the generic constructor.
     */
    public final Object action;
    public final boolean isExpanded;
    public final Function0 onClick;
    /**
     * Holds a Modifier, a Function1 or a Function0, depending on classId. invoke casts it back to
     * that type in each branch.
     */
    public final Object text;

    /**
     * The trailing int is not stored here or in any other constructor; the calls in invoke build
     * their flags from fixed constants.
     */
    public ActionDispatcher(LocalDateTime localDateTime, Modifier modifier, Function0 action2, boolean z, int i) {
        this.classId = 0;
        this.action = localDateTime;
        this.text = modifier;
        this.onClick = action2;
        this.isExpanded = z;
    }

    public ActionDispatcher(LockState restrictionState, boolean z, Function1 function1, Function0 action2, int i) {
        this.classId = 1;
        this.action = restrictionState;
        this.isExpanded = z;
        this.text = function1;
        this.onClick = action2;
    }

    /**
     * Sets classId 3, which invoke routes to UnhideAppsSheet with the list and the Function1 held
     * in text.
     */
    public ActionDispatcher(boolean z, List list, Function1 function1, Function0 action2, int i) {
        this.classId = 3;
        this.isExpanded = z;
        this.action = list;
        this.text = function1;
        this.onClick = action2;
    }

    /**
     * classId comes from i2. This is the only constructor that can reach branch 2 (a List with two
     * Function0 callbacks) or the default branch (a PinMode).
     */
    public ActionDispatcher(boolean z, Object obj, Function0 action2, Function0 action3, int i, int i2) {
        this.classId = i2;
        this.isExpanded = z;
        this.action = obj;
        this.onClick = action2;
        this.text = action3;
    }

    @Override
    public final Object invoke(Object t, Object arg2) {
        // Any classId other than 0 to 3 falls into the default branch, which casts action to
        // PinMode; a value of another type there fails with a ClassCastException.
        switch (this.classId) {
            case 0:
                LocalDateTime localDateTime = (LocalDateTime) this.action;
                Modifier modifier = (Modifier) this.text;
                Composer composer = (Composer) t;
                ((Number) arg2).intValue();
                WidgetContentKt.drawClockTime(localDateTime, modifier, this.onClick, this.isExpanded, composer, ComposeHelpers.updateChangedFlags(1));
                break;
            case 1:
                LockState restrictionState = (LockState) this.action;
                Function1 function1 = (Function1) this.text;
                Composer composer2 = (Composer) t;
                ((Number) arg2).intValue();
                SchedulePanels.AnimatedChildPanel(restrictionState, this.isExpanded, function1, this.onClick, composer2, ComposeHelpers.updateChangedFlags(3073));
                break;
            case 2:
                List list = (List) this.action;
                // In this branch text holds the second Function0; it is passed after onClick, so
                // the two callbacks keep their positions from the constructor.
                Function0 action2 = (Function0) this.text;
                Composer composer3 = (Composer) t;
                ((Number) arg2).intValue();
                SchedulePanels.CandidatePicker(this.isExpanded, list, this.onClick, action2, composer3, ComposeHelpers.updateChangedFlags(1));
                break;
            case 3:
                List list2 = (List) this.action;
                Function1 function12 = (Function1) this.text;
                Composer composer4 = (Composer) t;
                ((Number) arg2).intValue();
                AppMenus.UnhideAppsSheet(this.isExpanded, list2, function12, this.onClick, composer4, ComposeHelpers.updateChangedFlags(1));
                break;
            default:
                PinMode pinMode = (PinMode) this.action;
                Function0 action3 = (Function0) this.text;
                Composer composer5 = (Composer) t;
                ((Number) arg2).intValue();
                PinScreen.PinDialog(this.isExpanded, pinMode, this.onClick, action3, composer5, ComposeHelpers.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
