/*
 * Converts between sp and dp using two parallel lookup tables. Both directions call
 * FontRequest.interpolate with the source table first and the target table second, so the two
 * conversions are the same call with the tables swapped. The constructor checks only that the
 * lengths are equal and nonzero, and it keeps the given arrays rather than copying them. Equality,
 * hash and text form all go by array contents.
 */
package fontscale;

import lookup.FontRequest;

import java.util.Arrays;

public final class FontScaleConverter implements FontScale {

   public final float[] fromSpValues;
   public final float[] toDpValues;

   public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
      // One-element tables pass this check; an empty pair or unequal lengths throw
      // IllegalArgumentException.
      if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
         throw new IllegalArgumentException("Array lengths must match and be nonzero");
      }

      this.fromSpValues = fromSpValues;
      this.toDpValues = toDpValues;
   }

   @Override
   public final float convertDpToSp(float dp) {
      // Here the dp table is the source and the sp table the target.
      return FontRequest.interpolate(dp, this.toDpValues, this.fromSpValues);
   }

   @Override
   public final float convertSpToDp(float sp) {
      return FontRequest.interpolate(sp, this.fromSpValues, this.toDpValues);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof FontScaleConverter)) {
         return false;
      } else {
         FontScaleConverter converter = (FontScaleConverter)other;
         float[] otherFromSpValues = converter.fromSpValues;
         // Compares both arrays element by element, so two converters built from equal contents
         // are equal even as different array objects.
         return Arrays.equals(this.fromSpValues, otherFromSpValues) && Arrays.equals(this.toDpValues, converter.toDpValues);
      }
   }

   @Override
   public final int hashCode() {
      // Computes fromHash * 31 + toHash, which agrees with equals because both use array contents.
      int i = Arrays.hashCode(this.fromSpValues) * 31;
      return Arrays.hashCode(this.toDpValues) + i;
   }

   @Override
   public final String toString() {
      String fromSp = Arrays.toString(this.fromSpValues);
      String toDp = Arrays.toString(this.toDpValues);
      return "FontScaleConverter{fromSpValues=" + fromSp + ", toDpValues=" + toDp + "}";
   }
}
