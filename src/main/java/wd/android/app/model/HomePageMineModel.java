/*
 * Implements IHomePageMineModel, storing only the Context given to the constructor and adding no
 * behavior.
 */
package wd.android.app.model;

import android.content.Context;

import wd.android.app.model.interfaces.IHomePageMineModel;

public class HomePageMineModel implements IHomePageMineModel{
	
	private Context mContext;
	public HomePageMineModel(Context mContext){
		this.mContext = mContext;
	}
	
}
