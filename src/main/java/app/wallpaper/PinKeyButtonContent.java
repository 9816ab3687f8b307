package app.wallpaper;

import app.film.GlassState;
import app.film.SmoothCornersKt;
import app.settings.SnapshotProvider;
import o3.Function0;
import o3.Function4;
import p3.Intrinsics;
import ui.ColorValues;
import ui.Palette;
import Z2.Unit;

/*
 * Content of a pin keypad key: a rounded background whose colour animates
 * with the pressed state, with the key content centred in a box and given
 * the state's content colour.
 */
public final class PinKeyButtonContent
implements Function4 {
    public final float padding;
    public final I.e_2 content;

    public PinKeyButtonContent(float f2, I.e_2 composableLambda) {
        this.padding = f2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        r.o_2 pressableScope = (r.o_2)object;
        GlassState state = (GlassState)object2;
        A.v_2 composer = (A.v_2)object3;
        Integer n2 = (Integer)object4;
        Intrinsics.checkNotNullParameter((Object)pressableScope, (String)"$this$Pressable");
        Intrinsics.checkNotNullParameter((Object)state, (String)"state");
        // The target colour follows state.getActive(); the spec is built from 140, 2 and
        // Palette.easing.
        A.o1_2 backgroundColor = k.X_2.a(state.getActive() ? ColorValues.activeColor : ColorValues.idleColor, l.d_2.l(140, 2, Palette.easing), (String)"pin-key", composer);
        M.m_2 modifier = androidx.compose.foundation.layout.a_2.p(M.j_2.a, this.padding, 48);
        boolean bl = composer.f(backgroundColor);
        Object object5 = composer.N();
        // The provider is rebuilt only when the animated state object changes or the slot is
        // empty.
        if (bl || object5 == A.o_2.a) {
            object5 = new SnapshotProvider(backgroundColor, 4);
            composer.i0(object5);
        }
        M.m_2 backgroundModifier = SmoothCornersKt.smoothBackgroundProvider(modifier, (Function0)object5, (int)12);
        j0.B_2 measurePolicy = r.l_2.d(M.b_2.m);
        long l2 = composer.T;
        // Folds the 64-bit key into an int by xoring its halves. Example: 0x1_00000002 gives 1 ^ 2
        // = 3.
        int n4 = (int)(l2 ^ l2 >>> 32);
        A.B0_2 localMap = composer.l();
        M.m_2 materialized = a.a_2.I(composer, backgroundModifier);
        l0.f_2.f.getClass();
        l0.w_2 factory = l0.e_2.b;
        // The steps up to p(true) run in this fixed order. The node is created with factory only
        // when composer.S is true; otherwise l0() runs.
        composer.b0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.l0();
        }
        A.b_2.A(composer, measurePolicy, l0.e_2.e);
        A.b_2.A(composer, localMap, l0.e_2.d);
        l0.d_2 setCompositeKeyHash = l0.e_2.f;
        // The hash is written when composer.S is set or the stored value differs.
        if (composer.S || !Intrinsics.areEqual(composer.N(), (Object)n4)) {
            A.k_2.H(n4, composer, n4, setCompositeKeyHash);
        }
        A.b_2.A(composer, materialized, l0.e_2.c);
        // The content colour also follows the active state, independent of the animated
        // background.
        long l3 = state.getActive() ? ColorValues.pressedColor : ColorValues.defaultColor;
        T.u_2 contentColor = new T.u_2(l3);
        Integer n5 = 0;
        this.content.g(contentColor, composer, n5);
        composer.p(true);
        return Unit.INSTANCE;
    }
}
