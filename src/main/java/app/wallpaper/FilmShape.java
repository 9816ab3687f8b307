/*
 * Immutable value pairing a float shape with a turned flag, with equals, hashCode and toString all
 * defined over both fields.
 */
package app.wallpaper;

public final class FilmShape {
    public final float shape;
    public final boolean turned;

    public FilmShape(float shape, boolean turned) {
        this.shape = shape;
        this.turned = turned;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilmShape)) {
            return false;
        } else {
            FilmShape that = (FilmShape) other;
            // Float.compare rather than == makes NaN equal to itself and tells 0.0 apart from
            // -0.0, which matches the floatToIntBits hash below.
            if (Float.compare(this.shape, that.shape) != 0) {
                return false;
            } else {
                return this.turned == that.turned;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses; shape
        // 0.0 with turned true gives 0 * 31 + 1231 = 1231.
        return Float.floatToIntBits(this.shape) * 31 + (this.turned ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilmShape(shape=");
        sb.append(this.shape);
        sb.append(", turned=");
        sb.append(this.turned);
        sb.append(")");
        return sb.toString();
    }
}
