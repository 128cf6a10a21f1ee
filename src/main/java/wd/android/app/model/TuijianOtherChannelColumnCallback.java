/*
 * Bridges the column walk back to the recommendation tab listener. Whatever rows the walk reports
 * are appended after the rows TuijianOtherChannelListener already built, and the combined list
 * goes to that listener's own callback.
 */
package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

/**把返回的数据并入已有列表后回调
 *
 */
class TuijianOtherChannelColumnCallback
        implements CommonRootFragmentModel.LoadHomeTabChannelDataListern
{
    /**
     * Each response is added to otherChannelListener.list, and the merged list is passed on with list1 and
     * flag unchanged.
     */
    final TuijianOtherChannelListener otherChannelListener;

    @Override
    public void getDataResponse(List<AllChannelsInfo> list, List<TabChannels> list1, boolean flag)
    {
        if(list != null)
            otherChannelListener.list.addAll(list);
        // Every call appends to the same list object. If a second report arrived, it would include
        // the first report's rows again.
        otherChannelListener.listern.getDataResponse(otherChannelListener.list, list1, flag);
    }

    TuijianOtherChannelColumnCallback( TuijianOtherChannelListener otherChannelListener)
    {
        this.otherChannelListener=otherChannelListener;
    }
}
