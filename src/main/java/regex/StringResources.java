package regex;

import app.text.MatchResultImpl;
import java.util.regex.Matcher;

/** Static helpers of kotlin.text's Regex (RegexKt) under the name these callers import. */
public final class StringResources {
    private StringResources() {
    }

    /** The match of matcher that starts exactly at index, or null when there is none there. */
    public static MatchResultImpl matchAt(Matcher matcher, int index, CharSequence input) {
        if (!matcher.region(index, input.length()).lookingAt()) {
            return null;
        }
        return new MatchResultImpl(matcher, input);
    }
}
