/*
 * Loads list data from a URL and per-item column data for its view. Unlike most presenters here,
 * it builds its model in the constructor, so requests work before initData. Refresh and load-more
 * state travels in the callback's flags, and resetFreshFlag clears the model's own flag.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import wd.android.app.bean.TuiJianEightItemInfo;
import wd.android.app.model.TuiJianEightFragmentModel;
import wd.android.app.ui.fragment.tuijian.TuiJianEightFragment;
import wd.android.app.ui.interfaces.ITuiJianEightFragmentView;
import wd.android.framework.BasePresenter;

public class TuiJianEightPresenter extends BasePresenter {
    ITuiJianEightFragmentView view;
    TuiJianEightFragmentModel model;
    Context context;

    public TuiJianEightPresenter(TuiJianEightFragment view, Context context) {
        this.context = context;
        this.view = view;
        model = new TuiJianEightFragmentModel(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }

    /**
     * @param refreshFlag
     * @param moreFlag    是否是加载更多的数据
     */
    public void requestListUrlData(String url, boolean refreshFlag, boolean moreFlag) {
        // The callback carries both flags, so the same request can serve a refresh, a first load
        // or a load-more.
        model.requestListUrlData(url,new TuiJianEightDataCallback(TuiJianEightPresenter.this,refreshFlag,moreFlag));
    }


    /**
     * 加载栏目条目数据
     *
     * @param position
     * @param data
     */
    public void loadLanmuItemDate(final int position, final TuiJianEightItemInfo data) {
        // A null item is skipped without a request, and the view hears nothing.
        if (data == null) {
            return;
        }
        String lanmuId = data.getVsetId();
        // The callback keeps the item and its position so the result can be tied to that row.
        model.requestLanmuItemDate(lanmuId, new TuiJianEightLanmuItemCallback(TuiJianEightPresenter.this,data,position));

    }

    public void resetFreshFlag() {
        // Resets the flag stored in the model; the presenter keeps no copy.
        model.resetFreshFlag();
    }

    public void setParam(TuiJianEightFragment childFragment, FragmentActivity context) {
        this.context = context;
        // Only the presenter's fields change, while the model keeps the context from the
        // constructor.
        this.view = childFragment;
    }
}
