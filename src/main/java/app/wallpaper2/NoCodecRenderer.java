package app.wallpaper2;

public final class NoCodecRenderer extends C1.n_2 {
    public NoCodecRenderer(final C1.k_2 videoRendererConfig) {
        super(videoRendererConfig);
    }

    @Override
    public final boolean K0(final v1.p_2 codecInfo) {
        p3.j_2.e(codecInfo, "codecInfo");
        return false;
    }
}
