/*
 * Uses a content provider's creation, which Android runs before the Application's onCreate, as a
 * hook to call initialize(). onCreate returns true to report a successful load, and every data
 * method answers null or 0, so queries, inserts, deletes and updates do nothing.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * A provider that only runs initialize() when Android creates it at the app's start; it serves no
 * data.
 */
public abstract class BaseInitProvider extends ContentProvider {
    public abstract void initialize();

    @Override
    public boolean onCreate() {
        initialize();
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
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
