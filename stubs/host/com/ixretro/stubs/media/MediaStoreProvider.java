/*
 * Stand-in (host side) for the device's media store, which Robolectric does not have: an in-memory
 * table per content Uri of the rows inserted (ContentValues), where a delete with the selection
 * "<column>=?" removes the rows whose column holds the argument. Registered by a test with
 * ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider()).
 */
package com.ixretro.stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private final Map<Uri, List<ContentValues>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = tables.computeIfAbsent(uri, u -> new ArrayList<>());
        rows.add(new ContentValues(values));
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> rows = tables.get(uri);
        if (rows == null || selection == null || !selection.endsWith("=?")) return 0;
        String column = selection.substring(0, selection.length() - 2);
        int before = rows.size();
        rows.removeIf(row -> args[0].equals(row.getAsString(column)));
        return before - rows.size();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
