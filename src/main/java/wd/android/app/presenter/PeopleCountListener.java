/*
 * Turns the viewer-count response into a number for the interactive tab view. The vc field of the
 * response data is converted to a long and reported as success. A null response, null data or a
 * failed request reports failure instead.
 */
package wd.android.app.presenter;

import wd.android.app.bean.VideoHuDongPeopleInfoData;
import wd.android.app.model.interfaces.IVideoHuDongTabFragmentModel;
import wd.android.app.tool.Utility;

class PeopleCountListener implements IVideoHuDongTabFragmentModel.OnRequestPeopleCountListener {
    final VideoHuDongTabFragmentPresenter presenter;

    PeopleCountListener(VideoHuDongTabFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VideoHuDongPeopleInfoData infoData) {

        if (infoData != null && infoData.getData() != null) {
            // Utility.getLongFromString does the conversion, so the view receives a long rather
            // than the raw string.
            long count = Utility.getLongFromString(infoData.getData().getVc());
            this.presenter.view.onGetPeopleCountonSuccess(count);
        } else {
            this.presenter.view.onGetPeopleCountFail();
        }
    }

    @Override
    public void onFail() {
        this.presenter.view.onGetPeopleCountFail();
    }
}
