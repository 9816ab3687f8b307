package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.restriction.KidsRestrictions;
import app.restriction.RestrictedRules;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kids rules panel's pickers (ScreenOffsetAction) and the PIN dialog's create steps. */
@RunWith(RobolectricTestRunner.class)
public class KidsRulesAndPinTest {
    private static RestrictedRules pick(RestrictedRules shown, int minutes, int mode) {
        new ScreenOffsetAction(shown, minutes, mode).invoke();
        return KidsRestrictions.getRules();
    }

    @Test
    public void eachPickerKeepsItsRuleAndABedtimeBeforeTheStartResetsTheStart() {
        KidsRestrictions.appContext = RuntimeEnvironment.getApplication();
        RestrictedRules shown = new RestrictedRules(10, 20, 420, 1200, 30, 5);
        assertEquals(new RestrictedRules(90, 20, 420, 1200, 30, 5), pick(shown, 90, 3));
        assertEquals(new RestrictedRules(10, 60, 420, 1200, 30, 5), pick(shown, 60, 1));
        assertEquals(new RestrictedRules(10, 20, 420, 1320, 30, 5), pick(shown, 1320, 2));
        assertEquals(new RestrictedRules(10, 20, 420, 1200, 45, 5), pick(shown, 45, 0));
        assertEquals(new RestrictedRules(10, 20, 360, 1260, 30, 5), pick(new RestrictedRules(10, 20, 1300, 0, 30, 5), 1260, 2));
    }

    @Test
    public void aSecondPinThatDiffersStartsTheCreationOver() {
        MutableState pin = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        MutableState error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState first = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState arrows = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        int[] done = {0};
        kotlin.jvm.functions.Function0<Unit> onDone = () -> { done[0]++; return Unit.INSTANCE; };
        for (char digit : "12345678".toCharArray()) {
            PinScreen.appendDigit(digit, pin, error, first, arrows, PinMode.Create, onDone);
            if (digit == '4') assertEquals("1234", first.getValue());
        }
        assertEquals(2131493102, error.getValue());
        assertNull(first.getValue());
        assertEquals("", pin.getValue());
        assertEquals(0, done[0]);
    }
}
