/*
 * Wraps one PushSubject in a data field, null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class PushSubjectData implements Serializable{
	PushSubject data;

	public PushSubject getData() {
		return data;
	}

	public void setData(PushSubject data) {
		this.data = data;
	}
	
}
