/*
 * Abstract base for the menu child fragments. It holds a free-form type string, with JINGXUAN and
 * XUANJI as the named values, and a listener that reports an item change with the fragment, the
 * view and a VideoSetCardComInfo.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.framework.ui.BaseFragment;

public abstract class VodMenuChildFragment extends BaseFragment {
	public static final String JINGXUAN = "jingxuan";
	public static final String XUANJI = "xuanji";
	/**
	 * 设置fragment类型
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
	private String type;

	private OnVodMenuChildFragmentListener listener;

	public void setOnVodMenuChildFragmentListener(
			OnVodMenuChildFragmentListener listener) {
		this.listener = listener;
	}

	public OnVodMenuChildFragmentListener getOnVodMenuChildFragmentListener() {
		return listener;
	}

	/**
	 * Empty by default; subclasses override it to clear their own selection.
	 */
	public void clearAllSelector() {

	}

	public interface OnVodMenuChildFragmentListener {
		void onItemChange(VodMenuChildFragment f, View view,
				VideoSetCardComInfo info);
	}
}
