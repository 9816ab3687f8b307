/*
 * Pairs a regex Matcher with the input it searched; the groups list is built from this object only
 * when first asked for.
 */
package app.text;

import collections.VideoScale;
import internal.Intrinsics;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl {
    public final CharSequence input;
    public VideoScale groups;
    public final Matcher matcher;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
    }

    public final List getGroups() {
        if (groups == null) {
            // Created once, then the same instance is returned by later calls.
            groups = new VideoScale(this);
        }
        VideoScale list = groups;
        Intrinsics.checkNotNull(list);
        return list;
    }
}
