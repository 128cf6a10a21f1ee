/*
 * Holds a feedback reply: an errtype String and a list of FeedBackType entries, both stored and
 * returned as given.
 */
package wd.android.app.bean;

import java.util.List;

// 意见反馈
public class FeedBackRequest {
	private String errtype;
	private List<FeedBackType> data;

	public List<FeedBackType> getData() {
		return data;
	}

	public String getErrtype() {
		return errtype;
	}

	public void setData(List<FeedBackType> data) {
		this.data = data;
	}

	public void setErrtype(String errtype) {
		this.errtype = errtype;
	}

	@Override
	public String toString() {
		return "FeedBackRequest{errtype='" + errtype + "', data=" + data + "}";
	}

}
