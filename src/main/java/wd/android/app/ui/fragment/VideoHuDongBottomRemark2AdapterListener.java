/*
 * Routes item clicks from the Remark2 bottom adapter to the fragment's selectItem.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark2FragmentAdapter;

class VideoHuDongBottomRemark2AdapterListener implements
        VideoHuDongBottomRemark2FragmentAdapter.OnVideoHuDongBottomRemark2FragmentAdapterListener {

    VideoHuDongBottomRemark2AdapterListener(VideoHuDongBottomRemark2Fragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongBottomRemark2Fragment fragment;

    @Override
    public void onItemClick(int position, HuDongLiveListInfo item, int clickType) {
        // clickType is ignored, so every kind of click selects the item in the same way.
        fragment.selectItem(position, item);
    }
}
