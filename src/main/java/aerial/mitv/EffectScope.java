/*
 * Holds the regexes that pick silo entries, their type and their HDMI input out of XML-like text,
 * plus a port-to-silo lookup. It also builds a TvSource whose intent carries a silo switch event
 * for one silo input.
 */
package aerial.mitv;

import android.content.Intent;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class EffectScope {
    public static final Regex SILO_PATTERN = new Regex("<silo\\s+name=\"([^\"]+)\"[^>]*>(.*?)</silo>", RegexOption.DOT_MATCHES_ALL);
    /**
     * HdmiSourceResolver reads this as a Map: port 1 gives silo input 1281 and port 2 gives 1282,
     * and any other port has no entry.
     */
    public static final Object HDMI_PORT_MAP = a3.A_2.V(new Pair(1, 1281), new Pair(2, 1282));
    public static final Regex HDMI_INPUT_PATTERN = new Regex("<input>\\s*HDMI\\s*(\\d+)\\s*</input>", RegexOption.IGNORE_CASE);
    public static final Regex PHYSICAL_INPUTS_PATTERN = new Regex("<physical_inputs>(.*?)</physical_inputs>", RegexOption.DOT_MATCHES_ALL);
    public static final Regex TYPE_PATTERN = new Regex("<type>\\s*([A-Z_]+)\\s*</type>");

    public static TvSource createSiloSource(int input, String label, InputSource kind, int activeSourceId) {
        String str = A.k_2.z("vidaa:", input);
        // Only an Hdmi source whose silo input equals activeSourceId is marked connected; the HDMI
        // port number itself is never compared.
        boolean connected = kind == InputSource.Hdmi && activeSourceId == input;
        Intent intent = new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT").putExtra("silo_input_src_id", input);
        p3.j_2.d(intent, "putExtra(...)");
        return new TvSource(str, label, kind, connected, intent);
    }
}
