@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fonts

import android.content.Context
import android.os.Build
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.PlatformResolveInterceptor

/* (PlatformFontLoader / PlatformResolveInterceptor are internal to Compose: passed as Any.)
 * The font resolver pieces createResourceLoader (j1) builds: Compose's createFontFamilyResolver(context). */

typealias FamilyLookup = FontFamily.Resolver

/** The font family resolver (FontFamilyResolverImpl) as its callers type it. */
typealias FamilyResolver = FontFamily.Resolver

fun FamilyResolver(loader: Any, interceptor: Any): FontFamily.Resolver =
    FontFamilyResolverImpl(loader as PlatformFontLoader, interceptor as PlatformResolveInterceptor)

/** The resolve interceptor applying the system font-weight adjustment (AndroidFontResolveInterceptor). */
fun WeightAdjustment(adjustment: Int): Any = AndroidFontResolveInterceptor(adjustment)

/** The system font-weight adjustment (Configuration.fontWeightAdjustment, API 31+). */
object FontWeightHelper {
    val INSTANCE = this

    fun adjustment(context: Context): Int =
        if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
}
