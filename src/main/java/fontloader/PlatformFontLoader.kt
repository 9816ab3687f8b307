@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fontloader

import android.content.Context
import androidx.compose.ui.text.font.AndroidFontLoader

/** Compose's Android font loader for this context (the defaults mask is the R8 constructor's). */
fun PlatformFontLoader(context: Context, defaults: Int): Any = AndroidFontLoader(context)
