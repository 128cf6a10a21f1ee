package wd.android.app.bean;

import java.io.Serializable;

/**
 * What a More page is opened with.
 */
@SuppressWarnings("serial")
public class TuiJianSevenInfo implements Serializable {
}
