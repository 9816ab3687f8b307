// Stand-in for the MStar TV firmware's common manager (com.mstar.android.tv), reached by
// reflection from aerial.mitv.HdmiInputs: one signal flag per TvOsType.EnumInputSource ordinal.
package com.mstar.android.tv;

import com.mstar.android.tvapi.common.vo.TvOsType;

public final class TvCommonManager {
    private static final TvCommonManager INSTANCE = new TvCommonManager();
    public final boolean[] status = new boolean[TvOsType.EnumInputSource.values().length];

    public static TvCommonManager getInstance() {
        return INSTANCE;
    }

    public boolean[] GetInputSourceStatus() {
        return status.clone();
    }
}
