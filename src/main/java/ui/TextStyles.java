/*
 * Defines the shared TextStyle instances. Each is a K_2.create call given a MirrorView colour, a
 * TypeScale size, a weight, one of the two FontVariations families, a letter spacing and an int
 * mask. The second half points screen-facing names at those same objects.
 */
package ui;

import font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import units.TypeScale;

public abstract class TextStyles {

   /**
    * Reading FontVariations here runs its initializer first, so both families exist before any
    * style is built.
    */
   public static final TextStyle displayLarge = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(104), FontWeight.heavy, FontVariations.largeFontVariations, TypeScale.spacing(-0.04), 16777048
   );
   /**
    * Display, headline and title styles use the opsz-32 family with negative spacing; body and
    * label styles use the opsz-14 family.
    */
   public static final TextStyle displayMedium = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(19), FontWeight.regular, FontVariations.largeFontVariations, TypeScale.spacing(-0.005), 16777048
   );
   public static final TextStyle bodyLarge = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(16), FontWeight.regular, FontVariations.smallFontVariations, 0L, 16777176
   );
   /**
    * Unlike every other style, bodyMedium passes 0L for the size argument.
    */
   public static final TextStyle bodyMedium = app.text.convert.K_2.create(
      MirrorView.primary, 0L, FontWeight.regular, FontVariations.smallFontVariations, TypeScale.spacing(0.05), 16777050
   );
   public static final TextStyle headlineSmall = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(26), FontWeight.regular, FontVariations.largeFontVariations, TypeScale.spacing(-0.015), 16777048
   );
   public static final TextStyle titleSmall = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(19), FontWeight.regular, FontVariations.largeFontVariations, TypeScale.spacing(-0.01), 16777048
   );
   public static final TextStyle labelLarge = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(15), FontWeight.regular, FontVariations.smallFontVariations, TypeScale.spacing(-0.005), 16777048
   );
   public static final TextStyle labelMedium = app.text.convert.K_2.create(
      MirrorView.primary, TypeScale.size(14), FontWeight.medium, FontVariations.smallFontVariations, 0L, 16777176
   );
   /**
    * labelSmall and bodySmall are the only styles coloured with MirrorView.secondary.
    */
   public static final TextStyle labelSmall = app.text.convert.K_2.create(
      MirrorView.secondary, TypeScale.size(13), FontWeight.medium, FontVariations.smallFontVariations, 0L, 16777176
   );
   public static final TextStyle bodySmall = app.text.convert.K_2.create(
      MirrorView.secondary, TypeScale.size(11), FontWeight.medium, FontVariations.smallFontVariations, TypeScale.spacing(0.01), 16777048
   );

   /*
    * The names the screens read for these styles (which name is which style is taken from the
    * sizes the names suggest; the first commit does not say).
    */
   public static final TextStyle display = displayLarge;
   /**
    * The names below share style objects rather than holding copies. title and sectionTitle are
    * the same style, and buttonLabel, buttonText, actionText and tabText are all labelLarge.
    * Changing one name alone therefore needs its own create call. displayMedium, bodyLarge and
    * labelSmall have no alias here.
    */
   public static final TextStyle heading = headlineSmall;
   public static final TextStyle title = titleSmall;
   public static final TextStyle sectionTitle = titleSmall;
   public static final TextStyle body = bodyMedium;
   public static final TextStyle caption = bodySmall;
   public static final TextStyle label = labelMedium;
   public static final TextStyle buttonLabel = labelLarge;
   public static final TextStyle buttonText = labelLarge;
   public static final TextStyle actionText = labelLarge;
   public static final TextStyle tabText = labelLarge;
}
