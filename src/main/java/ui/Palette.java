/*
 * Holds shared animation tones and colour values: three Tone instances built from fixed
 * parameters, two more names for accent, and long values taken from ColorValues under the names
 * the screens use.
 */
package ui;

import anim.Tone;

public abstract class Palette {

   public static final Tone accent = new Tone(0.23F, 1.0F, 0.32F);
   public static final Tone danger = new Tone(0.77F, 0.0F, 0.175F);
   public static final Tone success = new Tone(0.32F, 0.72F, 0.0F);

   /**
    * Returns the same instance that easing and standard hold.
    */
   public static Tone getAccent() {
      return accent;
   }

   /** The settings' colour fades use the accent curve (the same 140 ms fades elsewhere name it). */
   public static final Tone easing = accent;
   /** AppMenus builds the same fade-in with accent. */
   public static final Tone standard = accent;

   /**
    * Each value is read from ColorValues once, when this class initialises.
    */
   public static final long primary = ColorValues.primary;
   public static final long secondary = ColorValues.secondary;
   public static final long textPrimary = ColorValues.textPrimary;
   public static final long textSecondary = ColorValues.textSecondary;
   public static final long muted = ColorValues.muted;
   public static final long divider = ColorValues.divider;
   public static final long error = ColorValues.error;
   /**
    * badge reads ColorValues.accent and chipActive reads activeFill, so these two names differ
    * from their sources.
    */
   public static final long badge = ColorValues.accent;
   public static final long chipNormal = ColorValues.chipNormal;
   public static final long chipSelected = ColorValues.chipSelected;
   public static final long chipActive = ColorValues.activeFill;
   public static final long chipTextActive = ColorValues.chipTextActive;
}
