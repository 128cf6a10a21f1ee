/*
 * Checks VideoTypeHelper.getVideoType on one mapped server code and on one unmapped code, which
 * falls back to VideoType.NONE.
 */
package wd.android.app.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wd.android.app.bean.VideoType;

@RunWith(RobolectricTestRunner.class)
public class VideoTypeHelperTest {

    @Test
    public void mapsTheServerCodeToItsTypeAndTheRestToNone() {
        assertEquals(VideoType.VIDEO_SET_ZHIBO, VideoTypeHelper.getVideoType("8"));
        // "10" stands for any code the helper does not map.
        assertEquals(VideoType.NONE, VideoTypeHelper.getVideoType("10"));
    }
}
