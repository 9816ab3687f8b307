/*
 * Gathers top-level helpers of several kinds: numeric clamps and ranges, stream copying, bitmap
 * decoding with EXIF rotation, span-aware text measuring, bit-level field skipping, launcher
 * intent selection, and a set of hand-driven composables. The composables drive a ComposerCore by
 * hand. Each opens a restart group, folds per-parameter change checks into a dirty bit word, and
 * then either runs its body or skips to the group end. Each then stores a restart lambda that can
 * call it again with the same arguments. The layout emitters follow one node sequence: startNode,
 * then createNode or useNode, then set the measure policy, local map, composite key hash and
 * modifier, closed by endGroup(true). PairingSection is built from basicText, spacer and
 * settingsButton, basicRichText hands link or inline text to textWithLinks, and crossfade
 * delegates to crossfadeContent.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("ComposeHelpersKt")

package j1

import runtime.endGroup
import runtime.startReplace
import runtime.startRestart
import runtime.endRestart
import runtime.shouldRun
import runtime.localMap
import runtime.compoundKeyHash
import runtime.changedInt
import runtime.changedBoolean
import runtime.startMovable
import actions.StateToggle
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.ui.platform.LocalContext
import app.orchard.tv.MainActivity
import arrange.Arrangements
import arrange.BoxPolicies
import arrange.ColumnPolicies
import arrange.Padding
import arrange.RowPolicies
import arrange.SpacerPolicy
import arrange.VerticalSpacing
import basictext.AnnotatedTextRestart
import basictext.EmptyPolicy
import basictext.InlineContents
import basictext.LayoutRestart
import basictext.LinkLambda
import basictext.LinkPolicy
import basictext.LinkScope
import basictext.PrefetchTask
import basictext.RangeModifier
import basictext.TextPrefetch
import basictext.TextRestart
import checks.Assertions
import composables.BoxRestart
import composables.ContentLambda
import composables.LambdaFactory
import dialogs.DialogOptions
import edgecompat.EdgeEffects
import effects.ContextEffect
import errors.ParseFailure
import exif.ExifReader
import executors.ExecutorShutdown
import fontloader.PlatformFontLoader
import fonts.FamilyLookup
import fonts.FamilyResolver
import fonts.FontWeightHelper
import fonts.LayoutCallback
import fonts.WeightAdjustment
import gestures.Axis
import gestures.DefaultFling
import handlers.ContextAction
import handlers.FocusTargetAction
import handlers.StateSetter
import app.settings.SourceToggleAction as ToggleAction
import labels.LabelContent
import layouts.Layouts
import layouts.MeasurableItem
import layouts.Placed
import lazylist.LayoutSnapshot
import lazylist.ListRestart
import lazylist.ListState
import lazylist.VisibleItem
import locals.UiLocals
import measure.DualPolicy
import app.media.extract.BitReader
import node.DelegatingElement
import node.NodeOps
import node.NodeUtils
import node.TreeNode
import numbers.Numbers
import overscroll.FlingMath
import overscroll.GlowConfig
import overscroll.GlowEffect
import overscroll.OverscrollLocals
import overscroll.ScrollPosition
import pairing.ButtonRestart
import apple.remote.Edge
import pairing.NoKeyHandler
import pairing.PairingDialogContent
import pairing.PairingService
import pairing.PairingState
import pairing.PairingStatus
import predicates.TransitionPredicate
import restarts.SettingsRestart
import runtime.CapturingLambda
import runtime.ComposerCore
import runtime.ComposerDefaults
import runtime.EffectLambda
import runtime.Effects
import runtime.FocusChangeLambda
import runtime.KeyHandlerLambda
import runtime.MeasureLambda
import runtime.MeasuredRange
import runtime.MutableValue
import runtime.PairLambda
import runtime.RestartLambda
import runtime.RuntimeHelpers
import saveable.Saveables
import saveable.ScrollInit
import savedstate.SavedStateOwner
import scatter.ObjectMap
import scrollview.IntoViewParent
import selection.Registry
import snapshots.StateList
import snapshots.StateListIterator
import support.Helpers
import text.LayoutResult
import text.LinkTag
import text.NoOpLambda
import text.Ranges
import text.RichText
import text.SpanRange
import text.StringTag
import text.TextStyleSpec
import textcompat.PaintBounds
import theme.Palette
import ui.TextStyles
import transition.AnimSpec
import transition.StateTransition
import transition.Transitions
import ui.Alignments
import ui.BoxAlignment
import ui.EmptyModifier

import ui.ModifierChain
import ui.ModifierNode
import uierrors.InternalErrors
import androidx.compose.ui.unit.Density
import units.Direction
import vectors.NodeVector
import viewport.BoundsProvider
import widgetkit.ContentKeys
import widgetkit.CrossfadeItem
import widgetkit.CrossfadeRestart
import widgetkit.DecayHelpers
import widgetkit.FadeRestart
import widgetkit.Toolkit
import widgets.Widgets
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.ceil
import kotlin.reflect.KClass

/**
 * Equal bounds are allowed and return that bound. Every comparison with NaN is false, so a NaN
 * receiver falls through and comes back unchanged, and a NaN bound never triggers the empty-range
 * exception. Example: 7.5f.coerceIn(0f, 5f) gives 5f, while 3f.coerceIn(5f, 0f) throws.
 */
fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (this < minimumValue) {
        minimumValue
    } else if (this > maximumValue) {
        maximumValue
    } else {
        this
    }
}

/**
 * Same clamping rule as the Float overload, without the NaN case. (-4).coerceIn(0, 10) returns 0
 * and 12.coerceIn(0, 10) returns 10.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (this < minimumValue) {
        minimumValue
    } else {
        if (this > maximumValue) {
            maximumValue
        } else {
            this
        }
    }
}

/**
 * The bound check comes first, so an inverted range throws even when the receiver already lies
 * between the two values.
 */
fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (this < minimumValue) {
        minimumValue
    } else {
        if (this > maximumValue) maximumValue else this
    }
}

/**
 * Copies until read reports end of stream with a negative count; a read of zero bytes only loops
 * again. The returned total counts the bytes written, each write being at most one buffer long.
 * Neither stream is closed, so ownership stays with the caller. readAllBytes uses this to fill its
 * in-memory buffer.
 */
fun InputStream.copyTo(output: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytes = read(buffer)
    var total = 0L
    while (bytes >= 0) {
        output.write(buffer, 0, bytes)
        total += bytes
        bytes = read(buffer)
    }
    return total
}

/**
 * Builds the font family resolver: a platform loader over the given context, plus a weight
 * adjustment that is read from the context only on API 31 and later and is 0 on older releases.
 */
fun createResourceLoader(context: Context): FamilyResolver {
    val resourceLoader = PlatformFontLoader(context, 3)
    val adjustment =
        if (Build.VERSION.SDK_INT >= 31) FontWeightHelper.INSTANCE.adjustment(context) else 0
    val weightAdjustment = WeightAdjustment(adjustment)
    return FamilyResolver(resourceLoader, weightAdjustment)
}

/**
 * Decodes the first offset bytes of imageData into a bitmap, optionally down-sampled, then rotates
 * it according to the EXIF Orientation tag. A windowSize of -1 decodes at full size. Any other
 * value picks the smallest power-of-two sample size that brings the longer side down to windowSize
 * or below. A decode failure throws ParseFailure. offset is used as the decode length, while the
 * EXIF reader is given the whole array.
 */
fun decodeSampledBitmap(imageData: ByteArray, offset: Int, windowSize: Int): Bitmap {
    val options: BitmapFactory.Options?
    if (windowSize != -1) {
        options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Bounds-only pass: with inJustDecodeBounds set, only outWidth and outHeight are filled in
        // and no pixels are decoded.
        BitmapFactory.decodeByteArray(imageData, 0, offset, options)

        var dimension = Math.max(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // Halves until the long side fits. Example: a 4000x3000 image with windowSize 1000 goes
        // from 4000 to 2000 (sample 2) to 1000 (sample 4) and stops, because 1000 is not greater
        // than 1000. A windowSize of 0 or less would keep halving until the dimension reaches 0.
        while (dimension > windowSize) {
            dimension /= 2
            options.inSampleSize *= 2
        }
    } else {
        options = null
    }

    // Null options decode at full resolution with BitmapFactory defaults.
    val bitmap = BitmapFactory.decodeByteArray(imageData, 0, offset, options)
    options?.let { it.inSampleSize = 1 }

    if (bitmap == null) {
        throw ParseFailure.create(IllegalStateException(), "Could not decode image data")
    }
    // The reader gets its own stream over the whole array, and use closes that stream once the
    // reader has been built.
    val exifReader = ByteArrayInputStream(imageData).use { ExifReader(it) }
    var degrees = 0
    var rotationValue = 1
    // Without an Orientation tag, or with one that fails to parse, rotationValue stays 1 and the
    // bitmap is returned unrotated.
    val orientationAttribute = exifReader.attribute("Orientation")
    if (orientationAttribute != null) {
        try {
            rotationValue = orientationAttribute.intValue(exifReader.byteOrder)
        } catch (exception: NumberFormatException) {
            // A malformed orientation keeps the default.
        }
    }

    // Maps the orientation value to a rotation angle. Values outside these six, including 1 and 2,
    // leave degrees at 0. Example: value 6 rotates by 90 degrees, so a 400x300 bitmap comes back
    // as 300x400.
    when (rotationValue) {
        3, 4 -> degrees = 180
        5, 8 -> degrees = 270
        6, 7 -> degrees = 90
    }
    if (degrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // Draws the full source area through the rotation matrix into a new bitmap, without
        // filtering.
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            false
        )
    }
    return bitmap
}

/**
 * Returns the stored failure count only when it was recorded under the current Build.FINGERPRINT.
 * When the stored fingerprint differs or is absent, the result is 0, so counting starts over. Both
 * values live in the "system" preferences, where recordDreamFailure writes them.
 */
fun getDreamFailCount(context: Context): Int {
    val preferences = context.getSharedPreferences("system", 0)
    return if (preferences.getString(
            "dream_fails_on",
            null
        ) == Build.FINGERPRINT
    ) {
        preferences.getInt("dream_fails", 0)
    } else {
        0
    }
}

/**
 * Case-insensitive matching compares the upper-case forms first, then the lower case of those
 * upper-case forms, so characters whose upper forms differ but whose lower forms agree still
 * match. With ignoreCase false, only identical chars are equal. Example: 'a' and 'A' match at the
 * upper-case step.
 */
fun Char.equals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    val upper1 = Character.toUpperCase(this)
    val upper2 = Character.toUpperCase(other)
    return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
}

/**
 * Walks from view up through its ancestors and returns the first SavedStateOwner stored under the
 * fixed tag id, checking the view itself first. The climb ends with null at the first parent that
 * is not a View.
 */
fun findOwnerTag(view: View): SavedStateOwner? {
    var current: View? = view
    while (current != null) {
        val owner = current.getTag(2131165273) as? SavedStateOwner
        if (owner != null) return owner

        val parent = Helpers.viewParent(current)
        current = parent as? View
    }
    return null
}

/**
 * Measures the tight pixel bounds of text in [start, end). On Spanned text, MetricAffectingSpans
 * are honoured by measuring each span run with its own adjusted paint. API 29 and later measure
 * the CharSequence directly; older releases measure its String form. Each call returns a new Rect.
 */
fun measureTextBounds(
    paint: TextPaint,
    text: CharSequence,
    start: Int,
    end: Int
): Rect {
    if (text is Spanned) {
        // nextSpanTransition from start - 1 finds the first metric span boundary after start - 1.
        // If that boundary is end, no such span starts or ends inside the range, and one
        // measurement with the unmodified paint is enough.
        if (text.nextSpanTransition(
                start - 1, end,
                MetricAffectingSpan::class.java
            ) == end
        ) {
            val rect = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                PaintBounds.textBounds(paint, text, start, end, rect)
            } else {
                paint.getTextBounds(text.toString(), start, end, rect)
            }
            return rect
        }
        // Run-by-run path: each run between two span transitions is measured with a copy of paint
        // adjusted by the spans over that run, and the runs are joined side by side.
        val rect = Rect()
        val tempRect = Rect()
        var left = 0
        val tempPaint = TextPaint()
        var cursor = start
        while (cursor < end) {
            var nextTransition =
                text.nextSpanTransition(cursor, end, MetricAffectingSpan::class.java)
            val spans =
                text.getSpans(cursor, nextTransition, MetricAffectingSpan::class.java)
            // Resets the scratch paint for each run, so adjustments from the previous run's spans
            // do not carry over.
            tempPaint.set(paint)
            for (span in spans) {
                // A span whose start equals its end covers no characters and is skipped.
                if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                    span.updateMeasureState(tempPaint)
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                PaintBounds.textBounds(tempPaint, text, cursor, nextTransition, tempRect)
            } else {
                tempPaint.getTextBounds(
                    text.toString(),
                    cursor,
                    nextTransition,
                    tempRect
                )
            }
            // Widths add up along the line, and the vertical extent grows to the union of the
            // runs. Because rect starts at zero, top can only move up and bottom only down.
            // Example: runs of 30 px (top -12, bottom 3) and 20 px (top -15, bottom 2) give left
            // 0, right 50, top -15, bottom 3.
            left += tempRect.width()
            rect.top = Math.min(rect.top, tempRect.top)
            rect.bottom = Math.max(rect.bottom, tempRect.bottom)
            cursor = nextTransition
        }
        // left stays 0, so the width of the result equals the summed run widths.
        rect.right = left
        return rect
    }
    // Path for text that is not Spanned at all.
    val rect = Rect()
    if (Build.VERSION.SDK_INT >= 29) {
        PaintBounds.textBounds(paint, text, start, end, rect)
        return rect
    }
    paint.getTextBounds(text.toString(), start, end, rect)
    return rect
}

/**
 * Unchecked cast of the container's Java class to the caller's type parameter; a mismatched T
 * shows up only where the result is used.
 */
fun <T> ClassBasedDeclarationContainer.javaClassOf(): Class<T> = jClass as Class<T>

/**
 * Maps primitive Java classes to their wrapper classes, for example int to java.lang.Integer, and
 * void to java.lang.Void. Non-primitive classes come back unchanged.
 */
fun KClass<*>.toBoxedClass(): Class<*> {
    if (java.isPrimitive) {
        return when (java.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> java
        }
    }
    return java
}

/**
 * Returns true when any annotation is a LinkTag whose range overlaps the whole text [0, length).
 * Other annotation kinds are ignored, and null annotations give false. basicRichText and
 * textWithLinks use the result to decide on link handling.
 */
fun RichText.hasInlineContent(): Boolean {
    val textLength = text.length
    val annotatedStrings = annotations
    if (annotatedStrings != null) {
        for (annotation in annotatedStrings) {
            // Every entry is cast to SpanRange, so an entry of another type throws
            // ClassCastException.
            val annotatedString = annotation as SpanRange
            if (annotatedString.item is LinkTag && Ranges.intersects(
                    0,
                    textLength,
                    annotatedString.start,
                    annotatedString.end
                )
            ) {
                return true
            }
        }
    }
    return false
}

/**
 * True only on API 33 and later, and only when a fixed package name resolves. getPackageInfo
 * throws when the package is missing, and runCatching turns that into false. homeIntent checks
 * this before looking at the default launcher.
 */
val Context.hasVendorPackage: Boolean
    get() {
        if (Build.VERSION.SDK_INT < 33) {
            return false
        }
        val packageInfo =
            runCatching {
                packageManager.getPackageInfo("com.tianci.system", 0)
            }
        return packageInfo.isSuccess
    }

/**
 * Accepts both Java's whitespace set and Unicode space separators, so a no-break space such as
 * U+00A0, which isWhitespace rejects, still counts.
 */
fun Char.isWhitespaceOrSpace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

/**
 * Sets the in-memory flag on MainActivity and stores an incremented count stamped with the current
 * build fingerprint. Because the count is read through getDreamFailCount first, a count from a
 * different fingerprint restarts at 1 rather than at the stale value plus one. apply writes the
 * preferences in the background.
 */
fun recordDreamFailure(context: Context) {
    MainActivity.dreamFailed = true
    context.getSharedPreferences("system", 0)
        .edit()
        .putString("dream_fails_on", Build.FINGERPRINT)
        .putInt("dream_fails", getDreamFailCount(context) + 1)
        .apply()
}

/**
 * Reads to end of stream into memory without closing the stream. The buffer starts at the larger
 * of the default buffer size and available(), which is only an estimate, and the output stream
 * grows beyond it as needed.
 */
fun InputStream.readAllBytes(): ByteArray {
    val byteArrayOutputStream =
        ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, available()))
    copyTo(byteArrayOutputStream)
    return byteArrayOutputStream.toByteArray()
}

/**
 * Reads an escalating variable-length value. It reads offset1 bits first; if they are all ones, it
 * adds offset2 more bits; if those are all ones too, it adds offset3 more bits. It returns -1 as
 * soon as the reader lacks the bits for the next step, leaving the earlier bits consumed. Example
 * with widths 5, 8 and 16: a first field of 31 (all ones) and a second of 10 give 41, and a first
 * field of 12 returns 12 at once.
 */
fun readVariableBits(
    bitArray: BitReader,
    offset1: Int,
    offset2: Int,
    offset3: Int
): Int {
    // Keeps each (1 shl n) - 1 mask a non-negative Int; at a width of 31 the mask is
    // Int.MAX_VALUE.
    Assertions.check(Math.max(Math.max(offset1, offset2), offset3) <= 31)
    val firstMax = (1 shl offset1) - 1
    val secondMax = (1 shl offset2) - 1
    Helpers.checkedAdd(Helpers.checkedAdd(firstMax, secondMax), 1 shl offset3)
    if (bitArray.bitsLeft() < offset1) {
        return -1
    }
    var bits = bitArray.readBits(offset1)
    if (bits == firstMax) {
        if (bitArray.bitsLeft() < offset2) {
            return -1
        }
        val readValue = bitArray.readBits(offset2)
        bits += readValue
        if (readValue == secondMax) {
            if (bitArray.bitsLeft() < offset3) {
                return -1
            }
            return bitArray.readBits(offset3) + bits
        }
    }
    return bits
}

/**
 * Returns a ScrollPosition remembered through Saveables.remember with ScrollPosition.Saver, so the
 * position goes through state saving. The initializer is cached in the composition and rebuilt
 * only when changedInt(0) reports a change or nothing is stored yet.
 */
fun rememberRecomposeScope(
    composer: ComposerCore
): ScrollPosition {
    // An empty input array means only the saver and the initializer decide the remembered value.
    val inputs = arrayOfNulls<Any>(0)
    val changed = composer.changedInt(0)
    var initializer = composer.rememberedValue()
    if (changed || initializer === ComposerDefaults.Empty) {
        initializer = ScrollInit(29)
        composer.updateRememberedValue(initializer)
    }
    return Saveables.remember(
        inputs,
        ScrollPosition.Saver,
        initializer as () -> Any?,
        composer,
        0
    ) as ScrollPosition
}

/**
 * Skips a fixed 11-bit prefix (3 bits, then 8 bits), reads two flags, and skips 5 more bits if the
 * first flag is set and 6 more if the second is set. The total ranges from 13 bits with both flags
 * clear to 24 bits with both set.
 */
fun skipHeaderBits(bits: BitReader) {
    bits.skipBits(3)
    bits.skipBits(8)
    val hasXding = bits.readBit()
    val hasLding = bits.readBit()
    if (hasXding) {
        bits.skipBits(5)
    }
    if (hasLding) {
        bits.skipBits(6)
    }
}

/**
 * Skips one block whose layout depends on a 2-bit selector. Selector 0 skips 6 bits and selector 1
 * skips 7 bits per band. Selector 2 walks each band through variable-width fields. Selector 3 has
 * no branch and consumes only the selector and the band count. The band count is readVariableBits
 * with widths 5, 8 and 16, plus one.
 */
fun skipBlockBits(bits: BitReader) {
    val blockSize = bits.readBits(2)
    var trailingBitLength = 6
    if (blockSize == 0) {
        bits.skipBits(6)
        return
    }
    var leadingBitLength = 5
    val bandCount = readVariableBits(bits, 5, 8, 16) + 1
    if (blockSize == 1) {
        // Example: a band count of 4 skips 28 bits here.
        bits.skipBits(bandCount * 7)
        return
    }
    if (blockSize == 2) {
        // The flag sets the field widths and the scale for every band in this block. When set, the
        // fields are 7 and 8 bits with scale 1; when clear, they are 5 and 6 bits with scale 5.
        val isLdMode = bits.readBit()
        val bandShift = if (isLdMode) 1 else 5
        if (isLdMode) {
            leadingBitLength = 7
        }
        if (isLdMode) {
            trailingBitLength = 8
        }
        var index = 0
        while (index < bandCount) {
            val isLongBandCount: Int
            // When set, the band has a single 7-bit field and counts as a zero value for the
            // checks that follow.
            val referenceSamples = bits.readBit()
            if (referenceSamples) {
                bits.skipBits(7)
                isLongBandCount = 0
            } else {
                // Reads a 2-bit code, and only code 3 reads the leading field. Because of the &&
                // short-circuit, codes 0 to 2 leave that field unread. An extra bit follows when
                // the leading field times the scale is non-zero.
                if (bits.readBits(2) == 3 && bits.readBits(leadingBitLength) * bandShift != 0) {
                    bits.skipBit()
                }
                // The trailing value is scaled; values 0 and 180 have no extra bit, and any other
                // value has one. Example in clear mode: a 6-bit field of 36 scales to 180, so no
                // extra bit is skipped.
                isLongBandCount = bits.readBits(trailingBitLength) * bandShift
                if (isLongBandCount != 0 && isLongBandCount != 180) {
                    bits.skipBit()
                }
                bits.skipBit()
            }
            // A set flag here covers the following band as well.
            if (isLongBandCount != 0 && isLongBandCount != 180 && bits.readBit()) {
                // The skipped band's fields are never read. index may then jump past bandCount -
                // 1, and the < test still ends the loop.
                index++
            }
            index++
        }
    }
}

/**
 * Keeps the range's ends but sets the step to 2, or -2 for a negative step; for example 0..9
 * becomes 0, 2, 4, 6, 8. An IntRange always has step 1, so from here the result always steps by 2.
 */
fun IntRange.toIntProgression(): IntProgression {
    return IntProgression.fromClosedRange(
        first,
        last, if (step > 0) 2 else -2
    )
}

/**
 * Puts the rich-text parameters into a TextAnnotatedStringElement and appends it, after
 * EmptyModifier, to the given chain. It only returns a modifier and emits no node. The
 * basicRichText, basicText and textWithLinks emitters materialize the result onto their own layout
 * node.
 */
fun BasicText(
    modifier: ModifierChain,
    text: RichText,
    style: TextStyleSpec,
    onTextLayout: ((Any?) -> Any?)?,
    overflow: Int,
    maxLines: Int,
    fontResolver: FamilyLookup,
    placeholders: List<*>?,
    onPlaceholderLayout: ((Any?) -> Any?)?,
    onInlineContentClick: ((Any?) -> Any?)?
): ModifierChain {
    val textAnnotatedStringElement =
        TextAnnotatedStringElement(
            text,
            style,
            fontResolver,
            onTextLayout,
            overflow,
            maxLines,
            placeholders,
            onPlaceholderLayout,
            onInlineContentClick
        )
    return modifier
        .then(EmptyModifier.INSTANCE)
        .then(textAnnotatedStringElement)
}

/**
 * Builds this until intExclusiveEnd as a closed range ending at intExclusiveEnd - 1. The guard
 * stops Int.MIN_VALUE - 1 from wrapping to Int.MAX_VALUE; an end at Int.MIN_VALUE gives the empty
 * range. A start that is not below the end also yields an empty range, for example 5 until 5 is
 * 5..4.
 */
fun Int.intRangeUntil(intExclusiveEnd: Int): IntRange {
    if (intExclusiveEnd <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(this, intExclusiveEnd - 1)
}

/**
 * First passes the chain through a_2.g with state, the vertical axis and the state's interaction
 * source, then appends a ScrollingLayoutElement on the same state, so both modifiers share one
 * ScrollPosition.
 */
fun scrollableLayoutModifier(
    modifier: ModifierChain,
    state: ScrollPosition
): ModifierChain {
    val alignmentScrollableConfig =
        androidx.compose.foundation.a_2.g(
            modifier,
            state,
            Axis.Vertical,
            true,
            null,
            state.interactionSource,
            true,
            null
        )
    return alignmentScrollableConfig.then(ScrollingLayoutElement(state, false, true))
}

/**
 * Mean size of the visible items by integer division, plus the snapshot's spacing. Example: sizes
 * 100, 120 and 131 sum to 351, 351 / 3 is 117, and a spacing of 8 gives 125. An empty visibleItems
 * list divides by zero and throws ArithmeticException.
 */
fun LayoutSnapshot.averageItemSize(): Int {
    val items = visibleItems as List<*>
    var totalSize = 0
    for (index in 0 until items.size) {
        totalSize += (items[index] as VisibleItem).size
    }
    val fractionalSize = totalSize / items.size
    return fractionalSize + spacing
}

/**
 * Pairing settings section: a title, a status text chosen by the pairing status, a toggle button,
 * a second button that depends on the state, and two optional dialogs. The state comes from
 * PairingService.state through produceState. Paired is also true when PairingService.isPaired
 * reports it for the context. The toggle takes firstFocusRequester and any second button takes
 * lastFocusRequester, and the second button's left target points back at the toggle. Three
 * remembered booleans control the first dialog, the second dialog and a refocus request.
 */
fun PairingSection(
    leftTarget: Requester,
    firstFocusRequester: Requester,
    lastFocusRequester: Requester,
    onBoundaryFocus: (Any?) -> Any?,
    onBoundaryKey: (Any?, Any?) -> Any?,
    modifier: ModifierChain,
    composer: ComposerCore,
    changed: Int
) {
    composer.startRestart(-672920370)
    // Each parameter gets a 3-bit slot in dirty, holding 4 when the composer sees a new value and
    // 2 when it does not. Here the slots are at shifts 0, 3, 6, 12 and 15, for leftTarget, the two
    // requesters, onBoundaryKey and modifier. onBoundaryFocus, at shift 9, is not compared and
    // carries only what the caller put in changed.
    val dirty = changed or (if (composer.changed(leftTarget)) 4 else 2) or
        (if (composer.changed(firstFocusRequester)) 32 else 16) or
        (if (composer.changed(lastFocusRequester)) 256 else 128) or
        (if (composer.changedInstance(onBoundaryKey)) 16384 else 8192) or
        (if (composer.changed(modifier)) 131072 else 65536)
    // The second argument is false only when the masked bits equal 74898, which is 2 + 16 + 128 +
    // 1024 + 8192 + 65536: the not-changed bit in each of the six slots, with the low bit clear.
    if (composer.shouldRun(dirty and 1, (dirty and 0x12493) != 74898)) {
        val context = composer.consume(LocalContext) as Context
        val stateFlow = PairingService.state
        val initialState = stateFlow.value
        val effectContext = EmptyCoroutineContext
        // The producer is rebuilt only when the context or the flow instance changes; otherwise
        // the remembered one keeps feeding produceState.
        val producerChanged =
            composer.changedInstance(effectContext) or composer.changedInstance(stateFlow)
        var producer = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (producerChanged || producer === empty) {
            producer = EffectLambda(effectContext, stateFlow, null, 1)
            composer.updateRememberedValue(producer)
        }
        // pairingState holds a PairingState in value. Each later read casts value again, so it
        // sees the state at the time of that read.
        val pairingState = Effects.produceState(
            initialState,
            stateFlow,
            effectContext,
            producer as (Any?, Any?) -> Any?,
            composer,
            0
        )
        // Remembered booleans are created once and never rebuilt, in this slot order: first dialog
        // visibility, second dialog visibility, refocus request. Reordering these remembers would
        // hand each one another's stored value on the next pass.
        var firstDialogHolder = composer.rememberedValue()
        if (firstDialogHolder === empty) {
            firstDialogHolder = Effects.mutableStateOf(false)
            composer.updateRememberedValue(firstDialogHolder)
        }
        val firstDialogVisible = firstDialogHolder as MutableValue
        var secondDialogHolder = composer.rememberedValue()
        if (secondDialogHolder === empty) {
            secondDialogHolder = Effects.mutableStateOf(false)
            composer.updateRememberedValue(secondDialogHolder)
        }
        val secondDialogVisible = secondDialogHolder as MutableValue
        var refocusHolder = composer.rememberedValue()
        if (refocusHolder === empty) {
            refocusHolder = Effects.mutableStateOf(false)
            composer.updateRememberedValue(refocusHolder)
        }
        val refocusRequest = refocusHolder as MutableValue
        val paired =
            (pairingState.value as PairingState).paired || PairingService.isPaired(context)
        // The context effect lambda is rebuilt when the context instance or the state object
        // changes, and is then launched with Unit as its key.
        val effectChanged = composer.changedInstance(context) or composer.changed(pairingState)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = ContextEffect(context, pairingState, null, 12)
            composer.updateRememberedValue(effect)
        }
        Effects.launchedEffect(composer, Unit, effect as (Any?, Any?) -> Any?)
        // The current refocus flag is passed as the key of the refocus effect. Its lambda is
        // rebuilt only when the slot for firstFocusRequester holds 32 (4 shl 3), meaning that
        // requester changed.
        val refocusValue = refocusRequest.value as Boolean
        val focusBits = dirty and 0x70
        val focusChanged = focusBits == 32
        var refocusEffect = composer.rememberedValue()
        if (focusChanged || refocusEffect === empty) {
            refocusEffect = EffectLambda(refocusRequest, firstFocusRequester, null, 19)
            composer.updateRememberedValue(refocusEffect)
        }
        Effects.launchedEffect(composer, refocusValue, refocusEffect as (Any?, Any?) -> Any?)
        val columnModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.layout.a_2.c(modifier, 1.0f),
            14f
        )
        val columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.leading, composer, 0)
        // When compoundKeyHash is a Long, the xor with its own upper half folds both halves into
        // the Int key stored on the node. Every node emitted in this file uses the same fold.
        val hash = composer.compoundKeyHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val localMap = composer.localMap()
        val materialized = Widgets.materialize(composer, columnModifier)
        val factory = NodeOps.constructor
        // While inserting, a new node is created; otherwise the existing node at this position is
        // reused. The setters that follow update it. This column node is closed by the second of
        // the two endGroup(true) calls after the row.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Effects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeOps.setLocalMap
        Effects.setNodeValue(composer, localMap, setLocalMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the stored value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            RuntimeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        Effects.setNodeValue(composer, materialized, setModifier)
        val title = Toolkit.stringResource(2131492873, composer)
        val bodyStyle = TextStyles.body
        // 384 fills the style slot, so basicText does not compare the style. 1018 sets the default
        // bits 2, 8, 16 and 64, so basicText uses its defaults for modifier, layout callback,
        // overflow and maxLines.
        basicText(title, null, bodyStyle, null, 0, false, 0, 0, composer, 384, 1018)
        val gap = 12f
        val emptyModifier = EmptyModifier.INSTANCE
        spacer(composer, androidx.compose.foundation.layout.a_2.d(emptyModifier, gap))
        // Status ordinals 0 to 3 each get their own replace group with a distinct key. Any other
        // ordinal opens and closes an empty group and then throws NoWhenBranchMatchedException.
        when ((pairingState.value as PairingState).status.ordinal) {
            0 -> {
                composer.startReplace(-1658159124)
                basicText(
                    Toolkit.stringResource(if (paired) 2131492884 else 2131492883, composer),
                    null, TextStyles.heading, null, 0, false, 0, 0, composer, 384, 1018
                )
                composer.endGroup(false)
            }
            1 -> {
                composer.startReplace(-1658152078)
                basicText(
                    Toolkit.stringResource(2131492872, composer),
                    null, TextStyles.heading, null, 0, false, 0, 0, composer, 384, 1018
                )
                composer.endGroup(false)
            }
            2 -> {
                composer.startReplace(137040014)
                if (paired) {
                    composer.startReplace(137050988)
                    basicText(
                        Toolkit.stringResource(2131492885, composer),
                        null, TextStyles.heading, null, 0, false, 0, 0, composer, 384, 1018
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplace(137183730)
                    basicText(
                        Toolkit.stringResource(2131492887, composer),
                        null,
                        TextStyleSpec.copyOf(TextStyles.label, Palette.secondary, 0L, null, 0L, null, 0, 16777214),
                        null, 0, false, 0, 0, composer, 0, 1018
                    )
                    spacer(composer, androidx.compose.foundation.layout.a_2.d(emptyModifier, 8f))
                    // A null code is shown as four dashes.
                    val code = (pairingState.value as PairingState).code
                    basicText(
                        code ?: "----",
                        null,
                        TextStyleSpec.copyOf(TextStyles.display, Palette.primary, Widgets.sp(52), null, 0L, null, 0, 16777212),
                        null, 0, false, 0, 0, composer, 0, 1018
                    )
                    spacer(composer, androidx.compose.foundation.layout.a_2.d(emptyModifier, 4f))
                    basicText(
                        Toolkit.stringResource(2131492886, composer),
                        null, bodyStyle, null, 0, false, 0, 0, composer, 384, 1018
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            }
            3 -> {
                composer.startReplace(-1658123315)
                basicText(
                    Toolkit.stringResource(2131492877, composer),
                    null,
                    TextStyleSpec.copyOf(bodyStyle, Palette.error, 0L, null, 0L, null, 0, 16777214),
                    null, 0, false, 0, 0, composer, 0, 1018
                )
                composer.endGroup(false)
            }
            else -> {
                composer.startReplace(-1658160164)
                composer.endGroup(false)
                throw NoWhenBranchMatchedException()
            }
        }
        spacer(composer, androidx.compose.foundation.layout.a_2.d(emptyModifier, gap))
        val rowPolicy = RowPolicies.create(Arrangements.spacedBy(10f), Alignments.centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
        val rowLocalMap = composer.localMap()
        val rowModifier = Widgets.materialize(composer, emptyModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Effects.setNodeValue(composer, rowPolicy, setMeasurePolicy)
        Effects.setNodeValue(composer, rowLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            RuntimeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Effects.setNodeValue(composer, rowModifier, setModifier)
        val currentStatus = (pairingState.value as PairingState).status
        val error = PairingStatus.Error
        val off = PairingStatus.Off
        // running is true for any status other than Off and Error. It selects the toggle label,
        // and together with !paired it decides whether the toggle gets lastFocusRequester as its
        // down target.
        val running =
            currentStatus != off && (pairingState.value as PairingState).status != error
        val toggleLabel = Toolkit.stringResource(if (running) 2131492875 else 2131492876, composer)
        val downTarget = if (running && !paired) lastFocusRequester else null
        val first = Edge.First
        val last = Edge.Last
        val edges = setOf(first, last)
        // The toggle action is rebuilt when running or the context changes, and it also holds the
        // first dialog's visibility state.
        val toggleChanged = composer.changedBoolean(running) or composer.changedInstance(context)
        var toggle = composer.rememberedValue()
        if (toggleChanged || toggle === empty) {
            toggle = ToggleAction(running, context, firstDialogVisible)
            composer.updateRememberedValue(toggle)
        }
        val toggleAction = toggle as () -> Any?
        val shifted = dirty shl 6
        val keyBits = shifted and 0x380000
        settingsButton(
            toggleLabel, firstFocusRequester, downTarget, leftTarget, edges, onBoundaryFocus,
            onBoundaryKey, null, toggleAction, composer,
            focusBits or 0x6000 or ((dirty shl 9) and 0x1c00) or 0x30000 or keyBits, 128
        )
        // Three cases. When paired, a second button is shown whose focused action is built on the
        // refocus state and whose click action is built on the second dialog's state. When running
        // but not paired, only an empty group is emitted. When the status is Off or Error, a
        // button is shown with an action built from the context.
        if (paired) {
            composer.startReplace(1646052834)
            val label = Toolkit.stringResource(2131492879, composer)
            val buttonEdges = setOf(first, last)
            var refocus = composer.rememberedValue()
            if (refocus === empty) {
                refocus = StateToggle(refocusRequest, 21)
                composer.updateRememberedValue(refocus)
            }
            val refocusAction = refocus as () -> Any?
            var open = composer.rememberedValue()
            if (open === empty) {
                open = StateToggle(secondDialogVisible, 22)
                composer.updateRememberedValue(open)
            }
            // Default mask 4 leaves downTarget null, and this button passes refocusAction as its
            // focused action.
            settingsButton(
                label, lastFocusRequester, null, firstFocusRequester, buttonEdges, onBoundaryFocus,
                onBoundaryKey, refocusAction, open as () -> Any?, composer,
                ((dirty shr 3) and 0x70) or 0x6c06000 or (shifted and 0x1c00) or 0x30000 or keyBits, 4
            )
            composer.endGroup(false)
        } else if ((pairingState.value as PairingState).status != error &&
            (pairingState.value as PairingState).status != off
        ) {
            composer.startReplace(1640184410)
            composer.endGroup(false)
        } else {
            composer.startReplace(1646727146)
            val label = Toolkit.stringResource(2131492874, composer)
            val buttonEdges = setOf(first, last)
            val contextChanged = composer.changedInstance(context)
            var open = composer.rememberedValue()
            if (contextChanged || open === empty) {
                open = ContextAction(context, 3)
                composer.updateRememberedValue(open)
            }
            // Default mask 132 (128 + 4) leaves both downTarget and onFocusedAction at their
            // defaults.
            settingsButton(
                label, lastFocusRequester, null, firstFocusRequester, buttonEdges, onBoundaryFocus,
                onBoundaryKey, null, open as () -> Any?, composer,
                (shifted and 0x1c00) or (((dirty shr 3) and 0x70) or 0x6000) or 0x30000 or keyBits, 132
            )
            composer.endGroup(false)
        }
        // Closes the row node and then the column node; both calls pass true because they end node
        // groups.
        composer.endGroup(true)
        composer.endGroup(true)
        // Each dialog sits in its own replace group. When the dialog is hidden, the else branch
        // opens a group under the shared key 1934521780, so the endGroup after the if/else always
        // has a group to close.
        if (firstDialogVisible.value as Boolean) {
            composer.startReplace(1941743044)
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                dismiss = StateToggle(firstDialogVisible, 23)
                composer.updateRememberedValue(dismiss)
            }
            // The dismiss action is remembered once. The content lambda is remembered under its
            // own key and is built from the context, this dialog's state and an index, which is 0
            // here and 1 for the second dialog.
            Widgets.dialog(
                dismiss as () -> Any?,
                DialogOptions(3),
                LambdaFactory.remember(157141248, PairingDialogContent(context, firstDialogVisible, 0), composer),
                composer,
                438
            )
        } else {
            composer.startReplace(1934521780)
        }
        composer.endGroup(false)
        if (secondDialogVisible.value as Boolean) {
            composer.startReplace(1942990174)
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                dismiss = StateToggle(secondDialogVisible, 24)
                composer.updateRememberedValue(dismiss)
            }
            Widgets.dialog(
                dismiss as () -> Any?,
                DialogOptions(3),
                LambdaFactory.remember(-482157257, PairingDialogContent(context, secondDialogVisible, 1), composer),
                composer,
                438
            )
        } else {
            composer.startReplace(1934521780)
        }
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }
    // When endRestart returns a scope, its update block is set to call this section again with the
    // same arguments and the original changed bits.
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = SettingsRestart(
            leftTarget, firstFocusRequester, lastFocusRequester, onBoundaryFocus, onBoundaryKey,
            modifier, changed
        )
    }
}

/**
 * Shows a RichText. Text with neither inline-content annotations nor links takes a light path:
 * prewarm, then one layout node carrying the annotated-string modifier. Otherwise the text goes
 * into remembered state and is drawn by textWithLinks, which gets a setter that can replace it.
 * overflow, softWrap, maxLines, minLines and inlineContent are not forwarded. The body uses
 * overflow 1 and maxLines Int.MAX_VALUE, and the restart block after a run gets those fixed
 * values.
 */
fun basicRichText(
    text: RichText,
    modifier: ModifierChain,
    style: TextStyleSpec,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<*, *>?,
    composer: ComposerCore,
    changed: Int,
    default: Int
) {
    composer.startRestart(-1343466571)
    // Only text, modifier (unless bit 2 of default marks it defaulted) and style are compared.
    // 0x36db6c00 writes the value 6, which includes the not-changed bit, into every slot from the
    // fourth to the tenth, so those slots never fail the skip check.
    val textDirty = changed or (if (composer.changed(text)) 4 else 2)
    val modifierDefault = default and 2
    val modifierDirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        modifierDirty = textDirty or 0x30
    } else {
        modifierDirty = textDirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val dirty = modifierDirty or (if (composer.changed(style)) 256 else 128) or 0x36db6c00
    var currentOverflow = overflow
    var currentSoftWrap = softWrap
    var currentMaxLines = maxLines
    var currentMinLines = minLines
    val currentInlineContent: Map<*, *>?
    if (composer.shouldRun(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        Toolkit.validateMaxLines(Int.MAX_VALUE)
        if (composer.consume(Registry.LOCAL) != null) {
            throw ClassCastException()
        }
        // An empty replace group is opened and closed on every run, so the groups that follow keep
        // the same positions.
        composer.startReplace(1588771313)
        composer.endGroup(false)
        // Scans for a StringTag annotation under the inline-content tag that overlaps the text;
        // the first match ends the scan.
        val textLength = text.text.length
        val annotations = text.annotations
        var hasInline = false
        if (annotations != null) {
            for (index in 0 until annotations.size) {
                val range = annotations[index] as SpanRange
                if (range.item is StringTag &&
                    "androidx.compose.foundation.text.inlineContent" == range.tag &&
                    Ranges.intersects(0, textLength, range.start, range.end)
                ) {
                    hasInline = true
                    break
                }
            }
        }
        // Links are detected separately through hasInlineContent, and either kind of annotation
        // sends the text down the stateful path.
        val hasLinks = text.hasInlineContent()
        val fontResolver = composer.consume(UiLocals.fontFamilyResolver) as FamilyLookup
        if (!hasInline && !hasLinks) {
            composer.startReplace(1589018166)
            TextPrefetch.prewarm(
                text, style, fontResolver, null, composer,
                ((dirty shr 3) and 0x70) or ((dirty and 0xe) or 0xc00)
            )
            // Overflow 1 and maxLines Int.MAX_VALUE are fixed, and there is no layout callback,
            // placeholder list or click handler.
            val textModifier = BasicText(
                currentModifier, text, style, null, 1, Int.MAX_VALUE, fontResolver, null, null, null
            )
            val policy = EmptyPolicy.INSTANCE
            val hash = composer.compoundKeyHash
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val materialized = Widgets.materialize(composer, textModifier)
            val localMap = composer.localMap()
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeOps.constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, policy, NodeOps.setMeasurePolicy)
            Effects.setNodeValue(composer, localMap, NodeOps.setLocalMap)
            Effects.setNodeValue(composer, materialized, NodeOps.setModifier)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                RuntimeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // endGroup(true) closes the node, and the next endGroup(false) closes replace group
            // 1589018166.
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplace(1590033974)
            // The state holder is recreated when the text slot holds 4, so new text from the
            // caller replaces whatever the setter last stored. Otherwise the stored text is shown,
            // possibly as changed through the setter.
            val textChanged = (dirty and 0xe) == 4
            var holder = composer.rememberedValue()
            val empty = ComposerDefaults.Empty
            if (textChanged || holder === empty) {
                holder = Effects.mutableStateOf(text)
                composer.updateRememberedValue(holder)
            }
            val textState = holder as MutableValue
            val currentText = textState.value as RichText
            val stateChanged = composer.changed(textState)
            var setter = composer.rememberedValue()
            if (stateChanged || setter === empty) {
                setter = StateSetter(textState, 24)
                composer.updateRememberedValue(setter)
            }
            textWithLinks(
                currentModifier, currentText, hasInline, style, fontResolver,
                setter as (Any?) -> Any?, composer,
                ((dirty shl 9) and 0x70000) or (((dirty shr 3) and 0x38e) or 0x6000) or 0x36d80000,
                24960
            )
            composer.endGroup(false)
        }
        // These are the values the restart block passes on the next call; they match what the body
        // used, not the caller's arguments.
        currentInlineContent = emptyMap<Any?, Any?>()
        currentOverflow = 1
        currentSoftWrap = true
        currentMaxLines = Int.MAX_VALUE
        currentMinLines = 1
    } else {
        // On skip, the caller's inlineContent is kept, and overflow, softWrap and the line limits
        // also keep the caller's values because the current* variables started from the
        // parameters.
        composer.skipToGroupEnd()
        currentInlineContent = inlineContent
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = AnnotatedTextRestart(
            text, currentModifier, style, currentOverflow, currentSoftWrap, currentMaxLines,
            currentMinLines, currentInlineContent, changed, default
        )
    }
}

/**
 * Shows a plain String. For each parameter, a non-zero caller slot in changed is trusted;
 * otherwise the value is compared now. Bits in default select the defaults for modifier (2),
 * onTextLayout (8), overflow (16) and maxLines (64). Without a layout callback, a
 * TextStringSimpleElement is used; with one, the text is wrapped as a RichText and goes through
 * BasicText. softWrap and minLines are not read, and after a run the restart block gets true and
 * 1.
 */
fun basicText(
    text: String,
    modifier: ModifierChain?,
    style: TextStyleSpec,
    onTextLayout: ((Any?) -> Any?)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    composer: ComposerCore,
    changed: Int,
    default: Int
) {
    composer.startRestart(-1040751001)
    // The caller's bits under mask 6 describe text. Only when they are 0 is text compared here,
    // adding 4 when it changed and 2 when it did not.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
    val modifierDefault = default and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(style)) 256 else 128)
    }
    val layoutCallbackDefault = default and 8
    if (layoutCallbackDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTextLayout)) 2048 else 1024)
    }
    val overflowDefault = default and 0x10
    if (overflowDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInt(overflow)) 16384 else 8192)
    }
    var linesDirty = 0x30000 or dirty
    val maxLinesDefault = default and 0x40
    if (maxLinesDefault != 0) {
        linesDirty = 0x1b0000 or dirty
    } else if ((0x180000 and changed) == 0) {
        linesDirty = linesDirty or (if (composer.changedInt(maxLines)) 1048576 else 524288)
    }
    val allDirty = linesDirty or 0x36c00000
    var currentOnTextLayout = onTextLayout
    var currentOverflow = overflow
    var currentSoftWrap = softWrap
    var currentMaxLines = maxLines
    var currentMinLines = minLines
    if (composer.shouldRun(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        if (layoutCallbackDefault != 0) {
            currentOnTextLayout = null
        }
        if (overflowDefault != 0) {
            currentOverflow = 1
        }
        if (maxLinesDefault != 0) {
            currentMaxLines = Int.MAX_VALUE
        }
        // validateMaxLines sees the resolved value, so a defaulted maxLines is checked as
        // Int.MAX_VALUE.
        Toolkit.validateMaxLines(currentMaxLines)
        if (composer.consume(Registry.LOCAL) != null) {
            throw ClassCastException()
        }
        composer.startReplace(356926143)
        composer.endGroup(false)
        val fontResolver = composer.consume(UiLocals.fontFamilyResolver) as FamilyLookup
        // prefetchDirty keeps the text slot in the first position and moves the style slot from
        // the third position to the second.
        val prefetchDirty = (allDirty and 0xe) or ((allDirty shr 3) and 0x70)
        val executor = composer.consume(TextPrefetch.executorLocal) as Executor?
        if (executor != null && TextPrefetch.shouldPrefetch(text.length)) {
            composer.startReplace(1254328095)
            val direction = composer.consume(UiLocals.layoutDirection) as Direction
            val density = composer.consume(UiLocals.density) as Density
            try {
                // Each test reuses what the slot already knows. A changed slot (value 32 for
                // style) counts as a change without comparing. An unchanged slot (16) or a static
                // one (48) skips the comparison and counts as no change. Only an empty slot calls
                // composer.changed.
                val styleChanged =
                    ((prefetchDirty and 0x70) xor 0x30) > 32 && composer.changed(style) ||
                        (prefetchDirty and 0x30) == 32
                val keysChanged = styleChanged or composer.changedInt(direction.ordinal)
                val anyChanged =
                    (((prefetchDirty and 0xe) xor 6) > 4 && composer.changed(text) || (prefetchDirty and 6) == 4) or
                        keysChanged or composer.changed(density) or composer.changedInstance(fontResolver)
                var task = composer.rememberedValue()
                if (anyChanged || task === ComposerDefaults.Empty) {
                    val prefetch = PrefetchTask(style, direction, text, density, fontResolver)
                    composer.updateRememberedValue(prefetch)
                    task = prefetch
                }
                // The remembered task is submitted again on every run of this body, not only when
                // it is rebuilt.
                executor.execute(task as Runnable)
            } catch (exception: RejectedExecutionException) {
                // A rejected prefetch is ignored.
            }
            composer.endGroup(false)
        } else {
            composer.startReplace(1255196839)
            composer.endGroup(false)
        }
        val textModifier: ModifierChain
        if (currentOnTextLayout == null) {
            composer.startReplace(357887763)
            composer.endGroup(false)
            // The !! holds when bit 2 of default is set, because the defaulted modifier was
            // replaced with EmptyModifier above. Callers must pass a non-null modifier otherwise.
            textModifier = currentModifier!!.then(
                TextStringSimpleElement(text, style, fontResolver, androidx.compose.ui.text.style.TextOverflow(currentOverflow), maxLines = currentMaxLines)
            )
        } else {
            composer.startReplace(357244017)
            // The font resolver is read from the same local again rather than reusing
            // fontResolver.
            textModifier = BasicText(
                currentModifier!!, RichText(text), style, currentOnTextLayout, currentOverflow,
                currentMaxLines, composer.consume(UiLocals.fontFamilyResolver) as FamilyLookup,
                null, null, null
            )
            composer.endGroup(false)
        }
        val policy = EmptyPolicy.INSTANCE
        val hash = composer.compoundKeyHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val materialized = Widgets.materialize(composer, textModifier)
        val localMap = composer.localMap()
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(NodeOps.constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeValue(composer, policy, NodeOps.setMeasurePolicy)
        Effects.setNodeValue(composer, localMap, NodeOps.setLocalMap)
        Effects.setNodeValue(composer, materialized, NodeOps.setModifier)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            RuntimeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        composer.endGroup(true)
        // Whenever the body ran, the restart block receives true for softWrap and 1 for minLines.
        currentSoftWrap = true
        currentMinLines = 1
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = TextRestart(
            text, currentModifier, style, currentOnTextLayout, currentOverflow, currentSoftWrap,
            currentMaxLines, currentMinLines, changed, default
        )
    }
}

/**
 * Lays out content in one layout measured by a box policy. The body builds that policy from
 * Alignments.topStart whatever alignment was passed, and topStart is what the restart block stores
 * after a run. The measure block is remembered per policy instance and wraps content. 0x1b0 fills
 * the alignment and content slots with fixed bits.
 */
fun box(
    modifier: ModifierChain,
    alignment: BoxAlignment,
    content: ContentLambda,
    composer: ComposerCore,
    changed: Int
) {
    composer.startRestart(380139498)
    val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or 0x1b0
    var currentAlignment = alignment
    // 1170 is 2 + 16 + 128 + 1024, the not-changed bits of four slots with the low bit clear.
    if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
        currentAlignment = Alignments.topStart
        val policy = BoxPolicies.forAlignment(currentAlignment)
        val policyChanged = composer.changed(policy)
        var block = composer.rememberedValue()
        if (policyChanged || block === ComposerDefaults.Empty) {
            block = MeasureLambda(policy, 5, content)
            composer.updateRememberedValue(block)
        }
        // Only the modifier slot (dirty and 0xe) is forwarded to the layout call.
        Layouts.layout(modifier, block as (Any?, Any?) -> Any?, composer, dirty and 0xe)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = BoxRestart(modifier, currentAlignment, content, changed)
    }
}

/**
 * Emits a spacer whose modifier is built from modifier and onDraw by a_2.a. The skip check needs
 * both slots unchanged: 18 is 2 + 16.
 */
fun canvas(
    modifier: ModifierChain,
    onDraw: (Any?) -> Any?,
    composer: ComposerCore,
    changed: Int
) {
    composer.startRestart(-932836462)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDraw)) 32 else 16)
    }
    if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        spacer(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = RestartLambda(changed, 5, modifier, onDraw)
    }
}

/**
 * Creates a transition toward targetState and hands it to crossfadeContent, which keeps one
 * content entry per state. The body passes EmptyModifier rather than modifier, and EmptyModifier
 * is what the restart block stores after a run. 25008 are fixed change bits for crossfadeContent.
 */
fun crossfade(
    targetState: Any?,
    modifier: ModifierChain,
    animationSpec: AnimSpec,
    label: String,
    content: ContentLambda,
    composer: ComposerCore,
    changed: Int
) {
    composer.startRestart(-513216493)
    val dirty = (if (composer.changed(targetState)) 4 else 2) or changed or 0x30
    val currentModifier: ModifierChain
    if (composer.shouldRun(dirty and 1, (dirty and 0x2493) != 9362)) {
        val transition = Transitions.updateTransition(targetState, label, composer, (dirty and 0xe) or 0x30)
        val emptyModifier = EmptyModifier.INSTANCE
        crossfadeContent(transition, emptyModifier, animationSpec, null, content, composer, 25008)
        currentModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = CrossfadeRestart(targetState, currentModifier, animationSpec, label, content, changed)
    }
}

/**
 * Keeps a remembered list of the states on screen and a map from each state to its remembered
 * content lambda, then draws every listed state inside one box, each in a movable group keyed by
 * keyOf(state). Once the transition has settled, states for which the remembered predicate holds
 * are dropped. When the target is missing from the map, it is added or swapped in for the state
 * with the same key, and the whole map is rebuilt. keyOf is remembered on the first run;
 * contentKey is only carried to the restart block.
 */
fun crossfadeContent(
    transition: StateTransition,
    modifier: ModifierChain,
    animationSpec: AnimSpec,
    contentKey: ((Any?) -> Any?)?,
    content: ContentLambda,
    composer: ComposerCore,
    changed: Int
) {
    composer.startRestart(-1877370462)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var allDirty = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        allDirty = allDirty or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    val currentKey: ((Any?) -> Any?)?
    if (composer.shouldRun(allDirty and 1, (allDirty and 0x2493) != 9362)) {
        var keyHolder = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (keyHolder === empty) {
            keyHolder = ContentKeys.IDENTITY
            composer.updateRememberedValue(keyHolder)
        }
        val keyOf = keyHolder as (Any?) -> Any?
        currentKey = keyOf
        var listHolder = composer.rememberedValue()
        if (listHolder === empty) {
            val list = StateList()
            listHolder = list
            // The list starts with the transition's current state, so the first pass already has
            // content to show.
            list.add(transition.currentState())
            composer.updateRememberedValue(listHolder)
        }
        val states = listHolder as StateList
        var mapHolder = composer.rememberedValue()
        if (mapHolder === empty) {
            mapHolder = ObjectMap()
            composer.updateRememberedValue(mapHolder)
        }
        val contentMap = mapHolder as ObjectMap
        val current = transition.currentState()
        val target = transition.targetStateHolder
        // Once settled, a list holding only the target needs no work; otherwise the cleanup below
        // runs.
        if (current == target.value) {
            composer.startReplace(321189832)
            if (states.size == 1 && states[0] == target.value) {
                composer.startReplace(321514464)
                composer.endGroup(false)
            } else {
                composer.startReplace(321324186)
                // The predicate is rebuilt when the transition slot holds 4.
                val transitionChanged = (allDirty and 0xe) == 4
                var predicateHolder = composer.rememberedValue()
                if (transitionChanged || predicateHolder === empty) {
                    predicateHolder = TransitionPredicate(10, transition)
                    composer.updateRememberedValue(predicateHolder)
                }
                val predicate = predicateHolder as (Any?) -> Any?
                // Drops the states matched by the predicate, compacting in place.
                val lastIndex = states.lastIndex
                var writeIndex: Int
                // Example: for states [A, B, C] with the predicate true for A and B, C is copied
                // to index 0 and writeIndex ends at 1. The removal loop then deletes indices 2 and
                // 1, leaving [C].
                if (lastIndex >= 0) {
                    var readIndex = 0
                    writeIndex = 0
                    while (true) {
                        val item = states[readIndex]
                        if (!(predicate(item) as Boolean)) {
                            if (writeIndex != readIndex) {
                                states[writeIndex] = item
                            }
                            writeIndex++
                        }
                        if (readIndex == lastIndex) {
                            break
                        }
                        readIndex++
                    }
                } else {
                    writeIndex = 0
                }
                // Removes from the end down to writeIndex, so each removal leaves the lower
                // indices untouched.
                if (writeIndex < states.size) {
                    var removeIndex = states.lastIndex
                    if (writeIndex <= removeIndex) {
                        while (true) {
                            states.removeAt(removeIndex)
                            if (removeIndex == writeIndex) {
                                break
                            }
                            removeIndex--
                        }
                    }
                }
                // Clearing the map makes the target missing from it, so the rebuild branch below
                // runs in the same pass and recreates entries for the states that remain.
                contentMap.clear()
                composer.endGroup(false)
            }
            composer.endGroup(false)
        } else {
            composer.startReplace(321520416)
            composer.endGroup(false)
        }
        if (!contentMap.containsKey(target.value)) {
            composer.startReplace(321581083)
            // Linear search for a listed state whose key equals the target's key; index ends at -1
            // when none matches.
            val iterator = states.listIterator()
            var index = 0
            while (true) {
                val stateIterator = iterator as StateListIterator
                if (!stateIterator.hasNext()) {
                    index = -1
                    break
                }
                if (keyOf(stateIterator.next()) == keyOf(target.value)) {
                    break
                }
                index++
            }
            // A new key is appended, so earlier states stay listed beside it. A matching key is
            // replaced in place and keeps its position.
            if (index == -1) {
                states.add(target.value)
            } else {
                states[index] = target.value
            }
            contentMap.clear()
            val size = states.size
            // Every listed state gets a fresh map entry that holds the transition, the spec, the
            // state and the content.
            for (position in 0 until size) {
                val state = states[position]
                contentMap.put(
                    state,
                    LambdaFactory.remember(-934471669, CrossfadeItem(transition, animationSpec, state, content), composer)
                )
            }
            composer.endGroup(false)
        } else {
            composer.startReplace(322323936)
            composer.endGroup(false)
        }
        val policy = BoxPolicies.forAlignment(Alignments.topStart)
        val hash = composer.compoundKeyHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val localMap = composer.localMap()
        val materialized = Widgets.materialize(composer, modifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(NodeOps.constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeValue(composer, policy, NodeOps.setMeasurePolicy)
        Effects.setNodeValue(composer, localMap, NodeOps.setLocalMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            RuntimeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Effects.setNodeValue(composer, materialized, NodeOps.setModifier)
        composer.startReplace(-1312707512)
        val size = states.size
        for (position in 0 until size) {
            val state = states[position]
            // Movable groups keyed by keyOf(state) let the composer keep each state's content when
            // the list order changes. A state without a map entry gets an empty group.
            composer.startMovable(1171574969, keyOf(state))
            val itemContent = contentMap.get(state) as ((Any?, Any?) -> Any?)?
            if (itemContent == null) {
                composer.startReplace(1959122128)
            } else {
                composer.startReplace(1171576145)
                itemContent(composer, 0)
            }
            composer.endGroup(false)
            composer.endGroup(false)
        }
        composer.endGroup(false)
        // Closes the replace group around the item loop, then the box node.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        currentKey = contentKey
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = FadeRestart(transition, modifier, animationSpec, currentKey, content, changed)
    }
}

/**
 * Lays out a RichText that has links or inline content. It remembers a LinkScope when links exist,
 * builds a provider for the displayed text, and uses either LinkPolicy or DualPolicy as the node's
 * measure policy. Link drawing and inline children are emitted inside the node only when their
 * inputs exist. Several slots compare fixed values (null, an empty map, 1, true, Int.MAX_VALUE)
 * rather than parameters. The second word, dirty1, covers fontResolver, onTextChange and further
 * fixed slots.
 */
fun textWithLinks(
    modifier: ModifierChain,
    text: RichText,
    hasInline: Boolean,
    style: TextStyleSpec,
    fontResolver: FamilyLookup,
    onTextChange: (Any?) -> Any?,
    composer: ComposerCore,
    changed: Int,
    changed1: Int
) {
    composer.startRestart(-2118572703)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(hasInline)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(emptyMap<Any?, Any?>())) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(style)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInt(1)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(true)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInt(Int.MAX_VALUE)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInt(1)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(fontResolver)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(null)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(null)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onTextChange)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or
            (if (if ((0x8000 and changed1) == 0) composer.changed(null) else composer.changedInstance(null)) 16384 else 8192)
    }
    // The body runs if either change word shows a difference. 9362 is 2 + 16 + 128 + 1024 + 8192,
    // the not-changed bits of the five dirty1 slots.
    if (composer.shouldRun(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2493) != 9362)) {
        val hasLinks = text.hasInlineContent()
        val empty = ComposerDefaults.Empty
        val linkScope: LinkScope?
        if (hasLinks) {
            composer.startReplace(145661411)
            // The LinkScope is recreated when the text slot holds 32, so it always refers to the
            // current text.
            val textChanged = (dirty and 0x70) == 32
            var holder = composer.rememberedValue()
            if (textChanged || holder === empty) {
                holder = LinkScope(text)
                composer.updateRememberedValue(holder)
            }
            linkScope = holder as LinkScope
            composer.endGroup(false)
        } else {
            composer.startReplace(145727068)
            composer.endGroup(false)
            linkScope = null
        }
        // The provider is rebuilt when text or the scope changes. With links it is built from the
        // scope and the text; otherwise it captures the text alone.
        val textProvider: () -> Any?
        if (text.hasInlineContent()) {
            composer.startReplace(145925283)
            val scopeChanged = ((dirty and 0x70) == 32) or composer.changed(linkScope)
            var holder = composer.rememberedValue()
            if (scopeChanged || holder === empty) {
                holder = PairLambda(linkScope, 21, text)
                composer.updateRememberedValue(holder)
            }
            textProvider = holder as () -> Any?
            composer.endGroup(false)
        } else {
            composer.startReplace(146022561)
            val textChanged = (dirty and 0x70) == 32
            var holder = composer.rememberedValue()
            if (textChanged || holder === empty) {
                holder = CapturingLambda(22, text)
                composer.updateRememberedValue(holder)
            }
            textProvider = holder as () -> Any?
            composer.endGroup(false)
        }
        // With inline content, InlineContents.EMPTY supplies the placeholders and inline
        // composables. Otherwise both are null, and no inline children are emitted below.
        val inlineContent: Pair<*, *>
        var onPlaceholderLayout: ((Any?) -> Any?)?
        if (hasInline) {
            inlineContent = InlineContents.EMPTY
            onPlaceholderLayout = null
        } else {
            inlineContent = Pair(null, null)
            onPlaceholderLayout = null
        }
        val placeholders = inlineContent.first as List<*>?
        val inlineComposables = inlineContent.second as List<*>?
        val placeholderState: MutableValue?
        if (hasInline) {
            composer.startReplace(146338668)
            var holder = composer.rememberedValue()
            if (holder === empty) {
                holder = Effects.mutableStateOf(null)
                composer.updateRememberedValue(holder)
            }
            placeholderState = holder as MutableValue
            composer.endGroup(false)
        } else {
            composer.startReplace(146426428)
            composer.endGroup(false)
            placeholderState = null
        }
        if (hasInline) {
            composer.startReplace(146519677)
            val stateChanged = composer.changed(placeholderState)
            var holder = composer.rememberedValue()
            if (stateChanged || holder === empty) {
                holder = StateSetter(placeholderState, 25)
                composer.updateRememberedValue(holder)
            }
            onPlaceholderLayout = holder as (Any?) -> Any?
            composer.endGroup(false)
        } else {
            composer.startReplace(146591100)
            composer.endGroup(false)
        }
        // textBits moves the text slot (the second parameter, bits 4 to 6) into the first position
        // for prewarm and for the inline children call.
        val textBits = (dirty shr 3) and 0xe
        TextPrefetch.prewarm(
            text, style, fontResolver, placeholders, composer,
            textBits or ((dirty shr 12) and 0x70) or ((dirty1 shl 6) and 0x380)
        )
        val displayText = textProvider() as RichText
        // The layout callback is rebuilt when the scope instance changes or the third slot holds
        // 256.
        val callbackChanged = composer.changedInstance(linkScope) or ((dirty and 0x380) == 256)
        var callback = composer.rememberedValue()
        if (callbackChanged || callback === empty) {
            callback = LayoutCallback(1, linkScope)
            composer.updateRememberedValue(callback)
        }
        // Overflow 1 and maxLines Int.MAX_VALUE are fixed, and onTextChange goes in as BasicText's
        // last argument.
        val textModifier = BasicText(
            modifier, displayText, style, callback as (Any?) -> Any?, 1, Int.MAX_VALUE,
            fontResolver, placeholders, onPlaceholderLayout, onTextChange
        )
        val measurePolicy: Any
        // Without inline content, the node measures with LinkPolicy. With inline content,
        // DualPolicy also reads the placeholder state through placeholderProvider.
        if (!hasInline) {
            composer.startReplace(147770775)
            val scopeChanged = composer.changedInstance(linkScope)
            var holder = composer.rememberedValue()
            if (scopeChanged || holder === empty) {
                holder = LinkLambda(linkScope, 0)
                composer.updateRememberedValue(holder)
            }
            val shouldMeasureLinks = holder as () -> Any?
            measurePolicy = LinkPolicy(shouldMeasureLinks)
            composer.endGroup(false)
        } else {
            composer.startReplace(147947537)
            val scopeChanged = composer.changedInstance(linkScope)
            var holder = composer.rememberedValue()
            if (scopeChanged || holder === empty) {
                holder = LinkLambda(linkScope, 1)
                composer.updateRememberedValue(holder)
            }
            val shouldMeasureLinks = holder as () -> Any?
            val stateChanged = composer.changed(placeholderState)
            var placeholderHolder = composer.rememberedValue()
            if (stateChanged || placeholderHolder === empty) {
                placeholderHolder = StateToggle(placeholderState, 25)
                composer.updateRememberedValue(placeholderHolder)
            }
            val placeholderProvider = placeholderHolder as () -> Any?
            measurePolicy = DualPolicy(shouldMeasureLinks, 1, placeholderProvider)
            composer.endGroup(false)
        }
        val hash = composer.compoundKeyHash
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val localMap = composer.localMap()
        val materialized = Widgets.materialize(composer, textModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(NodeOps.constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeValue(composer, measurePolicy, NodeOps.setMeasurePolicy)
        Effects.setNodeValue(composer, localMap, NodeOps.setLocalMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            RuntimeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Effects.setNodeValue(composer, materialized, NodeOps.setModifier)
        // drawLinks runs inside the node's group; when there is no scope, an empty group under its
        // own key keeps the structure balanced.
        if (linkScope == null) {
            composer.startReplace(-433557001)
        } else {
            composer.startReplace(-291080374)
            linkScope.drawLinks(0, composer)
        }
        composer.endGroup(false)
        if (inlineComposables == null) {
            composer.startReplace(-433506223)
        } else {
            composer.startReplace(-433506222)
            InlineContents.children(text, inlineComposables, composer, textBits)
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = LayoutRestart(modifier, text, hasInline, style, fontResolver, onTextChange, changed, changed1)
    }
}

/**
 * Resolves defaults for horizontal alignment, fling behaviour and overscroll in a defaults group,
 * then delegates to Toolkit.lazyList with repacked change bits. When defaults are computed,
 * alignment becomes Alignments.start and the fling wraps a remembered decay. Overscroll is a
 * GlowEffect built from the OverscrollLocals config, or null without one. enabled is set to true
 * whatever userScrollEnabled was. The restart block stores these resolved values, not the
 * arguments.
 */
fun lazyColumn(
    modifier: ModifierChain,
    state: ListState,
    contentPadding: Padding,
    verticalArrangement: VerticalSpacing,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal,
    flingBehavior: DefaultFling,
    userScrollEnabled: Boolean,
    overscrollEffect: GlowEffect?,
    content: (Any?) -> Any?,
    composer: ComposerCore,
    changed: Int
) {
    composer.startRestart(-1884325601)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    // The slots for horizontalAlignment, flingBehavior, userScrollEnabled and overscrollEffect are
    // filled with fixed bits instead of comparisons.
    var paddingDirty = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(contentPadding)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        paddingDirty = paddingDirty or (if (composer.changed(verticalArrangement)) 16384 else 8192)
    }
    var alignmentDirty = 0x30000 or paddingDirty
    if ((0x180000 and changed) == 0) {
        alignmentDirty = 0xb0000 or paddingDirty
    }
    var allDirty = 0xc00000 or alignmentDirty
    if ((0x6000000 and changed) == 0) {
        allDirty = 0x2c00000 or alignmentDirty
    }
    if ((0x30000000 and changed) == 0) {
        allDirty = allDirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    var enabled = userScrollEnabled
    val currentOverscroll: GlowEffect?
    val currentAlignment: androidx.compose.ui.Alignment.Horizontal
    val currentFling: DefaultFling
    if (composer.shouldRun(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
        // Group -127 wraps default resolution. The caller's values are kept only when bit 0 of
        // changed is set, the composer is skipping, providers are valid, and the current scope's
        // flag 4 is clear.
        composer.startGroup(-127, 0, null, null)
        var useDefaults = true
        if ((changed and 1) != 0 && composer.isSkipping() && !composer.providersInvalid) {
            val defaultsScope = composer.currentScope()
            if (defaultsScope == null || (4 and defaultsScope.flags) == 0) {
                composer.skipToGroupEnd()
                useDefaults = false
            }
        }
        val resolvedDirty: Int
        if (!useDefaults) {
            resolvedDirty = allDirty and 0xf1c7ffff.toInt()
            currentAlignment = horizontalAlignment
            currentFling = flingBehavior
            currentOverscroll = overscrollEffect
        } else {
            currentAlignment = Alignments.start
            val decay = DecayHelpers.rememberDecay(composer)
            val decayChanged = composer.changed(decay)
            var flingHolder = composer.rememberedValue()
            val empty = ComposerDefaults.Empty
            if (decayChanged || flingHolder === empty) {
                flingHolder = DefaultFling(decay)
                composer.updateRememberedValue(flingHolder)
            }
            currentFling = flingHolder as DefaultFling
            composer.startReplace(282942128)
            // Without a GlowConfig local there is no overscroll effect. When the config changes,
            // the effect is rebuilt from its context, density, glow color and draw padding.
            val config = composer.consume(OverscrollLocals.LOCAL) as GlowConfig?
            if (config == null) {
                composer.endGroup(false)
                currentOverscroll = null
            } else {
                val configChanged = composer.changed(config)
                var effectHolder = composer.rememberedValue()
                if (configChanged || effectHolder === empty) {
                    effectHolder = GlowEffect(config.context, config.density, config.glowColor, config.drawPadding)
                    composer.updateRememberedValue(effectHolder)
                }
                currentOverscroll = effectHolder as GlowEffect
                composer.endGroup(false)
            }
            resolvedDirty = allDirty and 0xf1c7ffff.toInt()
            enabled = true
        }
        composer.endGroup(false)
        // After default resolution, a scope whose flag 1 is set also gets flag 2.
        val defaultsScope = composer.currentScope()
        if (defaultsScope != null) {
            val scopeFlags = defaultsScope.flags
            if ((scopeFlags and 1) != 0) {
                defaultsScope.flags = scopeFlags or 2
            }
        }
        // The dirty word is split into two change words laid out in lazyList's parameter order,
        // which differs from this function's order, for example fling before verticalArrangement.
        Toolkit.lazyList(
            modifier, state, contentPadding, currentFling, enabled, currentOverscroll, currentAlignment,
            verticalArrangement, content, composer,
            ((resolvedDirty shr 3) and 0x380000) or ((resolvedDirty and 0xe) or 0x6000 or (resolvedDirty and 0x70) or
                (resolvedDirty and 0x380) or (resolvedDirty and 0x1c00)),
            ((resolvedDirty shr 12) and 0x70) or ((resolvedDirty shr 6) and 0x380) or ((resolvedDirty shr 18) and 0x1c00)
        )
    } else {
        composer.skipToGroupEnd()
        currentAlignment = horizontalAlignment
        currentFling = flingBehavior
        currentOverscroll = overscrollEffect
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = ListRestart(
            modifier, state, contentPadding, verticalArrangement, currentAlignment, currentFling,
            enabled, currentOverscroll, content, changed
        )
    }
}

/**
 * Button with focus and key handling. leftTarget becomes a focus target action, and downTarget,
 * when present, is added to the modifier. Key events go to a handler built from the focused
 * action, the boundary key callback and the edge set, and focus changes call onBoundaryFocus
 * together with the edges. Default bits 2 to 128 select, in order: null requester, null down
 * target, null left target, empty edges, a no-op focus callback, NoKeyHandler and no focused
 * action. onClick and the requester go to Widgets.button, with the label as remembered content.
 */
fun settingsButton(
    label: String,
    focusRequester: Requester?,
    downTarget: Requester?,
    leftTarget: Requester?,
    edges: Set<*>?,
    onBoundaryFocus: ((Any?) -> Any?)?,
    onBoundaryKey: ((Any?, Any?) -> Any?)?,
    onFocusedAction: (() -> Any?)?,
    onClick: () -> Any?,
    composer: ComposerCore,
    changed: Int,
    default: Int
) {
    composer.startRestart(1283753818)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
    val requesterDefault = default and 2
    var currentRequester = focusRequester
    if (requesterDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(focusRequester)) 32 else 16)
    }
    val downDefault = default and 4
    var currentDown = downTarget
    if (downDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(downTarget)) 256 else 128)
    }
    val leftDefault = default and 8
    var currentLeft = leftTarget
    if (leftDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(leftTarget)) 2048 else 1024)
    }
    val edgesDefault = default and 0x10
    var currentEdges = edges
    if (edgesDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(edges)) 16384 else 8192)
    }
    val focusDefault = default and 0x20
    var currentFocus = onBoundaryFocus
    if (focusDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBoundaryFocus)) 131072 else 65536)
    }
    val keyDefault = default and 0x40
    var currentKey = onBoundaryKey
    if (keyDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBoundaryKey)) 1048576 else 524288)
    }
    val actionDefault = default and 0x80
    if (actionDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onFocusedAction)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 67108864 else 33554432)
    }
    var currentAction: (() -> Any?)?
    if (composer.shouldRun(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        currentAction = null
        if (requesterDefault != 0) {
            currentRequester = null
        }
        if (downDefault != 0) {
            currentDown = null
        }
        if (leftDefault != 0) {
            currentLeft = null
        }
        if (edgesDefault != 0) {
            currentEdges = emptySet<Any?>()
        }
        val empty = ComposerDefaults.Empty
        if (focusDefault != 0) {
            var holder = composer.rememberedValue()
            if (holder === empty) {
                holder = NoOpLambda(21)
                composer.updateRememberedValue(holder)
            }
            currentFocus = holder as (Any?) -> Any?
        }
        if (keyDefault != 0) {
            var holder = composer.rememberedValue()
            if (holder === empty) {
                holder = NoKeyHandler.INSTANCE
                composer.updateRememberedValue(holder)
            }
            currentKey = holder as (Any?, Any?) -> Any?
        }
        if (actionDefault == 0) {
            currentAction = onFocusedAction
        }
        val height = 40f
        val emptyModifier = EmptyModifier.INSTANCE
        val sized = androidx.compose.foundation.layout.a_2.d(emptyModifier, height)
            .then(if (currentDown != null) androidx.compose.ui.focus.a_2.b(emptyModifier, currentDown) else emptyModifier)
        // The focus target action is rebuilt when the leftTarget slot holds 2048 (4 shl 9).
        val leftChanged = (dirty and 0x1c00) == 2048
        var focusHolder = composer.rememberedValue()
        if (leftChanged || focusHolder === empty) {
            focusHolder = FocusTargetAction(currentLeft, 1)
            composer.updateRememberedValue(focusHolder)
        }
        val withFocus = androidx.compose.ui.focus.a_2.a(sized, focusHolder as (Any?) -> Any?)
        // The key handler is rebuilt when the onFocusedAction slot holds 8388608 (4 shl 21), when
        // the onBoundaryKey slot holds 1048576 (4 shl 18), or when the edge set instance differs.
        val keyChanged = ((0x1c00000 and dirty) == 8388608) or ((0x380000 and dirty) == 1048576) or
            composer.changedInstance(currentEdges)
        var keyHolder = composer.rememberedValue()
        if (keyChanged || keyHolder === empty) {
            keyHolder = KeyHandlerLambda(currentAction, currentKey, currentEdges, 2)
            composer.updateRememberedValue(keyHolder)
        }
        val withKeys = androidx.compose.ui.input.key.a_2.b(withFocus, keyHolder as (Any?) -> Any?)
        // The focus-change handler is rebuilt when the edges differ or the onBoundaryFocus slot
        // holds 131072 (4 shl 15).
        val focusChanged = composer.changedInstance(currentEdges) or ((0x70000 and dirty) == 131072)
        var focusChangeHolder = composer.rememberedValue()
        if (focusChanged || focusChangeHolder === empty) {
            focusChangeHolder = FocusChangeLambda(currentEdges, 29, currentFocus)
            composer.updateRememberedValue(focusChangeHolder)
        }
        // Only two slots are forwarded. (dirty shr 24) and 0xe moves onClick from the ninth slot
        // to the first. (dirty shl 6) and 0x1c00 moves focusRequester from the second slot to the
        // fourth, where Widgets.button takes its requester.
        Widgets.button(
            onClick,
            androidx.compose.ui.focus.a_2.c(withKeys, focusChangeHolder as (Any?) -> Any?),
            false,
            currentRequester,
            0.0f,
            null,
            null,
            LambdaFactory.remember(1572441112, LabelContent(2, label), composer),
            composer,
            ((dirty shr 24) and 0xe) or 0xc00000 or ((dirty shl 6) and 0x1c00),
            116
        )
    } else {
        // On skip, onFocusedAction keeps the caller's value, and the other current* values still
        // hold the arguments.
        composer.skipToGroupEnd()
        currentAction = onFocusedAction
    }
    val scope = composer.endRestart()
    if (scope != null) {
        scope.updateBlock = ButtonRestart(
            label, currentRequester, currentDown, currentLeft, currentEdges, currentFocus, currentKey,
            currentAction, onClick, changed, default
        )
    }
}

/**
 * Emits a leaf layout node with SpacerPolicy and the given modifier. It opens no restart group of
 * its own and stores no update block; the node group is closed by endGroup(true).
 */
fun spacer(composer: ComposerCore, modifier: ModifierChain) {
    val policy = SpacerPolicy.INSTANCE
    val hash = composer.compoundKeyHash
    val keyHash = (hash xor (hash ushr 32)).toInt()
    val materialized = Widgets.materialize(composer, modifier)
    val localMap = composer.localMap()
    composer.startNode()
    if (composer.inserting) {
        composer.createNode(NodeOps.constructor)
    } else {
        composer.useNode()
    }
    Effects.setNodeValue(composer, policy, NodeOps.setMeasurePolicy)
    Effects.setNodeValue(composer, localMap, NodeOps.setLocalMap)
    Effects.setNodeValue(composer, materialized, NodeOps.setModifier)
    val setKeyHash = NodeOps.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        RuntimeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    composer.endGroup(true)
}

/**
 * Decides whether an edge effect absorbs a fling. The velocity is turned into a fling distance
 * using the FlingMath constants and a coefficient that scales with display density. If that
 * distance does not exceed the effect's current distance times size, the effect absorbs the
 * rounded velocity and the velocity is returned; otherwise the result is 0. Below API 31 the
 * effect's distance counts as 0, and an effect absorbs only when it has finished.
 */
fun absorbFling(effect: EdgeEffect, velocity: Float, size: Float, density: Density): Float {
    val physicalCoefficient = (density.density() * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
    val frictionScale = FlingMath.friction * physicalCoefficient
    // distance = exp(decelerationRate / decelerationDenominator * ln(0.35 * abs(velocity) /
    // (friction * coefficient))) * friction * coefficient, so the sign of the velocity does not
    // affect it.
    val log = Math.log(scaledVelocity / frictionScale)
    val distance =
        (Math.exp(FlingMath.decelerationRate / FlingMath.decelerationDenominator * log) * frictionScale).toFloat()
    val sdk = Build.VERSION.SDK_INT
    if (distance <= (if (sdk >= 31) EdgeEffects.distance(effect) else 0.0f) * size) {
        val rounded = Numbers.roundToNearest(velocity)
        if (sdk >= 31) {
            effect.onAbsorb(rounded)
            return velocity
        }
        if (effect.isFinished) {
            effect.onAbsorb(rounded)
        }
        return velocity
    }
    return 0.0f
}

/**
 * Returns null when shouldMeasure yields false. Otherwise it measures each child with constraints
 * built from its RangeModifier policy's width twice and height twice, and pairs the placeable with
 * that policy's place action, in input order. Every child's parent data must be a RangeModifier,
 * or the cast throws.
 */
fun measureRanges(measurables: List<*>, shouldMeasure: () -> Any?): ArrayList<Pair<Placed, () -> Any?>>? {
    if (shouldMeasure() as Boolean) {
        val result = ArrayList<Pair<Placed, () -> Any?>>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index] as MeasurableItem
            val parentData = measurable.parentData()
            val policy = (parentData as RangeModifier).policy
            val measured = policy.measureRange()
            val width = measured.width
            val height = measured.height
            val placeable = measurable.measure(Numbers.constraints(width, width, height, height))
            result.add(Pair(placeable, measured.placeAction as () -> Any?))
        }
        return result
    }
    return null
}

/**
 * Sets span over [start, end) with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Any span of the same
 * class with exactly that range and flag is removed first, so repeated calls leave one span
 * instead of stacking copies. Spans of that class with other ranges or flags stay.
 */
fun setSpanReplacing(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
            builder.getSpanFlags(existing) == 33
        ) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, 33)
}

/**
 * A transform takes priority and must return a CharSequence or null, or the cast throws. Without
 * one, null and CharSequence values go through Appendable.append, which for null appends the text
 * null. A Char is appended as a character and anything else through toString.
 */
fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
    if (transform != null) {
        (builder as Appendable).append(transform(element) as CharSequence?)
        return
    }
    if (element == null || element is CharSequence) {
        (builder as Appendable).append(element as CharSequence?)
        return
    }
    if (element is Char) {
        (builder as Appendable).append(element)
        return
    }
    (builder as Appendable).append(element.toString())
}

/**
 * Returns an intent that brings the app to the front. When the fixed vendor package is present and
 * this app resolves as the default home, the home intent limited to this package is used. The same
 * happens when resolution lands on the system package android while this app is among the home
 * candidates. In every other case the result is an explicit intent for MainActivity. Both forms
 * carry NEW_TASK and RESET_TASK_IF_NEEDED, and any exception during the lookup counts as not
 * default home.
 */
fun homeIntent(context: Context): Intent {
    val intent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
    if (context.hasVendorPackage) {
        val isDefaultHome = runCatching {
            val packageManager = context.packageManager
            val homeQuery = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
            val info = packageManager.resolveActivity(homeQuery, PackageManager.MATCH_DEFAULT_ONLY)
            val packageName = info?.activityInfo?.packageName
            if (packageName == context.packageName) {
                true
            } else if (packageName == "android") {
                val list = packageManager.queryIntentActivities(homeQuery, PackageManager.MATCH_DEFAULT_ONLY)
                list.any { it.activityInfo.packageName == context.packageName }
            } else {
                false
            }
        }.getOrDefault(false)
        if (isDefaultHome) {
            return intent.setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
    }
    return Intent(context, MainActivity::class.java).setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
}

/**
 * Finds the nearest IntoViewParent above node and asks it to bring node's coordinates into view,
 * passing the action wrapped in a BoundsProvider. The search climbs the modifier chain from node's
 * parent, then each ancestor layout node's chain from its tail. Layout nodes whose aggregate kind
 * set lacks the 0x80000 bit are skipped. Nothing happens for a detached node or when no
 * IntoViewParent is found.
 */
suspend fun visitAncestors(
    node: TreeNode,
    action: () -> Any?
) {
    val modifierNode = node as ModifierNode
    val attached = modifierNode.node.isAttached
    if (attached) {
        if (!attached) {
            InternalErrors.fail("visitAncestors called on an unattached node")
        }
        var current = modifierNode.node.parent
        var layoutNode = NodeUtils.layoutNodeOf(node)
        var found: ModifierNode? = null
        search@ while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
                while (current != null) {
                    // A matching node may delegate. The first matching delegate replaces the
                    // candidate directly; further ones go on a stack, so all of them are checked
                    // before the walk moves to the parent.
                    if ((current.kindSet and 0x80000) != 0) {
                        var candidate: ModifierNode? = current
                        var stack: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is IntoViewParent) {
                                found = candidate
                                break@search
                            }
                            if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingElement) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x80000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one matching delegate, the walk continues with it
                                // and the stack is not touched.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // With no matching delegate or several, the next saved candidate is
                            // taken; null ends the check of this chain node.
                            candidate = NodeUtils.popOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // Moves to the parent layout node and starts again from the tail of its chain,
            // following parent links toward the head.
            layoutNode = layoutNode.parentNode()
            current = layoutNode?.nodes?.tail
        }
        val parent = found as IntoViewParent?
        if (parent != null) {
            val coordinates = NodeUtils.coordinatesOf(node)
            parent.bringChildIntoView(coordinates, BoundsProvider(action, 7, coordinates))
        }
    }
}

/**
 * Math.round rounds halves toward positive infinity, so 2.5f gives 3 and -2.5f gives -2. NaN gives
 * 0, and values beyond the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
 */
fun Float.roundToInt(): Int {
    return Math.round(this)
}

/**
 * Accepts radices from Character.MIN_RADIX to Character.MAX_RADIX, which is 2 through 36, and
 * throws IllegalArgumentException for anything else.
 */
fun checkRadix(radix: Int) {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * A null resource does nothing. With no pending cause, the resource is closed directly, so a close
 * failure propagates. With a cause, it is closed through RuntimeHelpers.closeResource, and any
 * failure is attached to the cause as suppressed, keeping the original error as the primary one.
 */
@Suppress("InlinedApi")
fun closeWithSuppressed(resource: AutoCloseable?, cause: Throwable?) {
    if (resource != null) {
        if (cause == null) {
            if (resource is AutoCloseable) {
                resource.close()
                return
            }
            if (resource is ExecutorService) {
                ExecutorShutdown.close(resource)
                return
            }
            if (resource is TypedArray) {
                resource.recycle()
                return
            }
            if (resource is MediaMetadataRetriever) {
                resource.release()
                return
            }
            if (resource is MediaDrm) {
                resource.release()
                return
            }
            if (resource is DrmManagerClient) {
                resource.release()
                return
            }
            if (resource !is ContentProviderClient) {
                throw IllegalArgumentException()
            }
            resource.release()
            return
        }
        try {
            RuntimeHelpers.closeResource(resource)
        } catch (error: Throwable) {
            cause.addSuppressed(error)
        }
    }
}

/**
 * Behaves like the Float version, including NaN: a NaN receiver is returned as is, and a NaN bound
 * never throws.
 */
fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (this < minimumValue) {
        minimumValue
    } else {
        if (this > maximumValue) maximumValue else this
    }
}
