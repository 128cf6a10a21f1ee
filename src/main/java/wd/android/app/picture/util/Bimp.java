/*
 * One static list shared by all callers in the process, holding the picked ImageItem objects.
 */
package wd.android.app.picture.util;

import java.util.ArrayList;

/**
 * The pictures picked in the gallery pop-up, kept until the pop-up clears them.
 */
public class Bimp {
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
