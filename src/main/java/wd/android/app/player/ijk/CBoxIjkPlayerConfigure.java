/*
 * Holds compile-time settings for the player backend, hardware decoding, the render view, the log
 * level and the pixel format. Every value is static final, so changing one takes a rebuild.
 */
package wd.android.app.player.ijk;

/**
 * 视频播放器配置
 */
public class CBoxIjkPlayerConfigure {
    /**
     * 播放器
     */
    public static final Player PLAYER = Player.PLAYER_IJK;

    /**
     * 是否启用硬件解码（MediaCodec）
     */
    public static final boolean MEDIA_CODEC = false;
    public static final boolean OpenSl_ES = false;
    public static final boolean MEDIA_CODEC_AUTO_ROTATE = false;

    /**
     * 是否启用 SurfaceTexture
     */
    public static final boolean ENABLE_DETACHED_SURFACE_TEXTURE_VIEW = false;

    /**
     * 日志级别
     */
    public static final int LOG_LEVEL = 8;

    public static final RenderView RENDER_VIEW = RenderView.RENDER_SURFACE_VIEW;

    /**
     * Takes its value from the string constants declared in PixelFormat below.
     */
    public static final String PIXEL_FORMAT = PixelFormat.RGBX_8888;

    public enum Player {
        PLAYER_IJK,
        PLAYER_IJK_EXO,
        PLAYER_AM
    }

    public enum RenderView {
        RENDER_NONE,
        RENDER_SURFACE_VIEW,
        RENDER_TEXTURE_VIEW
    }

    /**
     * This class declares only static constants, so its values are read through the class name and
     * no instance is needed.
     */
    public class PixelFormat {
        public static final String RGB_565 = "fcc-rv16";
        public static final String RGB_888 = "fcc-rv24";
        public static final String RGBX_8888 = "fcc-rv32";
        public static final String OpenGL_ES2 = "fcc-_es2";
        public static final String YV12 = "fcc-yv12";
    }
}
