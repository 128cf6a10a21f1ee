/*
 * Serves the search results screen with two requests: a channel lookup by query text and a request
 * for further pages of text results. getChannel maps the channel response to a list and a count,
 * treating a null bean or a missing total as 0, and does nothing when the request fails.
 * onLoadingMore checks its inputs before any network call and reports invalid input, encoding
 * errors and request failures all through onFail. A successful page passes on only the item list,
 * which may be null.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SearchChannelAllInfoBean;
import wd.android.app.bean.SearchResultAllInfoBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ISearchResultFragmentModel;
import wd.android.app.tool.Utility;

public class SearchResultFragmentModel implements ISearchResultFragmentModel {

    private Context mContext;

    public SearchResultFragmentModel(Context context) {
        mContext = context;
    }

    @Override
    public void getChannel(String text, final GetChannelMessageCallback listener) {
        if (listener != null) {
            String newText = null;
            try {
                newText = URLEncoder.encode(text, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Encoding failure leaves newText null, and it is concatenated into the URL as it is.
            final String url = UrlData.sotv_url + "qtext=" + newText;
            HttpUtil.exec(url, new JsonHttpListener<SearchChannelAllInfoBean>() {

                        @Override
                        protected void onSuccess(int statusCode, Map<String, String> headers, SearchChannelAllInfoBean channelSearchBean, JSONObject rawJsonObject, boolean isCache) {

                            // A null bean yields a null list with count 0; a null total keeps the
                            // list but reports 0, and otherwise the total string is converted with
                            // Utility.getIntFromString.
                            if (channelSearchBean == null) {
                                listener.onSuccess(null, 0);
                            } else if (channelSearchBean.getTotal() == null) {
                                listener.onSuccess(channelSearchBean.getTv_channel(), 0);
                            } else {
                                listener.onSuccess(channelSearchBean.getTv_channel(), Utility.getIntFromString(channelSearchBean.getTotal()));
                            }
                        }

                // No callback on failure, so a caller waiting on this listener hears nothing.
                @Override
                protected void onFailure(Throwable error, SearchChannelAllInfoBean errorResponse) {

                }
            });

        }
    }

    @Override
    public void onLoadingMore(String text, int page, int pageSize, int type, int highlight, final OnLoadingMoreMessageCallback listener) {

        if (listener != null) {
            // An empty query or an unset base URL fails at once, without any request being made.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(UrlData.so_url)) {
                String newText = null;
                try {
                    newText = URLEncoder.encode(text, "utf-8");
                } catch (Exception e) {
                    // Resetting to null makes the isEmpty check below route encoding failures to
                    // onFail instead of building a URL.
                    newText = null;
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(newText)) {
                    listener.onFail();
                } else {
                    // Same query format as the first results page, so page selects which slice of
                    // the results comes back.
                    String url = UrlData.so_url + "qtext=" + newText + "&page=" + page + "&pagesize=" + pageSize
                            + "&type=" + type + "&highlight=" + highlight;
                    Log.d("lsz", "url=" + url);
                    HttpUtil.exec(url, new JsonHttpListener<SearchResultAllInfoBean>() {

                        @Override
                        protected void onSuccess(int statusCode, Map<String, String> headers, SearchResultAllInfoBean bean, JSONObject rawJsonObject, boolean isCache) {

                            // A null bean is still reported as success with a null list, so
                            // callers must handle null as well as onFail.
                            if (bean == null) {
                                listener.onSuccess(null);
                            } else {
                                listener.onSuccess(bean.getList());
                            }


                        }

                        @Override
                        protected void onFailure(Throwable error, SearchResultAllInfoBean errorResponse) {
                            listener.onFail();
                        }

                    });
                }
            } else {
                listener.onFail();
            }
        }
    }


}
