/*
 * Plain holder of one folder's name, picture count and picture list, kept as unchecked public
 * fields.
 */
package wd.android.app.picture.util;

import java.util.List;

/**
 * One gallery folder (a MediaStore bucket) and its pictures.
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
