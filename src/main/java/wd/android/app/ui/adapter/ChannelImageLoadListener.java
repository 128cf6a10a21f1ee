/*
 * Fills one row of the no-result and recommendation list with the channel's current programme
 * title and a snapshot image once a channel info request returns. onSuccess forwards to
 * bindChannel, and onFailure forwards to handleFailure, which is empty, so a failed request leaves
 * the row unchanged. The adapter, the holder and the position the row had when the request started
 * are captured at construction.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SearchResultFragmentChannelInfoBean;
import wd.android.app.tool.GlideTool;

class ChannelImageLoadListener extends JsonHttpListener<SearchResultFragmentChannelInfoBean> {
    final SearchNoResultAndTuijianAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ChannelImageLoadListener(SearchNoResultAndTuijianAdapter adapter, RecyclerView.ViewHolder holder, int i) {
        this.adapter=adapter;
        this.holder=holder;
        position=i;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> map, SearchResultFragmentChannelInfoBean data, JSONObject response, boolean fromDisk) {
        bindChannel(statusCode, map, data, response, fromDisk);
    }

    @Override
    protected void onFailure(Throwable error, SearchResultFragmentChannelInfoBean data) {
        handleFailure(error, data);
    }
    protected void bindChannel(int statusCode, Map<String, String> map, SearchResultFragmentChannelInfoBean data, JSONObject response, boolean fromDisk){
        // The holder may have been recycled for another row while the request was in flight. If
        // its current adapter position differs from the captured one, the response is dropped
        // rather than drawn into the wrong row.
        if (holder.getAdapterPosition() != position) {
            return;
        }
        ((SearchNoResultAndTuijianAdapter.MyViewHolder) holder).titleText.setText("正播：" + data.getT());
        // Adapter position p reads channels[p-2], so position 5 uses channels[3]. The URL is
        // autoImgUrl + channelId + "_01.png?livingrnd=" + data.getInte() + "_+0000".
        GlideTool.loadImage(adapter.context, adapter.autoImgUrl +  adapter.channels.get(position-2).getChannelId()+"_01.png" + "?livingrnd=" + data.getInte() + "_+0000" ,((SearchNoResultAndTuijianAdapter.MyViewHolder) holder).image);

    }
    protected void handleFailure(Throwable error, SearchResultFragmentChannelInfoBean data){

    }
}
