/*
 * An empty bean that only marks one player choice; it carries no fields.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;

/**
 * A player choice of the on-demand player (the element type of VodPlayActivity.mPlayerBeans).
 */
public class PlayerBean extends BaseBean {

	private static final long serialVersionUID = 1L;
}
