/*
 * Wraps one page of video results: a status and update time, paging counters and the page's data
 * list, all set and read independently.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class AxiyouVideoBean implements Serializable{
	String status;
	String lastupdate;
	/**
	 * The int counters default to 0, and no setter checks that currentpage lies within totalpages
	 * or that total matches the data size.
	 */
	int currentpage;
	int totalpages;
	int pagesize;
	int total;
	/**
	 * Null until setData runs, not an empty list.
	 */
	List<AxiyouVideoDataBean> data;
	
	public int getCurrentpage() {
		return currentpage;
	}
	public List<AxiyouVideoDataBean> getData() {
		return data;
	}
	public String getLastupdate() {
		return lastupdate;
	}
	public int getPagesize() {
		return pagesize;
	}
	public String getStatus() {
		return status;
	}
	public int getTotal() {
		return total;
	}
	public int getTotalpages() {
		return totalpages;
	}
	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
	public void setData(List<AxiyouVideoDataBean> data) {
		this.data = data;
	}
	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setTotalpages(int totalpages) {
		this.totalpages = totalpages;
	}
	
}
