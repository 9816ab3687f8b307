/*
 * Composes the glass modifier for one element. It picks the backdrop image from the wallpaper
 * controller and remembers it, remembers the glass state, and remembers the offset and size states
 * that the position callback fills. It then clips to a circle or a top-rounded shape and attaches
 * a draw-with-cache block built from a GlassDrawLambda that reads those same states. The replace
 * group opened at the start is closed just before the modifier is returned.
 */
package app.film;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import app.aerial.SharedHolder;
import app.wallpaper2.WallpaperController;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import intrinsics.Intrinsics;
import androidx.compose.ui.Modifier;
import shape.CornerSize;
import shape.RoundedCornersKt;
import shape.RoundedShape;
import androidx.compose.ui.unit.IntSize;

public final class LiquidGlassModifier implements Function3 {
    public final boolean $circular;
    public final float $cornerRadius;
    public final boolean $clipToBounds;

    public LiquidGlassModifier(float f, boolean z, boolean z5) {
        this.$circular = z;
        this.$cornerRadius = f;
        this.$clipToBounds = z5;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedFlags) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startReplaceGroup(1614358026);
        WallpaperController controller = WallpaperController.INSTANCE;
        boolean aerialActive = WallpaperController.isAerialActive(controller);
        boolean frostPending;
        // frostPending is true only while the aerial offline screensaver is running and no frost
        // image exists yet.
        if (aerialActive && WallpaperController.isOfflineScreensaver() && WallpaperController.getFrost() == null) {
            frostPending = true;
        } else {
            frostPending = false;
        }
        Object value;
        // With the aerial offline screensaver on, the backdrop state is used when it is set,
        // falling back to frost; otherwise frost is used directly. If there is no wallpaper at
        // all, both are overridden with null.
        if (!WallpaperController.isAerialActive(controller) || !WallpaperController.isOfflineScreensaver()
                || (value = WallpaperController.backdropState.getValue()) == null) {
            value = WallpaperController.getFrost();
        }
        if (WallpaperController.getWallpaper() == null) {
            value = null;
        }
        String key = WallpaperController.getWallpaperKey();
        boolean missing = value == null;
        // The remembered backdrop is replaced only when the wallpaper key changes or the picked
        // value switches between null and non-null. A different bitmap under the same key leaves
        // the remembered one in use.
        boolean keyChanged = composer.changed(key) | composer.changed(missing);
        Object remembered = composer.rememberedValue();
        Object empty = SharedHolder.EMPTY;
        if (!keyChanged && remembered != empty) {
            value = remembered;
        } else {
            composer.updateRememberedValue(value);
        }
        Triple glassState = LiquidGlass.rememberGlassState((ImageBitmap) value, composer);
        ImageBitmap bitmapArt = (ImageBitmap) glassState.getFirst();
        ImageBitmap bitmapArt2 = (ImageBitmap) glassState.getSecond();
        Function0 action = (Function0) glassState.getThird();
        Object rememberedOffset = composer.rememberedValue();
        if (rememberedOffset == empty) {
            // Both states start at a packed 0 and are filled by the position callback.
            // GlassBehindLambda skips its shader path while the size is still 0.
            rememberedOffset = ComposeHelpers.mutableStateOf(S.b_2.box(0L));
            composer.updateRememberedValue(rememberedOffset);
        }
        MutableState offsetState = (MutableState) rememberedOffset;
        Object rememberedSize = composer.rememberedValue();
        if (rememberedSize == empty) {
            rememberedSize = ComposeHelpers.mutableStateOf(G0.k_2.box(0L));
            composer.updateRememberedValue(rememberedSize);
        }
        MutableState sizeState = (MutableState) rememberedSize;
        boolean circular = this.$circular;
        float radius = this.$cornerRadius;
        RoundedShape shape;
        // The circular shape rounds every corner. Otherwise only the top corners are rounded,
        // which matches the edge bitmap extending past the bottom when not circular.
        if (circular) {
            shape = RoundedCornersKt.circle(radius);
        } else {
            RoundedShape defaultShape = RoundedCornersKt.defaultShape;
            float zero = 0;
            // only the top corners are rounded
            shape = new RoundedShape(new CornerSize(radius), new CornerSize(radius), new CornerSize(zero), new CornerSize(zero));
        }
        Object positionCallback = composer.rememberedValue();
        if (positionCallback == empty) {
            // Case 0 of GlassSurfaceLambda receives the offset state first, so it writes the root
            // offset there and the root size into sizeState. The callback is built once and kept.
            positionCallback = new GlassSurfaceLambda(offsetState, sizeState, 0);
            composer.updateRememberedValue(positionCallback);
        }
        Modifier modifierF = androidx.compose.ui.graphics.a_2.b(androidx.compose.ui.layout.a_2.b(modifier, (Function1) positionCallback), shape, 518143);
        // The draw lambda is rebuilt when either backdrop image, the radius, the shape flag,
        // frostPending, clipToBounds or the progress supplier changes.
        boolean drawChanged = composer.changedInstance(bitmapArt) | composer.changedInstance(bitmapArt2) | composer.changed(radius) | composer.changed(circular) | composer.changed(frostPending);
        boolean clipToBounds = this.$clipToBounds;
        boolean zChanged = drawChanged | composer.changed(clipToBounds) | composer.changed(action);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == empty) {
            // The argument order maps circular to $blurred, frostPending to $tinted and
            // clipToBounds to $showEdges.
            GlassDrawLambda drawLambda = new GlassDrawLambda(bitmapArt, bitmapArt2, radius, circular, frostPending, clipToBounds, action, sizeState, offsetState);
            composer.updateRememberedValue(drawLambda);
            objRememberedValue = drawLambda;
        }
        Modifier modifierB = androidx.compose.ui.draw.a_2.b(modifierF, (Function1) objRememberedValue);
        composer.endReplaceGroup();
        return modifierB;
    }
}
