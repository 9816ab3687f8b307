package app.wallpaper2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The quality the aerial films play in. The value is stored under "aerial_quality" in the
 * "settings" preferences and is part of each film's cache key.
 */
public enum AerialEnvironment {
    Auto("auto"),
    Hd("hd"),
    Uhd("uhd"),
    DolbyVision("dolby_vision");

    public static final List<AerialEnvironment> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    AerialEnvironment(String value) {
        this.value = value;
        this.label = value;
    }

    /** The name a log line shows for the quality (FilmPlayerListener's retry line): the stored value. */
    public final String label;
}
