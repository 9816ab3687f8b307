package app.restriction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which sounds the home screen plays; value is kept under ui_sounds_kind in "settings". */
public enum SoundKind {
    Tv("tv"),
    Aerial("aerial"),
    Off("off");

    public static final List<SoundKind> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    SoundKind(String value) {
        this.value = value;
    }
}
