/*
 * Declares no fields, so a message image entry holds no data of its own.
 */
package wd.android.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HuDongLiveMsgImgInfo implements Serializable {
}
