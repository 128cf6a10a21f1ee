/*
 * Loads a page of comments for one item and posts a new comment, reporting each outcome through
 * the listener passed in. Neither method does anything when the listener is null, and results
 * arrive asynchronously through HttpUtil callbacks. The list request passes the parsed
 * TranslationHuatiApplyBean straight through. The submit request receives the body as a string and
 * reads its code and msg fields itself.
 */
package wd.android.app.model;

import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wd.android.app.bean.TranslationHuatiApplyBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITranslationHuatiCommentFragmentModel;

public class TranslationHuatiCommentFragmentModel implements ITranslationHuatiCommentFragmentModel {

    /**
     * 接口返回成功的code
     */
    private final String SUCCESS_CODE = "0";

    /**
     * 加载评论列表
     *
     * @param app      应用id
     * @param itemid   数据id
     * @param page     页码
     * @param prepage  每页条数
     * @param listener LoadCommentListBack
     */
    @Override
    public void onSuccessCommentListBack(String app, String itemid, int page, int prepage, final LoadCommentListBack listener) {
        // With no listener no request is sent, since nobody could receive the result.
        if (null != listener) {
            // An unset list URL fails at once, before any network call.
            if (TextUtils.isEmpty(UrlData.hudong_apply_url)) {
                listener.onFail();
                return;
            }
            // Parameters are joined as given; for example app a, itemid 5, page 1 and prepage 20
            // append ?app=a&itemid=5&page=1&prepage=20 to the base URL.
            String url = UrlData.hudong_apply_url + "?app=" + app + "&itemid=" + itemid + "&page=" + page + "&prepage=" + prepage;
            Log.e("xsr", "url = " + url);
            HttpUtil.exec(url, new JsonHttpListener<TranslationHuatiApplyBean>() {
                @Override
                protected void onSuccess(int code, Map<String, String> map, TranslationHuatiApplyBean lists, JSONObject response, boolean fromCache) {
                    listener.onSuccess(lists);
                }

                @Override
                protected void onFailure(Throwable ex, TranslationHuatiApplyBean lists) {
                    listener.onFail();
                }
            });
        }
    }

    /**
     * 提交请求
     *
     * @param app      应用id
     * @param itemid   数据id
     * @param message  提交数据
     * @param authorid 作者id
     * @param author   昵称
     * @param listener LoadSubmitApplyMessage
     */
    @Override
    public void submitApplyMessage(String app, String itemid, String message, String authorid, String author, final LoadSubmitApplyMessage listener) {
        if (null != listener) {
            String url = UrlData.hd03_postmessage;
            RequestMap map = new RequestMap();
            map.put("app", app);
            map.put("itemid", itemid);
            map.put("message", message);
            map.put("authorid", authorid);
            map.put("author", author);
            HttpUtil.exec(url, map, new JsonHttpListener<String>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, String object, JSONObject response, boolean fromCache) {
                    if (null != object) {
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            String code = jsonObject.getString("code");
                            // Code 0 hands the server's msg to onSuccess, while code 3 calls
                            // onFail with 3. A missing code or msg field throws JSONException,
                            // which is only printed, so the listener then gets no callback.
                            if (SUCCESS_CODE.equals(code)) {
                                listener.onSuccess(jsonObject.getString("msg"));
                            } else {
                                listener.onFail(code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty string marks a null body; the transport failure below sends the
                        // same value, so a caller cannot tell these two cases apart.
                        listener.onFail("");
                    }
                }

                @Override
                protected void onFailure(Throwable ex, String object) {
                    listener.onFail("");
                }
            });
        }
    }
}
