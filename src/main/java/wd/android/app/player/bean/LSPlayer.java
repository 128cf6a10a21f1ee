package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * Player settings of the live strategy.
 */
@SuppressWarnings("serial")
public class LSPlayer implements Serializable {
}
