/*
 * Copies a platform BackEvent's touch position, progress and swipe edge, read through
 * BackEventReader, into final fields so the values outlive the event; toString prints them in a
 * BackEventCompat form.
 */
package activity;

import android.window.BackEvent;

import compat.BackEventReader;
import app.aerial.ComposeRuntime;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventData(BackEvent backEvent) {
        float x = BackEventReader.touchX(backEvent);
        float y = BackEventReader.touchY(backEvent);
        float fraction = BackEventReader.progress(backEvent);
        int edge = BackEventReader.swipeEdge(backEvent);
        this.touchX = x;
        this.touchY = y;
        this.progress = fraction;
        this.swipeEdge = edge;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return ComposeRuntime.appendClosing(sb, this.swipeEdge, '}');
    }
}
