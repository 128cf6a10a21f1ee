/*
 * Requests a list of test items and display data for one item. The item list listener gets the
 * list and an isSuccess flag in a single callback, so success and failure are told apart by the
 * boolean; the display data listener has only the list.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.UnitTestInfo;

public interface IUnitTestActivityModel {
    public void getDispModuleTestData(UnitTestInfo unitTestInfo, GetDispModuleTestDataListern getDispModuleTestDataListern);
    public void getUnitTestItemList(GetUnitTestItemListListern getUnitTestItemListListern);
    public static interface GetUnitTestItemListListern{
        public void getResponseData(List<UnitTestInfo> itemListInfos, boolean isSuccess);
    }
    public static interface GetDispModuleTestDataListern{
        public void getResponseData(List<AllChannelsInfo>  infos);
    }
}
