/*
 * Holds sixteen composable and drawing branches behind one Function3, picked by the index fixed at
 * construction. Index 0 shows a text label inside an AnimatedVisibility scope, and index 1
 * remembers and draws a CanvasDrawer3 for an ImageBitmap. Indices 2 through 14, plus every other
 * value, paint a fixed gradient preset onto an Android Canvas through Decider's drawWaves,
 * drawDunes, drawRidges, drawBokeh or drawHills. The three arguments change meaning with the
 * index: scope, Composer and flags for 0; bitmap, Composer and flags for 1; canvas, width and
 * height for the rest.
 */
package app.wallpaper;

import android.content.res.Configuration;
import android.graphics.Canvas;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import app.aerial.SharedHolder;
import app.film.LiquidGlass;
import androidx.compose.ui.text.TextStyle;
import app.wallpaper2.Decider;
import app.wallpaper2.GradientBlob;
import androidx.compose.animation.AnimatedVisibilityScope;
import animation.StringResources;
import modifier.ModifierCompanion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import ui.TextStyles;
import j1.ComposeHelpersKt;
import collections.ListFactory;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import checks.Intrinsics;

public final class ScreenContentLambda implements Function3 {
    /**
     * Fixed per instance: 0 and 1 are composable content, 2 to 14 each name a preset, and any
     * other value, negatives included, falls through to the last hills preset.
     */
    public final int caseIndex;

    public ScreenContentLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int caseIndex = this.caseIndex;
        // Every branch returns Unit, so only the effects on the composer or canvas matter.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {

            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");

                // Configuration.touchscreen equal to 1 is TOUCHSCREEN_NOTOUCH and selects
                // 2131493081; any other value, undefined included, selects 2131493082. Reading it
                // through consume ties the label to the current configuration.
                int msg = (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))
                        .touchscreen != 1 ? 2131493082 : 2131493081;
                String text = StringResources.stringResource(msg, composer);

                TextStyle style = TextStyles.labelMedium;
                // The same 20 value is passed to liquidGlass and again to the outer modifier call
                // that wraps it.
                float pad = 20F;
                ComposeHelpersKt.TextLabel(text,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(LiquidGlass.
                                liquidGlass(ModifierCompanion.instance, pad, false, 6), 40), pad, 10), style,
                        null, 0, false,
                        0, 0, composer, 384, 1016);

                return unit;
            }

            case 1: {
                ImageBitmap bitmap = (ImageBitmap) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();

                // changed() runs on every composition before rememberedValue(), so the composer's
                // slot reads stay in order even when the remembered value is reused.
                boolean changed = composer.changed(bitmap);
                Object frameFactory = composer.rememberedValue();
                // SharedHolder.instance marks an empty slot, so a CanvasDrawer3 is built on first
                // composition and again whenever the bitmap changes; otherwise the stored one is
                // reused and the draw lambda stays the same object across recompositions.
                if (changed || frameFactory == SharedHolder.instance) {
                    frameFactory = new CanvasDrawer3(bitmap, 0);
                    composer.updateRememberedValue(frameFactory);
                }

                Function1 block = (Function1) frameFactory;
                ComposeHelpersKt.DrawWithContent(androidx.compose.foundation.layout.a_2.c, block, composer, 6);

                return unit;
            }

            // Width and height arrive boxed and are unboxed to float here, so a null or non-Float
            // argument throws before anything is drawn, and the canvas gets an explicit null
            // check; every preset branch below follows this pattern.
            case 2: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // drawWaves gets a three-value Decider.colors list, two floats, one standalone
                // value, another float and a list of four value pairs; cases 11, 12 and 13 call it
                // with the same shape.
                Decider.drawWaves(canvas, width, height,
                    Decider.colors(4286287830L, 4293507017L, 4294957496L),
                    0.7F, 0.6F,
                    4294956714L,
                    0.7F, ListFactory.listOf(new Pair[]{new Pair(4290225112L, 4291408601L), new Pair(4287594436L, 4288909256L), new Pair(4285160104L, 4286277294L), new Pair(4282595448L, 4282003302L)}));

                return unit;
            }

            case 3: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // drawDunes gets two three-value Decider.colors lists, with a value and a float
                // between them, then two more values.
                Decider.drawDunes(canvas, width, height,
                    Decider.colors(4280954734L, 4291254906L, 4294946928L),
                    4294945390L, 0.6F,
                    Decider.colors(4285152621L, 4280950600L, 4279372838L),
                    4294963410L, 4294953110L);

                return unit;
            }

            case 4: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // Same drawDunes shape as case 3, with 0.55 in place of 0.6.
                Decider.drawDunes(canvas, width, height,
                    Decider.colors(4281298902L, 4286099176L, 4292472055L),
                    4294967295L, 0.55F,
                    Decider.colors(4281171906L, 4279589530L, 4278859110L),
                    4294967290L, 4294967295L);

                return unit;
            }

            case 5: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // drawRidges gets one pair of values and a list of four pairs; cases 6 and 7
                // differ only in those values.
                Decider.drawRidges(canvas, width, height,
                    new Pair(4278852170L, 4279384714L),
                    ListFactory.listOf(new Pair[]{new Pair(4280246224L, 4279054202L), new Pair(4281239272L, 4279518888L), new Pair(4282364656L, 4279919812L), new Pair(4286567423L, 4281042396L)}));

                return unit;
            }

            case 6: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                Decider.drawRidges(canvas, width, height,
                    new Pair(4281995054L, 4286193477L),
                    ListFactory.listOf(new Pair[]{new Pair(4290919019L, 4286193482L), new Pair(4293681002L, 4289737551L), new Pair(4294937180L, 4292432714L), new Pair(4294951032L, 4293954130L)}));

                return unit;
            }

            case 7: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                Decider.drawRidges(canvas, width, height,
                    new Pair(4279372346L, 4280948336L),
                    ListFactory.listOf(new Pair[]{new Pair(4284170192L, 4281080453L), new Pair(4287257840L, 4283379896L), new Pair(4290935797L, 4286268888L), new Pair(4294092520L, 4290079448L)}));

                return unit;
            }

            case 8: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // drawBokeh gets one base value and four GradientBlob entries, each built from
                // three floats and one value; the floats in these presets all lie between 0.05 and
                // 0.95, and cases 9 and 10 repeat the shape.
                Decider.drawBokeh(canvas, width, height,
                    4294366944L,
                    ListFactory.listOf(new GradientBlob[]{new GradientBlob(0.2F, 0.3F, 0.35F, 4294947783L),
                            new GradientBlob(0.75F, 0.25F, 0.3F, 4291409663L),
                            new GradientBlob(0.55F, 0.85F, 0.4F, 4294955688L),
                            new GradientBlob(0.9F, 0.8F, 0.25F, 4289255679L)}));

                return unit;
            }

            case 9: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                Decider.drawBokeh(canvas, width, height,
                    4278652969L,
                    ListFactory.listOf(new GradientBlob[]{new GradientBlob(0.2F, 0.35F, 0.3F, 4279814043L),
                            new GradientBlob(0.65F, 0.2F, 0.35F, 4284170201L),
                            new GradientBlob(0.5F, 0.9F, 0.4F, 4279136255L),
                            new GradientBlob(0.95F, 0.6F, 0.2F, 4290857944L)}));

                return unit;
            }

            case 10: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                Decider.drawBokeh(canvas, width, height,
                    4293129450L,
                    ListFactory.listOf(new GradientBlob[]{new GradientBlob(0.25F, 0.3F, 0.3F, 4288603832L),
                            new GradientBlob(0.75F, 0.3F, 0.3F, 4290767359L),
                            new GradientBlob(0.5F, 0.85F, 0.4F, 4294111392L),
                            new GradientBlob(0.05F, 0.85F, 0.25F, 4286568136L)}));

                return unit;
            }

            case 11: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // Same drawWaves shape as case 2, with 0.35 as the first float where case 2 has
                // 0.7.
                Decider.drawWaves(canvas, width, height,
                    Decider.colors(4279641167L, 4290927467L, 4294286171L),
                    0.35F, 0.62F,
                    4294942810L,
                    0.65F, ListFactory.listOf(new Pair[]{new Pair(4286398307L, 4287252322L), new Pair(4283772250L, 4284165973L), new Pair(4281540682L, 4281080896L), new Pair(4279701290L, 4279372576L)}));

                return unit;
            }

            case 12: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                Decider.drawWaves(canvas, width, height,
                    Decider.colors(4289317336L, 4292602083L, 4294176738L),
                    0.3F, 0.55F,
                    4294965995L,
                    0.7F, ListFactory.listOf(new Pair[]{new Pair(4289249979L, 4290367686L), new Pair(4286490527L, 4287607719L), new Pair(4283400568L, 4284320637L), new Pair(4280963657L, 4280567357L)}));

                return unit;
            }

            case 13: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                Decider.drawWaves(canvas, width, height,
                    Decider.colors(4278454300L, 4279511130L, 4281290118L),
                    0.62F, 0.58F,
                    4286098175L,
                    0.35F, ListFactory.listOf(new Pair[]{new Pair(4280235366L, 4280630384L), new Pair(4279642193L, 4279774037L), new Pair(4279049018L, 4278916915L), new Pair(4278520863L, 4278454551L)}));

                return unit;
            }

            case 14: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // drawHills takes the same arguments as drawWaves plus a final list of four Longs,
                // boxed into a Long array for listOf.
                Decider.drawHills(canvas, width, height,
                    Decider.colors(4283400127L, 4289184733L, 4294300576L),
                    0.8F, 0.45F,
                    4294960820L,
                    0.5F, ListFactory.listOf(new Pair[]{new Pair(4294165898L, 4293372266L), new Pair(4293832812L, 4292447823L), new Pair(4293106258L, 4291392314L), new Pair(4292117567L, 4289879339L)}),
                    ListFactory.listOf(new Long[]{1939886120L, 2156675358L, 2356687897L, 2573477908L}));

                return unit;
            }

            default: {
                Canvas canvas = (Canvas) first;
                float width = (Float) second;
                float height = (Float) third;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                // Reached for any index not matched above; its four pairs chain, each pair's
                // second value opening the next pair, e.g. 4284108691 ends the first pair and
                // starts the second.
                Decider.drawHills(canvas, width, height,
                    Decider.colors(4278914862L, 4281020267L, 4285291166L),
                    0.2F, 0.4F,
                    4290030335L,
                    0.3F, ListFactory.listOf(new Pair[]{new Pair(4285359016L, 4284108691L), new Pair(4284108691L, 4282793084L), new Pair(4282793084L, 4281674854L), new Pair(4281674854L, 4280622671L)}),
                    ListFactory.listOf(new Long[]{1930037288L, 2148141096L, 2349467688L, 2567571496L}));

                return unit;
            }
        }
    }
}
