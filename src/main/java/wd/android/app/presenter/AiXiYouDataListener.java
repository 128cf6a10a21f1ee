/*
 * Takes the two results of the AiXiYou data request. The first entry of the first result becomes
 * the brief view, and the data of the second result goes to dispXuanJiView. Each part is shown
 * only when it is present, so one missing result does not block the other. The loading hint is
 * hidden on every outcome.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouJingxuanDataBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;

class AiXiYouDataListener implements IVideoSetBottomComFragmentModel.OnAiXiYouAllDataListener {
    final VideoSetBottomAiXiYouFragmentPresenter presenter;

    AiXiYouDataListener(VideoSetBottomAiXiYouFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AxiyouJingxuanBean axiyouJingxuanBean, AxiyouVideoBean axiyouVideoBean) {
        if (axiyouJingxuanBean != null && axiyouJingxuanBean.getData() != null) {
            List<AxiyouJingxuanDataBean> data = axiyouJingxuanBean.getData();
            // Only the first entry is used. An empty list or a null first entry skips the brief
            // view.
            if(data.size()>0 && data.get(0) != null) {
                this.presenter.view.dispBriefView(data.get(0));
            }
        }

        if (axiyouVideoBean != null && axiyouVideoBean.getData() != null) {
            this.presenter.view.dispXuanJiView(axiyouVideoBean.getData());
        }

        // This runs after both checks, so the hint is hidden whether or not anything was shown.
        this.presenter.view.hideLoadingHint();
    }

    @Override
    public void onFail() {
        this.presenter.view.hideLoadingHint();
    }

    @Override
    public void onEmpty() {
        this.presenter.view.hideLoadingHint();
    }
}
