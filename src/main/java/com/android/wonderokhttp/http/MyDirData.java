/*
 * Supplies the base directory class with a single subdirectory name, download/.
 */
package com.android.wonderokhttp.http;

import android.content.Context;

public class MyDirData extends MyBaseDirData {
	public static final String DOWNLOAD = "download/";

	public MyDirData(Context context) {
		super(context);
	}

	@Override
	public String[] getDirStrings() {
		return new String[] { DOWNLOAD };
	}

}
