package wd.android.app.bean;

import java.io.Serializable;

/**
 * One module of a category-7 page.
 */
@SuppressWarnings("serial")
public class TuiJianSevenItemInfos implements Serializable {
}
