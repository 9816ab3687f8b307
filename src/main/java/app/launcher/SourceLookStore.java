/*
 * Keeps the SourceLook chosen for each input in a Compose state map and mirrors it as JSON under
 * source_looks in the settings SharedPreferences. init loads the saved map once, resolving each
 * device id through TileSheetBuilder.findByPackageName and dropping entries that have neither a
 * device nor a name. saveLook replaces or removes one entry, publishes the new map, then rewrites
 * the whole JSON. setLookName trims and caps a name and saves it with the current device. init
 * must run before any save, since saving uses the stored application context.
 */
package app.launcher;

import A.b_2;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class SourceLookStore {
    /**
     * Set by init. Once set, it also marks that loading has already happened.
     */
    public static Context appContext;
    /**
     * Starts as an empty map. Each change publishes a fresh map rather than mutating the current
     * one, so readers of the state see every update.
     */
    public static final MutableState looks = b_2.t(MapsKt.emptyMap());

    public static void init(Context context) {
        try {
            // Later calls return at once, so the stored JSON is read only on the first call.
            if (appContext != null) {
                return;
            }
            appContext = context.getApplicationContext();
            JSONObject jSONObject;
            try {
                Context app = appContext;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    app = null;
                }
                String stored = app.getSharedPreferences("settings", 0).getString("source_looks", null);
                // A missing key parses as an empty object, which yields no looks.
                jSONObject = new JSONObject(stored == null ? "{}" : stored);
            } catch (Throwable th) {
                // Unreadable settings start from no saved looks.
                jSONObject = new JSONObject();
            }
            Iterator<String> itKeys = jSONObject.keys();
            LinkedHashMap<String, SourceLook> sourceLooks = new LinkedHashMap<>();
            while (itKeys.hasNext()) {
                String str = itKeys.next();
                // A value that is not a JSON object throws here and leaves init through the outer
                // catch, with appContext already set.
                JSONObject entry = jSONObject.getJSONObject(str);
                // optString gives an empty string when the device key is absent, and that empty
                // string is what gets looked up.
                ArtSpec device = TileSheetBuilder.findByPackageName(entry.optString("device"));
                String name = entry.optString("name");
                // A blank name is stored as null, the same as having no name.
                if (StringsKt.isBlank(name)) {
                    name = null;
                }
                sourceLooks.put(str, new SourceLook(device, name));
            }
            LinkedHashMap<String, SourceLook> kept = new LinkedHashMap<>();
            for (Map.Entry<String, SourceLook> entry : sourceLooks.entrySet()) {
                SourceLook value = entry.getValue();
                // Entries with neither a device nor a name carry nothing, so they are dropped,
                // matching what saveLook removes.
                if (value.device == null && value.name == null) {
                    continue;
                }
                kept.put(entry.getKey(), entry.getValue());
            }
            looks.setValue(kept);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static SourceLook getLook(String inputId) {
        return (SourceLook) ((Map) looks.getValue()).get(inputId);
    }

    public static void saveLook(String sheetId, SourceLook look) {
        try {
            MutableState providerValue = looks;
            Map mapPlus;
            // A null look, or one whose parts are both null, removes the key instead of storing an
            // empty entry.
            if (look != null && (look.device != null || look.name != null)) {
                mapPlus = MapsKt.plus((Map) providerValue.getValue(), new Pair(sheetId, look));
            } else {
                mapPlus = MapsKt.minus((Map) providerValue.getValue(), sheetId);
            }
            // The state is updated before preferences are written, so the UI changes even if the
            // write fails.
            providerValue.setValue(mapPlus);
            JSONObject jSONObject = new JSONObject();
            // Every entry is serialized again on each save, not just the one that changed.
            Iterator<Map.Entry<String, SourceLook>> iterator = ((Map<String, SourceLook>) providerValue.getValue()).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SourceLook> next = iterator.next();
                String key = next.getKey();
                SourceLook value = next.getValue();
                JSONObject jSONObject2 = new JSONObject();
                ArtSpec aerialTransmitter = value.device;
                String str;
                // A missing device or name is written as an empty string; on reload, init turns an
                // empty name back into null.
                if (aerialTransmitter == null || (str = aerialTransmitter.id) == null) {
                    str = "";
                }
                JSONObject jSONObjectPut = jSONObject2.put("device", str);
                String str2 = value.name;
                if (str2 == null) {
                    str2 = "";
                }
                jSONObject.put(key, jSONObjectPut.put("name", str2));
            }
            Context context = appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                context = null;
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("settings", 0).edit();
            editor.putString("source_looks", jSONObject.toString());
            // apply writes in the background and reports no failure to the caller.
            editor.apply();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void setLookName(String sheetId, String raw) {
        String name = null;
        if (raw != null) {
            // Trims the name and keeps at most 24 characters. For example, "  Den  " becomes
            // "Den", and an all-space name becomes null, which clears it.
            String str = StringsKt.take(StringsKt.trim((CharSequence) raw).toString(), 24);
            if (str.length() > 0) {
                name = str;
            }
        }
        SourceLook look = getLook(sheetId);
        // Keeps the current device. If the device is also null, saveLook removes the entry
        // entirely.
        saveLook(sheetId, new SourceLook(look != null ? look.device : null, name));
    }

    // Rethrows checked exceptions without declaring them.
    // ---- Names other callers use for the members above (each hands on to it). ----

    public static final MutableState providerValue = looks;
    /**
     * Both aliases hold the same state object as looks, so writes through any of the three names
     * are shared.
     */
    public static final MutableState local = looks;

    public static SourceLook lookFor(String inputId) {
        return getLook(inputId);
    }

    public static void put(String sheetId, SourceLook look) {
        saveLook(sheetId, look);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
