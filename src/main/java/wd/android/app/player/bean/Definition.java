/*
 * Enumerates seven stream quality levels, each pairing a display label with an int code from 0 to
 * 6 in declaration order.
 */
package wd.android.app.player.bean;

/**
 * 码流对象
 */
public enum Definition {

	// 码流
	AD("自动",0), PD("极速",1), LD("流畅",2), STD("标清",3), HD("高清",4), SD("超清",5), HSD("超高清",6);

    private String label;
    private int code;

    Definition(String label,int code) {
        this.label=label;
		this.code=code;
	}

	public String getD() {
		return label;
	}

	public int getO() {
		return code;
	}

	/**
	 * Enum constants are single shared instances, so this setter and setT change the value
	 * everywhere that constant is used.
	 */
	public void setO(int code) {
		this.code = code;
	}

	public void setT(String label) {
		this.label = label;
	}

}
