/*
 * Routes item clicks from the Remark1 bottom adapter to the fragment's onLiveItemSelected.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark1FragmentAdapter;

class VideoHuDongBottomRemark1AdapterListener implements VideoHuDongBottomRemark1FragmentAdapter.OnVideoHuDongBottomRemark1FragmentAdapterListener {

    VideoHuDongBottomRemark1AdapterListener(VideoHuDongBottomRemark1Fragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongBottomRemark1Fragment fragment;

    @Override
    public void onItemClick(int position, HuDongLiveListInfo item, int clickType) {
        // clickType is ignored, so every kind of click selects the item in the same way.
        fragment.onLiveItemSelected(position, item);
    }
}
