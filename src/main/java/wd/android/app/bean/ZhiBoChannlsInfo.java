/*
 * Groups a named list of ZhiBoChannelListItemInfo entries with an untyped objMultiplex value.
 * Because objMultiplex is declared as Object, serializing an instance throws
 * NotSerializableException whenever the value stored there is not Serializable.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiBoChannlsInfo implements Serializable {

	private List<ZhiBoChannelListItemInfo> liveTVList;
	private String name;
	private Object objMultiplex;

	public List<ZhiBoChannelListItemInfo> getLiveTVList() {
		return liveTVList;
	}

	public String getName() {
		return name;
	}

	public Object getObjMultiplex() {
		return objMultiplex;
	}

	public void setLiveTVList(List<ZhiBoChannelListItemInfo> liveTVList) {
		this.liveTVList = liveTVList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObjMultiplex(Object objMultiplex) {
		this.objMultiplex = objMultiplex;
	}

}
