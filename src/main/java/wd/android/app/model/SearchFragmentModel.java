/*
 * Keeps a local search history in a greenDAO table and fetches hot words, text search results and
 * channel matches over HTTP. The history methods share searchTextBeanDao: addOne drops any row
 * with the same text before inserting, so each text is stored once, and getAll returns rows by
 * descending Id, which getSearchHistoryWord turns into plain strings. searchByText waits for the
 * text request to finish, then always runs getChannel and hands both results to the listener in a
 * single onSuccess call. Every failure is reported through that same onSuccess, with null lists
 * and zero counts.
 */
package wd.android.app.model;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.valtazo.greendao.DaoSession;
import com.valtazo.greendao.SearchTextBeanDao;
import com.valtazo.greendao.dbean.SearchTextBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SearchChannelAllInfoBean;
import wd.android.app.bean.SearchHotWordBean;
import wd.android.app.bean.SearchResultAllInfoBean;
import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ISearchFragmentModel;
import wd.android.app.model.interfaces.ISearchHistoryTextModel;
import wd.android.app.tool.Utility;
import wd.android.custom.MainApp;
import wd.android.util.util.ObjectUtil;

public class SearchFragmentModel implements ISearchFragmentModel, ISearchHistoryTextModel {

    private Context mContext;

    /**
     * Taken from MainApp in the constructor; every history method goes through the DAO derived
     * from it.
     */
    DaoSession daoSession;
    SearchTextBeanDao searchTextBeanDao;


    public SearchFragmentModel(Context context) {
        mContext = context;
        daoSession = MainApp.getDaoSession();
        searchTextBeanDao = daoSession.getSearchTextBeanDao();
    }

    @Override
    public void deleteAll() {
        searchTextBeanDao.deleteAll();
    }

    @Override
    public void deleteOne(String text) {
        // checkOne returns null when no row has this text; the key is deleted only when getKey
        // yields one.
        Long mFieldId = searchTextBeanDao.getKey(checkOne(text));
        if (mFieldId != null) {
            searchTextBeanDao.deleteByKey(mFieldId);
        }
    }

    @Override
    public void addOne(String text) {
        // Removing the existing match first means a repeated search is re-inserted as a new row
        // rather than duplicated, which keeps checkOne's unique() lookup to at most one row.
        SearchTextBean searchTextBean = checkOne(text);
        if (searchTextBean != null) {
            Long mFieldId = searchTextBeanDao.getKey(searchTextBean);
            if (mFieldId != null) {
                searchTextBeanDao.deleteByKey(mFieldId);
            }
        }

        SearchTextBean tempSearchTextBean = new SearchTextBean();
        tempSearchTextBean.setText(text);
        searchTextBeanDao.insert(tempSearchTextBean);
    }

    @Override
    public List<SearchTextBean> getAll() {
        // Descending Id order is the only ordering used, so the rows come back in reverse order of
        // their Ids; an empty table gives an empty list.
        return searchTextBeanDao.queryBuilder()
                .orderDesc(SearchTextBeanDao.Properties.Id).build().list();
    }


    @Override
    public SearchTextBean checkOne(String text) {
        // unique() expects at most one match and returns null when none exists; addOne keeps texts
        // unique.
        SearchTextBean searchTextBean = searchTextBeanDao.queryBuilder()
                .where(SearchTextBeanDao.Properties.Text.eq(text))
                .unique();
        return searchTextBean;
    }

    @Override
    public void getSearchHistoryWord(final GetSearchHistoryWordCallback listener) {
        if (listener != null) {

            // The order of getAll is kept, and an empty history still reaches onSuccess as an
            // empty list.
            ArrayList<String> textList = ObjectUtil.newArrayList();
            List<SearchTextBean> list = getAll();
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i).getText();
                textList.add(text);
            }
            listener.onSuccess(textList);

        }
    }


    @Override
    public void getPopularWord(final PopularWordMessageCallback listener) {
        if (listener != null) {
            // Nothing is reported on failure, so the listener gets no callback when this request
            // fails.
            HttpUtil.exec(UrlData.hotwords_url, new JsonHttpListener<String>() {
                @Override
                protected void onSuccess(int statusCode,
                                         Map<String, String> headers, String response,
                                         JSONObject rawJsonObject, boolean isCache) {
                    // The response body is a bare JSON value, so it is wrapped as the data field
                    // of an object to parse into SearchHotWordBean; a body of [...] is parsed as
                    // {'data':[...]}.
                    SearchHotWordBean searchHotWordBean = JSON.parseObject("{'data':" + response + "}", SearchHotWordBean.class);
                    listener.onSuccess(searchHotWordBean.getData());
                }

                @Override
                protected void onFailure(Throwable error, String errorResponse) {
                }
            });
        }
    }

    @Override
    public void searchByText(final String text, int page, int pageSize, int type, int highlight,
                             final SearchByTextMessageCallback listener) {
        if (listener != null) {
            String newText = null;
            try {
                // If encoding throws, newText stays null and is concatenated into the query as it
                // is.
                newText = URLEncoder.encode(text, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For page 2, pageSize 20, type 0 and highlight 1 this gives so_url +
            // "qtext=<encoded>&page=2&pagesize=20&type=0&highlight=1".
            String urls = UrlData.so_url + "qtext=" + newText + "&page=" + page + "&pagesize=" + pageSize
                    + "&type=" + type + "&highlight=" + highlight;
            Log.e("xsr", "searchByTexturl = " + urls);
            HttpUtil.exec(urls, new JsonHttpListener<SearchResultAllInfoBean>() {

                @Override
                protected void onSuccess(int statusCode,
                                         Map<String, String> headers, final SearchResultAllInfoBean bean,
                                         JSONObject rawJsonObject, boolean isCache) {
                    Log.e("xsr", "searchByTexturl, bean = " + bean);

                    Log.e("xsr", "searchByTexturl, onSuccess");
                    // the channel search result is merged with the text search result
                    getChannel(text, new onGetChannelsListener() {
                        @Override
                        public void onSuccess(final List<SearchResultFragmentChannelBean> channelBeanList, final int num) {
                            Log.e("xsr", "onSuccess111");
                            if (bean == null) {
                                listener.onSuccess(null, 0, null, 0, channelBeanList, num);

                            } else {
                                listener.onSuccess(bean.getList(), bean.getTotal(), bean.getPlaylist(), bean.getPlaylist_num(), channelBeanList, num);
                            }
                        }

                        // A failed channel request still delivers the text results, with null
                        // channels and a count of 0.
                        @Override
                        public void onFailure() {
                            Log.e("xsr", "onFailure");
                            if (bean == null) {
                                listener.onSuccess(null, 0, null, 0, null, 0);
                            } else {
                                listener.onSuccess(bean.getList(), bean.getTotal(), bean.getPlaylist(), bean.getPlaylist_num(), null, 0);
                            }
                        }
                    });
                }

                @Override
                protected void onFailure(Throwable error, SearchResultAllInfoBean errorResponse) {
                    Log.e("xsr", "searchByTexturl, onFailure");
                    // The text request failed, but channels are still requested so channel matches
                    // can be shown on their own.
                    getChannel(text, new onGetChannelsListener() {
                        @Override
                        public void onSuccess(List<SearchResultFragmentChannelBean> channelBeanList, final int num) {
                            Log.e("xsr", "getChannel, onSuccess");
                            listener.onSuccess(null, 0, null, 0, channelBeanList, num);
                        }

                        @Override
                        public void onFailure() {
                            Log.e("xsr", "getChannel, onFailure");
                            // Both requests failed; the listener still gets onSuccess, with every
                            // list null and every count 0.
                            listener.onSuccess(null, 0, null, 0, null, 0);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void getChannel(String text, final onGetChannelsListener listener) {
        if (listener != null) {
            String newText = null;
            try {
                newText = URLEncoder.encode(text, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The channel endpoint takes only the encoded query text, with no paging parameters.
            final String url = UrlData.sotv_url + "qtext=" + newText;
            Log.e("xsr", "getChannelurl = " + url);
            HttpUtil.exec(url, new JsonHttpListener<SearchChannelAllInfoBean>() {

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, SearchChannelAllInfoBean channelSearchBean, JSONObject rawJsonObject, boolean isCache) {

                    if (channelSearchBean == null) {
                        // A null bean is reported as success with no channels and a count of 0.
                        listener.onSuccess(null, 0);
                    } else if (channelSearchBean.getTotal() == null) {
                        // A missing total string is treated as 0 while the channel list is still
                        // passed on.
                        listener.onSuccess(channelSearchBean.getTv_channel(), 0);
                    } else {
                        listener.onSuccess(channelSearchBean.getTv_channel(), Utility.getIntFromString(channelSearchBean.getTotal()));

                    }


                }

                @Override
                protected void onFailure(Throwable error, SearchChannelAllInfoBean errorResponse) {
                    // This is the only path that reaches onFailure, which searchByText relies on
                    // to send text results without channels.
                    listener.onFailure();
                }

            });
        }
    }


}
