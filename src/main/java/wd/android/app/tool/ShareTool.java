/*
 * Static helpers around one static WeiXinShareTool reference: initWeiXinShare returns that
 * reference, isInstalledWeiXin returns false whether or not it is set, and WXLogin takes no
 * action.
 */
package wd.android.app.tool;

import android.content.Context;

public class ShareTool {
	private static WeiXinShareTool weiXinShareTool;
	
	
    public static WeiXinShareTool initWeiXinShare(Context c, boolean shareInLowVersion){
    	
		return weiXinShareTool;
    }

    public boolean isInstalledWeiXin(){
    	if(weiXinShareTool != null){
			return false;
		}
		return false;
    }

	public static void unregisterApp() {
		if(weiXinShareTool != null){
			
		}
	}
	public static void  WXLogin(Context c){
	}

	
}
