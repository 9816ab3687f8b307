package app.wallpaper;

public final class LayerTranslateBlock implements o3.c_2 {

    public final long offset;

    public LayerTranslateBlock(long offset) {
        this.offset = offset;
    }

    @Override
    public final Object a(Object obj) {
        T.N_2 receiver = (T.N_2) obj;
        p3.j_2.e(receiver, "$this$graphicsLayer");
        long packed = this.offset;
        // translate by the offset scaled with the layer density; y is inverted
        float dx = G0.g_2.a(packed);
        // With dx 10, dy 10 and z.a() 2, u gets 20 and v gets -20.
        receiver.u(receiver.z.a() * dx);
        float dy = G0.g_2.b(packed);
        receiver.v(-(receiver.z.a() * dy));
        return Z2.o_2.a;
    }
}
