/*
 * Fills a row of the search result top list with the channel's current programme title and a 4:3
 * snapshot image once a channel info request returns. onSuccess forwards to bindChannel, and
 * onFailure forwards to handleFailure, which is empty, so a failed request leaves the row
 * untouched. The adapter, the holder and the position from the time of the request are captured at
 * construction.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SearchResultFragmentChannelInfoBean;
import wd.android.app.tool.GlideTool;

class TopChannelImageLoadListener extends JsonHttpListener<SearchResultFragmentChannelInfoBean> {
    final SearchResultFragmentTopAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    TopChannelImageLoadListener(SearchResultFragmentTopAdapter adapter, RecyclerView.ViewHolder holder, int i) {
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
    /**
     * Unlike the no-result list's listener, this one draws without comparing the holder's current
     * position to the captured one.
     */
    protected void bindChannel(int statusCode, Map<String, String> map, SearchResultFragmentChannelInfoBean data, JSONObject response, boolean fromDisk){
        ((SearchResultFragmentTopAdapter.MyViewHolder) holder).titleView.setText("正播：" + data.getT());
        // The position indexes adapter.data directly, with no offset, so position 0 reads data[0].
        // The URL is autoImgUrl + channelId + "_01.png?livingrnd=" + data.getInte() + "_+0000",
        // loaded through the 4:3 variant of GlideTool.
        GlideTool.loadImage4_3(adapter.context, adapter.autoImgUrl + adapter.data.get(position).getChannelId() + "_01.png?livingrnd=" + data.getInte() + "_+0000", ((SearchResultFragmentTopAdapter.MyViewHolder) holder).thumbnail);

    }
    protected void handleFailure(Throwable error, SearchResultFragmentChannelInfoBean data){

    }
}
