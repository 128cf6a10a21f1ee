/*
 * One bit-rate option the player can switch to: its title, the address to play and whether it is
 * the selected one. It holds plain values and parses nothing.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;

/**
 * A bit-rate choice of the player.
 */
public class PlayModeBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String playUrl;
	private boolean checked;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
