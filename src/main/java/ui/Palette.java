package ui;

import anim.Tone;

/**
 * Each tone is a shared static instance, also returned by getAccent.
 */
public abstract class Palette {

   public static final Tone accent = new Tone(0.23F, 1.0F, 0.32F);
   public static final Tone danger = new Tone(0.77F, 0.0F, 0.175F);
   public static final Tone success = new Tone(0.32F, 0.72F, 0.0F);

   public static Tone getAccent() {
      return accent;
   }
}
