/*
 * Shows a tab bar with a content area below a video player, where each tab is a
 * MyCommonRootFragment loaded from a request URL. The constructor fixes the mode. In lanmu mode
 * only the wangpai and chat tabs are visible and the lanmu list loads first. Otherwise only the
 * recommend and like tabs are visible and the recommend list loads first. Each tab click builds a
 * TabChannels with a URL and a tab id from 0 to 3, replaces the content of otherCommonFragRoot
 * with a new fragment, and then recolours the tabs through highlightTab using the same id. The
 * chat input row appears when the chat tab is chosen and is hidden again by the wangpai tab.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.presenter.VideoPlayOtherCommonFragPresenter;
import wd.android.app.ui.interfaces.IVideoPlayOtherCommonFragView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * 视频点播--常规播放页其他的fragment
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class VideoPlayOtherCommonFrag extends MyBaseFragment implements IVideoPlayOtherCommonFragView, View.OnClickListener {

    /**
     * Either created or rebound in getPresenter.
     */
    private VideoPlayOtherCommonFragPresenter presenter;
    private TextView tuijianTab;
    private TextView likeTab;
    private TextView wangpaiTab;
    private TextView chatTab;
    private LinearLayout chatInputLayout;
    private FragmentHelper fragmentHelper;

    /**
     * The tab fragment currently placed in otherCommonFragRoot; every tab load replaces it.
     */
    private MyCommonRootFragment currentTabFragment;

    /**
     * Only stores the mode, start info, callback and helper. The views are looked up later, in
     * initView.
     */
    public VideoPlayOtherCommonFrag(Context context, boolean lanmuMode, StartPlayVideoInfo startInfo,
            VideoPlayOtherCommonFragListern listeners, FragmentHelper fragmentHelper) {
        this.fragmentHelper = fragmentHelper;
        this.listener = listeners;
        this.lanmuMode = lanmuMode;
        this.startInfo = startInfo;
    }

    VideoPlayOtherCommonFragListern listener;
    private boolean lanmuMode;
    private StartPlayVideoInfo startInfo;

    /**
     * Package-private, so classes in this package, such as the editor listener, can read it.
     */
    EditText chatInput;// 在线互动输入框

    /**
     * Tab id 0. For example, a vsetCid of "cid=X12" gives vset_url + "&cid=X12&n=20&p=1&l=".
     */
    private void loadRecommendTab() {
        TabChannels recommandTab = new TabChannels();
        recommandTab.setName("推荐");
        String vsetCid = "";// 标签
        if (startInfo != null) {
            vsetCid = startInfo.getVsetCid();
        }
        // The vsetCid segment is added only when present, as "&cid=" with any "cid=" in the value
        // stripped; otherwise vset_url is followed directly by "&n=20&p=1&l=".
        if (TextUtils.isEmpty(vsetCid)) {
            recommandTab.setRequestURL(UrlData.vset_url + "&n=20&p=1&l=");
        } else {
            recommandTab.setRequestURL(UrlData.vset_url + "&cid=" + vsetCid.replace("cid=", "") + "&n=20&p=1&l=");
        }
        recommandTab.setTabId(0);
        currentTabFragment = new MyCommonRootFragment(getActivity(), recommandTab, false, mFragmentHelper);
        mFragmentHelper.replace(null, R.id.otherCommonFragRoot, currentTabFragment);
    }

    /**
     * Indices match the tab ids 0 to 3: the chosen tab turns red and the other three turn white.
     * Any other index leaves the colours unchanged.
     */
    private void highlightTab(int index) {
        switch (index) {
            case 0:
                tuijianTab.setTextColor(getResources().getColor(R.color.red));
                likeTab.setTextColor(getResources().getColor(R.color.white));
                wangpaiTab.setTextColor(getResources().getColor(R.color.white));
                chatTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tuijianTab.setTextColor(getResources().getColor(R.color.white));
                likeTab.setTextColor(getResources().getColor(R.color.red));
                wangpaiTab.setTextColor(getResources().getColor(R.color.white));
                chatTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tuijianTab.setTextColor(getResources().getColor(R.color.white));
                likeTab.setTextColor(getResources().getColor(R.color.white));
                wangpaiTab.setTextColor(getResources().getColor(R.color.red));
                chatTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tuijianTab.setTextColor(getResources().getColor(R.color.white));
                likeTab.setTextColor(getResources().getColor(R.color.white));
                wangpaiTab.setTextColor(getResources().getColor(R.color.white));
                chatTab.setTextColor(getResources().getColor(R.color.red));
                break;

            default:
                break;
        }

    }

    /**
     * Tab id 2. A missing start info or a null channel id gives an empty value, so the URL then
     * ends with "&channel=".
     */
    private void loadLanmuTab() {
        TabChannels lanmuTab = new TabChannels();
        lanmuTab.setName("王牌栏目");
        lanmuTab.setTabId(2);
        String channelId = "";
        if (startInfo != null) {
            channelId = startInfo.getChannelId();
        }
        if (channelId == null) channelId = "";
        lanmuTab.setRequestURL(UrlData.lanmu_url + "&channel=" + channelId);
        currentTabFragment = new MyCommonRootFragment(getActivity(), lanmuTab, false, mFragmentHelper);
        mFragmentHelper.replace(null, R.id.otherCommonFragRoot, currentTabFragment);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter persenter) {
        // With no presenter passed in, a new one is built for this view. Otherwise the given one
        // is reused and rebound to this view and the current activity.
        if (null == persenter) {
            presenter = new VideoPlayOtherCommonFragPresenter(this, getActivity());
        } else {
            presenter = (VideoPlayOtherCommonFragPresenter) persenter;
            presenter.setParam(this, getActivity());
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {

        return R.layout.video_play_other_common_frag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        tuijianTab = (TextView) UIUtils.findView(root, R.id.tuijian);
        likeTab = (TextView) UIUtils.findView(root, R.id.like);
        wangpaiTab = (TextView) UIUtils.findView(root, R.id.wangpai);
        chatTab = (TextView) UIUtils.findView(root, R.id.chat);
        chatInputLayout = (LinearLayout) UIUtils.findView(root, R.id.chatInputL);
        chatInput = (EditText) UIUtils.findView(root, R.id.chatInput);

        tuijianTab.setOnClickListener(this);
        likeTab.setOnClickListener(this);
        wangpaiTab.setOnClickListener(this);
        chatTab.setOnClickListener(this);

        // The chat input row starts hidden in both modes; only the chat tab click reveals it.
        if (lanmuMode) {
            tuijianTab.setVisibility(View.GONE);
            likeTab.setVisibility(View.GONE);
            chatInputLayout.setVisibility(View.GONE);
            loadLanmuTab();
        } else {
            wangpaiTab.setVisibility(View.GONE);
            chatTab.setVisibility(View.GONE);
            chatInputLayout.setVisibility(View.GONE);
            loadRecommendTab();
        }

        chatInput.setOnEditorActionListener(new VideoPlayOtherEditorListener(this));

    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The recommend and wangpai branches reuse the load methods that initView calls, while
            // like and chat build their tabs inline.
            case R.id.tuijian:
                loadRecommendTab();
                highlightTab(0);
                break;
            case R.id.like:
                TabChannels likeTab = new TabChannels();
                likeTab.setName("猜您喜欢");
                // 加载【猜您喜欢】板块
                String vodId = "";
                if (startInfo != null) {
                    vodId = startInfo.getVodId();
                }
                if (vodId == null) vodId = "";
                // Tab id 1. A null vod id becomes empty, so the URL then ends with the slash.
                likeTab.setRequestURL(UrlData.pad_zntj_vset_url + "YOUR_APP_ID/" + vodId);
                likeTab.setTabId(1);
                currentTabFragment = new MyCommonRootFragment(getActivity(), likeTab, false, mFragmentHelper);
                mFragmentHelper.replace(null, R.id.otherCommonFragRoot, currentTabFragment);
                highlightTab(1);

                break;
            case R.id.wangpai:
                // Hides the chat row that the chat tab may have shown.
                chatInputLayout.setVisibility(View.GONE);
                loadLanmuTab();
                highlightTab(2);
                break;
            case R.id.chat:
                chatInputLayout.setVisibility(View.VISIBLE);
                String channelId = "";
                if (startInfo != null) {
                    channelId = startInfo.getChannelId();
                }
                if (channelId == null) channelId = "";
                TabChannels chatTab = new TabChannels();
                chatTab.setName("边看边聊");
                // This URL starts its query with "?channel=" instead of appending with "&", and
                // this tab alone allows pull refresh from both ends.
                chatTab.setRequestURL(UrlData.hd12_chatforchannel + "?channel=" + channelId);
                chatTab.setFreshMode(PullToRefreshBase.Mode.BOTH);
                chatTab.setTabId(3);
                currentTabFragment = new MyCommonRootFragment(getActivity(), chatTab, false, mFragmentHelper);
                mFragmentHelper.replace(null, R.id.otherCommonFragRoot, currentTabFragment);
                highlightTab(3);
                break;

            default:
                break;
        }
        
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Callback for chat text; it receives the content as a String.
     */
    public interface VideoPlayOtherCommonFragListern {
        void getChatInputContent(String content);
    }

}
