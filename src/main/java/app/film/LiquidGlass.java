/*
 * Shared helpers for the glass effect. They provide the liquidGlass modifier entry point, the edge
 * overlay drawing and its keyed bitmaps, the shader matrix that lines a backdrop up with an
 * element, and remembered state that tracks the current and previous backdrop alongside an
 * animator. The static tint matrix and normalizeChannel apply the same 0.48 scale and +14 offset.
 */
package app.film;

import app.aerial.AerialHomes;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import app.aerial.SharedHolder;
import androidx.compose.runtime.State;
import app.aerial.data.StateMachineLambda;
import app.tv.settings.TvUiUtils;
import androidx.compose.animation.core.Animatable;
import animation.AnimationSpecs2;
import basics.HomeKeyStore;
import kotlin.Triple;
import app.canvas.CanvasScope;
import collections.ListFactory;
import emoji.EmojiProcessor;
import functions.Action;
import functions.SuspendFunction2;
import androidx.compose.ui.geometry.Offset;
import graphics.AnimationSpec;
import graphics.ArtVersion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import graphics.MatrixFilter;
import j1.ComposeHelpersKt;
import intrinsics.Intrinsics;
import modifier.ComposedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntSize;

import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;

import java.util.WeakHashMap;

public abstract class LiquidGlass {
    /**
     * Weak keys let an averaged colour disappear along with its backdrop image. WeakHashMap is not
     * synchronized, so callers lock on the map, as GlassBehindLambda does.
     */
    public static final WeakHashMap averageColorCache = new WeakHashMap<>();
    public static final long shadowColor = AnimationSpec.color(4283059025L);
    public static final long edgeColor = AnimationSpec.rgbaColor(62, 63, 69, 189);
    public static final HomeKeyStore emptyState = EmojiProcessor.createState(new AerialHomes(9));
    public static final MatrixFilter tintFilter;

    static {
        // These are Android colour-matrix rows. Each of R, G and B is scaled by 0.48 and raised by
        // 14 on the 0 to 255 scale, and alpha is unchanged. For example, a channel of 255 becomes
        // about 136.
        float[] fArr = {0.48f, 0.0f, 0.0f, 0.0f, 14.0f, 0.0f, 0.48f, 0.0f, 0.0f, 14.0f, 0.0f, 0.0f, 0.48f, 0.0f, 14.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        MatrixFilter matrixFilter = new MatrixFilter(new ColorMatrixColorFilter(fArr));
        // The filter also keeps the same array instance that the ColorMatrixColorFilter was built
        // from.
        matrixFilter.matrix = fArr;
        tintFilter = matrixFilter;
    }

    public static final void drawGlass(CanvasScope canvasScope, long j, float f, boolean z) {
        // j is a Compose Size, with the width as float bits in the high half and the height in the
        // low half; each is rounded to whole pixels.
        int iRoundFloat = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (j >> 32)));
        int iRoundFloat2 = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (j & 0xffffffffL)));
        // If either side rounds to 0 or below, nothing is drawn, so no zero-sized edge bitmap is
        // ever requested.
        if (iRoundFloat > 0 && iRoundFloat2 > 0) {
            // The stroke width is 1.2 dp converted to pixels, and the bitmap is drawn at its
            // rounded pixel size.
            ComposeRuntime.drawImage(canvasScope, createEdgeBitmap(f, canvasScope.toPx((float) 1.2), iRoundFloat, iRoundFloat2, z), 0L, 0L, 0L, (long) iRoundFloat << 32 | 0xffffffffL & iRoundFloat2, 0.0f,
                    null, 0, 1006);
        }
    }

    public static final ImageBitmap createEdgeBitmap(float f, float f5, int i, int i3, boolean z) {
        // The key lists a tag plus every builder input, so equal arguments give an equal key,
        // while any change, including a resize, gives a new one.
        return (ImageBitmap) SmoothCornersKt.getOrBake(ListFactory.listOf(new Object[]{"glass-edge", i, i3, f, f5, z}), new GlassEdgeBitmap(f, f5, i, i3, z));
    }

    public static final int colorFromFloat(float f) {
        // Returns ArtVersion.DEFAULT at alpha f as a packed ARGB int, the form android.graphics
        // gradients take.
        return AnimationSpec.toArgb(ArtVersion.withAlpha(f, ArtVersion.DEFAULT));
    }

    public static Modifier liquidGlass(Modifier modifier, float f, boolean z, int i) {
        // circular comes from bit 2 of i, not from z. Bit 4 forces clipToBounds to false;
        // otherwise z is used. f is passed on as the corner radius.
        boolean circular = (i & 2) != 0;
        boolean clipToBounds = (i & 4) != 0 ? false : z;
        Intrinsics.checkNotNullParameter(modifier, "$this$liquidGlass");
        LiquidGlassModifier factory = new LiquidGlassModifier(f, circular, clipToBounds);
        return modifier.then(new ComposedModifier(factory));
    }

    public static final void updateShaderMatrix(MutableState mutableState, MutableState mutableState2, BitmapShader bitmapShader, ImageBitmap bitmapArt) {
        Matrix matrix = new Matrix();
        // Scales the bitmap up to the root size, then shifts it back by the element's root offset,
        // so the element shows the part of the backdrop lying behind it. The size is read as ints
        // and the offset as float bits. For example, a 480 by 270 bitmap on a 1920 by 1080 root
        // scales by 4, and an element at (100, 50) translates by (-100, -50).
        matrix.setScale((float) (int) (G0.k_2.value(mutableState.getValue()) >> 32) / T.i_2.a(bitmapArt).getWidth(),
                (float) (int) (G0.k_2.value(mutableState.getValue()) & 0xffffffffL) / T.i_2.a(bitmapArt).getHeight());
        matrix.postTranslate(-Float.intBitsToFloat((int) (S.b_2.value(mutableState2.getValue()) >> 32)),
                -Float.intBitsToFloat((int) (S.b_2.value(mutableState2.getValue()) & 0xffffffffL)));
        bitmapShader.setLocalMatrix(matrix);
    }

    public static final float normalizeChannel(float f) {
        // 144 is the 16 by 9 pixel count, so f is a channel sum and f / 144 its average. Clamping
        // to 0 to 255 before dividing by 255 keeps the result between 0 and 1.
        return ComposeHelpersKt.clampFloat(f / 144.0f * 0.48f + 14.0f, 0.0f, 255.0f) / 255.0f;
    }

    public static final Triple rememberGlassState(ImageBitmap bitmapArt, Composer composer) {
        // Remembered slots are read in a fixed order on every composition, so these calls must
        // keep their order. Each slot is filled only while it is still EMPTY.
        Object composerVarObject = composer.rememberedValue();
        Object empty = SharedHolder.EMPTY;
        if (composerVarObject == empty) {
            composerVarObject = ComposeHelpers.mutableStateOf(bitmapArt);
            composer.updateRememberedValue(composerVarObject);
        }
        State currentState = (MutableState) composerVarObject;
        Object composerVarObject2 = composer.rememberedValue();
        if (composerVarObject2 == empty) {
            composerVarObject2 = ComposeHelpers.mutableStateOf(null);
            composer.updateRememberedValue(composerVarObject2);
        }
        State previousState = (MutableState) composerVarObject2;
        Object composerVarObject3 = composer.rememberedValue();
        if (composerVarObject3 == empty) {
            composerVarObject3 = AnimationSpecs2.create(1.0f);
            composer.updateRememberedValue(composerVarObject3);
        }
        Animatable aerialAnimator = (Animatable) composerVarObject3;
        // The effect body is rebuilt when the bitmap or animator instance changes, and it is
        // passed to launchedEffect together with the bitmap.
        boolean zChanged = composer.changedInstance(bitmapArt) | composer.changedInstance(aerialAnimator);
        Object composerVarObject4 = composer.rememberedValue();
        if (zChanged || composerVarObject4 == empty) {
            // The effect body receives both states to write. Current starts as the first bitmap
            // and previous as null, and the images returned below are whatever those states hold
            // now.
            composerVarObject4 = new StateMachineLambda(bitmapArt, aerialAnimator, currentState, previousState, null, 3);
            composer.updateRememberedValue(composerVarObject4);
        }
        ComposeHelpers.launchedEffect(composer, bitmapArt, (SuspendFunction2) composerVarObject4);
        ImageBitmap current = (ImageBitmap) currentState.getValue();
        ImageBitmap previous = (ImageBitmap) previousState.getValue();
        boolean animatorChanged = composer.changedInstance(aerialAnimator);
        Object rememberedSupplier = composer.rememberedValue();
        if (animatorChanged || rememberedSupplier == empty) {
            // GlassBehindLambda later invokes this supplier over the animator and reads its result
            // as a float progress.
            rememberedSupplier = new FlagSupplier(aerialAnimator, 0);
            composer.updateRememberedValue(rememberedSupplier);
        }
        Action action = (Action) rememberedSupplier;
        return new Triple(current, previous, action);
    }

    /**
     * The tint the glass layer (ShaderDrawer) is drawn with: tintFilter, under the name that
     * reader uses (normalizeChannel gives the lite path the same tint).
     */
    public static final androidx.compose.ui.graphics.ColorFilter glassColorFilter = tintFilter;
}
