/*
 * Both methods report through one listener that yields a YiDongZhiBoChannlsInfo or a bare failure;
 * getNumber takes such an info, while the sub-tab request takes an index, an id and a TabChannels.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.TabChannels;
import wd.android.app.bean.YiDongZhiBoChannlsInfo;

public interface IYiDongZhiBoFragmentModel {
     interface IYiDongZhiBoFragmentModelListener{
        public void onFail();
        public void onSuccessData(YiDongZhiBoChannlsInfo yiDongZhiBoChannlsInfo2);
    }

    public void getNumber(YiDongZhiBoChannlsInfo yiDongZhiBoChannlsInfo, IYiDongZhiBoFragmentModelListener listener);

    void getZhiBoSubTabChannelInfo(int index, int id, TabChannels tabChannels, IYiDongZhiBoFragmentModelListener iYiDongZhiBoFragmentModelListener);
}
