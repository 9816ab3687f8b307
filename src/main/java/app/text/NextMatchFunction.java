package app.text;

import regex.StringResources;
import functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import internal.Intrinsics;

import java.util.regex.Matcher;

/**
 * Attempts to find the next match based on the specified matching result.
 * Yields the next match result or {@code null} if there are no more matches.
 */
public final class NextMatchFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance; it keeps no state between calls.
     */
    public static final NextMatchFunction NEXT = new NextMatchFunction(1, MatchResultImpl.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object obj) {
        MatchResultImpl matchResult = (MatchResultImpl) obj;
        Intrinsics.checkNotNullParameter(matchResult, "p0");
        CharSequence input = matchResult.input;
        Matcher matcher = matchResult.matcher;

        // an empty match moves on by one character so it is not found again
        int index = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);

        // After an empty match at the very end, index is length + 1, which means there are no
        // further matches.
        if (index <= input.length()) {
            // A new matcher from the same pattern is used, so the matcher held by matchResult
            // keeps its current match.
            Matcher nextMatcher = matcher.pattern().matcher(input);
            Intrinsics.checkNotNullExpressionValue(nextMatcher, "matcher(...)");

            // See if there's a match and return it if one is found
            return StringResources.matchAt(nextMatcher, index, input);
        }

        return null;
    }

    public NextMatchFunction(int arity, Class declaringClass, String str, String str2, int flags) {
        super(arity, declaringClass, str, str2, flags);
    }
}
