/*
 * Immutable holder of three strings and a three-argument function, all set once by the
 * constructor. The three getters return the mime, codecName and label fields under other names,
 * and config has no getter.
 */
package app.wallpaper2;

import kotlin.jvm.functions.Function3;

public final class DecoderSpec {
    public final String mime;
    public final String codecName;
    public final String label;
    public final Function3 config;

    public DecoderSpec(String mime, String codecName, String label, Function3 function) {
        this.mime = mime;
        this.codecName = codecName;
        this.label = label;
        this.config = function;
    }

    /** As a scene: its id, Chinese title and English title (WallpaperController's names). */
    public String getName() {
        return mime;
    }

    public String getTitleZh() {
        return codecName;
    }

    public String getTitle() {
        return label;
    }
}
