/*
 * Produces a Bundle snapshot for one of three sources, picked by kind: the activity result
 * registry, a HeaderCollector's saved-state entries, or a ParcelableSource's lists. Each call
 * builds a fresh Bundle from the source's current maps. For the collector, current flow values and
 * provider results are first written back through set, and only then is its regular map turned
 * into the returned bundle.
 */
package activity;

import android.os.Bundle;

import app.orchard.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import parcels.ParcelableSource;
import savedstate.StateSaver;
import app.wallpaper2.HeaderCollector;
import util.Helpers;

public final class ActivityStateSaver implements StateSaver {
    public final int kind;
    public final Object target;

    public ActivityStateSaver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) obj;
                Bundle bundle2 = new Bundle();
                ResultRegistry activityResultRegistry = mainActivity.resultRegistry;
                // Request codes and keys are saved as two lists taken from the same LinkedHashMap,
                // so positions match: code i belongs to key i.
                LinkedHashMap linkedHashMap = activityResultRegistry.requestCodes;
                bundle2.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                bundle2.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection) linkedHashMap.keySet()));
                bundle2.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
                // Pending results go into a separate Bundle built from the registry's one.
                bundle2.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.pendingResults));
                return bundle2;
            }
            case 1: {
                HeaderCollector headerCollector = (HeaderCollector) obj;
                Map flows = (LinkedHashMap) headerCollector.flows;
                int size = flows.size();
                // Empty, single-entry and larger maps take three paths: the shared empty map, a
                // singleton copy, or an insertion-ordered LinkedHashMap copy; copy then serves as
                // the default for the providers below.
                Map copy = MapsKt.emptyMap();
                // copy first, saving may change the maps
                for (Iterator iterator = (size != 0 ? size != 1 ? new LinkedHashMap<>(flows) : MapsKt.toSingletonMap(flows) : copy)
                        .entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    // Each flow's value at save time is stored under its key.
                    headerCollector.set(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                Map providers = (LinkedHashMap) headerCollector.savedStateProviders;
                int size2 = providers.size();
                if (size2 != 0) {
                    if (size2 != 1) {
                        // With no providers, copy stays the empty map and the next loop does
                        // nothing.
                        copy = new LinkedHashMap<>(providers);
                    } else {
                        copy = MapsKt.toSingletonMap(providers);
                    }
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) copy.entrySet()) {
                    String key2 = (String) entry2.getKey();
                    // Each provider's own saveState result is stored as a nested Bundle under its
                    // key.
                    headerCollector.set(((StateSaver) entry2.getValue()).saveState(), key2);
                }
                LinkedHashMap regular = (LinkedHashMap) headerCollector.regular;
                Pair[] pairs;
                // An empty map leads to bundleOf being called with no pairs.
                if (regular.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList list = new ArrayList<>(regular.size());
                    for (Map.Entry entry3 : (Set<Map.Entry>) regular.entrySet()) {
                        String key3 = (String) entry3.getKey();
                        Object value = entry3.getValue();
                        list.add(new Pair(key3, value));
                    }
                    pairs = (Pair[]) list.toArray(new Pair[0]);
                }
                return Helpers.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
            default: {
                Map mapD = ((ParcelableSource) obj).snapshot();
                Bundle bundle3 = new Bundle();
                for (Map.Entry entry4 : (Set<Map.Entry>) mapD.entrySet()) {
                    String str = (String) entry4.getKey();
                    List list = (List) entry4.getValue();
                    // An ArrayList is passed as is; any other List is copied into one, since
                    // putParcelableArrayList takes an ArrayList.
                    if (list instanceof ArrayList) {
                        bundle3.putParcelableArrayList(str, (ArrayList) list);
                    } else {
                        bundle3.putParcelableArrayList(str, new ArrayList<>(list));
                    }
                }
                return bundle3;
            }
        }
    }
}
