/*
 * Draws one pin key inside a pressable row scope. The state's active flag drives an animated
 * background colour, which a remembered SnapshotProvider hands to a smooth rounded background. The
 * key emits a single box layout node by hand and runs the content lambda inside that node with a
 * content colour picked from the same flag.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

import app.film.GlassState;
import app.film.SmoothCornersKt;
import app.settings.SnapshotProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import p3.Intrinsics;
import ui.ColorValues;
import ui.Palette;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;

/*
 * Content of a pin keypad key: a rounded background whose colour animates
 * with the pressed state, with the key content centred in a box and given
 * the state's content colour.
 */
public final class PinKeyButtonContent
implements Function4 {
    public final float padding;
    public final ComposableLambda content;

    public PinKeyButtonContent(float f2, ComposableLambda composableLambda) {
        this.padding = f2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        RowScope pressableScope = (RowScope)object;
        GlassState state = (GlassState)object2;
        Composer composer = (Composer)object3;
        Integer n2 = (Integer)object4;
        Intrinsics.checkNotNullParameter((Object)pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter((Object)state, "state");
        // The background target switches between ColorValues.activeColor and idleColor on the
        // active flag and animates with a spec built on Palette.easing, under the label "pin-key".
        State backgroundColor = k.X_2.a(state.getActive() ? ColorValues.activeColor : ColorValues.idleColor, l.d_2.l(140, 2, Palette.easing), "pin-key", composer);
        Modifier modifier = androidx.compose.foundation.layout.a_2.p(M.j_2.a, this.padding, 48);
        boolean bl = composer.changed(backgroundColor);
        Object object5 = composer.rememberedValue();
        // The provider is rebuilt only when the animated state object changes or nothing has been
        // remembered yet; other recompositions reuse it.
        if (bl || object5 == A.o_2.a) {
            object5 = new SnapshotProvider(backgroundColor, 4);
            composer.updateRememberedValue(object5);
        }
        Modifier backgroundModifier = SmoothCornersKt.smoothBackgroundProvider(modifier, (Function0)object5, 12);
        MeasurePolicy measurePolicy = r.l_2.d(M.b_2.m);
        long l2 = composer.getCompositeKeyHashCode();
        // Folds the 64-bit composite key hash into an int by XORing its high and low halves, so
        // 0x0000000100000002 gives 3.
        int n4 = (int)(l2 ^ l2 >>> 32);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = a.a_2.I(composer, backgroundModifier);
        l0.f_2.f.getClass();
        l0.w_2 factory = l0.e_2.b;
        // Opens a reusable node: a new node is created only while inserting, otherwise the
        // existing one is reused. endNode closes it after the content has run, and the calls must
        // stay paired.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // Writes the measure policy, the composition locals, the key hash and the materialized
        // modifier to the node, in that order.
        A.b_2.A(composer, measurePolicy, l0.e_2.e);
        A.b_2.A(composer, localMap, l0.e_2.d);
        l0.d_2 setCompositeKeyHash = l0.e_2.f;
        // The key hash is written only while inserting or when the remembered value differs from
        // it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), (Object)n4)) {
            A.k_2.H(n4, composer, n4, setCompositeKeyHash);
        }
        A.b_2.A(composer, materialized, l0.e_2.c);
        // The content colour follows the same active flag but switches at once, without animation.
        long l3 = state.getActive() ? ColorValues.pressedColor : ColorValues.defaultColor;
        Color contentColor = T.u_2.box(l3);
        Integer n5 = 0;
        // The content lambda gets the boxed colour, the composer and a mask of 0, and it runs
        // between the node's start and end.
        this.content.invoke(contentColor, composer, n5);
        composer.endNode();
        return Unit.INSTANCE;
    }
}
