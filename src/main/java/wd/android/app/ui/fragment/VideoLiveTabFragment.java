/*
 * Shows the collect, share and listen buttons for a live channel tab and passes their clicks to an
 * OnVideoLiveTabFragmentListener. newInstance stores a VideoLiveTabInfo under "accountData".
 * initData reads it back to set the radio flag and the collect state, and initView finds and sizes
 * the three buttons and makes this fragment their click handler. The collect and listen buttons
 * toggle local flags: each tells the listener the new state first, then swaps its background
 * drawable. The share button only notifies the listener.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoLiveTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 直播频道TAB布局
 */
@NBSInstrumented
public class VideoLiveTabFragment extends MyBaseFragment implements View.OnClickListener {

    /**
     * Receives all three button clicks. While it is null, clicks are ignored entirely, so the
     * button states do not toggle either.
     */
    private OnVideoLiveTabFragmentListener listener;

    private View collectButton;
    private View shareButton;
    private View listenerButton;

    private VideoLiveTabInfo videoInfo;

    /**
     * Collect state currently shown on the button. onClick sends its negation to the listener and
     * then flips it.
     */
    private boolean collected;
    /**
     * Whether the listen button is in its on state. setListenerBackground keeps this in step with
     * the button's drawable.
     */
    private boolean listenerTvOn;
    /**
     * Whether the channel is a radio station. setListenerTvBtnVisible uses it to decide whether
     * the listen button may be shown at all.
     */
    private boolean listenerTv;
    /**
     * The fragment's root view, returned by getShareView. It is null until initView runs.
     */
    private View shareView;

    private void bindClickListeners() {
        collectButton.setOnClickListener(this);
        listenerButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Each button gets a 72 by 72 size and a left margin of 36, all passed through
     * ScreenUtils.toPx. The casts require the buttons to sit inside a RelativeLayout. The params
     * are edited in place, and initView calls this before the first layout pass.
     */
    private void adjustButtonLayouts() {
        RelativeLayout.LayoutParams collectLayout = (RelativeLayout.LayoutParams) collectButton.getLayoutParams();
        collectLayout.height = ScreenUtils.toPx(72);
        collectLayout.width = ScreenUtils.toPx(72);
        collectLayout.leftMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams shareLayout = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
        shareLayout.height = ScreenUtils.toPx(72);
        shareLayout.width = ScreenUtils.toPx(72);
        shareLayout.leftMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams listenerLayout = (RelativeLayout.LayoutParams) listenerButton.getLayoutParams();
        listenerLayout.height = ScreenUtils.toPx(72);
        listenerLayout.width = ScreenUtils.toPx(72);
        listenerLayout.leftMargin = ScreenUtils.toPx(36);
    }

    public static VideoLiveTabFragment newInstance(VideoLiveTabInfo videoInfo) {
        VideoLiveTabFragment fragment = new VideoLiveTabFragment();
        Bundle bundle = new Bundle();
        // This key must match the one initData reads.
        bundle.putSerializable("accountData", videoInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter persenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_live_tab;
    }

    public View getShareView() {
        return shareView;
    }

    public VideoLiveTabInfo getVideoLiveTabInfo() {
        return videoInfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setCollectBtnState below changes collectButton's background, so it relies on initView
        // having already found that view.
        videoInfo = (VideoLiveTabInfo) getArguments().getSerializable("accountData");
        listenerTv = videoInfo.isListenerTv();
        setCollectBtnState(videoInfo.isCollect());
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        shareView = root;
        collectButton = UIUtils.findView(root, R.id.collection);
        shareButton = UIUtils.findView(root, R.id.fragment_share);
        listenerButton = UIUtils.findView(root, R.id.listener);

        adjustButtonLayouts();
        bindClickListeners();
    }

    /**
     * 是否是电台
     */
    public boolean isListenerTv() {
        return listenerTv;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (listener == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        // Example for the collect button: with collected false, the listener receives true and the
        // button switches to collection_c. The next click sends false and restores
        // collection_selector.
        switch (v.getId()) {
            case R.id.collection:
                listener.onCollectClick(!collected);
                setCollectBtnState(!collected);
                break;
            case R.id.fragment_share:

                listener.onShareClick();

                break;
            case R.id.listener:
                listener.onListenerTvClick(!listenerTvOn);
                setListenerBackground(!listenerTvOn);
                break;
            default:
                break;
        }
        
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setCollectBtnState(boolean collected) {
        this.collected = collected;
        if (collected) {
            collectButton.setBackgroundResource(R.drawable.collection_c);
        } else {
            collectButton.setBackgroundResource(R.drawable.collection_selector);
        }
    }

    /**
     * 设置电台按钮状态
     * 
     * @param isListenerTv
     */
    public void setListenerBackground(boolean isListenerTv) {
        if (isListenerTv) {
            listenerButton.setBackgroundResource(R.drawable.tv_look_selector);
        } else {
            listenerButton.setBackgroundResource(R.drawable.listener_tv_selector);
        }
        this.listenerTvOn = isListenerTv;
    }

    /**
     * 是否是电台
     * 
     * @param isListenerTv
     */
    public void setListenerTv(boolean isListenerTv) {
        this.listenerTv = isListenerTv;
    }

    /**
     * An INVISIBLE button keeps its place in the layout. The visible flag only counts for radio
     * stations; for any other channel the button stays hidden whatever is passed.
     */
    public void setListenerTvBtnVisible(boolean visible) {
        if (isListenerTv()) {
            listenerButton.setVisibility((visible ? View.VISIBLE : View.INVISIBLE));
        } else {
            listenerButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnVideoLiveTabFragmentListener(OnVideoLiveTabFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * 收藏和分享点击 回调接口
     */
    public interface OnVideoLiveTabFragmentListener {
        /**
         * 分享按钮的点击回调
         */
        public void onShareClick();

        /**
         * 收藏按钮点击回调
         */
        public void onCollectClick(boolean onClick);

        /**
         * 收听按钮点击回调
         */
        public void onListenerTvClick(boolean onClick);
    }

}
