/*
 * First step of the recommended-page load. It copies the root model's JingXuanInfo into a new
 * TuiJianJingXuanInfo, then asks the presenter's model to fill that object further. The
 * TuiJianTogetherJingXuanDataListener passed along leads on to the ad chain. A failure here shows
 * the no-result view and requests nothing more.
 */
package wd.android.app.presenter;

import wd.android.app.bean.JingXuanInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.ITuiJianRootFragmentModel;

class TuiJianTogetherJingXuanListener implements ITuiJianRootFragmentModel.ITuiJianRootFragmentModelListener {

    final TuiJianTogetherFragmentPresenter presenter;

     TuiJianTogetherJingXuanListener(TuiJianTogetherFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JingXuanInfo info) {
        // Only the fields set below are carried over; anything else in JingXuanInfo does not reach
        // the later steps.
        TuiJianJingXuanInfo youLikeInfo = new TuiJianJingXuanInfo();
        youLikeInfo.setBigImg(info.getBigImg());
        youLikeInfo.setColumnList(info.getColumnList());
        youLikeInfo.setPadRightList(info.getPadRightList());
        youLikeInfo.setInteractlive1(info.getInteractlive1());
        youLikeInfo.setInteractliveControl(info.getInteractliveControl());
        youLikeInfo.setLiveCategoryControl(info.getLiveCategoryControl());
        youLikeInfo.setNormalLiveListControl(info.getNormalLiveListControl());
        youLikeInfo.setLiveCategoryList(info.getLiveCategoryList());
        youLikeInfo.setNormalLiveList(info.getNormalLiveList());
        youLikeInfo.setPadShowType(info.getPadShowType());

        this.presenter.model.getTuiJianJingXuanData(youLikeInfo, new TuiJianTogetherJingXuanDataListener(this));
    }

    @Override
    public void onFail() {
        this.presenter.view.dispNoResult();
    }
}
