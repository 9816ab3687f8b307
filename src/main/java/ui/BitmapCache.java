/*
 * An LRU cache of ImageBitmaps keyed by a Triple, where each entry counts as width × height × 4
 * against the capacity passed to the constructor.
 */
package ui;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Triple;

import android.util.LruCache;

public final class BitmapCache extends LruCache<Triple, ImageBitmap> {

   @Override
   public int sizeOf(Triple key, ImageBitmap value) {
      // Multiplication binds tighter than the shift, so a 100 × 50 bitmap counts as 5000 << 2 =
      // 20000.
      return T.i_2.a(value).getWidth() * T.i_2.a(value).getHeight() << 2;
   }

   public BitmapCache(int size) {
      super(size);
   }
}
