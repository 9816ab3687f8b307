// Stand-in for the MStar TV firmware's type holder (com.mstar.android.tvapi), whose input source
// enum aerial.mitv.HdmiInputs reads by reflection.
package com.mstar.android.tvapi.common.vo;

public final class TvOsType {
    public enum EnumInputSource {
        E_INPUT_SOURCE_VGA, E_INPUT_SOURCE_ATV, E_INPUT_SOURCE_CVBS, E_INPUT_SOURCE_HDMI,
        E_INPUT_SOURCE_HDMI2, E_INPUT_SOURCE_HDMI3, E_INPUT_SOURCE_HDMI4, E_INPUT_SOURCE_DTV
    }
}
