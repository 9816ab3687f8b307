package codec.ecc;

/**
 * Error correction levels, each with the bits that encode it.
 */
public enum ErrorLevel {
    /**
     * The bits for each level do not follow declaration order, so use value rather than ordinal().
     */
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    public final int value;

    ErrorLevel(int value) {
        this.value = value;
    }
}
