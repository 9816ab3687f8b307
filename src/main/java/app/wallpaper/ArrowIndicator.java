package app.wallpaper;

/**
 * Draws an arrow whose direction alternates with info.i and whose layer follows an animatable.
 * Every Y group opened here is closed by the single p(false) at the end, on both branches.
 */
public final class ArrowIndicator implements o3.f_2 {
    public final boolean animate;

    public ArrowIndicator(boolean animate) {
        this.animate = animate;
    }

    @Override
    public final Object g(Object o, Object o2, Object flags) {
        Z2.h_2 info = (Z2.h_2) o;
        A.v_2 obj = (A.v_2) o2;
        ((Integer) flags).intValue();
        Z2.o_2 unit = Z2.o_2.a;
        if(info != null) {
            obj.Y(-1722118804);
            Object animatable = obj.N();
            A.h0_2 empty = A.o_2.a;
            // The empty marker means nothing is stored in this slot yet, so the animatable is
            // created once and kept.
            if(animatable == empty) {
                Object a = l.d_2.a(0.0F);
                obj.i0(a);
                animatable = a;
            }

            // The non-short-circuit | makes both calls run every time.
            boolean changed = obj.g(this.animate) | obj.h(((l.c_2)animatable));
            Object anonArrowTransition = obj.N();
            if(changed || anonArrowTransition == empty) {
                anonArrowTransition = new ArrowTransition(animate, ((l.c_2)animatable), null, 0);
                obj.i0(anonArrowTransition);
            }

            A.b_2.f(obj, unit, ((o3.e_2)anonArrowTransition));
            // flip direction every second index; the expression is the non-negative remainder modulo 2
            int indexFlip = ((Number) info.i).intValue() % 2;
            // Even indexes give 1.0 and odd ones give -1.0, negatives included. For -3 the
            // remainder is -1, corrected to 1, giving -1.0.
            float factor = (indexFlip + ((((indexFlip ^ 2) & (-indexFlip | indexFlip)) >> 31) & 2) == 0) ? 1.0f : -1.0f;
            boolean layerChanged = obj.h(((l.c_2)animatable)) | obj.c(factor);
            Object layerBlock = obj.N();
            if(layerChanged || layerBlock == empty) {
                Object block = new LayerBlock(((l.c_2)animatable), factor, 4);
                obj.i0(block);
                layerBlock = block;
            }
            M.m_2 modifier = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.a_2.c, ((o3.c_2)layerBlock));
            boolean infoChanged = obj.h(info);
            Object drawBlock = obj.N();
            if(infoChanged || drawBlock == empty) {
                drawBlock = new A.I0_2(12, info);
                obj.i0(drawBlock);
            }
            j1.g_2.f(modifier, (o3.c_2) drawBlock, obj, 0);
        } else {
            obj.Y(-1757966553);
        }
        obj.p(false);
        return unit;
    }
}
