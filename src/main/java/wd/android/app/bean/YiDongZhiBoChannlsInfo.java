/*
 * Wraps a list of YiDongZhiBoChannlsLiveListsInfo entries with a total and a server time, both
 * kept as text. Its fields have package access, so classes in wd.android.app.bean can read or
 * replace them without the accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class YiDongZhiBoChannlsInfo implements Serializable {
	String total;
	String serverTime;
	List<YiDongZhiBoChannlsLiveListsInfo> liveList;

	public List<YiDongZhiBoChannlsLiveListsInfo> getLiveList() {
		return liveList;
	}

	public String getServerTime() {
		return serverTime;
	}

	public String getTotal() {
		return total;
	}

	public void setLiveList(List<YiDongZhiBoChannlsLiveListsInfo> liveList) {
		this.liveList = liveList;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
