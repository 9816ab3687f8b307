package ui;

import art.BitmapArt;
import core.PlaceMatch;

import android.util.LruCache;

public final class BitmapCache extends LruCache<PlaceMatch, BitmapArt> {

   @Override
   public int sizeOf(PlaceMatch key, BitmapArt value) {
      // Cost is width * height * 4, and the shift binds after the multiply. For example, 100x50
      // costs 20000.
      return value.bitmap.getWidth() * value.bitmap.getHeight() << 2;
   }

   /**
    * The size is in the same units as sizeOf.
    */
   public BitmapCache(int size) {
      super(size);
   }
}
