/*
 * Holds one survey entry: a title, a display flag, and separate icon and link pairs for pad and
 * phone screens. All of them are Strings set and read through plain accessors.
 */
package wd.android.app.bean;

/**
 * 调研实体类
 */
public class DiaoYanBean {

	private String title;// 标题
	/**
	 * Kept as text, so the listed codes are compared as the Strings "0", "1" and "2". Any other
	 * value passes through unchanged.
	 */
	private String isshow;// 0 正常显示 1 长显示 2不显示
	private String padicon;// PAD端调研图标
	private String padurl;// PAD端跳转调研地址
	private String phoneicon;// 手机端调研图标
	private String phoneurl;// 手机端跳转调研地址

	public String getIsshow() {
		return isshow;
	}
	public String getPadicon() {
		return padicon;
	}
	public String getPadurl() {
		return padurl;
	}
	public String getPhoneicon() {
		return phoneicon;
	}
	public String getPhoneurl() {
		return phoneurl;
	}
	public String getTitle() {
		return title;
	}
	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}
	public void setPadicon(String padicon) {
		this.padicon = padicon;
	}
	public void setPadurl(String padurl) {
		this.padurl = padurl;
	}
	public void setPhoneicon(String phoneicon) {
		this.phoneicon = phoneicon;
	}
	public void setPhoneurl(String phoneurl) {
		this.phoneurl = phoneurl;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Prints all six fields in single quotes, so a null shows as 'null'.
		return "DiaoYanBean{" +
				"title='" + title + '\'' +
				", phoneicon='" + phoneicon + '\'' +
				", padicon='" + padicon + '\'' +
				", phoneurl='" + phoneurl + '\'' +
				", isshow='" + isshow + '\'' +
				", padurl='" + padurl + '\'' +
				'}';
	}
}
