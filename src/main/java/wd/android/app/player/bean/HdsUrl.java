/*
 * Holds up to six HDS stream addresses as Serializable strings, reached from LiveVdnInfo through
 * its hds_url field.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

public class HdsUrl implements Serializable{
	/**
	 * Fixed at 1L, so serialized copies stay loadable while the field set stays compatible.
	 * Changing it makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String hds1;
	private String hds2;
	private String hds3;
	private String hds4;
	private String hds5;
	private String hds6;
	public String getHds1() {
		return hds1;
	}
	public String getHds2() {
		return hds2;
	}
	public String getHds3() {
		return hds3;
	}
	public String getHds4() {
		return hds4;
	}
	public String getHds5() {
		return hds5;
	}
	public String getHds6() {
		return hds6;
	}
	public void setHds1(String hds1) {
		this.hds1 = hds1;
	}
	public void setHds2(String hds2) {
		this.hds2 = hds2;
	}
	public void setHds3(String hds3) {
		this.hds3 = hds3;
	}
	public void setHds4(String hds4) {
		this.hds4 = hds4;
	}
	public void setHds5(String hds5) {
		this.hds5 = hds5;
	}
	public void setHds6(String hds6) {
		this.hds6 = hds6;
	}
	

}
