package app.restriction;

/**
 * The phone page's name (PhoneWebHandler) for the lock of a used-up day: the one DayUsedLock
 * instance, so comparing with [INSTANCE] compares with that lock.
 */
public final class DayLock {
    public static final DayUsedLock INSTANCE = DayUsedLock.INSTANCE;

    private DayLock() {
    }
}
