/*
 * Opens the detail page of a video chosen in the list of the bottom "more" dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;
import android.widget.Toast;

import cn.solnemex.R;

import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.VideoVodBottomDialogAdapter;

class VideoSetClickListener implements VideoVodBottomDialogAdapter.OnVideoSetComDialogAdapterListener {
    final VideoVodBottomMoreDialog dialog;

    VideoSetClickListener(VideoVodBottomMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view, PlayVodVideoCainixihuanListBean bean, int position) {
        // With no network the choice is refused with a short toast, and nothing else changes.
        if (!Utility.isNetworkAvailable(dialog.mActivity)) {
            Toast.makeText(dialog.mActivity, dialog.mActivity.getString(R.string.network_no_available), Toast.LENGTH_SHORT).show();
            return;
        }
        if (bean != null) {
            // A null bean is ignored. Otherwise the current activity is finished first, and it is
            // still used as the context to open the details page.
            dialog.mActivity.finish();
            // Copies the bean's identifying fields into a new VTypeInfo, taking the big image URL
            // as its image.
            VTypeInfo vTypeInfo = new VTypeInfo();
            vTypeInfo.setVtype(bean.getVtype());
            vTypeInfo.setvSetCid(bean.getVsetCid());
            vTypeInfo.setTitle(bean.getTitle());
            vTypeInfo.setVodId(bean.getVid());
            vTypeInfo.setvSetId(bean.getVsetId());
            vTypeInfo.setListUrl(bean.getListUrl());
            vTypeInfo.setChannelId(bean.getChannelId());
            vTypeInfo.setImgUrl(bean.getBigImgUrl());
            QuickOpenPageHelper.openVTypeDetails(dialog.mActivity, vTypeInfo);
        }
    }
}
