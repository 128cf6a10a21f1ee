/*
 * Holds one guide entry: the text t, start and end times st and et as longs, and a display string
 * showTime. The guide parser fills it, and nothing here checks that st precedes et or that either
 * is nonzero.
 */
package cn.solnemex.beans.live.player;

import cn.solnemex.beans.BaseBean;

/**
 * A programme of the EPG; st and et are seconds.
 */
public class ProgramBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String t;
	private long st;
	private long et;
	private String showTime;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public long getSt() {
		return st;
	}

	public void setSt(long st) {
		this.st = st;
	}

	public long getEt() {
		return et;
	}

	public void setEt(long et) {
		this.et = et;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
}
