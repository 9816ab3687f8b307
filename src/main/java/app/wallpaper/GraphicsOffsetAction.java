package app.wallpaper;

/**
 * Any kind other than 0 takes the default branch. With value 0.25, the default branch passes 0.5
 * to A.
 */
public final class GraphicsOffsetAction implements o3.c_2 {
    public final int kind;
    public final l.c_2 state;

    public GraphicsOffsetAction(l.c_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                // The negated int is masked with 0xffffffffL before the OR, because & binds
                // tighter than |. Without the mask, -3 would sign-extend and fill x's high bits.
                p3.j_2.e((G0.c_2) obj, "$this$offset");
                // x = 0 in the high 32 bits, y = -round(value) in the low 32 bits
                long packed = (long) 0 << 32 | -r3.a_2.h0(((Number) this.state.d()).floatValue()) & 0xffffffffL;
                return new G0.i_2(packed);
            }
            default: {
                T.N_2 receiver = (T.N_2) obj;
                p3.j_2.e(receiver, "$this$graphicsLayer");
                receiver.c(1.0F - j1.g_2.A(((Number) this.state.d()).floatValue() * 2.0F, 0.0F, 1.0F));
                receiver.g(2);
                return Z2.o_2.a;
            }
        }
    }
}
