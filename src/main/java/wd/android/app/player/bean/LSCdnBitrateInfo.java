/*
 * Same shape as LSBitrateInfo but with only five quality keys. There are no AD or PD entries, so
 * those levels have no value here.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

public class LSCdnBitrateInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String HD;
	private String HSD;
	private String LD;
	private String SD;
	private String STD;

	public String getHD() {
		return HD;
	}

	public String getHSD() {
		return HSD;
	}

	public String getLD() {
		return LD;
	}

	public String getSD() {
		return SD;
	}

	public String getSTD() {
		return STD;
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

	public void setSD(String sD) {
		SD = sD;
	}

	public void setSTD(String sTD) {
		STD = sTD;
	}
	

}
