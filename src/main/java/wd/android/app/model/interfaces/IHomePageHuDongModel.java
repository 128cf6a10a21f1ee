package wd.android.app.model.interfaces;

import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.model.HomePageHuDongModel;

/**
 * The interactive page's requests: the CMS blocks, the event list and the two top pictures.
 */
public interface IHomePageHuDongModel {
    void getHudongData(CommonRootFragmentModel.LoadHomeTabChannelDataListern listern);

    void getHudongListData(CommonRootFragmentModel.LoadHomeTabChannelDataListern listern);

    void getTuijianHuDongTopLeftGallerImage(CommonRootFragmentModel.LoadHomeTabChannelDataListern listern);

    void getTuijianHuDongTopRight2BigImage(HomePageHuDongModel.HomePageTuiJianHudongModelListern listern);
}
