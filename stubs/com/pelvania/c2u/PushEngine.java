// Stand-in for the c2u push library's engine: no push server; it only keeps the context its preferences use.
package com.pelvania.c2u;

import android.content.Context;

public class PushEngine {
	public static Context context;

	public static void StartEngine(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static void StopEngine() {
	}
}
