package app.wallpaper2;

import comparisons.EmojiProcessor;

import java.util.Comparator;
import java.util.Locale;

import kotlin.Pair;

/**
 * Kind 0 orders (tile, display name) pairs by the display name, ignoring case, as the phone page
 * lists the apps (PhoneWebHandler.stateJson); the same lower-case label key the home's default
 * order ends with.
 */
public final class LabelOrder implements Comparator<Object> {
    public final int kind;

    public LabelOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = (String) ((Pair) a).getSecond();
        String second = (String) ((Pair) b).getSecond();
        return EmojiProcessor.compare(first.toLowerCase(Locale.ROOT), second.toLowerCase(Locale.ROOT));
    }
}
