package app.launcher;

import app.orchard.tv.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A device the user can say is plugged into a TV input. It names the input tile (labelRes) and
 * colours its art; with no path data of its own the tile keeps the input kind's glyph. The key is
 * what SourceLookStore keeps under "device" and what the phone page sends back.
 */
public enum ArtSpec {
    AppleTv("apple_tv", R.string.device_apple_tv, -12829636, -15000805),
    SetTopBox("set_top_box", R.string.device_set_top_box, -14702450, -15836075),
    GameConsole("game_console", R.string.device_game_console, -12881960, -14861690),
    MediaPlayer("media_player", R.string.device_media_player, -2603654, -7987641),
    Computer("computer", R.string.device_computer, -9544744, -12964474),
    DiscPlayer("disc_player", R.string.device_disc_player, -2059985, -6664430),
    Camera("camera", R.string.device_camera, -10591120, -13618116);

    public static final List<ArtSpec> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<ArtSpec> all = entries;
    public static final Companion Companion = new Companion();

    public final String key;
    public final String id;
    public final String packageName;
    public final int labelRes;
    public final Integer startColor;
    public final Integer endColor;
    public final String pathData;
    public final float viewportSize;

    ArtSpec(String key, int labelRes, int startColor, int endColor) {
        this.key = key;
        this.id = key;
        this.packageName = key;
        this.labelRes = labelRes;
        this.startColor = startColor;
        this.endColor = endColor;
        this.pathData = null;
        this.viewportSize = 960.0f;
    }

    /** Holder for lookups by key; see TileSheetBuilder.findByPackageName. */
    public static final class Companion {
        private Companion() {
        }
    }
}
