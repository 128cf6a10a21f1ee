/*
 * Receives the response for a live channel's current program and writes the program name into a
 * title TextView. A successful reply goes to setProgramTitle and a failure goes to logLoadError,
 * so the title is only ever written on success. The TextView's tag ties the view to the request it
 * is waiting for.
 */
package wd.android.app.ui.holder;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CollectLiveProgram;

class CollectLiveProgramListener extends JsonHttpListener<CollectLiveProgram> {
    final CollectLiveViewHolder holder;
    final TextView title;

    CollectLiveProgramListener(CollectLiveViewHolder holder, TextView title) {
        this.holder = holder;
        this.title = title;
    }

    /**
     * The title changes only when the response carries a non-empty program name and this is
     * still the title's latest request. A null or blank result leaves it blank.
     */
    protected void setProgramTitle(int responseCode, Map<String, String> headers, CollectLiveProgram payload, JSONObject errorResponse, boolean isFromCache) {
        // The tag is compared with this listener by identity, so the view must have its tag set to
        // this exact instance before the reply arrives. If a recycled view has since been tagged
        // with a newer listener, this stale reply is dropped.
        if (title.getTag() == this && payload != null && !TextUtils.isEmpty(payload.getT())) {
            this.title.setText(payload.getT());
        }
    }

    /**
     * Failures only write a debug log and leave the title text as it was.
     */
    protected void logLoadError(Throwable e, CollectLiveProgram errorResponse) {
        Log.d("lsz", "");
    }

    @Override
    protected void onFailure(Throwable throwable, CollectLiveProgram responseString) {
        logLoadError(throwable, responseString);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, CollectLiveProgram responseString, JSONObject errorResponse, boolean isFromCache) {
        setProgramTitle(statusCode, headers, responseString, errorResponse, isFromCache);
    }
}
