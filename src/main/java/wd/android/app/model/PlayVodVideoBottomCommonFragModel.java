/*
 * Fetches a recommendation list from the URL held in UrlData and trims such a list before it is
 * shown. getJingcaituijian sends the request through HttpUtil and passes the parsed response, or a
 * failure, straight on to the listener. getPlayVodVideoCainixihuanDataBean is a separate step the
 * caller applies to a response. It drops the entry whose vid matches the one given, drops entries
 * that isRemoveItem flags, and keeps at most 20 entries.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.PlayVodVideoCainixihuanDataBean;
import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IPlayVodVideoBottomCommonFragModel;
import wd.android.util.util.ObjectUtil;

public class PlayVodVideoBottomCommonFragModel implements IPlayVodVideoBottomCommonFragModel{

    /**
     * A null listener means no request is sent. The response reaches the listener unfiltered, so
     * the caller must run getPlayVodVideoCainixihuanDataBean on it.
     */
    @Override
    public void getJingcaituijian(final onGetJingcaituijianListener listener) {
        if (listener!=null) {
            String jctj_cms_url = UrlData.jctj_cms_url;

            if (listener != null) {

                HttpUtil.exec(jctj_cms_url, new JsonHttpListener<PlayVodVideoCainixihuanDataBean>() {
                    @Override
                    protected void onSuccess(int responseCode, Map<String, String> headers, PlayVodVideoCainixihuanDataBean response, JSONObject originalJson, boolean isCache) {
                        listener.onSuccess(response);
                    }

                    @Override
                    protected void onFailure(Throwable exception, PlayVodVideoCainixihuanDataBean errList) {
                        // The exception and the error body are dropped here, so the listener only
                        // learns that the request failed.
                        listener.onFail();
                    }
                });
            }
        }
    }

    /**
     * 普通的去除掉存在的vid
     * @param vid
     * @param playVodVideoCainixihuanDataBean
     * @return
     */
    public PlayVodVideoCainixihuanDataBean getPlayVodVideoCainixihuanDataBean(String vid,PlayVodVideoCainixihuanDataBean playVodVideoCainixihuanDataBean) {
        // A null bean, null data, a null list or an empty list comes back unchanged, which can
        // mean null is returned.
        if (playVodVideoCainixihuanDataBean==null|| playVodVideoCainixihuanDataBean.getData()==null||playVodVideoCainixihuanDataBean.getData().getList()==null|| playVodVideoCainixihuanDataBean.getData().getList().size()<1){
            return playVodVideoCainixihuanDataBean;
        }
        List<PlayVodVideoCainixihuanListBean> playVodVideoCainixihuanListBeans=playVodVideoCainixihuanDataBean.getData().getList();

        // The kept entries go into a new list that replaces the bean's list, so the bean passed in
        // is changed and then returned.
        List<PlayVodVideoCainixihuanListBean> newPlayVodVideoCainixihuanListBeans=ObjectUtil.newArrayList();
        for (int i=0;i<playVodVideoCainixihuanListBeans.size();i++){
            PlayVodVideoCainixihuanListBean playVodVideoCainixihuanListBean =playVodVideoCainixihuanListBeans.get(i);
            //最多保留20条
            if (newPlayVodVideoCainixihuanListBeans.size()>=20){
                playVodVideoCainixihuanDataBean.getData().setList(newPlayVodVideoCainixihuanListBeans);
                return playVodVideoCainixihuanDataBean;
            }
            // TextUtils.equals treats two nulls as equal, so a null vid also skips entries whose
            // vid is null. Skipped entries do not count toward the 20.
            if (TextUtils.equals(vid, playVodVideoCainixihuanListBean.getVid())){
                continue;
            }
            if (!isRemoveItem(playVodVideoCainixihuanListBean)){
                newPlayVodVideoCainixihuanListBeans.add(playVodVideoCainixihuanListBean);
            }

        }
        playVodVideoCainixihuanDataBean.getData().setList(newPlayVodVideoCainixihuanListBeans);
        return playVodVideoCainixihuanDataBean;
    }

    /**
     * 条目是否需要删除
     * @param model
     * @return
     */
    private boolean isRemoveItem(PlayVodVideoCainixihuanListBean model){
        // A null entry is not flagged, so it is kept and counts toward the 20.
        if (model==null){
            return false;
        }
        //vtype为7的item,去掉
        if (TextUtils.equals("7", model.getVtype())){
            return true;
        }
        //如果vid和vsetId均不存在，则删除该item
        if (TextUtils.isEmpty(model.getVid())&&TextUtils.isEmpty(model.getVsetId())){
            return true;
        }

        return false;
    }

}
