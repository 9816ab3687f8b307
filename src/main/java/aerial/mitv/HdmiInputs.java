/*
 * Builds the HDMI input list from a JSON signal description, marking each input by whether the
 * platform reports a signal on its source. readInputSourceStatus reads a boolean array by
 * reflection and keys it by each source enum's name, matched by ordinal. parseSignalList looks up
 * each entry's "source" field in that map, makes a TvSource with a launch Intent, and keeps the
 * first entry for each id.
 */
package aerial.mitv;

import app.aerial.ComposeRuntime;
import collections.DefaultValues;
import collections.IterablesKt;
import collections.MapUtils;
import java.util.List;
import common.ValueSink;
import kotlin.Result.Failure;
import j1.ComposeHelpersKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntProgression;
import support.KotlinRuntime;
import app.text.MatchResultImpl;
import app.text.StringRegionSearch;
import app.text.StringUtils;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HdmiInputs {
    public static final ComponentName inputActivity = new ComponentName("com.xgimi.xhplayer", "com.xgimi.xhplayer.InputActivity");
    public static final ValueSink hdmiPattern = new ValueSink("HDMI([1-9][0-9]*)?");

    // Maps each input source name to whether the TV reports a signal on it; empty on failure.
    public static final Map readInputSourceStatus() {
        Map map = DefaultValues.EMPTY_MAP;
        Object result;
        try {
            Class<?> cls = Class.forName("com.mstar.android.tv.TvCommonManager");
            Object invoke = cls.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            Object invoke2 = cls.getMethod("GetInputSourceStatus", new Class[0]).invoke(invoke, new Object[0]);
            // A result that is not a boolean array gives the empty map.
            boolean[] statuses = invoke2 instanceof boolean[] ? (boolean[]) invoke2 : null;
            if (statuses == null) {
                return map;
            }
            Object[] enumConstants = Class.forName("com.mstar.android.tvapi.common.vo.TvOsType$EnumInputSource").getEnumConstants();
            // A null constant list gives an empty, non-failed map, not the fallback.
            if (enumConstants == null) {
                enumConstants = new Object[0];
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : enumConstants) {
                if (obj instanceof Enum) {
                    arrayList.add(obj);
                }
            }
            int capacity = MapUtils.mapCapacity(IterablesKt.collectionSizeOrDefault(arrayList, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            result = linkedHashMap;
            for (Object obj2 : arrayList) {
                Enum entry = (Enum) obj2;
                String name = entry.name();
                int ordinal = entry.ordinal();
                // Ordinals past the array count as no signal: with 3 statuses, ordinal 5 maps to
                // false.
                Boolean valueOf = (ordinal < 0 || ordinal >= statuses.length) ? null : Boolean.valueOf(statuses[ordinal]);
                linkedHashMap.put(name, Boolean.valueOf(Intrinsics.areEqual(valueOf, Boolean.TRUE)));
            }
        } catch (Throwable th) {
            result = KotlinRuntime.createFailure(th);
        }
        // Any exception, such as a missing class or method, falls back to the empty map.
        return (Map) (!(result instanceof Failure) ? result : map);
    }

    public static final List parseSignalList(String str, Map map) throws JSONException {
        // A malformed string throws JSONException to the caller; a missing or non-array "signal"
        // gives an empty list.
        JSONArray optJSONArray = new JSONObject(str).optJSONArray("signal");
        if (optJSONArray == null) {
            return EmptyList.INSTANCE;
        }
        IntProgression indices = ComposeHelpersKt.intRangeUntil(0, optJSONArray.length());
        ArrayList arrayList = new ArrayList();
        Iterator it = indices.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(((kotlin.collections.IntIterator) it).nextInt());
            String label = null;
            Object source = null;
            // Entries that are not objects, or whose "sw" does not match, leave source null and
            // are skipped.
            if (optJSONObject != null) {
                String optString = optJSONObject.optString("sw");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                String obj = StringUtils.trim(optString).toString();
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Trimmed and uppercased with the root locale, so " hdmi3 " is matched as "HDMI3"
                // and group 1 is "3".
                String upperCase = obj.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                MatchResultImpl match = hdmiPattern.find(upperCase);
                if (match != null) {
                    // A bare "HDMI" means port 1.
                    CharSequence number = (CharSequence) match.getGroups().get(1);
                    if (number.length() == 0) {
                        number = "1";
                    }
                    // A number that does not parse leaves the entry out.
                    Integer port = StringRegionSearch.toIntOrNull((String) number);
                    if (port != null) {
                        int portNumber = port.intValue();
                        String hdmiName = ComposeRuntime.concatNumber("HDMI", portNumber);
                        String optString2 = optJSONObject.optString("name");
                        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                        String string = StringUtils.trim(optString2).toString();
                        String id = ComposeRuntime.concatText("xgimi:", hdmiName);
                        // A custom name is used unless it is blank or a default "HDMI..." label.
                        if (!StringUtils.isBlank(string) && !StringRegionSearch.startsWith(string, "HDMI")) {
                            label = string;
                            source = label;
                        }
                        if (source == null) {
                            label = ComposeRuntime.concatNumber("HDMI ", portNumber);
                            source = label;
                        }
                        // True only when the map holds TRUE for this entry's "source"; an absent
                        // or unknown source counts as no signal.
                        boolean areEqual = Intrinsics.areEqual(map.get(optJSONObject.optString("source")), Boolean.TRUE);
                        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity
                        // context.
                        Intent flags = new Intent("com.xgimi.action.hdmiPlayer").setComponent(inputActivity).putExtra("launcher_start_source", hdmiName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intrinsics.checkNotNullExpressionValue(flags, "addFlags(...)");
                        source = new aerial.mitv.TvSource(id, label, aerial.mitv.InputSource.Hdmi, areEqual, flags);
                    }
                }
            }
            // source is a TvSource by this point, because the label strings set earlier are
            // replaced in the same block.
            if (source != null) {
                arrayList.add(source);
            }
        }
        // Duplicates by id keep the first in input order: "sw" values "HDMI1" and "HDMI" both map
        // to port 1, so the second is dropped.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (hashSet.add(((aerial.mitv.TvSource) obj2).id)) {
                arrayList2.add(obj2);
            }
        }
        return arrayList2;
    }
}
