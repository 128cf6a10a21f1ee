package wd.android.app.bean;

import java.io.Serializable;

/**
 * Parameters echoed in a column search header.
 */
@SuppressWarnings("serial")
public class LanmuColumnResponseHeaderParam implements Serializable {
}
