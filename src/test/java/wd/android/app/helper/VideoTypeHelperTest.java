package wd.android.app.helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wd.android.app.bean.VideoType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MainApp compiles
public class VideoTypeHelperTest {

    @Test
    public void mapsTheServerCodeToItsTypeAndTheRestToNone() {
        assertEquals(VideoType.SINGLE_VIDEO, VideoTypeHelper.getVideoType("1"));
        assertEquals(VideoType.VIDEO_SET_ZHIBO, VideoTypeHelper.getVideoType("8"));
        assertEquals(VideoType.VIDEO_SET_XIUCHANG, VideoTypeHelper.getVideoType("18"));
        assertEquals(VideoType.NONE, VideoTypeHelper.getVideoType("10"));
        assertEquals(VideoType.NONE, VideoTypeHelper.getVideoType(""));
        assertEquals(VideoType.NONE, VideoTypeHelper.getVideoType(null));
    }
}
