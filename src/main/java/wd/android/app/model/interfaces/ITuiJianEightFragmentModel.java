/*
 * Declares how one recommendation page is loaded from a URL and how a column's item data is
 * loaded, with results pushed back through nested listeners instead of returned. Each listener
 * splits the outcome into success with data, empty, and fail, so a caller has to handle all three
 * cases.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TuiJianEightInfo;
import wd.android.app.bean.TuiJianEightItemInfo;
import wd.android.app.bean.TuiJianEightItemInfos;

public interface ITuiJianEightFragmentModel {
    public void requestListUrlData(String url, ITuiJianEightFragmentModelListener listener);
    public void requestLanmuItemDate(String url, ITuiJianEightFragmentModeLanmuItemListener listener);
    /**
     * Returns nothing and takes no listener, so the caller gets no callback when it finishes.
     */
    public void updateTuiJianSevenItemInfo(TuiJianEightItemInfo itemInfo,LanmuItemInfo lanmuItemInfo);
    /**
     * Members of an interface are implicitly public and static, so the explicit modifiers here and
     * on the other members change nothing.
     */
    public static interface ITuiJianEightFragmentModelListener{
        public void onSuccessData(TuiJianEightInfo jingXuanInfo);
        public void onEmpty();
        public void onFail();
    }
    interface ITuiJianEightFragmentModeLanmuItemListener{
        public void onSuccessData(LanmuItemInfo lanmuItemInfo);
        public void onEmpty();
        public void onFail();
    }
    interface ITuiJianEightItemFragmentModeListener{
        public void onSuccessData(List<TuiJianEightItemInfos> list);
        public void onEmpty();
        public void onFail();
    }
}
