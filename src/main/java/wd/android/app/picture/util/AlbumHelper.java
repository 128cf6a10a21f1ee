/*
 * Keeps one shared instance that reads the external image store in two queries. The first maps
 * each image id to its thumbnail path. The second reads the pictures newest first and groups them
 * into ImageBucket objects keyed by bucket id. init must run before the first getImagesBucketList,
 * because build uses the resolver it sets. The grouped result stays in the instance until a
 * refresh is asked for.
 */
package wd.android.app.picture.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's pictures from MediaStore and groups them by folder.
 */
public class AlbumHelper {
    private static final AlbumHelper INSTANCE = new AlbumHelper();
    private ContentResolver resolver;
    /**
     * LinkedHashMap keeps folders in the order their first picture is seen. With the newest-first
     * query, the folder of the most recent picture comes first.
     */
    private final Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
    private boolean built;

    public static AlbumHelper getHelper() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the first context is used; later calls change nothing.
        if (resolver == null) {
            resolver = context.getContentResolver();
        }
    }

    /** The folders with their pictures; read again when refresh is true or on the first call. */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !built) {
            build();
        }
        // A new list is returned each time, but the ImageBucket objects in it are the cached ones.
        return new ArrayList<ImageBucket>(buckets.values());
    }

    private void build() {
        // Clearing first makes a refresh replace the earlier result rather than add to it.
        buckets.clear();
        Map<String, String> thumbnails = new LinkedHashMap<String, String>();
        Cursor thumbs = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                null, null, null);
        if (thumbs != null) {
            while (thumbs.moveToNext()) {
                // If two thumbnail rows share an image id, the last one read wins.
                thumbnails.put(thumbs.getString(0), thumbs.getString(1));
            }
            thumbs.close();
        }
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(1);
                ImageBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(2);
                    bucket.imageList = new ArrayList<ImageItem>();
                    buckets.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.imagePath = cursor.getString(3);
                // A picture with no thumbnail row gets a null thumbnailPath.
                item.thumbnailPath = thumbnails.get(item.imageId);
                bucket.imageList.add(item);
                // count grows with imageList, so it equals that list's size.
                bucket.count++;
            }
            cursor.close();
        }
        built = true;
    }
}
