/*
 * Picks a root folder once in the constructor and hands out named subfolders of it; subclasses
 * supply the folder names through getDirStrings.
 */
package com.android.wonderokhttp.http;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folders: each name from getDirStrings is a folder under the app's external
 * files dir (internal when there is no external storage), made on first use.
 */
public abstract class MyBaseDirData {
    private final File root;

    public MyBaseDirData(Context context) {
        File external = context.getExternalFilesDir(null);
        root = external != null ? external : context.getFilesDir();
    }

    public abstract String[] getDirStrings();

    public File getDir(String name) {
        File dir = new File(root, name);
        // Nested names such as a/b get every missing level made by mkdirs.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
