/*
 * Holds mutable static state shared across the app: the current vod and live play activities and
 * the screen width and height.
 */
package cn.solnemex.constants;

import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.vod.VodPlayActivity;

public class Variables {
	
	public static VodPlayActivity activityVod;
	public static LivePlayActivity activityLive;
	
	/**屏幕分辨率*/
	public static int screenW;
	public static int screenH;
}
