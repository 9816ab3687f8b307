package app.aerial.data;

import app.aerial.NodeComposer;
import app.core.AppHelper;
import base.Done;
import color.ArtVersion;
import functions.ThreeArgFunction;

/** Play or pause icon in the given color. */
public final class PlayPauseIcon implements ThreeArgFunction {
    public final boolean playing;

    public PlayPauseIcon(boolean playing) {
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ArtVersion artVersion = (ArtVersion) p1;
        NodeComposer $composer = (NodeComposer) p2;
        int $changed = ((Number) p3).intValue();
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(artVersion.value) ? 0x4 : 0x2;
        }
        if ($composer.shouldExecute(($changed & 1), ($changed & 0x13) != 0x12)) {
            AppHelper.playbackIcon(this.playing ? PlaybackAction.Pause : PlaybackAction.Play, artVersion.value, $composer, ($changed << 3) & 0x70);
        } else {
            $composer.skipToGroupEnd();
        }
        return Done.INSTANCE;
    }
}
