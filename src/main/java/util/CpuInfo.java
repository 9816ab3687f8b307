package util;

import kotlinx.coroutines.internal.SystemPropsKt;

/** Holder of kotlinx.coroutines' AVAILABLE_PROCESSORS under the name these callers import. */
public final class CpuInfo {
    public static final int cores = SystemPropsKt.getAVAILABLE_PROCESSORS();

    private CpuInfo() {
    }
}
