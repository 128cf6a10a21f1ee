// Stand-in for ijkplayer-java's native player: the decode-nothing player of AbstractMediaPlayer; options and log level are accepted and have no effect, and no frames are decoded.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AbstractMediaPlayer {
	public static final int IJK_LOG_SILENT = 8;
	public static final int OPT_CATEGORY_FORMAT = 1;
	public static final int OPT_CATEGORY_CODEC = 2;
	public static final int OPT_CATEGORY_PLAYER = 4;

	public static void native_setLogLevel(int level) {
	}

	public void setOption(int category, String name, String value) {
	}

	public void setOption(int category, String name, long value) {
	}

	public float getVideoDecodeFramesPerSecond() {
		return 0f;
	}
}
