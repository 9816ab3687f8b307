package aerial.mitv;

import android.content.Intent;

public abstract class EffectScope {
    public static final p3.s_2 SILO_PATTERN = new p3.s_2("<silo\\s+name=\"([^\"]+)\"[^>]*>(.*?)</silo>", x3.g_2.DOT_MATCHES_ALL);
    /**
     * Only HDMI ports 1 and 2 have silo ids, so other ports produce no source.
     */
    public static final Object HDMI_PORT_MAP = a3.A_2.V(new Z2.h_2(1, 1281), new Z2.h_2(2, 1282));
    /**
     * Ignores case and surrounding spaces, so "<input> hdmi 2 </input>" captures "2".
     */
    public static final p3.s_2 HDMI_INPUT_PATTERN = new p3.s_2("<input>\\s*HDMI\\s*(\\d+)\\s*</input>", x3.g_2.IGNORE_CASE);
    public static final p3.s_2 PHYSICAL_INPUTS_PATTERN = new p3.s_2("<physical_inputs>(.*?)</physical_inputs>", x3.g_2.DOT_MATCHES_ALL);
    /**
     * Case-sensitive: only upper-case letters and underscores are captured.
     */
    public static final p3.s_2 TYPE_PATTERN = new p3.s_2("<type>\\s*([A-Z_]+)\\s*</type>");

    public static TvSource createSiloSource(int input, String label, SourceKind kind, int activeSourceId) {
        String str = A.k_2.z("vidaa:", input);
        // Only an HDMI source whose id equals the active source id is marked connected.
        boolean connected = kind == SourceKind.Hdmi && activeSourceId == input;
        Intent intent = new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT").putExtra("silo_input_src_id", input);
        p3.j_2.d(intent, "putExtra(...)");
        return new TvSource(str, label, kind, connected, intent);
    }
}
