/*
 * Opens a video set for a tapped live program item once the network has been checked. The item's
 * name, image and set id are copied into a new VideoSetDetailInfo, which is handed to the page
 * helper.
 */
package wd.android.app.ui.fragment;

import android.view.View;
import android.widget.Toast;

import cn.solnemex.R;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.LiveProgramFragmentAdapter;

class LiveProgramItemClickListener implements LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener {

    final VideoLiveFragment fragment;

    LiveProgramItemClickListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClickListener(View v, VodXuanJiVideoSetZeroInfo item) {
        // With no network it shows a short toast and returns without opening anything.
        if (!Utility.isNetworkAvailable(fragment.mActivity)) {
            Toast.makeText(fragment.mActivity, fragment.mActivity.getString(R.string.network_no_available), Toast.LENGTH_SHORT).show();
            return;
        }
        VideoSetDetailInfo videoSetInfo = new VideoSetDetailInfo();
        videoSetInfo.setTitle(item.getName());
        videoSetInfo.setImgUrl(item.getImg());
        videoSetInfo.setvSetId(item.getVsid());
        // The set cid is a fixed string and is not taken from the item.
        videoSetInfo.setvSetCid("LANMU=1");
        QuickOpenPageHelper.playVideoSet(fragment.mActivity, videoSetInfo);
    }
}
