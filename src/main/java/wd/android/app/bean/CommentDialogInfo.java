/*
 * Bundles the inputs a comment input box needs: whether it is a reply, the hint text, an item id,
 * the message, and the pid and tid values. Each value is set on its own through a setter, and
 * nothing here checks that the ids agree with the reply flag.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**  评论输入框 需要的参数 */
public class CommentDialogInfo implements Serializable {
	/**
	 * False by default. It is read through isAnswer() and written through setAnswer, which drop
	 * the "is" prefix from the property name.
	 */
	private boolean isAnswer;
	/** 输入框提示文本 (例如：回复@**：) */
	private String hintText;
	private String itemId;
	private String message;
	private String pid;
	private String tid;

	public String getHintText() {
		return hintText;
	}

	public String getItemId() {
		return itemId;
	}

	public String getMessage() {
		return message;
	}

	public String getPid() {
		return pid;
	}

	public String getTid() {
		return tid;
	}

	public boolean isAnswer() {
		return isAnswer;
	}

	public void setAnswer(boolean isAnswer) {
		this.isAnswer = isAnswer;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

}
