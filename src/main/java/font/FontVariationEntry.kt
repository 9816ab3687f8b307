package font

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/**
 * One weight of the app's variable text family: a Compose Font of the given weight carrying its
 * variation settings (wght and opsz). The app ships no font file, so the typeface is the system
 * sans-serif at that weight; the settings travel with the font for the text layout.
 */
class FontVariationEntry(override val weight: FontWeight, settings: FontVariation.Settings) :
    AndroidFont(FontLoadingStrategy.Blocking, SystemSansLoader, settings) {
    override val style: FontStyle = FontStyle.Normal
}

private object SystemSansLoader : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface {
        val weight = font.weight.weight
        return if (Build.VERSION.SDK_INT >= 28) {
            Typeface.create(Typeface.SANS_SERIF, weight, false)
        } else {
            Typeface.create(Typeface.SANS_SERIF, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = loadBlocking(context, font)
}
