/*
 * Loads more column data from a URL and single column items for its view. The model is built in
 * the constructor from the given context, so requests work before initData. Each request's
 * callback holds this presenter, and the item callback also holds the row position.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import wd.android.app.model.SevenMoreFragmentModel;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.app.ui.fragment.tuijian.TuiJianSevenMoreFragment;
import wd.android.app.ui.interfaces.ITuiJianSevenMoreFragmentView;
import wd.android.framework.BasePresenter;

public class TuiJianSevenMorePresenter extends BasePresenter {
    private Context context;
    ITuiJianSevenMoreFragmentView view;
    private SevenMoreFragmentModel model;


    public TuiJianSevenMorePresenter(TuiJianSevenMoreFragment childFragment, FragmentActivity context) {
        this.context = context;
        this.view = childFragment;
        model = new SevenMoreFragmentModel(context);
    }

    @Override
    protected void initData() {

    }
    /**
     * 请求更多的lanmu数据
     * @param url
     */
    public void requesMoreData(String url) {
        // The hint appears before the request, so the view must be set.
        view.dispLoadingHint();
        model.requestMoreData(url, new SevenMoreDataCallback(TuiJianSevenMorePresenter.this));
    }
    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    public void setParam(ITuiJianSevenMoreFragmentView childFragment, MoreActivity context) {
        this.context = context;
        // Only the presenter's fields change, while the model keeps the context from the
        // constructor.
        this.view = childFragment;
    }


    /**
     * 加载栏目条目数据
     *
     * @param lanmuId
     * @param position
     */
    public void loadLanmuItemDate(String lanmuId, final int position) {
        // The position goes to both the model and the callback, so the result can be matched to
        // its row.
        model.requestLanmuItemDate(position,lanmuId,new SevenMoreItemCallback(TuiJianSevenMorePresenter.this,position));

    }

}
