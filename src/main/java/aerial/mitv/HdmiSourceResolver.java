/*
 * Turns one regex match into an HDMI TvSource, or runs a snapshot step, depending on which
 * constructor set mode. The activeSourceId constructor selects mode 0, which reads a silo match
 * body and chains EffectScope's TYPE_PATTERN, HDMI_INPUT_PATTERN, HDMI_PORT_MAP and
 * createSiloSource. The LazyListState constructor selects mode 1.
 */
package aerial.mitv;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import java.util.List;
import kotlin.text.MatchResult;

public final class HdmiSourceResolver implements o3.c_2 {
    public final int mode;
    public final int activeSourceId;

    public HdmiSourceResolver(int activeSourceId) {
        this.mode = 0;
        this.activeSourceId = activeSourceId;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0: {
                MatchResult m = (MatchResult) obj;
                p3.j_2.e(m, "m");
                // Group 2 is the element body when m comes from EffectScope.SILO_PATTERN; group 0
                // is the whole match and group 1 the silo name.
                String body = (String) ((List) m.getGroupValues()).get(2);
                MatchResult typeMatch = EffectScope.TYPE_PATTERN.find(body, 0);
                MatchResult inputMatch;
                // Example: the body "<type>HDMI</type><input> hdmi 2 </input>" passes, because
                // TYPE_PATTERN's capture must equal HDMI exactly while HDMI_INPUT_PATTERN ignores
                // case and spaces. The captured "2" then yields port 2, which maps to silo input
                // 1282. A missing type or input, a non-HDMI type, or port 3 gives null.
                if (p3.j_2.a(typeMatch != null ? (String) ((List) typeMatch.getGroupValues()).get(1) : null, "HDMI") && (inputMatch = EffectScope.HDMI_INPUT_PATTERN.find(body, 0)) != null) {
                    String portText = (String) ((List) inputMatch.getGroupValues()).get(1);
                    if (portText != null) {
                        Integer port = x3.o_2.h0(portText);
                        if (port != null) {
                            int intValue = port;
                            // The Integer port is the map key, so only ports present in
                            // HDMI_PORT_MAP produce a source.
                            Integer siloId = (Integer) ((Map) EffectScope.HDMI_PORT_MAP).get(port);
                            if (siloId != null) {
                                return EffectScope.createSiloSource(siloId, A.k_2.z("HDMI ", intValue), InputSource.Hdmi, this.activeSourceId);
                            }
                            return null;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            // Mode 1 casts the argument to NestedPrefetchScope and takes the current snapshot's
            // read observer, or null when there is no snapshot. It passes the snapshot to K.r_2
            // and returns Z2.o_2.a. The getClass call throws when the scope is null.
            default: {
                NestedPrefetchScope value = (NestedPrefetchScope) obj;
                Snapshot current = K.r_2.e();
                Function1 callback = current != null ? current.getReadObserver() : null;
                K.r_2.l(current, K.r_2.h(current), callback);
                value.getClass();
                return Z2.o_2.a;
            }
        }
    }

    public HdmiSourceResolver(LazyListState host, int activeSourceId) {
        this.mode = 1;
        this.activeSourceId = activeSourceId;
    }
}
