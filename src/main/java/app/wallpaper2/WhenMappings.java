package app.wallpaper2;

/**
 * The switch table FilmPlayerListener steps the film quality down with: entry 1 (Dolby Vision)
 * goes down to Uhd, every other quality to Hd.
 */
public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AerialEnvironment.values().length];
        mapping[AerialEnvironment.DolbyVision.ordinal()] = 1;
        $EnumSwitchMapping$0 = mapping;
    }

    private WhenMappings() {
    }
}
