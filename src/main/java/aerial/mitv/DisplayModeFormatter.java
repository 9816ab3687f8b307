package aerial.mitv;

import android.view.Display;
import kotlin.jvm.functions.Function1;

public final class DisplayModeFormatter implements o3.c_2 {
    public final int style;

    public DisplayModeFormatter(int style) {
        this.style = style;
    }

    @Override
    public final Object a(Object o) {
            Display.Mode mode = (Display.Mode) o;
            switch (style) {
                case 0:
                    return mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + String.format("%.0f", Float.valueOf(mode.getRefreshRate()));
                default:
                    return mode.getModeId() + ":" + mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + mode.getRefreshRate();
            }
        }
}
