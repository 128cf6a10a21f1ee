/*
 * Performs a blocking HTTP GET and returns the body as text, or null on any failure. The
 * connection is passed through NBSInstrumentation.openConnection before use. The body is read in
 * 2048-byte chunks into a buffer and decoded once at the end. The stream and connection are closed
 * in finally whether the read succeeds or not.
 */
package com.alnonia.core;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.alnonia.core.BasicHelper.isNullOrEmpty;

/**
 * 网络处理类
 */
@NBSInstrumented
public class NetworkerImpl implements Networker {
    @Override
    public String get(String url) {
        String result = null;
        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty URL returns null without opening anything.
        if (isNullOrEmpty(url)) {
            result = null;
        } else {
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            // Any exception in this block, such as a malformed URL or a refused connection, is
            // swallowed and leaves result null.
            try {
                httpURLConnection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(url).openConnection());
                // Ten seconds bounds connecting only; no read timeout is set here.
                httpURLConnection.setConnectTimeout(10 * 1000);  //10s
                httpURLConnection.setRequestMethod("GET");
                // Throws for HTTP error statuses such as 404, and the catch turns that into a null
                // result.
                inputStream = httpURLConnection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] bytes = new byte[2048];
                int length = 0;
                while (length >= 0) {
                    length = inputStream.read(bytes);
                    // read returns -1 at end of stream; 0 is also treated as the end.
                    if (length <= 0) {
                        break;
                    }
                    // Chunks of up to 2048 bytes are collected and decoded together with the
                    // platform default charset.
                    buffer.write(bytes, 0, length);
                }
                // Decoding only after all chunks are joined keeps a multi-byte character from
                // being split at a chunk border.
                stringBuilder.append(new String(buffer.toByteArray()));
                result = stringBuilder.toString();
            } catch (Exception e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        return result;
    }

}
