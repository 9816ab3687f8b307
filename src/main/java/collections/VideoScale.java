package collections;

import app.text.MatchResultImpl;
import kotlin.collections.AbstractList;

/**
 * The group values of a regex match (kotlin.text's MatcherMatchResult.groupValues): one entry per
 * group, group 0 first, with "" for a group that took no part in the match.
 */
public final class VideoScale extends AbstractList {
    public final MatchResultImpl match;

    public VideoScale(MatchResultImpl match) {
        this.match = match;
    }

    @Override
    public int getSize() {
        return this.match.matcher.groupCount() + 1;
    }

    @Override
    public Object get(int index) {
        String group = this.match.matcher.group(index);
        return group != null ? group : "";
    }
}
