/*
 * Describes one selectable stream option: its label, bandwidth, address, Definition level and
 * frame rate. It also carries flags for whether it is the chosen option and whether its address
 * failed.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * 播放模式
 *
 */
public class PlayMode implements Serializable {
	private String title;//显示的码流标题
	private String bandWidth;//当前码流值
    private String playUrl;//当前播放地址
    private Definition definition;//当前码流对象
    /**
     * Defaults to 0.0 until set, so zero can mean unknown.
     */
    private float fps;//当前帧率
    /**
     * The boolean fields keep the is prefix, but the accessors are isChecked/setChecked and
     * isPlayException/setPlayException. Bean tools therefore see the property names checked and
     * playException.
     */
    private boolean isChecked;//当前码流是否选中
	private boolean isPlayException;//当前播放地址是异常

    public String getBandWidth() {
		return bandWidth;
	}

    public Definition getDefinition() {
		return definition;
	}

    public float getFps() {
		return fps;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return isChecked;
	}

    public boolean isPlayException() {
        return isPlayException;
    }

	public void setBandWidth(String bandWidth) {
		this.bandWidth = bandWidth;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setDefinition(Definition definition) {
		this.definition = definition;
	}

	public void setFps(float fps) {
		this.fps = fps;
	}

    public void setPlayException(boolean playException) {
        isPlayException = playException;
    }

    public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
