/*
 * Keeps the Context given at construction; this class defines no other state or behavior.
 */
package wd.android.app.model;

import android.content.Context;

import wd.android.app.model.interfaces.IVideoLivePlayActivityModel;

public class VideoLivePlayActivityModel implements IVideoLivePlayActivityModel {
	/*******************************
	 * 成员变量
	 **************************/
	private Context mContext;

	public VideoLivePlayActivityModel(Context context) {
		this.mContext = context;
	}

}
