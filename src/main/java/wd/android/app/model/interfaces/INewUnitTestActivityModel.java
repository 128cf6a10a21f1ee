/*
 * One request for unit-test display data, delivered as a list through a listener that has no
 * failure callback.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.NewUnitTestInfo;

public interface INewUnitTestActivityModel {

    interface GetDispModuleTestDataListern {
        void getResponseData(List<NewUnitTestInfo> unitTestInfos);
    }

    void getDispModuleTestData(GetDispModuleTestDataListern getDispModuleTestDataListern);


}
