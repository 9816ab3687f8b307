package ui;

import font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import units.TypeScale;

public abstract class TextStyles {

   /**
    * The display, headline and title styles use the large optical-size set. The body and label
    * styles use the small one.
    */
   public static final TextStyle displayLarge = new TextStyle(
      MirrorView.primary, TypeScale.size(104), FontWeight.heavy, FontVariations.largeFontVariations, TypeScale.spacing(-0.04), 16777048
   );
   public static final TextStyle displayMedium = new TextStyle(
      MirrorView.primary, TypeScale.size(19), FontWeight.regular, FontVariations.largeFontVariations, TypeScale.spacing(-0.005), 16777048
   );
   public static final TextStyle bodyLarge = new TextStyle(
      MirrorView.primary, TypeScale.size(16), FontWeight.regular, FontVariations.smallFontVariations, 0L, 16777176
   );
   /**
    * This is the only style that passes 0L for size.
    */
   public static final TextStyle bodyMedium = new TextStyle(
      MirrorView.primary, 0L, FontWeight.regular, FontVariations.smallFontVariations, TypeScale.spacing(0.05), 16777050
   );
   public static final TextStyle headlineSmall = new TextStyle(
      MirrorView.primary, TypeScale.size(26), FontWeight.regular, FontVariations.largeFontVariations, TypeScale.spacing(-0.015), 16777048
   );
   public static final TextStyle titleSmall = new TextStyle(
      MirrorView.primary, TypeScale.size(19), FontWeight.regular, FontVariations.largeFontVariations, TypeScale.spacing(-0.01), 16777048
   );
   public static final TextStyle labelLarge = new TextStyle(
      MirrorView.primary, TypeScale.size(15), FontWeight.regular, FontVariations.smallFontVariations, TypeScale.spacing(-0.005), 16777048
   );
   public static final TextStyle labelMedium = new TextStyle(
      MirrorView.primary, TypeScale.size(14), FontWeight.medium, FontVariations.smallFontVariations, 0L, 16777176
   );
   /**
    * Only labelSmall and bodySmall use the secondary colour.
    */
   public static final TextStyle labelSmall = new TextStyle(
      MirrorView.secondary, TypeScale.size(13), FontWeight.medium, FontVariations.smallFontVariations, 0L, 16777176
   );
   public static final TextStyle bodySmall = new TextStyle(
      MirrorView.secondary, TypeScale.size(11), FontWeight.medium, FontVariations.smallFontVariations, TypeScale.spacing(0.01), 16777048
   );
}
