// Stand-in for the Whaley TV firmware's CEC manager (tv.whaley.api), reached by reflection from
// aerial.mitv.CecMonitor and CecTask. Keeps the registered listeners; fireEvent delivers a CEC
// event to them as the firmware would.
package tv.whaley.api.manager;

import tv.whaley.api.listener.CecEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WtvApiCecManager {
    private static final WtvApiCecManager INSTANCE = new WtvApiCecManager();
    public final List<CecEventListener> listeners = new CopyOnWriteArrayList<>();

    public static WtvApiCecManager getInstance() {
        return INSTANCE;
    }

    public boolean registerCallBackListener(CecEventListener listener) {
        return listeners.add(listener);
    }

    public boolean unregisterCallBackListener(CecEventListener listener) {
        return listeners.remove(listener);
    }

    public void fireEvent(String event) {
        for (CecEventListener listener : listeners) {
            listener.onCecCtrlEvent(event);
        }
    }
}
