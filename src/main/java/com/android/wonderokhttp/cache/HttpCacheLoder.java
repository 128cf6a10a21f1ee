/*
 * Every key maps to a file in dir through Utils.createMd5key. load reads the whole file back as
 * text; save writes the content and then calls trim; remove and clear delete files. trim keeps the
 * folder's total size at or under maxSize by deleting the oldest-modified files first. Only save
 * is synchronized, so two saves can't trim at once, but load and remove can run alongside them.
 */
package com.android.wonderokhttp.cache;

import com.android.wonderokhttp.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk store of response bodies, one UTF-8 file a URL (named by the URL's MD5), kept under
 * maxSize bytes by deleting the least recently written files.
 */
public class HttpCacheLoder {
    private final File dir;
    private final long maxSize;

    /**
     * The folder is made here if missing, and failing to make it throws, so construction fails
     * instead of leaving a loader with no folder.
     */
    public HttpCacheLoder(File dir, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        this.dir = dir;
        this.maxSize = maxSize;
    }

    private File file(String key) {
        return new File(dir, Utils.createMd5key(key));
    }

    /**
     * Null when nothing is stored for key.
     */
    public HttpCacheEntry load(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(f);
            try {
                // The buffer is sized from the file length; the loop stops early if the file turns
                // out shorter, and only the bytes actually read are decoded.
                byte[] data = new byte[(int) f.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) break;
                    read += n;
                }
                HttpCacheEntry entry = new HttpCacheEntry();
                // A loaded entry carries only the key as its uri and the body; no headers come
                // from disk.
                entry.setUri(key);
                entry.setContent(new String(data, 0, read, "UTF-8"));
                return entry;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Any read error is treated as a miss.
            return null;
        }
    }

    public synchronized void save(String key, HttpCacheEntry entry) {
        // An entry without content writes nothing and leaves any earlier file for the key in
        // place.
        if (entry.getContent() == null) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(file(key));
            try {
                out.write(entry.getContent().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed write deletes the possibly partial file, so a later load can't return a
            // truncated body.
            file(key).delete();
            return;
        }
        trim();
    }

    public void remove(String key) {
        file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Sorted by lastModified ascending, so the least recently written files come first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Worked example with maxSize 100 and files of 60, 30 and 40 bytes, oldest first: the
        // total is 130, deleting the 60-byte file leaves 70, and the loop stops. The file just
        // saved is the newest, so it goes last, and only when it alone exceeds maxSize.
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
