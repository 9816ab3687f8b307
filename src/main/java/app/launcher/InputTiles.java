/*
 * Builds AppEntry tiles for TV input sources by combining each source's saved look with its own
 * label and then drawing the art. The art is memoized in inputEntries under each input key,
 * together with the SourceArt inputs that produced it. A tile is redrawn only when the look, the
 * labels, the custom icon time or the canvas width change.
 */
package app.launcher;

import androidx.compose.runtime.MutableState;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

import aerial.mitv.TvSource;
import kotlin.Lazy;
import kotlin.Pair;

public abstract class InputTiles {

    /**
     * A lazily created Boolean flag that AppEntry.toIntent reads to choose a component-only launch
     * intent.
     */
    public static final Lazy inputCache = P2.c_2.G(new o.r_2(16));
    public static final HashMap inputEntries = new HashMap();

    public static final AppEntry createInputEntry(Application application, TvSource source) {
        p3.j_2.e(source, "source");
        String key = A.k_2.M("input:", source.id);
        MutableState looks = SourceLookStore.looks;
        SourceLook look = SourceLookStore.getLook(source.id);

        // The title comes from the look's custom name, then from the label resource of the look's
        // device; with neither, the source's own label is used further down.
        String title = null;
        if (look != null) {
            String lookName = look.name;
            if (lookName != null) {
                title = lookName;
            } else if (look.device != null) {
                title = application.getString(look.device.labelRes);
            }
        }

        SourceArt sourceArt = new SourceArt(
                look,
                source.label,
                source.deviceName,
                IconCache.lastModified(key),
                ArtRenderer.canvasWidth
        );

        HashMap hashMap = inputEntries;
        AerialTile cachedArt;
        synchronized (hashMap) {
            Pair pair = (Pair) hashMap.get(key);
            // A cached pair counts only if its SourceArt equals the current one, so a change in
            // any of the five inputs forces a redraw.
            if (pair != null && p3.j_2.a(pair.getFirst(), sourceArt)) {
                cachedArt = (AerialTile) pair.getSecond();
            } else {
                cachedArt = null;
            }
        }
        AerialTile art = cachedArt;

        if (art == null) {
            // Art is chosen in order: a custom icon, then device art alone when a device is set
            // without a name, then kind art captioned with the title, then kind art with the
            // source label and device name.
            Bitmap customIcon = IconCache.loadIcon(key);
            if (customIcon != null) {
                art = ArtRenderer.artFromBanner(new BitmapDrawable(Resources.getSystem(), customIcon));
            } else if ((look != null ? look.device : null) != null && look.name == null) {
                art = ArtRenderer.artFromKind(source.kind, null, null, look.device);
            } else if (title != null) {
                art = ArtRenderer.artFromKind(source.kind, title, source.label, look != null ? look.device : null);
            } else {
                art = ArtRenderer.artFromKind(source.kind, source.label, source.deviceName, null);
            }

            synchronized (hashMap) {
                hashMap.put(key, new Pair(sourceArt, art));
            }
        }

        String label = title;
        if (title == null) {
            label = source.label;
        }

        // Flag 384 keeps the source, so toIntent opens this input through the source's own intent;
        // the tile is neither leanback nor removable.
        return new AppEntry(key, label, new ComponentName("input", source.id), false, false, art, source, null, null, 384);
    }

    /** The name other callers use for createInputEntry. */
    public static AppEntry entryFor(Application application, TvSource source) {
        return createInputEntry(application, source);
    }
}
