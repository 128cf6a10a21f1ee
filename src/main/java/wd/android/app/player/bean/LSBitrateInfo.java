/*
 * Maps each of seven quality keys, named like the Definition constants AD through HSD, to a string
 * value. It is Serializable data held by LiveStrategy.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

public class LSBitrateInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The fields keep upper-case names while the setter parameters start lower case, such as aD
	 * for AD. Because the names never clash, the setters assign without this.
	 */
	private String AD;
	private String HD;
	private String HSD;
	private String LD;
	private String PD;
	private String SD;
	private String STD;

	public String getAD() {
		return AD;
	}

	public String getHD() {
		return HD;
	}

	public String getHSD() {
		return HSD;
	}

	public String getLD() {
		return LD;
	}

	public String getPD() {
		return PD;
	}

	public String getSD() {
		return SD;
	}

	public String getSTD() {
		return STD;
	}

	public void setAD(String aD) {
		AD = aD;
	}

	public void setHD(String hD) {
		HD = hD;
	}

	public void setHSD(String hSD) {
		HSD = hSD;
	}

	public void setLD(String lD) {
		LD = lD;
	}

	public void setPD(String pD) {
		PD = pD;
	}

	public void setSD(String sD) {
		SD = sD;
	}

	public void setSTD(String sTD) {
		STD = sTD;
	}
	
}
