// Stand-in for the Whaley TV firmware's input source manager (tv.whaley.api; the firmware's own
// spelling), reached by reflection from aerial.mitv.CecMonitor. The connection state of each
// source is set with setConnected.
package tv.whaley.api.manager;

import tv.whaley.api.mode.EnumWtvInputSource;

import java.util.EnumSet;
import java.util.Set;

public final class WtvApiInputSourceManger {
    private static final WtvApiInputSourceManger INSTANCE = new WtvApiInputSourceManger();
    private final Set<EnumWtvInputSource> connected = EnumSet.noneOf(EnumWtvInputSource.class);

    public static WtvApiInputSourceManger getInstance() {
        return INSTANCE;
    }

    public synchronized boolean getHdmiConnectedStatus(EnumWtvInputSource source) {
        return connected.contains(source);
    }

    public synchronized void setConnected(EnumWtvInputSource source, boolean on) {
        if (on) {
            connected.add(source);
        } else {
            connected.remove(source);
        }
    }
}
