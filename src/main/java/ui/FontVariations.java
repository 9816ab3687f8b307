/*
 * Builds the app's variable font families and a static composition local at class load.
 * createFontVariations makes one entry per weight from 100 to 900, each fixed to one optical size
 * on the opsz axis. Below API 26 it returns the default family instead. The two shared families
 * use optical sizes 14 and 32, and computeFontScale derives a scale factor from the display size.
 */
package ui;

import checks.Errors;
import collections.CollectionSizes;
import kotlin.collections.IntIterator;
import androidx.compose.ui.text.font.FontVariation;
import font.FontVariationEntry;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.aerial.StateFactory;

import android.os.Build;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FontVariations {

   public static final ProvidableCompositionLocal fontSettings;
   public static final FontFamily smallFontVariations;
   public static final FontFamily largeFontVariations;

   public static final float computeFontScale(DisplayMetrics metrics) {
      // Takes the smaller of the width and the height stretched to 16:9, in integer math, and
      // divides by 960. For example, 1920×1080 gives min(1920, 1920)/960 = 2.0, and 1280×800 gives
      // min(1280, 1422)/960 ≈ 1.33.
      return (float)Math.min(metrics.widthPixels, metrics.heightPixels * 16 / 9) / 960.0F;
   }

   public static final FontFamily createFontVariations(float opticalSize) {
      // Below API 26 no variation list is built, so those devices get no opsz or weight settings
      // from here.
      if (Build.VERSION.SDK_INT < 26) {
         return FontFamily.Companion.getDefault();
      }
      // weights 100 to 900 in steps of 100
      IntProgression steps = new IntProgression(1, 9, 1);
      int capacity = CollectionSizes.sizeOrDefault(steps, 10);
      ArrayList list = new ArrayList<>(capacity);
      Iterator iterator = steps.iterator();
      while (iterator.hasNext()) {
         // Steps 1 to 9 become weights 100 to 900, so the [1, 1000] check below never fails here.
         int weight = ((IntIterator)iterator).nextInt() * 100;
         FontWeight fontWeight = new FontWeight(weight);
         if (1 > weight || weight >= 1001) {
            Errors.throwIllegalArgument("'wght' value must be in [1, 1000]. Actual: " + weight);
         }
         // Every entry pairs its weight with the same optical size, so the nine faces differ only
         // in weight.
         FontVariation.Setting[] axes = {FontVariation.INSTANCE.weight(weight), FontVariation.INSTANCE.Setting("opsz", opticalSize)};
         FontVariation.Settings variationAxes = new FontVariation.Settings(axes);
         list.add(new FontVariationEntry(fontWeight, variationAxes));
      }
      return FontFamilyKt.FontFamily(list);
   }

   static {
      StateFactory factory = new StateFactory(29);
      fontSettings = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(factory);
      // TextStyles reads these two fields, and reading them there runs this initializer first.
      smallFontVariations = createFontVariations(14.0F);
      largeFontVariations = createFontVariations(32.0F);
   }
}
