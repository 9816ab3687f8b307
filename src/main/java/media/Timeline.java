package media;

import java.util.List;

/**
 * A playlist as the film player's view reads it (see player.AudioSessionManager): one window per
 * media item, in playlist order.
 */
public class Timeline {
    public final List items;

    public Timeline(List items) {
        this.items = items;
    }

    public int getWindowCount() {
        return this.items.size();
    }

    /** The media item of window index, or null past the end. */
    public Object getItem(int index) {
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }
}
