/*
 * Holds one device's behaviour overrides and turns them into JSON. These are hidden hardware
 * names, integer-keyed labels, two integer-to-integer source-id maps, a bootStockMs value and four
 * boolean flags. toJson writes only values that differ from their empty or false state, so an
 * object with no overrides produces {}. The static current field is shared across threads.
 */
package aerial.mitv;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;

public final class DeviceQuirks {
    /**
     * volatile so a Pair stored on one thread is seen on others without locking.
     */
    public static volatile Pair current;
    public final Set<String> hiddenHardware;
    public final Map<Integer, String> labels;
    public final Map<Integer, Integer> xiaomiSourceIds;
    public final Map<Integer, Integer> xiaomiFallbackSourceIds;
    public final boolean ignoresPictureBacklight;
    public final int bootStockMs;
    public final boolean ignoresScreenBrightness;
    public final boolean filterHomeAlways;
    public final boolean neverFilterKeys;

    public DeviceQuirks(Set<String> hiddenHardware, Map<Integer, String> labels, Map<Integer, Integer> xiaomiSourceIds, Map<Integer, Integer> xiaomiFallbackSourceIds, boolean ignoresPictureBacklight, int bootStockMs, boolean ignoresScreenBrightness, boolean filterHomeAlways, boolean neverFilterKeys) {
        this.hiddenHardware = hiddenHardware;
        this.labels = labels;
        this.xiaomiSourceIds = xiaomiSourceIds;
        this.xiaomiFallbackSourceIds = xiaomiFallbackSourceIds;
        this.ignoresPictureBacklight = ignoresPictureBacklight;
        this.bootStockMs = bootStockMs;
        this.ignoresScreenBrightness = ignoresScreenBrightness;
        this.filterHomeAlways = filterHomeAlways;
        this.neverFilterKeys = neverFilterKeys;
    }

    /**
     * Throws JSONException if a put rejects a value.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        Set<String> set = this.hiddenHardware;
        if (!set.isEmpty()) {
            jSONObject.put("hidden", new JSONArray((Collection) a3.p_2.E0(set)));
        }
        // Map keys are written in ascending order as strings.
        Map<Integer, String> map = this.labels;
        if (!map.isEmpty()) {
            // The TreeMap sorts integer keys numerically before they become strings, so keys 10
            // and 2 are added as "2" then "10". The LinkedHashMap keeps that order.
            Map<Integer, String> map2 = new TreeMap<>(map);
            LinkedHashMap linkedHashMap = new LinkedHashMap(a3.A_2.T(map2.size()));
            Iterator it = map2.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                linkedHashMap.put(((Integer)entry.getKey()).toString(), entry.getValue());
            }
            jSONObject.put("labels", new JSONObject(linkedHashMap));
        }
        // xiaomiSources and xiaomiFallbackSources use the same sorted, string-keyed conversion as
        // labels.
        Map<Integer, Integer> map3 = this.xiaomiSourceIds;
        if (!map3.isEmpty()) {
            Map<Integer, Integer> map4 = new TreeMap<>(map3);
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(a3.A_2.T(map4.size()));
            Iterator it2 = map4.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry2 = (Map.Entry)it2.next();
                linkedHashMap2.put(((Integer)entry2.getKey()).toString(), entry2.getValue());
            }
            jSONObject.put("xiaomiSources", new JSONObject(linkedHashMap2));
        }
        Map<Integer, Integer> map5 = this.xiaomiFallbackSourceIds;
        if (!map5.isEmpty()) {
            Map<Integer, Integer> map6 = new TreeMap<>(map5);
            LinkedHashMap linkedHashMap3 = new LinkedHashMap(a3.A_2.T(map6.size()));
            Iterator it3 = map6.entrySet().iterator();
            while (it3.hasNext()) {
                Map.Entry entry3 = (Map.Entry)it3.next();
                linkedHashMap3.put(((Integer)entry3.getKey()).toString(), entry3.getValue());
            }
            jSONObject.put("xiaomiFallbackSources", new JSONObject(linkedHashMap3));
        }
        // Flags are written only when true; a false flag adds no key.
        if (this.ignoresPictureBacklight) {
            jSONObject.put("ignoresPictureBacklight", true);
        }
        // Zero and negative values are both left out, so neither appears in the output.
        if (this.bootStockMs > 0) {
            jSONObject.put("bootStockMs", this.bootStockMs);
        }
        if (this.ignoresScreenBrightness) {
            jSONObject.put("ignoresScreenBrightness", true);
        }
        if (this.filterHomeAlways) {
            jSONObject.put("filterHomeAlways", true);
        }
        if (this.neverFilterKeys) {
            jSONObject.put("neverFilterKeys", true);
        }
        return jSONObject;
    }
}
