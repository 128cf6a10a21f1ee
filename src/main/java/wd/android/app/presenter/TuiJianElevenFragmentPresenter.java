/*
 * Loads a tab's list, then fetches each column's data, then the tab's ad. loadDate stores the tab
 * info that getAd later reads for the ad id, so getAd before loadDate throws. loadColumnData drops
 * every column whose show control is not "1" from both the column list and the item holder list,
 * and asks the together model for a visible column. It goes to the ad once the list is empty or
 * exhausted.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.AdModel;
import wd.android.app.model.TuiJianElevenFragmentModel;
import wd.android.app.model.TuiJianTogetherFragmentModel;
import wd.android.app.model.interfaces.ITuiJianElevenFragmentModel;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;
import wd.android.app.ui.interfaces.ITuiJianElevenFragmentView;
import wd.android.framework.BasePresenter;

public class TuiJianElevenFragmentPresenter extends BasePresenter {
    private ITuiJianElevenFragmentModel model;
    ITuiJianTogetherFragmentModel togetherModel;
    private TuiJianTabInfo tabInfo;
    private Context context;
    ITuiJianElevenFragmentView view;
    private AdModel adModel;

    public TuiJianElevenFragmentPresenter(Context context, ITuiJianElevenFragmentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void initData() {
        model = new TuiJianElevenFragmentModel();
        togetherModel = new TuiJianTogetherFragmentModel();
        adModel = new AdModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }

    public void loadDate(final TuiJianTabInfo tuiJianTabInfo) {
        // Saved for getAd, which reads the ad id from it.
        tabInfo = tuiJianTabInfo;

        String url = tuiJianTabInfo.getListUrl();
        model.requestList(url, new TuiJianElevenListCallback(TuiJianElevenFragmentPresenter.this));
    }

    /**
     * @param lanmuId 栏目Id
     */
    public void requestProgressDate(final int groupIndex, final int itemIndex, String lanmuId) {
        // The callback keeps the group and item indexes so the result can be matched to its cell.
        model.requestProgressDate(groupIndex, itemIndex, lanmuId, new TuiJianElevenProgressCallback(TuiJianElevenFragmentPresenter.this, groupIndex, itemIndex));
    }

    /**
     * 加载专栏数据
     *
     * @param tuiJianElevenInfo
     * @param columnIndex       索引，第几个专栏
     * @param columnList
     */
    final void loadColumnData(final TuiJianElevenInfo tuiJianElevenInfo, final int columnIndex, final List<JingXuanColumnListInfo> columnList) {
        // With no columns or no info, it goes straight to the ad; a null info is passed on to the
        // ad callback as it is.
        if (columnList == null || columnList.size() < 1 || tuiJianElevenInfo == null) {
            getAd(tuiJianElevenInfo);
            return;
        }
        // columnIndex must be below the list size, or get throws IndexOutOfBoundsException.
        final JingXuanColumnListInfo columnInfo = columnList.get(columnIndex);
        String url = columnInfo.getTemplateUrl();
        String showControl = columnInfo.getShowControl();
        final String templateType = columnInfo.getTemplateType();
        // Any show control but "1", including null, hides the column. It is removed and the same
        // index is tried again, because the next column has moved into it. For example, with 3
        // columns and index 0 hidden, the size drops to 2 and index 0 is retried. With 3 columns
        // and index 2 hidden, the size is 2, 2 > 1, and it moves on to the ad.
        if (!TextUtils.equals("1", showControl)) {
            columnList.remove(columnInfo);
            tuiJianElevenInfo.getItemHolderList().remove(columnInfo);
            if (columnIndex > columnList.size() - 1) {
                view.hideLoadingHint();
                getAd(tuiJianElevenInfo);
            } else {
                // Recursion goes one level deeper for each hidden column in a row.
                loadColumnData(tuiJianElevenInfo, columnIndex, columnList);
            }
            return;
        }
        // The callback gets the index and the live column list, so its step works on the list as
        // changed here.
        togetherModel.requestColumnList(url,new TuiJianElevenColumnCallback(TuiJianElevenFragmentPresenter.this,tuiJianElevenInfo, templateType, columnInfo,columnIndex,columnList));
    }
    public void getAd(TuiJianElevenInfo tuiJianElevenInfo) {
        // Reads tabInfo, so loadDate must have run first.
        adModel.inittoutiaoerjiyelunbotu(tabInfo.getAdid(),new TuiJianElevenAdCallback(this,tuiJianElevenInfo));
    }
}
