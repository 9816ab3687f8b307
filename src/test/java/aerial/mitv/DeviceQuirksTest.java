/*
 * Checks DeviceQuirks.toJson: an all-default profile gives {}, and a filled one keeps only the
 * fields that differ, in a fixed order.
 */
package aerial.mitv;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Diagnostics report: a device profile lists only what differs from the defaults, keys in numeric order. */
@RunWith(RobolectricTestRunner.class)
public class DeviceQuirksTest {
    @Test
    public void profileJsonHoldsOnlyNonDefaults() throws Exception {
        Map<Integer, String> none = Collections.emptyMap();
        Map<Integer, Integer> noIds = Collections.emptyMap();
        // Empty sets and maps, false flags and a zero for the millisecond value count as defaults,
        // so none of them reaches the JSON.
        DeviceQuirks plain = new DeviceQuirks(Collections.<String>emptySet(), none, noIds, noIds, false, 0, false, false, false);
        assertEquals("{}", plain.toJson().toString());

        Set<String> hidden = new LinkedHashSet<>();
        hidden.add("tuner");
        // Added as tuner then av, yet the JSON lists av before tuner, so the hidden names come out
        // sorted.
        hidden.add("av");
        Map<Integer, String> labels = new HashMap<>();
        labels.put(10, "HDMI ARC");
        // Keys 10 and 2 come out as 2 then 10: numeric order, where string order would put "10"
        // first.
        labels.put(2, "Console");
        // Only the first flag and the last one are true here, and they are the only flags that
        // appear, as ignoresPictureBacklight and neverFilterKeys; 4000 shows up as bootStockMs.
        DeviceQuirks quirks = new DeviceQuirks(hidden, labels, noIds, noIds, true, 4000, false, false, true);
        assertEquals("{\"hidden\":[\"av\",\"tuner\"],\"labels\":{\"2\":\"Console\",\"10\":\"HDMI ARC\"},"
                + "\"ignoresPictureBacklight\":true,\"bootStockMs\":4000,\"neverFilterKeys\":true}",
                quirks.toJson().toString());
    }
}
