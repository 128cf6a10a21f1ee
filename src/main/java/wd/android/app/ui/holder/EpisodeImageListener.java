/*
 * Loads a cover image for a favorited episode from a JSON reply. A successful reply is parsed with
 * fastjson into a list of LanmuItemInfo, and the first video image of the first item is loaded at
 * a 16:9 ratio into the given ImageView. A failure instead hands GlideTool an empty address for
 * the same view.
 */
package wd.android.app.ui.holder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.tool.GlideTool;

class EpisodeImageListener extends JsonHttpListener<String> {
    final CollectEpisodeViewHolder holder;
    final ImageView imageView;

    EpisodeImageListener(CollectEpisodeViewHolder holder, ImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    protected void loadEpisodeImage(int responseCode, Map<String, String> headers, String payload, JSONObject errorResponse, boolean isFromCache) {
        // An empty or null body skips parsing entirely and leaves whatever image the view already
        // shows.
        if (!TextUtils.isEmpty(payload)) {
            // fastjson needs the TypeReference subclass to recover the List<LanmuItemInfo> element
            // type at runtime.
            List<LanmuItemInfo> data = (List) JSON.parseObject(payload, new LanmuItemListTypeReference2(this));
            if (data != null) {
                // Only index 0 is used. For example, with two items where the first has three
                // vlist entries, the image of vlist[0] of item[0] is loaded.
                if (data.size() >= 1) {
                    LanmuItemInfo result = data.get(0);
                    // If the item, its vlist, or the first vlist entry is missing, the load is
                    // skipped without any fallback image.
                    if (!(result == null || result.getVlist() == null || result.getVlist().isEmpty() || result.getVlist().get(0) == null)) {
                        GlideTool.loadImage_16_9(this.holder.context, result.getVlist().get(0).getImg(), this.imageView);
                    }
                }
            }
        }
    }

    protected void showPlaceholderImage(Throwable e, String jsonBodyString) {
        // The failure path still calls GlideTool on the same view, but with an empty address
        // instead of a parsed one.
        GlideTool.loadImage_16_9(this.holder.context, "", this.imageView);
    }

    @Override
    protected void onFailure(Throwable throwable, String responseString) {
        showPlaceholderImage(throwable, responseString);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, String responseString, JSONObject errorResponse, boolean isFromCache) {
        loadEpisodeImage(statusCode, headers, responseString, errorResponse, isFromCache);
    }
}
