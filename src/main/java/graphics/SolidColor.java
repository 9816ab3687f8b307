package graphics;

/**
 * Compose's SolidColor brush as PinScreen builds it (from a packed colour): it holds the colour;
 * PinBorders.border makes the real SolidColor of it.
 */
public final class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
