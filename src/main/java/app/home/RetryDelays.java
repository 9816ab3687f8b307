/*
 * Holds a shared list of two retry delays, 60000 and 180000.
 */
package app.home;

import java.util.List;

public abstract class RetryDelays {
    public static final List<Long> retryDelays = P.f_2.N(new Long[]{60000L, 180000L});
}
