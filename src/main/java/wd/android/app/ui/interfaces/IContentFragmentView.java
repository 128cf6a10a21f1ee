/*
 * Declares a single success callback that delivers a VodXuanJiVideoSetZeroInfo list along with an
 * int position.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface IContentFragmentView {
	/**
	 * 爱西柚点播数据
	 * @param videoSetZeroInfos
	 * @param position
     */
	void onSuccessBackMessage( List<VodXuanJiVideoSetZeroInfo> videoSetZeroInfos, int position);
}
