/*
 * Reads rendered tiles kept on disk, one .tile file per id in dir, and prunes files for ids that
 * are no longer wanted. Each file starts with a version string, which readTile compares with the
 * one the caller passes. versionKey builds such a string from a stamp, ArtRenderer.canvasWidth and
 * the default locale. Then come a uri string, an int turned into a timestamp, four bounds floats
 * and three length-prefixed pictures: image, optional overlay and thumbnail.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import T.M_2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import z3.C_2;
import z3.K_2;
import androidx.compose.ui.geometry.Rect;

public abstract class TileCache {
    /**
     * Must be set before fileFor is called. readTile and prune check it and return early while it
     * is null.
     */
    public static File dir;
    public static final CoroutineScope scope = C_2.a(P2.c_2.M(C_2.b(), K_2.b));

    public static File fileFor(String str) {
        File file = dir;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dir");
            file = null;
        }
        return new File(file, str + ".tile");
    }

    public static String versionKey(long j) {
        // For example, stamp 42, canvas width 1920 and locale en-US give 42|1920|true|en-US|6|5,
        // so a change of language or canvas width yields a different key.
        return j + "|" + ArtRenderer.canvasWidth + "|true|" + Locale.getDefault().toLanguageTag() + "|6|5";
    }

    // Reads a kept tile; any failure is logged and yields null.
    public static Pair<String, AerialTile> readTile(String id, String str) {
        File dir2 = dir;
        if (dir2 != null) {
            File fileFor = fileFor(id);
            // A missing file gives null without logging.
            if (!fileFor.exists()) {
                fileFor = null;
            }
            if (fileFor != null) {
                try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileFor), 8192))) {
                    // A version mismatch returns null and leaves the stale file on disk.
                    if (!Intrinsics.areEqual(in.readUTF(), str)) {
                        return null;
                    }
                    String uri = in.readUTF();
                    long timestamp = M_2.c(in.readInt());
                    float left = in.readFloat();
                    float top = in.readFloat();
                    float right = in.readFloat();
                    float bottom = in.readFloat();
                    Rect bounds = new Rect(left, top, right, bottom);
                    Bitmap bitmapReadBitmap = readBitmap(in);
                    // The image and the thumbnail are required. Only the overlay may be stored
                    // with length 0.
                    if (bitmapReadBitmap == null) {
                        return null;
                    }
                    Bitmap bitmapReadBitmap2 = readBitmap(in);
                    Bitmap bitmapReadBitmap3 = readBitmap(in);
                    if (bitmapReadBitmap3 == null) {
                        return null;
                    }
                    ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmapReadBitmap);
                    ImageBitmap overlay = bitmapReadBitmap2 != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmapReadBitmap2) : null;
                    ImageBitmap thumbnail = AndroidImageBitmap_androidKt.asImageBitmap(bitmapReadBitmap3);
                    // A tile read back from disk always has dimmed set to false.
                    return new Pair<>(uri, new AerialTile(image, overlay, bounds, timestamp, thumbnail, false));
                } catch (Throwable th) {
                    // Truncated or corrupt files end up here. An EOF, an I/O error or readBitmap's
                    // IllegalStateException is logged, and the method falls through to return
                    // null.
                    Log.w("AerialTiles", "could not read the kept tile of ".concat(id), th);
                }
            }
        }
        return null;
    }

    /**
     * Deletes the kept tiles whose id is not in keep, so tiles of removed apps do not pile up.
     * Does nothing when dir is unset.
     */
    public static void prune(java.util.Set<String> keep) {
        File folder = dir;
        // listFiles returns null when the path is not a readable directory, and that case is
        // treated like an unset dir.
        File[] files = folder != null ? folder.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Strips the five-character .tile suffix to recover the id, so abc.tile is checked as
            // abc. Files with other endings are never deleted.
            if (name.endsWith(".tile") && !keep.contains(name.substring(0, name.length() - 5))) {
                file.delete();
            }
        }
    }

    public static final Bitmap readBitmap(DataInputStream dataInputStream) throws IOException {
        // The length prefix: 0 marks an absent picture, and any other value is the count of
        // encoded bytes that follow.
        int i = dataInputStream.readInt();
        if (i == 0) {
            return null;
        }
        // A negative length throws here, and readTile catches it with the other read failures.
        byte[] bytes = new byte[i];
        dataInputStream.readFully(bytes);
        Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, i);
        if (bitmapDecodeByteArray == null) {
            // Bytes that cannot be decoded fail the whole read instead of yielding null, so the
            // tile counts as corrupt.
            throw new IllegalStateException("undecodable picture");
        }
        return bitmapDecodeByteArray;
    }
}
