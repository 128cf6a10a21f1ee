/*
 * Receives the result of loading the start-ad image with Glide. On success it shows the countdown
 * text and skip button and posts the first countdown message with the fragment's current seconds,
 * which starts the tick loop in StartAdCountDownHandler. On failure it ends the ad at once through
 * the listener.
 */
package wd.android.app.ui.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class StartAdImageLoadListener implements RequestListener {
    final StartAdFragment fragment;

    StartAdImageLoadListener(StartAdFragment startAdFragment) {
        this.fragment = startAdFragment;
    }

    public boolean handleLoadSuccess(GlideDrawable resource, String model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        Log.e("lkr", "启动图下载成功");
        this.fragment.countDownText.setVisibility(View.VISIBLE);
        this.fragment.skipButton.setVisibility(View.VISIBLE);
        Message msg = this.fragment.countDownHandler.obtainMessage();
        msg.what = 1000;
        msg.arg1 = this.fragment.countDown;
        this.fragment.countDownHandler.sendMessage(msg);
        this.fragment.countingDown = true;
        // Returning false lets Glide go on to set the drawable on its target as usual.
        return false;
    }

    public boolean handleLoadFailure(Exception e, String model, Target target, boolean isFirstResource) {
        Log.e("lkr", "启动图下载失败");
        this.fragment.listener.onCountDownEnd();
        return false;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        // The model is cast to String, so the image must be requested with a string model.
        return handleLoadFailure(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return handleLoadSuccess((GlideDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
    }
}
