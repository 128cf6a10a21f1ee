package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * One tracking event of an ad.
 */
@SuppressWarnings("serial")
public class AdCommonInfoEvents implements Serializable {
}
