package app.restriction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The clock's hour format; value is kept under clock_hours in "settings". System follows the
 * device setting.
 */
public enum AerialFlows {
    System("system", "system"),
    Hours12("12", "12 h"),
    Hours24("24", "24 h");

    public static final List<AerialFlows> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;
    public final String title;

    AerialFlows(String value, String title) {
        this.value = value;
        this.title = title;
    }
}
