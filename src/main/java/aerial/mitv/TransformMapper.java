/*
 * Implements method a of o3.c_2 for many call sites at once, picking the behaviour by kind: string
 * and source projections, small arithmetic, Compose transitions, focus and layer modifiers, and
 * two canvas drawings. Each case casts input to the type it expects, so a mapper built with the
 * wrong kind fails with ClassCastException when called. Cases that only have side effects return
 * Z2.o_2.a. Kind 25 creates a kind 26 mapper, so those two always work as a pair.
 */
package aerial.mitv;
import androidx.compose.runtime.DisposableEffectScope;

import app.film.ShadowBitmapSupplier;
import app.film.SmoothCornersKt;
import app.settings.ListItemCallback;
import app.settings.PendingUpdateAction;
import app.wallpaper.ImageWithScale;
import app.wallpaper.ScreensaverKt;
import app.wallpaper.TileMetrics;
import app.wallpaper.WallpaperKt;
import app.wallpaper2.VideoSource;

import android.content.ComponentName;
import android.graphics.Bitmap;

import java.io.File;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Easing;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument transforms, chosen by {@code kind}: list projections, Compose
 * transitions, modifiers and canvas drawing.
 */
public final class TransformMapper implements o3.c_2 {
    /**
     * Several kinds share one case, for example 3, 5, 7 and 9 all return the source kind's
     * ordinal.
     */
    public final int kind;

    public TransformMapper(int kind) { this.kind = kind; }

    @Override
    public final Object a(Object input) {
        switch (kind) {
            // (String) -> ComponentName?
            case 0: {
                String it = (String) input;
                // Null input gives null, and unflattenFromString also gives null for text with no
                // slash in it.
                return it != null ? ComponentName.unflattenFromString(it)
                                  : null;
            }
            // First 8 characters of the source's name
            case 1: {
                VideoSource it = (VideoSource) input;
                p3.j_2.e(it, "it");
                return x3.h_2.I0(it.name, 8);
            }
            // "$index=${TvInputSources.queryHdmiOrder(index)}"
            case 2: {
                int index = ((Integer) input).intValue();
                StringBuilder sb = new StringBuilder();
                sb.append(index);
                sb.append('=');
                // For example, index 2 with queryHdmiOrder(2) returning 5 gives "2=5".
                sb.append(TvInputSources.queryHdmiOrder(index));
                return sb.toString();
            }
            // TvSource.kind identity key (.kind.ordinal())
            case 3:
            case 5:
            case 7:
            case 9: {
                TvSource it = (TvSource) input;
                p3.j_2.e(it, "it");
                // The ordinal depends on InputKind's declaration order BuiltIn, ThisTv, None, so
                // reordering those constants changes these keys.
                return it.kind.ordinal();
            }
            // TvSource.label projection
            case 4:
            case 6:
            case 8:
            case 10: {
                TvSource it = (TvSource) input;
                p3.j_2.e(it, "it");
                return it.label;
            }
            // TvSource.id projection
            case 11: {
                TvSource it = (TvSource) input;
                p3.j_2.e(it, "it");
                return it.id;
            }
            // Does nothing with its argument.
            case 12: {
                Offset size = (Offset) input;
                return Z2.o_2.a;
            }
            case 13: {
                GraphicsLayerScope layer = (GraphicsLayerScope) input;
                p3.j_2.e(layer, "$this$graphicsLayer");
                layer.setAlpha(0.01f);
                return Z2.o_2.a;
            }
            // AnimatedContent transition with a size transform.
            case 14: {
                AnimatedContentTransitionScope fadeScope = (AnimatedContentTransitionScope) input;
                p3.j_2.e(fadeScope, "$this$AnimatedContent");
                Easing spin = ui.Palette.accent;
                // l.d_2.l gets 130 for the enter spec and 110 for the exit spec, with the same
                // accent easing for both.
                EnterTransition fadeInSubpage = k.J_2.a(l.d_2.l(130, 2, spin), 2);
                ExitTransition fadeOutSubpage = k.J_2.b(l.d_2.l(110, 2, spin), 2);
                int animationDefaults = androidx.compose.animation.a_2.b;
                ContentTransform allowEnterExitForSlideInOut = AnimatedContentKt.togetherWith(fadeInSubpage, fadeOutSubpage);
                ListItemCallback dayMinPlaying = new ListItemCallback(0, (byte) 0);
                // SizeTransform is built with clip true; the transform is both set on the scope
                // through using and returned.
                fadeScope.using(allowEnterExitForSlideInOut, AnimatedContentKt.SizeTransform(true, dayMinPlaying));
                return allowEnterExitForSlideInOut;
            }
            // DisposableEffect cleanup.
            case 15: {
                DisposableEffectScope effectScope = (DisposableEffectScope) input;
                p3.j_2.e(effectScope, "$this$DisposableEffect");
                // DisposableEffect runs the returned PendingUpdateAction when the effect leaves
                // composition.
                return new PendingUpdateAction(0);
            }
            // Draws a cached shadow bitmap, shifted up and left by its offset.
            case 16: {
                V.d_2 scope = new V.d_2(input);
                p3.j_2.e(scope, "$this$Canvas");
                // The high 32 bits of scope.b() are read as the float width and the low 32 bits as
                // the float height, each converted by r3.a_2.h0.
                int width = r3.a_2.h0(Float.intBitsToFloat((int) (scope.b() >> 32)));
                int height = r3.a_2.h0(Float.intBitsToFloat((int) (scope.b() & 0xFFFFFFFFL)));
                float radius = scope.m(TileMetrics.tileCornerRadius);
                float size = scope.m(TileMetrics.tileIconSize);
                // A change in any of the four size values gives a different key, so getOrBake is
                // asked for a separate shadow bitmap.
                Object[] cacheKey = new Object[]{"shadow", width, height, radius, size};
                ShadowBitmapSupplier shadowSupplier = new ShadowBitmapSupplier(size, radius, width, height);
                ImageWithScale shadowImage = (ImageWithScale) SmoothCornersKt.getOrBake(a3.n_2.S(cacheKey), shadowSupplier);
                float realCornerOffset = (-shadowImage.scale);
                // The offset applied here is undone in finally with the opposite sign, so it
                // cannot carry into later drawing even if drawing throws.
                scope.s().k.x(realCornerOffset, realCornerOffset);
                try {
                    A.k_2.n(scope, shadowImage.image, 0L, null, 62);
                } finally {
                    A.I_2 transform = scope.s().k;
                    float sourceCornerOffset = (-realCornerOffset);
                    transform.x(sourceCornerOffset, sourceCornerOffset);
                }
                return Z2.o_2.a;
            }
            case 17: {
                File file = (File) input;
                p3.j_2.e(file, "it");
                // getPath returns the path as the File was built, which can be relative despite
                // the variable's name.
                String absolutePath = file.getPath();
                p3.j_2.d(absolutePath, "getPath(...)");
                return absolutePath;
            }
            // AnimatedContent transition without a size transform.
            case 18: {
                AnimatedContentTransitionScope contentScope = (AnimatedContentTransitionScope) input;
                p3.j_2.e(contentScope, "$this$AnimatedContent");
                EnterTransition fadeInWith = k.J_2.a(l.d_2.l(450, 2, ui.Palette.accent), 2);
                ExitTransition fadeOutWith = k.P_2.c;
                int animationDefaults = androidx.compose.animation.a_2.b;
                ContentTransform allowEnterExitSubpage = AnimatedContentKt.togetherWith(fadeInWith, fadeOutWith);
                // A null size transform is passed to using here.
                contentScope.using(allowEnterExitSubpage, null);
                return allowEnterExitSubpage;
            }
            // Second value of the pair.
            case 19: {
                Pair frontmost = (Pair) input;
                p3.j_2.e(frontmost, "it");
                return frontmost.getSecond();
            }
            // Half of the given value.
            case 20: {
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return ((Integer) input).intValue() / 2;
            }
            case 21: {
                return ((Integer) input).intValue() / 2;
            }
            case 22: {
                ((Long) input).longValue();
                int consecutiveMisses = WallpaperKt.consecutiveMisses;
                return Z2.o_2.a;
            }
            // Minus half of the given value.
            case 23: {
                // Negation happens before division, which gives the same result under Java's
                // truncating division: 7 gives -3.
                return -((Integer) input).intValue() / 2;
            }
            // Minus a third of the given value.
            case 24: {
                // For example, 10 gives -3 and 2 gives 0.
                return -((Integer) input).intValue() / 3;
            }
            case 25: {
                FocusProperties p = (FocusProperties) input;
                p3.j_2.e(p, "$this$focusProperties");
                // Each focus exit from this node runs a kind 26 mapper, which cancels the change,
                // so focus cannot leave through onExit.
                p.setOnExit(new TransformMapper(26));
                return Z2.o_2.a;
            }
            case 26: {
                FocusEnterExitScope p = (FocusEnterExitScope) input;
                p3.j_2.e(p, "<this>");
                p.cancelFocusChange();
                return Z2.o_2.a;
            }
            // Stretches the bitmap's top 18% over the canvas's top 18% and its bottom 30%
            // over the canvas's bottom 30%.
            case 27: {
                V.d_2 scope = new V.d_2(input);
                p3.j_2.e(scope, "$this$Canvas");
                ImageBitmap art = (ImageBitmap) StretchArt.art.getValue();
                int canvasWidth = r3.a_2.h0(Float.intBitsToFloat((int) (scope.b() >> 32)));
                int canvasHeight = r3.a_2.h0(Float.intBitsToFloat((int) (scope.b() & 0xFFFFFFFFL)));
                float canvasHeightF = canvasHeight;
                // For a canvas height of 1000, topEdge is 180 and bottomEdge is 700, so the bottom
                // band is 300 high and the middle 52% is not drawn by either call.
                int topEdge = r3.a_2.h0(canvasHeightF * 0.18F);
                int bottomEdge = r3.a_2.h0(canvasHeightF * 0.7F);
                int artHeight = T.i_2.a(art).getHeight();
                Bitmap bitmap = T.i_2.a(art);
                int artWidth = bitmap.getWidth();
                float artHeightF = artHeight;
                int artTopEdge = r3.a_2.h0(artHeightF * 0.18F);
                long widthBits = (long) canvasWidth << 32;
                // Each long packs x or width in the high 32 bits and y or height in the low 32,
                // with the low part masked so it cannot spill into the high half. This draws the
                // art's top band from (0,0) into the canvas's top band.
                A.k_2.m(scope, art, 0L, ((long) artWidth << 32) | (artTopEdge & 0xFFFFFFFFL), 0L,
                        widthBits | (topEdge & 0xFFFFFFFFL), 0.0F, null, 1, 490);
                float artBottomF = artHeightF * 0.7F;
                int artBottomEdge = r3.a_2.h0(artBottomF);
                long zeroX = (long) 0 << 32;
                // The source starts at artBottomEdge and runs to the art's bottom, so an art
                // height of 500 gives a start of 350 and a height of 150. The destination starts
                // at bottomEdge and spans canvasHeight minus it, at full canvas width.
                A.k_2.m(scope, art, (artBottomEdge & 0xFFFFFFFFL) | zeroX,
                        ((long) bitmap.getWidth() << 32) | ((artHeight - r3.a_2.h0(artBottomF)) & 0xFFFFFFFFL),
                        zeroX | (bottomEdge & 0xFFFFFFFFL),
                        widthBits | ((canvasHeight - bottomEdge) & 0xFFFFFFFFL), 0.0F, null, 1, 480);
                return Z2.o_2.a;
            }
            // AnimatedContent transition.
            default: {
                AnimatedContentTransitionScope fadeScope = (AnimatedContentTransitionScope) input;
                p3.j_2.e(fadeScope, "$this$AnimatedContent");
                Easing spring = ui.Palette.accent;
                // TweenSpec(600, 400, easing) fades in over 600 ms after a 400 ms delay.
                EnterTransition fadeIn = k.J_2.a(new TweenSpec(600, 400, spring), 2);
                ExitTransition fadeOut = k.J_2.b(l.d_2.l(400, 2, spring), 2);
                int animationDefaults = androidx.compose.animation.a_2.b;
                // Unlike kinds 14 and 18, this case returns the transform without calling using on
                // the scope.
                return AnimatedContentKt.togetherWith(fadeIn, fadeOut);
            }
        }
    }
}
