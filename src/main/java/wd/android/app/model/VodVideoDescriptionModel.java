/*
 * Fetches a video-set description from the given URL and turns the entry under "videoset" → "0"
 * into a VodXuanJiVideoSetZeroInfo. The result is reported through the listener's getReponse,
 * either with the filled object and true or with null and false. An empty body, a missing JSON
 * level, a parse exception and an HTTP failure all lead to the false report. When no listener is
 * given, no request is sent.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVodVideoDescriptionModel;
import wd.android.app.tool.Utility;

public class VodVideoDescriptionModel implements IVodVideoDescriptionModel {
    private Context mContext;


    public VodVideoDescriptionModel(Context context) {
        this.mContext = context;
    }


    @Override
    public void getVodDescription(String url,final IVodVideoDescriptionModelListern listener) {
        // Without a listener there is nobody to report to, so the request is skipped entirely.
        if (listener != null) {
            HttpUtil.exec(url, new JsonHttpListener<String>() {
                        @Override
                        protected void onSuccess(int statusCode, Map<String, String> responseHeaders, String responseString, JSONObject response, boolean isCache) {
                            // An empty or null body is reported as a failure without trying to
                            // parse it.
                            if (!TextUtils.isEmpty(responseString)) {
                                try {
                                    // isGet records whether a description was delivered, so the
                                    // fallback failure report below only fires when parsing
                                    // stopped at a missing level.
                                    boolean isGet = false;
                                    JSONObject object = NBSJSONObjectInstrumentation.init(responseString);
                                    if (object != null) {
                                        // Expected shape:
                                        // {"videoset":{"0":{"desc":...,"vsid":...,...}}}. If
                                        // "videoset" or its "0" entry is absent, isGet stays false
                                        // and the listener gets null and false.
                                        JSONObject videosetObject = Utility.getJsonObjFromJson(object, "videoset");
                                        if (videosetObject != null) {
                                            JSONObject zeroObject = Utility.getJsonObjFromJson(videosetObject, "0");
                                            if (zeroObject != null) {
                                                VodXuanJiVideoSetZeroInfo zeroInfo = new VodXuanJiVideoSetZeroInfo();
                                                // Each field is copied as a string under the JSON
                                                // key of the same name, for example "desc" into
                                                // setDesc and "vsid" into setVsid.
                                                zeroInfo.setDesc(Utility.getStringFromJson(zeroObject, "desc"));
                                                zeroInfo.setVsid(Utility.getStringFromJson(zeroObject, "vsid"));
                                                zeroInfo.setName(Utility.getStringFromJson(zeroObject, "name"));
                                                zeroInfo.setImg(Utility.getStringFromJson(zeroObject, "img"));
                                                zeroInfo.setEnname(Utility.getStringFromJson(zeroObject, "enname"));
                                                zeroInfo.setUrl(Utility.getStringFromJson(zeroObject, "url"));
                                                zeroInfo.setSbsj(Utility.getStringFromJson(zeroObject, "sbsj"));
                                                zeroInfo.setSbpd(Utility.getStringFromJson(zeroObject, "sbpd"));
                                                zeroInfo.setZcr(Utility.getStringFromJson(zeroObject, "zcr"));
                                                zeroInfo.setFcl(Utility.getStringFromJson(zeroObject, "fcl"));
                                                isGet = true;
                                                listener.getReponse(zeroInfo, true);
                                            }

                                        }
                                    }
                                    if (!isGet) {
                                        listener.getReponse(null, false);
                                    }
                                } catch (Exception e) {
                                    // Any exception inside the try block, such as malformed JSON,
                                    // ends in the same null and false report.
                                    listener.getReponse(null, false);
                                }
                            } else {
                                listener.getReponse(null, false);
                            }

                        }

                        @Override
                        protected void onFailure(Throwable error, String content) {
                            // Network or HTTP failures are reported exactly like parse failures,
                            // so the listener cannot tell them apart.
                            listener.getReponse(null, false);
                        }
                    }
            );
        }
    }


}
