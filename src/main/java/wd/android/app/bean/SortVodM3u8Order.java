/*
 * Sorts VodM3u8 entries ascending by getBandWith(), lowest value first.
 */
package wd.android.app.bean;

import java.util.Comparator;

public class SortVodM3u8Order implements Comparator<VodM3u8> {
    @Override
    public int compare(VodM3u8 m3u8, VodM3u8 t1) {
        return m3u8.getBandWith() - t1.getBandWith();
    }
}
