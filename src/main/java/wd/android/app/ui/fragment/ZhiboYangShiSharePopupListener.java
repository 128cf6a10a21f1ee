/*
 * Reports share results from the bottom share popup of the CCTV live fragment by showing a dialog
 * with the matching string resource message.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.custom.view.SharePopupWindow;

/**
 * 底部栏分享透明弹窗监听事件
 */
class ZhiboYangShiSharePopupListener implements SharePopupWindow.OnSharePopupWindowListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiSharePopupListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onShareCancel() {
        // Cancel and fail leave the popup open, so the user can try again.
        zhiboYangShiFragment.showPostCardDialog(zhiboYangShiFragment.mActivity.getString(R.string.share_result_cancel));
    }

    @Override
    public void onShareFail() {
        zhiboYangShiFragment.showPostCardDialog(zhiboYangShiFragment.mActivity.getString(R.string.share_result_fail));
    }

    @Override
    public void onShareSuccess() {
        // Only success closes the popup before the result dialog is shown.
        zhiboYangShiFragment.sharePopupWindow.dismiss();
        zhiboYangShiFragment.showPostCardDialog(zhiboYangShiFragment.mActivity.getString(R.string.share_result_success));
    }
}
