/*
 * Builds a lookup table once, when the class loads.
 */
package app.wallpaper;

import androidx.lifecycle.Lifecycle;

public abstract class StateSwitchMaps {
    // Maps lifecycle event ordinals to switch case labels.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The table is sized from the runtime enum, so every ordinal is a valid index; unlisted
        // events stay 0, which matches no case, and each NoSuchFieldError catch lets loading
        // finish when a constant is absent.
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            events[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
    }
}
