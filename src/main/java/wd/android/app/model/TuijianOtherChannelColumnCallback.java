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
     * Each response is added to this$1.val$list, and the merged list is passed on with list1 and
     * flag unchanged.
     */
    final TuijianOtherChannelListener this$1;

    @Override
    public void getDataResponse(List<AllChannelsInfo> list, List<TabChannels> list1, boolean flag)
    {
        if(list != null)
            this$1.val$list.addAll(list);
        this$1.val$listern.getDataResponse(this$1.val$list, list1, flag);
    }

    TuijianOtherChannelColumnCallback( TuijianOtherChannelListener this$1)
    {
        this.this$1=this$1;
    }
}
