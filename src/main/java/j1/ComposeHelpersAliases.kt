@file:JvmMultifileClass
@file:JvmName("ComposeHelpersKt")

package j1

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.io.InputStream
import java.io.OutputStream

/*
 * Other names the Java callers give members of j1/ComposeHelpersKt.kt (same parameters): a part
 * of the multifile facade j1.ComposeHelpersKt, compiled with that file.
 */

/** basicText */
fun TextLabel(
    text: String, modifier: Modifier?, style: TextStyle, onTextLayout: ((Any?) -> Any?)?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int,
) = basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, default)

/** basicText */
fun text(
    text: String, modifier: Modifier?, style: TextStyle, onTextLayout: ((Any?) -> Any?)?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int,
) = basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, default)

/** spacer */
fun SpacerBox(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

/** canvas (a Spacer drawing onDraw behind) */
fun DrawWithContent(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, changed: Int) =
    canvas(modifier, onDraw, composer, changed)

/** recordDreamFailure */
fun markDreamFailed(context: Context) = recordDreamFailure(context)

/** InputStream.copyTo */
fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)
