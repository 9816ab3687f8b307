package app.wallpaper2;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class RendererFactory extends q1.k_2 {
    public RendererFactory(final Context context) {
        super(context);
    }

    @Override
    public final void a(final Context context, final Handler handler, final q1.B_2 videoRendererEventListener, final ArrayList list) {
        p3.j_2.e(context, "context");
        final C1.k_2 videoRendererConfig = new C1.k_2(context);
        videoRendererConfig.d = 5000L;
        videoRendererConfig.e = handler;
        videoRendererConfig.f = videoRendererEventListener;
        videoRendererConfig.g = 50;
        list.add(new NoCodecRenderer(videoRendererConfig));
    }
}
