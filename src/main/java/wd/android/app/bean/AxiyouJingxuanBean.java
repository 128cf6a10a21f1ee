/*
 * Holds a status string and a list of AxiyouJingxuanDataBean entries, each read and replaced
 * through its own accessor.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class AxiyouJingxuanBean implements Serializable{
	String status;
	/**
	 * Null until setData runs.
	 */
	List<AxiyouJingxuanDataBean> data;
	
	public List<AxiyouJingxuanDataBean> getData() {
		return data;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<AxiyouJingxuanDataBean> data) {
		this.data = data;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
