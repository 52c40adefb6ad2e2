/*
 * A test content provider that returns fixed rows for each URI path. A test creates it with at,
 * which registers it under an authority through Robolectric, then calls serve for each path. query
 * looks up the path and builds a MatrixCursor whose first array holds the column names. The write
 * methods change nothing.
 */
package com.dranelio.applelauncher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** A content provider that answers each path with the rows it was given. */
public class FakeProvider extends ContentProvider {

    /**
     * Keyed by URI path, such as "/events"; serving a path again replaces its rows.
     */
    private final Map<String, Object[][]> tables = new HashMap<>();

    public static FakeProvider at(String authority) {
        return Robolectric.setupContentProvider(FakeProvider.class, authority);
    }

    /** rows[0] holds the column names. */
    public FakeProvider serve(String path, Object[]... rows) {
        tables.put(path, rows);
        return this;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Only the path is matched; the projection, selection, arguments and sort order are
        // ignored.
        Object[][] rows = tables.get(uri.getPath());
        if (rows == null) {
            // A path that was never served gives a null cursor.
            return null;
        }
        // The first row must be a String[], or the cast throws.
        MatrixCursor cursor = new MatrixCursor((String[]) rows[0]);
        // Starts at 1 to skip the header; each row needs one value per column.
        for (int i = 1; i < rows.length; i++) {
            cursor.addRow(rows[i]);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
