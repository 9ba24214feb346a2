/*
 * Turns a Uri into a file path. A file Uri gives its own path. Any other Uri is asked of the
 * content resolver for its DATA column. Null comes back for a null Uri, a failed or empty query,
 * or a missing column.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path behind a picked content or file Uri; null when there is none. */
public class FindRealPath {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor on every exit, including the early return inside.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
