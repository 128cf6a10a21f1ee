/*
 * Simulates pull-to-refresh in both directions by waiting 800 ms and then reporting success;
 * loading a content list does nothing.
 */
package wd.android.app.model;

import wd.android.app.model.interfaces.ICommonContentModel;

public class CommonContentModel implements ICommonContentModel {
	private static final String TAG="CommonContentModel";
	@Override
	public void loadContentList(String commonXml,loadContentListLinstener linstener) {
	}

	@Override
	public void doPullFreshDown(PullFreshDownListener listener) {
		try {
			// The wait runs on the caller's thread, and the listener is then called on that same
			// thread.
			Thread.sleep(800);
		} catch (InterruptedException e) {
		}
		
		if(listener!=null){
			listener.getPullFreshDownData(true);
		}
		
	}

	
	@Override
	public void doPullFreshUp(PullFreshUpListener listener) {
		try {
			Thread.sleep(800);
		} catch (InterruptedException e) {
		}
		
		if(listener!=null){
			listener.getPullFreshUpData(true);
		}
		
	}
	
}
