package ui;

/**
 * The home screen's colours, packed as Compose colours (sRGB: the ARGB value in the upper 32
 * bits). Light content on the dark, glassy backdrop; focused or pressed pills turn white with dark
 * content.
 */
public final class ColorValues {
    private ColorValues() {
    }

    private static long argb(long argb) {
        return argb << 32;
    }

    /** color with its alpha replaced by alpha (0..1). */
    public static long withAlpha(float alpha, long color) {
        return (color & 0x00FFFFFFFFFFFFFFL) | ((long) Math.round(alpha * 255f) << 56);
    }

    public static final long WHITE = argb(0xFFFFFFFFL);
    public static final long BLACK = argb(0xFF000000L);
    public static final long oled = BLACK;

    // Text and content on the backdrop.
    public static final long primary = WHITE;
    public static final long secondary = argb(0xB3FFFFFFL);
    public static final long textColor = secondary;
    public static final long textPrimary = primary;
    public static final long textSecondary = secondary;
    public static final long content = WHITE;
    public static final long foreground = WHITE;
    public static final long onSurface = WHITE;
    public static final long muted = argb(0x80FFFFFFL);
    public static final long mutedContent = muted;
    public static final long dim = argb(0x4DFFFFFFL);
    public static final long divider = argb(0x1FFFFFFFL);
    public static final long border = argb(0x33FFFFFFL);
    public static final long selectedBorder = WHITE;

    // Accent and errors.
    public static final long accent = argb(0xFF4D9FFFL);
    public static final long accentSurface = argb(0x334D9FFFL);
    public static final long error = argb(0xFFFF5A5FL);

    // Pills and surfaces: translucent when idle, white when focused, pressed or active.
    public static final long surface = argb(0x26FFFFFFL);
    public static final long idleFill = surface;
    public static final long idleColor = surface;
    public static final long chipNormal = surface;
    public static final long focusedSurface = WHITE;
    public static final long activeFill = WHITE;
    public static final long activeColor = WHITE;
    public static final long chipSelected = WHITE;
    public static final long pressedSurface = argb(0xFFDDDDDDL);
    public static final long defaultColor = WHITE;

    // Content on a white pill.
    public static final long onFocusedSurface = argb(0xFF111111L);
    public static final long activeContent = onFocusedSurface;
    public static final long pressedContent = onFocusedSurface;
    public static final long pressedColor = onFocusedSurface;
    public static final long highlight = onFocusedSurface;
    public static final long chipTextActive = onFocusedSurface;
}
