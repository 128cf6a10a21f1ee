/*
 * Stores recommendation data in MyManager in two steps. The raw JingXuanInfo goes under key "1". A
 * TuiJianJingXuanInfo copied from it then goes to presenter.tuiJianTogetherFragmentModel, and
 * TuiJianTogetherDataListener stores that result under key "2".
 */
package wd.android.app.presenter;

import wd.android.app.bean.JingXuanInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.ITuiJianRootFragmentModel;
import wd.android.custom.MyManager;

/** Stores the recommendation data loaded at start. */
class TuiJianRootModelListener implements ITuiJianRootFragmentModel.ITuiJianRootFragmentModelListener {
    final StartActivityPresenter presenter;

    TuiJianRootModelListener(StartActivityPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onFail() {
        // On failure only key "1" is written, with null. The second step is never started, so this
        // listener never touches key "2".
        MyManager.putData("1", null);
    }

    @Override
    public void onSuccess( JingXuanInfo jingXuanInfo ) {
        MyManager.putData("1", jingXuanInfo);

        // initialize the data of TuiJianJingXuanInfo
        TuiJianJingXuanInfo tuiJianJingXuanInfo = new TuiJianJingXuanInfo();
        tuiJianJingXuanInfo.setBigImg( jingXuanInfo.getBigImg() );
        // Only the column list is copied into a new ArrayList here. Every other value is passed on
        // exactly as its getter returns it.
        tuiJianJingXuanInfo.setColumnList( new java.util.ArrayList<>(jingXuanInfo.getColumnList()) );
        tuiJianJingXuanInfo.setPadRightList( jingXuanInfo.getPadRightList() );
        tuiJianJingXuanInfo.setInteractliveControl(jingXuanInfo.getInteractliveControl() );
        tuiJianJingXuanInfo.setInteractlive1(jingXuanInfo.getInteractlive1() );
        tuiJianJingXuanInfo.setLiveCategoryControl(jingXuanInfo.getLiveCategoryControl() );
        tuiJianJingXuanInfo.setLiveCategoryList(jingXuanInfo.getLiveCategoryList() );
        tuiJianJingXuanInfo.setNormalLiveListControl(jingXuanInfo.getNormalLiveListControl() );
        tuiJianJingXuanInfo.setNormalLiveList(jingXuanInfo.getNormalLiveList() );
        tuiJianJingXuanInfo.setPadShowType( jingXuanInfo.getPadShowType() );
        // The new listener holds a reference back to this one, but it stores the processed result
        // in MyManager itself.
        presenter.tuiJianTogetherFragmentModel.getTuiJianJingXuanData(tuiJianJingXuanInfo, new TuiJianTogetherDataListener(this));
    }
}
