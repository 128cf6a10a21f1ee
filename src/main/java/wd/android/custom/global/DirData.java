/*
 * Adds nothing to MyDirData; the constructor only passes the context on.
 */
package wd.android.custom.global;

import android.content.Context;

import com.android.wonderokhttp.http.MyDirData;

/**
 * The app's storage folders, registered as a service at start.
 */
public class DirData extends MyDirData {

    public DirData(Context context) {
        super(context);
    }
}
