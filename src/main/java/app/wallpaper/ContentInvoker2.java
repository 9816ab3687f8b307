/*
 * Holds the eight values of one VideoWallpaperHelper.drawWallpaper call and replays that call
 * whenever it is invoked with a Composer and an int, returning Unit.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {
    public final boolean $roundStart;
    public final boolean $isSelected;
    public final boolean $active;
    public final PlayerHolder $media;
    public final boolean $pulse;
    public final long $errorColor;
    public final Animatable $onBackground;
    public final boolean $timeWarning;

    public ContentInvoker2(boolean $roundStart, boolean $isSelected, boolean $active, PlayerHolder $media, boolean $pulse, long $errorColor, Animatable $onBackground, boolean $timeWarning, int changed) {
        this.$roundStart = $roundStart;
        this.$isSelected = $isSelected;
        this.$active = $active;
        this.$media = $media;
        this.$pulse = $pulse;
        this.$errorColor = $errorColor;
        this.$onBackground = $onBackground;
        this.$timeWarning = $timeWarning;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags passed on come from a fixed constant run through
        // ComposeHelpers.updateChangedFlags, never from the caller's int.
        VideoWallpaperHelper.drawWallpaper(this.$roundStart, this.$isSelected, this.$active, this.$media, this.$pulse, this.$errorColor, this.$onBackground, this.$timeWarning, (Composer) obj, ComposeHelpers.updateChangedFlags(2097153));
        return Unit.INSTANCE;
    }
}
