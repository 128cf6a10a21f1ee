/*
 * HTTP callback that loads a column's cover image into one ImageView at 16:9. onSuccess hands the
 * raw body to loadImageFromJson, which parses it into a list of LanmuItemInfo and loads the image
 * of the first video in the first item. onFailure hands off to loadFailImage, which loads an empty
 * URL instead. The holder supplies only the Context for GlideTool.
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

class CollectColumnImageListener extends JsonHttpListener<String>{
    final CollectColumnViewHolder holder;
    final ImageView imageView;

    CollectColumnImageListener(CollectColumnViewHolder holder, ImageView imageView){
        this.holder = holder;
        this.imageView = imageView;
    }

    protected void loadImageFromJson(int statusCode, Map<String, String> headers, String rawJsonBody, JSONObject response, boolean isFromCache) {

        // An empty body returns before parsing, leaving the ImageView as it was.
        if (TextUtils.isEmpty(rawJsonBody)) {
            return;
        }
        // The type reference keeps the element type, so the list holds LanmuItemInfo objects
        // rather than untyped JSON objects.
        List<LanmuItemInfo> data = JSON.parseObject(rawJsonBody, new LanmuItemListTypeReference(this));
        if (data == null || data.size() < 1) {
            return;
        }
        LanmuItemInfo lanmuItemInfo = data.get(0);
        // Guards each level in turn: a null item, a null or empty vlist, or a null first video all
        // return without touching the image.
        if (lanmuItemInfo == null || lanmuItemInfo.getVlist() == null || lanmuItemInfo.getVlist().isEmpty() || lanmuItemInfo.getVlist().get(0) == null) {
            return;
        }
        GlideTool.loadImage_16_9(holder.context, lanmuItemInfo.getVlist().get(0).getImg(), imageView);
    }

    protected void loadFailImage(Throwable error, String content) {
        // Unlike the empty-data returns above, a failed request still goes through GlideTool, with
        // an empty URL.
        GlideTool.loadImage_16_9(holder.context, "", imageView);
    }

    @Override
    protected void onFailure(Throwable error, String content) {
        loadFailImage(error, content);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, String jsonObject, JSONObject response, boolean isFromCache) {
        loadImageFromJson(statusCode, headers, jsonObject, response, isFromCache);
    }
}
