/*
 * Points UrlData.chunwan_index_url at a chosen address and asks TuiJianRootFragmentModel for the
 * recommend index. On success it checks the parsed JingXuanInfo fields: show type, right list,
 * first tab, first column and first big image. Otherwise it checks the onFail path. The request
 * helper turns either callback into a return value, so one test can try several addresses in
 * order.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.JingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITuiJianRootFragmentModel;
import testsupport.Program;

/** The recommend index (JingXuanInfoData) parsed by the model into the fields the 推荐 tab reads. */
@RunWith(RobolectricTestRunner.class)
public class TuiJianRootFragmentModelTest {

    /**
     * Returns the JingXuanInfo passed to onSuccess, or the string "fail" from onFail, waiting up
     * to ten seconds. The model reads its address from UrlData, so the address is set before the
     * request.
     */
    private static Object request(String url) throws Exception {
        UrlData.chunwan_index_url = url;
        Object[] got = new Object[1];
        new TuiJianRootFragmentModel().requestSubTabData(new ITuiJianRootFragmentModel.ITuiJianRootFragmentModelListener() {
            @Override
            public void onFail() {
                got[0] = "fail";
            }

            @Override
            public void onSuccess(JingXuanInfo info) {
                got[0] = info;
            }
        });
        assertTrue(Program.runUntil(() -> got[0] != null, 10000));
        return got[0];
    }

    @Test
    public void theIndexParsesAndABodyWithoutTabsFails() throws Exception {
        Program.startServer();
        // Keeps the configured address so it can be restored at the end, because UrlData is
        // static.
        String configured = UrlData.chunwan_index_url;
        JingXuanInfo info = (JingXuanInfo) request("http://api.cbox.example/recommend/index.json");
        assertEquals("1", info.getPadShowType());
        assertEquals("http://api.cbox.example/recommend/list", info.getPadRightList());
        TuiJianTabInfo tab = info.getCategoryList().get(0);
        // Title, category and order of the first tab are joined with spaces so that one assertion
        // checks all three.
        assertEquals("电视剧 7 1", tab.getTitle() + " " + tab.getCategory() + " " + tab.getOrder());
        assertEquals("http://api.cbox.example/recommend/tab?cid=dianshiju", tab.getListUrl());
        JingXuanColumnListInfo column = info.getColumnList().get(0);
        assertEquals("2", column.getTemplateType());
        assertEquals("http://api.cbox.example/recommend/list?cid=dianshiju", column.getTemplateUrl());
        assertEquals("山河岁月", info.getBigImg().get(0).getTitle());
        assertEquals("VSET100001", info.getBigImg().get(0).getVsetId());
        // a JSON answer without data/categoryList, and a missing page, both report failure
        assertEquals("fail", request("http://api.cbox.example/version?v=1"));
        // The version address answers with JSON that lacks the index's data, and none.json has no
        // page at all; both end in onFail.
        assertEquals("fail", request("http://api.cbox.example/recommend/none.json"));
        UrlData.chunwan_index_url = configured; // UrlData outlives the test
    }
}
