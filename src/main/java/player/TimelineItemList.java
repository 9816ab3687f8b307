package player;

import java.util.List;

import media.Timeline;
import source.ShuffleOrder;

/** The playlist made from the remaining media items and their play order. */
public final class TimelineItemList extends Timeline {
    public final ShuffleOrder shuffleOrder;

    public TimelineItemList(List items, ShuffleOrder shuffleOrder) {
        super(new java.util.ArrayList(items));
        this.shuffleOrder = shuffleOrder;
    }
}
