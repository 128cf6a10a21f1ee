/*
 * initView builds a FrameLayout container in code, records the network state and registers a
 * VideoNetworkReceiver for connectivity broadcasts. initData picks the VideoFragment subclass that
 * matches the class of the "intent_page" object and puts it in the container. That fragment, kept
 * as playerController, then gets key events first and shows the dialogs passed to showYuYueDialog.
 * The receiver is unregistered in onDestroyActivity.
 */
package wd.android.app.ui.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.Serializable;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveHuDongDetailInfo;
import wd.android.app.bean.VideoLocalDetailInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVRDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.tool.NetworkUtils;
import wd.android.app.ui.fragment.VideoFragment;
import wd.android.app.ui.fragment.VideoHuDongLiveFragment;
import wd.android.app.ui.fragment.VideoLiveFragment;
import wd.android.app.ui.fragment.VideoLocalFragment;
import wd.android.app.ui.fragment.VideoSetFragment2;
import wd.android.app.ui.fragment.VideoVRFragment;
import wd.android.app.ui.fragment.VideoVodFragment;
import wd.android.framework.BasePresenter;

/**
 * Play screen. The "intent_page" extra picks the play fragment by its class; the fragment is told
 * of network changes and gets the key events first.
 */
public class VideoActivity extends MyBaseActivity {

    /**
     * Starts as the network state at the time the view is built; the receiver is given this
     * activity.
     */
    boolean networkAvailable;
    /**
     * The current play fragment; null until initData finds a matching type.
     */
    VideoFragment playerController;
    private VideoNetworkReceiver networkReceiver;
    private FrameLayout container;

    @Override
    public int getRootViewId() {
        return 0;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        container = new FrameLayout(this);
        // The generated id gives the code-built container a target for the fragment transaction,
        // which needs a container id.
        container.setId(View.generateViewId());
        ((ViewGroup) findViewById(android.R.id.content)).addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        networkAvailable = NetworkUtils.isNetAvailable(this);
        networkReceiver = new VideoNetworkReceiver(this);
        // Registered here and unregistered in onDestroyActivity, where the null check keeps a
        // second call from unregistering twice, which would throw.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Serializable page = getIntent().getSerializableExtra("intent_page");
        VideoFragment fragment = null;
        // Checks stop at the first match; a null or unknown extra matches none of them.
        if (page instanceof VideoVodDetailInfo) {
            fragment = VideoVodFragment.newInstance((VideoVodDetailInfo) page);
        } else if (page instanceof VideoSetDetailInfo) {
            fragment = VideoSetFragment2.newInstance((VideoSetDetailInfo) page);
        } else if (page instanceof LiveDetailInfo) {
            fragment = VideoLiveFragment.newInstance((LiveDetailInfo) page);
        } else if (page instanceof VideoLocalDetailInfo) {
            fragment = VideoLocalFragment.newInstance((VideoLocalDetailInfo) page);
        } else if (page instanceof VideoVRDetailInfo) {
            fragment = VideoVRFragment.newInstance((VideoVRDetailInfo) page);
        } else if (page instanceof LiveHuDongDetailInfo) {
            fragment = VideoHuDongLiveFragment.newInstance((LiveHuDongDetailInfo) page);
        }
        if (fragment == null) {
            // With no match, the screen closes only if nothing is playing yet; a player that
            // already exists is kept.
            if (playerController == null) {
                finish();
            }
            return;
        }
        playerController = fragment;
        // replace, so a new fragment takes the place of any earlier one in the container.
        mFragmentHelper.replace(null, container.getId(), fragment);
    }

    public void showYuYueDialog(DialogFragment dialog) {
        // The dialog goes through the play fragment when one exists; otherwise the fragment helper
        // shows it.
        if (playerController != null) {
            playerController.showYuYueDialog(dialog);
        } else {
            mFragmentHelper.showDialog(null, dialog);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees each key first; when it returns true the base handling, for example of
        // back, is skipped.
        if (playerController != null && playerController.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyActivity() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }
}
