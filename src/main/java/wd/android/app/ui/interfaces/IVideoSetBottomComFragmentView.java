/*
 * Declares callbacks to toggle loading, show a typed no-result state, fill two adapters from
 * VideoComAdapterInfo lists, update one card by position and pass a VodXuanJiVideoSetData outward.
 */
package wd.android.app.ui.interfaces;

import java.util.ArrayList;

import wd.android.app.bean.VideoComAdapterInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.ui.card.ResultCard;

public interface IVideoSetBottomComFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult(ResultCard.ResultType resultType);

    /**
     * Both adapter refreshes take a concrete ArrayList, not a List, so callers must pass that
     * type.
     */
    void refreshAdapterJingXuan(ArrayList<VideoComAdapterInfo> list);

    void refreshAdapter(ArrayList<VideoComAdapterInfo> list);
    void refreshSeletorCard(int position, VideoComAdapterInfo info);

    void refreshOutFragment(VodXuanJiVideoSetData mVodXuanJiVideoSetDataLists);
}
