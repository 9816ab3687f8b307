/*
 * Drives the kids-mode helpers directly. ScreenOffsetAction saves one picked value into the rules
 * that KidsRestrictions returns. checkDayRollover and recordUsage move the saved usage through
 * days, grants and breaks. PinScreen.appendDigit runs PIN creation on bare Compose states. Tests
 * that save through KidsRestrictions set its appContext first.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.restriction.KidsRestrictions;
import app.restriction.KidsUsage;
import app.restriction.RestrictedRules;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kids rules panel's pickers (ScreenOffsetAction), the PIN dialog's create steps, the day's usage starting over, and the break. */
@RunWith(RobolectricTestRunner.class)
public class KidsRulesAndPinTest {
    /**
     * Runs the picker action on the shown rules and reads back what it saved, so each result is
     * the shown rules with one field replaced.
     */
    private static RestrictedRules pick(RestrictedRules shown, int minutes, int mode) {
        new ScreenOffsetAction(shown, minutes, mode).invoke();
        return KidsRestrictions.getRules();
    }

    @Test
    public void eachPickerKeepsItsRuleAndABedtimeBeforeTheStartResetsTheStart() {
        KidsRestrictions.appContext = RuntimeEnvironment.getApplication();
        RestrictedRules shown = new RestrictedRules(10, 20, 420, 1200, 30, 5);
        // Mode 3 sets the first field, mode 1 the second, mode 2 the end minute and mode 0 the
        // fifth.
        assertEquals(new RestrictedRules(90, 20, 420, 1200, 30, 5), pick(shown, 90, 3));
        assertEquals(new RestrictedRules(10, 60, 420, 1200, 30, 5), pick(shown, 60, 1));
        assertEquals(new RestrictedRules(10, 20, 420, 1320, 30, 5), pick(shown, 1320, 2));
        assertEquals(new RestrictedRules(10, 20, 420, 1200, 45, 5), pick(shown, 45, 0));
        // Picking an end of 1260 while the start is 1300 also moves the start back to 360.
        assertEquals(new RestrictedRules(10, 20, 360, 1260, 30, 5), pick(new RestrictedRules(10, 20, 1300, 0, 30, 5), 1260, 2));
    }

    @Test
    public void aNewDayStartsTheUsageOverKeepingAGrantInForceAndAClockPutBackKeepsTheDaysUsage() {
        KidsRestrictions.appContext = RuntimeEnvironment.getApplication();
        ZonedDateTime noon = ZonedDateTime.of(2025, 3, 5, 12, 0, 0, 0, ZoneId.systemDefault());
        long nextNoon = noon.plusDays(1).toInstant().toEpochMilli();
        KidsRestrictions.checkDayRollover(noon.toInstant().toEpochMilli());
        // 40 minutes used, and time granted until an hour past the next day's noon.
        KidsUsage used = KidsUsage.copy(new KidsUsage(15, 0L), 2_400_000L, 0L, 0L, nextNoon + 3_600_000L, 0);
        KidsRestrictions.saveUsage(used);
        // A time two days earlier counts as a clock put back: the saved usage stays as it was.
        KidsRestrictions.checkDayRollover(noon.minusDays(2).toInstant().toEpochMilli());
        assertEquals(used, KidsRestrictions.getUsage());
        // On the next day the use is reset, but the grant ending an hour after nextNoon is still
        // ahead, so it is kept.
        KidsRestrictions.checkDayRollover(nextNoon);
        assertEquals(new KidsUsage(7, nextNoon + 3_600_000L), KidsRestrictions.getUsage());
        // Two days on, the grant has passed too, so the usage is entirely fresh.
        KidsRestrictions.checkDayRollover(noon.plusDays(2).toInstant().toEpochMilli());
        assertEquals(new KidsUsage(15, 0L), KidsRestrictions.getUsage());
    }

    /** Continuous viewing that reaches the break starts it, unless granted time is still running. */
    @Test
    public void aGrantStillRunningPutsOffTheBreak() {
        KidsRestrictions.appContext = RuntimeEnvironment.getApplication();
        long noon = ZonedDateTime.of(2025, 3, 5, 12, 0, 0, 0, ZoneId.systemDefault()).toInstant().toEpochMilli();
        KidsRestrictions.checkDayRollover(noon);
        // A break after 1 minute of continuous viewing, lasting 5 minutes.
        KidsRestrictions.setRules(new RestrictedRules(0, 0, 0, 0, 1, 5));
        KidsRestrictions.saveUsage(new KidsUsage(0L, 0L, 0L, noon + 60_000L));
        // Continuous viewing reaches 60 000 ms, but the grant runs until noon + 60 000 ms, so no
        // break starts.
        KidsRestrictions.recordUsage(60_000L, 0L, noon);
        assertEquals(new KidsUsage(60_000L, 60_000L, 0L, noon + 60_000L), KidsRestrictions.getUsage());
        KidsRestrictions.recordUsage(1_000L, 0L, noon + 60_000L);
        // At noon + 60 000 ms the grant has run out, so the break starts: noon + 60 000 + 300 000
        // = noon + 360 000.
        assertEquals(noon + 360_000L, KidsRestrictions.getUsage().breakUntil);
    }

    @Test
    public void aSecondPinThatDiffersStartsTheCreationOver() {
        MutableState pin = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        MutableState error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState first = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState arrows = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        int[] done = {0};
        kotlin.jvm.functions.Function0<Unit> onDone = () -> { done[0]++; return Unit.INSTANCE; };
        // Creation takes the PIN twice: the first four digits are held as the first entry, and the
        // next four are compared with it.
        for (char digit : "12345678".toCharArray()) {
            PinScreen.appendDigit(digit, pin, error, first, arrows, PinMode.Create, onDone);
            if (digit == '4') assertEquals("1234", first.getValue());
        }
        // A second entry that differs sets the error, clears the first entry and the typed digits,
        // and onDone is not called.
        assertEquals(2131493102, error.getValue());
        assertNull(first.getValue());
        assertEquals("", pin.getValue());
        assertEquals(0, done[0]);
    }
}
