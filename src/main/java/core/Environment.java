package core;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 as the classes R8 renamed see it (a storeFrame continuation keeps
 * its "still wanted" check in one, CacheEvictor is handed the cache limit as one). Instances are
 * real Function0s.
 */
public interface Environment extends Function0<Object> {
}
