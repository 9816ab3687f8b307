/*
 * A content provider with nothing behind it: every query, type lookup and insert returns null, and
 * deletes and updates report zero rows.
 */
package app.orchard.tv.guard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** The content authority the guard's sync adapter syncs; it holds no data. */
public final class GuardSyncProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // True tells the system the provider started; there is nothing to open or load first.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Zero means no rows matched, since none exist.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
