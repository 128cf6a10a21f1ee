/*
 * One selectable feedback kind: a server id, its type text and a local chosen flag. The flag is
 * false on creation, is never set by parsing and changes only through its setter.
 */
package cn.solnemex.beans.my;

import cn.solnemex.beans.BaseBean;

/**
 * A kind of feedback; mIsChoosed marks it chosen.
 */
public class FeedbackTypeItem extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String type;
	private boolean mIsChoosed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean ismIsChoosed() {
		return mIsChoosed;
	}

	public void setmIsChoosed(boolean mIsChoosed) {
		this.mIsChoosed = mIsChoosed;
	}
}
