/*
 * Loads a page of live channels for a tab and adds viewer counts to it. getZhiBoSubTabChannelInfo
 * appends paging parameters to the tab's request URL and passes the parsed YiDongZhiBoChannlsInfo
 * to the listener. checkIsShowData filters that object's live list in place to vtype "16" or "17".
 * getNumber asks for counts for every remaining live id in one request and writes them into the
 * same items. Because the filter mutates the list, calling getNumber after it queries only the
 * kept items.
 */
package wd.android.app.model;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wd.android.app.bean.TabChannels;
import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.bean.YiDongZhiBoChannlsLiveListsInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IYiDongZhiBoFragmentModel;
import wd.android.util.util.ObjectUtil;

public class YiDongZhiBoFragmentModel implements IYiDongZhiBoFragmentModel {

    private Context mContext;

    public YiDongZhiBoFragmentModel(FragmentActivity activity) {

        this.mContext = activity;

    }

    // 检查是否显示数据 只保留 vtype 为 16 或 17 的数据
    public void checkIsShowData(YiDongZhiBoChannlsInfo channlsInfo){

        // 把需要显示的数据放在这个集合里面
        List<YiDongZhiBoChannlsLiveListsInfo>  showDataList = ObjectUtil.newArrayList();

        List<YiDongZhiBoChannlsLiveListsInfo> liveList = channlsInfo.getLiveList();
        // A null or empty list is left untouched.
        if (liveList!=null&&liveList.size()>0){
            for (int i = 0; i < liveList.size(); i++) {
                YiDongZhiBoChannlsLiveListsInfo sInfo = liveList.get(i);
                String vtype = sInfo.getVtype();
                if (TextUtils.equals(vtype,"16")||TextUtils.equals(vtype,"17")){
                    showDataList.add(sInfo);
                }
            }
            // The same list object is cleared and refilled rather than replaced, so anything
            // holding this reference sees the filtered result. For example, vtypes ["16","3","17"]
            // become ["16","17"].
            liveList.clear();
            liveList.addAll(showDataList);
        }

    }

    @Override
    public void getNumber(final YiDongZhiBoChannlsInfo channlsInfo, final IYiDongZhiBoFragmentModelListener listener) {
        if (listener!=null){

            // A missing count URL reports onFail without sending any request.
            String url = TextUtils.isEmpty(UrlData.mac_number_url)?null:UrlData.mac_number_url;

            if (TextUtils.isEmpty(url)){
                listener.onFail();
            }else{
                String partUrl = "?iids=";
                url = url+partUrl;

                final List<YiDongZhiBoChannlsLiveListsInfo> liveList = channlsInfo.getLiveList();
                // Builds base + "?iids=" + comma-joined ids + "&itype=mlive". For example, ids 101
                // and 102 give base?iids=101,102&itype=mlive. The comma is skipped only after the
                // last id.
                if (liveList!=null&&liveList.size()>=1){
                    for (int i = 0; i < liveList.size(); i++) {
                        if (i == liveList.size()-1){
                            url = url + liveList.get(i).getLiveId();
                        }else{
                            url = url + liveList.get(i).getLiveId() + ",";
                        }
                    }
                    String param = "&itype=mlive";
                    url = url + param;

                    Log.e("xsr", "url = " + url);

                    HttpUtil.exec(url, new JsonHttpListener<String>(){
                        @Override
                        protected void onSuccess(int statusCode, Map<String, String> responseHeaders, String responseString, JSONObject response, boolean isCache) {

                            try {
                                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(responseString);

                                // Expects {"data":{"vcs":{"101":42,...}}}. get throws
                                // JSONException for a missing key, which leads to onFail.
                                JSONObject data = (JSONObject) jsonObject.get("data");
                                JSONObject vcs = (JSONObject) data.get("vcs");

                                for (int i = 0; i < liveList.size(); i++) {
                                    YiDongZhiBoChannlsLiveListsInfo item = liveList.get(i);
                                    // 只有 countFlag=1 时才设置人数
                                    if (TextUtils.equals(item.getCountFlag(),"1")){
                                        int count_number = (Integer)vcs.get(item.getLiveId());
                                        item.setNum(count_number + "");
                                    }
                                }
                                // The same channlsInfo instance, now holding the counts, is handed
                                // back.
                                listener.onSuccessData(channlsInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFail();
                            }

                        }

                        @Override
                        protected void onFailure(Throwable error, String content) {
                            listener.onFail();
                        }
                    },true,false);

                }else{
                    // An empty or null live list fails without sending a request.
                    listener.onFail();
                }
            }
        }



    }

    @Override
    public void getZhiBoSubTabChannelInfo(int p, int n, TabChannels tabChannels, final IYiDongZhiBoFragmentModelListener listener) {
        if (listener!=null){
            // A missing tab or request URL is reported as success with null, not as onFail, so the
            // listener must handle a null result.
            if (tabChannels==null||TextUtils.isEmpty(tabChannels.getRequestURL())){
                listener.onSuccessData(null);
            }else{
                String requestUrl = tabChannels.getRequestURL();
                String partPage = "&p="+p;
                String partNumber = "&n="+n;
                // The paging parameters are appended with "&", so the request URL is expected to
                // already carry a query string. For example, p=2 and n=20 append "&p=2&n=20".
                String url = requestUrl + partPage + partNumber;

                HttpUtil.exec(url, new JsonHttpListener<YiDongZhiBoChannlsInfo>() {
                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> responseHeaders, YiDongZhiBoChannlsInfo responseMap, JSONObject response, boolean isCache) {
                        Log.e("xsr", "responseMap = " + responseMap);
                        // The parsed object is passed on as received. No vtype filtering or counts
                        // are applied here.
                        listener.onSuccessData(responseMap);
                    }

                    @Override
                    protected void onFailure(Throwable error, YiDongZhiBoChannlsInfo content) {
                        listener.onFail();
                    }
                },true,false);
            }


        }
    }

}
