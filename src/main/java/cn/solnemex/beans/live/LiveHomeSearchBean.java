/*
 * Carries four strings for one order option: a title, identify, a list address and an order value.
 * It has no parsing or checks of its own, so each field stays null until its setter runs.
 */
package cn.solnemex.beans.live;

import cn.solnemex.beans.BaseBean;

/**
 * An order option of the live home page.
 */
public class LiveHomeSearchBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String identify;
	private String listUrl;
	private String order;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
