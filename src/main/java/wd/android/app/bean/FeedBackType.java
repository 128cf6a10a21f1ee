/*
 * Pairs a feedback type ID with its type text.
 */
package wd.android.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FeedBackType {

	/**
	 * fastjson reads and writes this field under the JSON key "id", while Java code uses id_ and
	 * its accessors.
	 */
	@JSONField(name = "id")
	private String id_;
	private String type;

	public String getId_() {
		return id_;
	}

	public String getType() {
		return type;
	}

	public void setId_(String id_) {
		this.id_ = id_;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "FeedBackType{id_='" + id_ + "', type='" + type + "'}";
	}

}
