package common;

import app.text.MatchResultImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * kotlin.text.Regex under the name HdmiInputs uses: a compiled pattern whose find gives the first
 * match anywhere in the input, or null.
 */
public final class ValueSink {
    public final Pattern nativePattern;

    public ValueSink(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** Regex.find(input): the first match from the start of input, or null when there is none. */
    public final MatchResultImpl find(CharSequence input) {
        Matcher matcher = this.nativePattern.matcher(input);
        if (!matcher.find(0)) {
            return null;
        }
        return new MatchResultImpl(matcher, input);
    }
}
