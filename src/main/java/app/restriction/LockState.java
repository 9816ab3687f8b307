package app.restriction;

/**
 * Why the restricted mode locks the screen now: a break (BreakLock), the day's time used up
 * (DayUsedLock) or outside the allowed hours (LateLock). Null means unlocked.
 */
public interface LockState {
}
