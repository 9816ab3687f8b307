/*
 * Value object for one stored screensaver video: its directory id, display name and video file, as
 * ScreensaverVideoStore builds them. equals compares all three fields, and toString lists them.
 */
package app.wallpaper2;

import k1.DebugLog;

import java.io.File;

public final class ScreensaverVideo {
    public final String id;
    public final String name;
    public final File file;

    public ScreensaverVideo(String id, String name, File file) {
        this.id = id;
        this.name = name;
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreensaverVideo)) {
            return false;
        }
        ScreensaverVideo screensaverVideo = (ScreensaverVideo) obj;
        return p3.j_2.a(this.id, screensaverVideo.id) && p3.j_2.a(this.name, screensaverVideo.name) && p3.j_2.a(this.file, screensaverVideo.file);
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, combines it with name through DebugLog.hashCombine, then
        // adds file's hash.
        return this.file.hashCode() + DebugLog.hashCombine(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreensaverVideo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(")");
        return sb.toString();
    }
}
