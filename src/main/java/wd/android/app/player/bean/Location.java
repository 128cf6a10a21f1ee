package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * Where the VDN placed the client (lc).
 */
@SuppressWarnings("serial")
public class Location implements Serializable {
}
