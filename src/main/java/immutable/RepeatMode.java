package immutable;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * An unchangeable list as a media item is built with it (its subtitle configurations); OFF is the
 * empty list, Media3's default.
 */
public final class RepeatMode {
    public static final RepeatMode OFF = new RepeatMode(ImmutableList.of());

    public final ImmutableList list;

    public RepeatMode(List list) {
        this.list = ImmutableList.copyOf(list);
    }
}
