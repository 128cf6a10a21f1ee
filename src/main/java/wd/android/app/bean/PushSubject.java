/*
 * Holds a title and a list of PushSubjectList categories; it is the data part of PushSubjectData.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class PushSubject implements Serializable {
	List<PushSubjectList> categoryList;
	String title;

	public List<PushSubjectList> getCategoryList() {
		return categoryList;
	}

	public String getTitle() {
		return title;
	}

	public void setCategoryList(List<PushSubjectList> categoryList) {
		this.categoryList = categoryList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
