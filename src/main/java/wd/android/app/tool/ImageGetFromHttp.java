/*
 * Downloads an image over HTTP and decodes it to a Bitmap in one blocking call, returning null for
 * an empty URL, a malformed URL or any I/O failure. The response stream is wrapped in
 * SkippingInputStream before decoding, so a skip request on it advances by the full count unless
 * the stream ends first. The stream is closed once decoding finishes or throws.
 */
package wd.android.app.tool;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@NBSInstrumented
public class ImageGetFromHttp {
	
	/** 
	 * 根据url，获取网络图片 
	 * @param fileUrl 图片url 
	 * @return bitmap 
	 */  
    public static Bitmap downloadFile(String fileUrl) {  
        HttpURLConnection connection = null;
        InputStream is = null;
		if (TextUtils.isEmpty(fileUrl)) {
			Log.d("ImageGetFromHttp", "== DownloadFileManager TextUtils.isEmpty(fileUrl)");
			return null;
		}
    	try {
			URL urlStr = new URL(fileUrl);
			// The connection is passed through the monitoring wrapper before use. Any HTTP failure
			// raised by connect or getInputStream comes out as an IOException, which is caught
			// below so the method returns null.
			connection = (HttpURLConnection) NBSInstrumentation.openConnection(urlStr.openConnection());
			connection.connect();
			is = connection.getInputStream();
			if (is != null) {
				try {
					// The return value is computed before the finally block runs, so the stream is
					// closed after decoding whether decoding succeeds or throws.
					return NBSBitmapFactoryInstrumentation.decodeStream(new SkippingInputStream(is));
				} finally {
					if (is != null) {
						is.close();
					}
				}
			}
    	}catch(MalformedURLException e){
    		e.printStackTrace();
    	}catch(IOException e){
    		e.printStackTrace();
    	}

    	return null;
    }  
      
    /** 
     * 跳过字节时，若底层流一次跳过0个字节则读取一个字节，直到跳过指定数目或到达流末尾 
     */  
    static class SkippingInputStream extends FilterInputStream {  
  
        public SkippingInputStream(InputStream in) {  
            super(in);  
        }  
  
        @Override
        public long skip(long n) throws IOException {  
            long totalBytesSkipped = 0L;  
            while (totalBytesSkipped < n) {  
                long bytesSkipped = in.skip(n - totalBytesSkipped);  
                if (bytesSkipped == 0L) {  
                    int b = read();  
                    if (b < 0) {  
                        break; // we reached EOF  
                    } else {  
                        bytesSkipped = 1; // we read one byte  
                    }  
                }  
                totalBytesSkipped += bytesSkipped;  
            }  
            return totalBytesSkipped;  
        }  
    }  
}
