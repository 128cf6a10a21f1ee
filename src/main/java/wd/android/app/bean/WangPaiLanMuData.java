/*
 * Pairs a list of VodXuanJiVideoSetZeroInfo entries with a total kept as text. The total is never
 * computed from the list here, so the two can disagree.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class WangPaiLanMuData implements Serializable {
	private List<VodXuanJiVideoSetZeroInfo> list;
	private String total;

	public List<VodXuanJiVideoSetZeroInfo> getList() {
		return list;
	}

	public String getTotal() {
		return total;
	}

	public void setList(List<VodXuanJiVideoSetZeroInfo> list) {
		this.list = list;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
