// Stand-in for the networkbench (tingyun) APM agent: BitmapFactory hook that hands on to BitmapFactory.
package com.networkbench.agent.impl.instrumentation;

import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class NBSBitmapFactoryInstrumentation {
	public static Bitmap decodeStream(InputStream in) {
		return BitmapFactory.decodeStream(in);
	}
}
