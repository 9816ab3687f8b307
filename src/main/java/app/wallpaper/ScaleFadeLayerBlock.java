/*
 * Graphics layer block evaluated on each layer update. Alpha is the provider's value times a
 * factor from progress, and compositing is set through T.N_2.g. The vertical translation sums a
 * scale-based term, a progress-based lift and, when visible is false, a ring-sized term driven by
 * the bounce and offset states.
 */
package app.wallpaper;
import androidx.compose.runtime.State;

import app.restriction.AppSettings;
import kotlin.jvm.functions.Function0;
import o3.Function1;
import p3.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/*
 * Graphics layer block that fades a child with its progress (never below
 * 0.7 when the setting is on) and shifts it vertically by its scale,
 * progress and, unless fixed, a ring-sized offset.
 */
public final class ScaleFadeLayerBlock
implements Function1 {
    public final Function0 alphaSource;
    public final float scale;
    public final boolean visible;
    public final State progress;
    public final State wave;
    public final State bounce;
    public final State offset;

    public ScaleFadeLayerBlock(Function0 action, float f2, boolean bl, State valueHolder, State valueHolder2, State valueHolder3, State valueHolder4) {
        this.alphaSource = action;
        this.scale = f2;
        this.visible = bl;
        this.progress = valueHolder;
        this.wave = valueHolder2;
        this.bounce = valueHolder3;
        this.offset = valueHolder4;
    }

    @Override
    public final Object invoke(Object object) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)object;
        Intrinsics.checkNotNullParameter((Object)graphicsLayerScope, "$this$graphicsLayer");
        // With the setting on, progress p maps to 0.7 + 0.3p, so p = 0 gives 0.7 and p = 1 gives
        // 1.0. With the setting off, the factor is p itself.
        float f2 = AppSettings.instance.allNamesVisible() ? 0.7f + 0.3f * TileComponents.currentFloat(this.progress) : TileComponents.currentFloat(this.progress);
        graphicsLayerScope.setAlpha(((Number)this.alphaSource.invoke()).floatValue() * f2);
        T.N_2.g(graphicsLayerScope, 2);
        float f3 = graphicsLayerScope.getDensity() * this.scale;
        // The base shift is (wave − 1) × density × scale / 2, minus 6 × density × (1 − progress).
        // For example, density 2, scale 40, wave 1.1 and progress 0.5 give 4 − 6 = −2 px.
        f2 = (((Number)this.wave.getValue()).floatValue() - 1.0f) * f3 / 2.0f;
        f2 -= graphicsLayerScope.getDensity() * (float)6 * (1.0f - TileComponents.currentFloat(this.progress));
        // The ring term is added only when visible is false: wave × density × (ringStrokeWidth +
        // ringInset) × offset × bounce.
        if (!this.visible) {
            float f4 = ((Number)this.bounce.getValue()).floatValue();
            float f5 = ((Number)this.offset.getValue()).floatValue() * f4;
            f2 += ((Number)this.wave.getValue()).floatValue() * (graphicsLayerScope.getDensity() * (TileComponents.ringStrokeWidth + TileComponents.ringInset) * f5);
        }
        graphicsLayerScope.setTranslationY(f2);
        return Unit.INSTANCE;
    }
}
