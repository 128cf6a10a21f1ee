package wd.android.app.player;

/**
 * 控制器(模型层控制接口)
 */
public interface OnControllerConfigListeners {
    /**
     * 该接口负责控制视图配置转变
     * @param isFullScreen 是否全屏
     * @param mediaController 一些列配置信息
     */
    void onViewVisible(boolean isFullScreen, ControllerConfig mediaController);
}
