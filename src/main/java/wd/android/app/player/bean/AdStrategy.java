/*
 * Wraps a single AdPadStrategy under the cbox_ipad slot, with a plain getter and setter.
 */
package wd.android.app.player.bean;

public class AdStrategy {
	private AdPadStrategy cbox_ipad;

	public AdPadStrategy getCbox_ipad() {
		return cbox_ipad;
	}

	public void setCbox_ipad(AdPadStrategy cbox_ipad) {
		this.cbox_ipad = cbox_ipad;
	}
	
}
