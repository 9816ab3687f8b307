/*
 * Splits the input lazily on "\n", "\r" and "\r\n", and returns each line without its break.
 * hasNext finds the next break and caches it in matchStart and delimiterLength. next then returns
 * the line and moves searchIndex past the break. Because of the state field, hasNext can be called
 * repeatedly before next.
 */
package app.text;

import internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the lines of a char sequence.
 */
public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence input;
    public int searchIndex;
    public int matchStart;
    public int delimiterLength;
    public int state;

    public LineIterator(CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "string");
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        // state 0: not computed yet, 1: next line ready, 2: finished
        int index = state;
        if (index != 0) {
            return index == 1;
        }

        // a negative delimiter length means the last line was already returned
        if (delimiterLength < 0) {
            state = 2;
            return false;
        }
        int matchStart = input.length();
        // 2 covers "\r\n"; a lone "\n" or "\r" resets it to 1.
        int nextDelimiterLength = 2;
        int j = searchIndex;

        // find the next line break
        while (true) {
            if (j >= input.length()) {
                // -1 marks a last line that runs to the end of input, so an empty input or a
                // trailing break still yields one final empty line.
                nextDelimiterLength = -1;
                break;
            }
            char ch = input.charAt(j);
            if (ch != '\n' && ch != '\r') {
                j++;
                continue;
            }
            if (ch != '\r' || j + 1 >= input.length() || input.charAt(j + 1) != '\n') {
                nextDelimiterLength = 1;
            }
            matchStart = j;
            break;
        }

        state = 1;
        delimiterLength = nextDelimiterLength;
        this.matchStart = matchStart;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        state = 0;
        int src = searchIndex;
        // Example: for "a\r\nb", the first line "a" ends at 1 with length 2, so searchIndex
        // becomes 3. The line "b" ends at 4 with length -1, so searchIndex becomes 3 again, but
        // the negative length then stops iteration first.
        searchIndex = matchStart + delimiterLength;
        return input.subSequence(src, matchStart).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
