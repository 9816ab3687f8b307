package v;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import app.launcher.AerialTile;
import app.launcher.TileCache;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Writes one tile to its ".tile" file in TileCache.dir, in the layout TileCache.readTile reads:
 * the stamp key, the label, the colour as an ARGB int, the four bound fractions, then image,
 * overlay and thumbnail as PNG (an int length, then the bytes; 0 for none). Launched on
 * TileCache.scope; a failed write is logged and leaves no partial file.
 */
public final class c_2 implements Function2 {
    public final String id;
    public final String key;
    public final String label;
    public final AerialTile tile;
    public final int kind;

    public c_2(String id, String key, String label, AerialTile tile, Object continuation, int kind) {
        this.id = id;
        this.key = key;
        this.label = label;
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        File target = TileCache.fileFor(this.id);
        File part = new File(target.getPath() + ".part");
        try {
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(part), 8192))) {
                out.writeUTF(this.key);
                out.writeUTF(this.label);
                // The colour is an sRGB Compose colour, whose ARGB int is its high 32 bits.
                out.writeInt((int) (this.tile.timestamp >>> 32));
                Rect bounds = this.tile.bounds;
                out.writeFloat(bounds.getLeft());
                out.writeFloat(bounds.getTop());
                out.writeFloat(bounds.getRight());
                out.writeFloat(bounds.getBottom());
                writeBitmap(out, this.tile.image);
                writeBitmap(out, this.tile.overlay);
                writeBitmap(out, this.tile.thumbnail);
            }
            if (!part.renameTo(target)) {
                throw new IOException("could not rename " + part);
            }
        } catch (Throwable th) {
            part.delete();
            Log.w("AerialTiles", "could not keep the tile of ".concat(this.id), th);
        }
        return Unit.INSTANCE;
    }

    private static void writeBitmap(DataOutputStream out, ImageBitmap image) throws IOException {
        if (image == null) {
            out.writeInt(0);
            return;
        }
        Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(image);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        out.writeInt(bytes.size());
        bytes.writeTo(out);
    }
}
