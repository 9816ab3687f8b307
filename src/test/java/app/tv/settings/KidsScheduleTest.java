package app.tv.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.restriction.BreakLock;
import app.restriction.DayUsedLock;
import app.restriction.KidsUsage;
import app.restriction.LateLock;
import app.restriction.RestrictedRules;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.Test;

/** Kids-mode usage limits: the lock a rule set imposes for the day's usage at a given time. */
public class KidsScheduleTest {
    private static final ZoneId UTC = ZoneId.of("UTC");

    private static long at(int year, int month, int day, int hour, int minute) {
        return ZonedDateTime.of(year, month, day, hour, minute, 0, 0, UTC).toInstant().toEpochMilli();
    }

    @Test
    public void dailyLimitHoursAndBreaks() {
        // 60 minutes on weekdays, 120 at weekends, 8:00 to 20:00.
        RestrictedRules rules = new RestrictedRules(60, 120, 480, 1200, 0, 5);
        long wednesdayNoon = at(2025, 3, 5, 12, 0);
        KidsUsage fresh = new KidsUsage(15, 0L);
        assertNull(TvUiUtils.evaluateSchedule(rules, fresh, wednesdayNoon, UTC));

        // An hour used: the weekday allowance is gone, the weekend one is not.
        KidsUsage hourUsed = KidsUsage.copy(fresh, 3600000L, 0L, 0L, 0L, 14);
        assertEquals(DayUsedLock.INSTANCE, TvUiUtils.evaluateSchedule(rules, hourUsed, wednesdayNoon, UTC));
        assertNull(TvUiUtils.evaluateSchedule(rules, hourUsed, at(2025, 3, 8, 12, 0), UTC));

        // Before the start minute and from the end minute on.
        assertEquals(LateLock.INSTANCE, TvUiUtils.evaluateSchedule(rules, fresh, at(2025, 3, 5, 7, 59), UTC));
        assertEquals(LateLock.INSTANCE, TvUiUtils.evaluateSchedule(rules, fresh, at(2025, 3, 5, 20, 0), UTC));

        // A break running until 12:05 locks until then.
        KidsUsage onBreak = KidsUsage.copy(fresh, 0L, 0L, wednesdayNoon + 300000L, 0L, 11);
        assertEquals(new BreakLock(wednesdayNoon + 300000L), TvUiUtils.evaluateSchedule(rules, onBreak, wednesdayNoon, UTC));
        assertNull(TvUiUtils.evaluateSchedule(rules, onBreak, wednesdayNoon + 300000L, UTC));
    }
}
