package app.aerial;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small mutable holders, chosen by kind. Kind 3 is the Whaley CEC port state: when each HDMI port
 * last came up, the last polled status of ports 1 to 3, and when the last CEC device event came.
 */
public final class ComposeLocalState {
    public final int kind;
    public Map<Integer, Long> connectedAt;
    public List<Boolean> lastStatus;
    public long lastEventTime = -4611686018427387904L;

    public ComposeLocalState(int kind) {
        this.kind = kind;
        if (kind == 3) {
            this.connectedAt = new HashMap<>();
        }
    }

    /**
     * The port that came up within 5 s of a CEC device event, both no older than 5 s; it is
     * forgotten once returned so it opens once.
     */
    public final Integer portToOpen(long now) {
        if (now - this.lastEventTime > 5000L) {
            return null;
        }
        Integer best = null;
        long bestAt = Long.MIN_VALUE;
        for (Map.Entry<Integer, Long> entry : this.connectedAt.entrySet()) {
            long at = entry.getValue();
            if (now - at <= 5000L && Math.abs(at - this.lastEventTime) <= 5000L && at > bestAt) {
                best = entry.getKey();
                bestAt = at;
            }
        }
        if (best != null) {
            this.connectedAt.remove(best);
        }
        return best;
    }

    /** Kind 16: a lazy-list interval's item key, content type and item content (LazyRowItemsBuilder). */
    public Object key;
    public Object type;
    public Object item;

    public ComposeLocalState(Object key, Object type, Object item, int kind) {
        this.kind = kind;
        this.key = key;
        this.type = type;
        this.item = item;
    }

    /**
     * An off-screen draw context's state (drawing.DrawContext, IconDrawer kind 2): its size and
     * canvas are the context's draw parameters. Which kind number R8 gave it is not known; 20 is
     * free among the kinds above.
     */
    public drawing.DrawParams params;

    public ComposeLocalState(drawing.DrawParams params) {
        this.kind = 20;
        this.params = params;
    }

    /** The context's size (packed Size) before a transform, for restoreSnapshot. */
    public final long snapshot() {
        return this.params.size;
    }

    /** The canvas the context draws on. */
    public final androidx.compose.ui.graphics.Canvas canvas() {
        return this.params.canvas;
    }

    /** Gives the context back the size snapshot() read. */
    public final void restoreSnapshot(long size) {
        this.params.size = size;
    }
}
