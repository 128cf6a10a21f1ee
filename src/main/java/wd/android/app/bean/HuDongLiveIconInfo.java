/*
 * Declares no fields, so each icon entry carries no data of its own.
 */
package wd.android.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HuDongLiveIconInfo implements Serializable {
}
