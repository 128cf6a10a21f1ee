/*
 * Serializable holder of an on-demand video's total length, kept as a string.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

public class VodVideo implements Serializable {

	private String totalLength;

	public String getTotalLength() {
		return totalLength;
	}

	public void setTotalLength(String totalLength) {
		this.totalLength = totalLength;
	}
}
