/*
 * Contract for copying content fetched from a URL string into a caller-supplied output stream,
 * returning a boolean.
 */
package cn.solnemex.bitmap;

import java.io.OutputStream;

public interface Downloader {

	boolean downloadToLocalStreamByUrl(String urlStr, OutputStream outputStream);

}
