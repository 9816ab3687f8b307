package regex;

import app.text.MatchResultImpl;
import java.util.regex.Matcher;

/** Static helpers of kotlin.text's Regex (RegexKt) under the name these callers import. */
public final class StringResources {
    private StringResources() {
    }

    /**
     * The next match of matcher from index on, or null (kotlin.text's findNext, which
     * MatchResult.next() calls with the index after the current match: a match need not start
     * exactly there).
     */
    public static MatchResultImpl matchAt(Matcher matcher, int index, CharSequence input) {
        if (!matcher.find(index)) {
            return null;
        }
        return new MatchResultImpl(matcher, input);
    }
}
