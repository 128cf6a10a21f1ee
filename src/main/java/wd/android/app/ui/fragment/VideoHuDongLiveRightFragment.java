/*
 * Hosts a tab strip over a ViewPager of interaction tabs built from a list of
 * VideoHuDongRightTabInfo passed in the arguments, plus a message text field. initView finds and
 * sizes the views. initData then builds the pager adapter, hands it the three tab listeners and
 * the tab list, links the TabLayout to the pager and records which tab is the message tab. Page
 * changes show or hide the text field by tab type. A tap on the field, or a send-message callback
 * from a message tab, switches to the recorded tab and asks its fragment to open a comment dialog
 * with the field's text.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongLiveRightFragmentAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoHuDongLiveRightFragment extends MyBaseFragment implements View.OnClickListener{

    ViewPager viewPager;
    List<VideoHuDongRightTabInfo> tabInfoList;
    /**
     * Index of the last tab whose type is 1, or -1 when the list has none; openTopicCommentDialog
     * does nothing while it stays -1.
     */
    int msgTabIndex = -1;
    /**
     * When true, every page selection hides the text field, whatever the tab type.
     */
    boolean inputHidden = false;
    private VideoHuDongLiveRightFragmentAdapter pagerAdapter;
    private View bottomLine;
    private TabLayout tabLayout;
    TextView messageEditText;
    private VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener baseTagListener;

    private VideoHuDongLiveRightMsgTagFragment.OnVideoHuDongLiveRightMsgTagFragmentListener msgTagListener = new VideoHuDongLiveRightMsgTagFragment.OnVideoHuDongLiveRightMsgTagFragmentListener() {
        @Override
        public void onClickSendMessage() {
            openTopicCommentDialog();
        }
    };

    private VideoHuDongLiveRightTopicTagFragment.OnVideoHuDongLiveRightTopicTagFragmentListener topicTagListener = new VideoHuDongLiveRightTopicTagListener(this);

    public static VideoHuDongLiveRightFragment newInstance(List<VideoHuDongRightTabInfo> tabInfoList) {
        VideoHuDongLiveRightFragment fragment = new VideoHuDongLiveRightFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable;
        // initData reads the list back under the same key.
        args.putSerializable("accountData", (Serializable) tabInfoList);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_hudong_right;
    }

    @Override
    public void initData(Bundle data) {
        // Needs initView to have run already, because the pager, tab strip and text field it found
        // are used below.
        tabInfoList = (List<VideoHuDongRightTabInfo>) getArguments().getSerializable("accountData");
        pagerAdapter = new VideoHuDongLiveRightFragmentAdapter(getChildFragmentManager());
        pagerAdapter.setOnVideoHuDongLiveRightBaseTagFragmentListener(baseTagListener);
        pagerAdapter.setOnVideoHuDongLiveRightMsgTagFragmentListener(msgTagListener);
        pagerAdapter.setOnVideoHuDongLiveRightTopicTagFragmentListener(topicTagListener);
        pagerAdapter.setData(tabInfoList);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current one alive, so with three tabs no page
        // is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);

        // The break only leaves the switch, not the loop, so if several tabs have type 1 the last
        // one wins; for types [2, 1, 3] msgTabIndex ends as 1.
        for (int i = 0; i < tabInfoList.size(); i ++) {
            int type = tabInfoList.get(i).getType();
            switch (type) {
                case 1:
                    msgTabIndex = i;
                    break;
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                int type = tabInfoList.get(i).getType();
                // Types 2 and 3 hide the field: for types [2, 1, 3], selecting page 1 shows it and
                // pages 0 and 2 hide it. onPageSelected is not called for the first page shown, so
                // the field keeps its layout visibility until the user changes page.
                if (!inputHidden && type != 3 && type != 2) {
                    messageEditText.setVisibility(View.VISIBLE);
                } else {
                    messageEditText.setVisibility(View.GONE);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView(View rootView, Bundle saveInstanceState) {
        bottomLine = UIUtils.findView(rootView, R.id.bottom_line);
        tabLayout = (TabLayout) UIUtils.findView(rootView, R.id.id_tab);
        viewPager = (ViewPager) UIUtils.findView(rootView, R.id.id_view_pager);
        messageEditText = (TextView) UIUtils.findView(rootView, R.id.editText_message);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        adjustViews();
        bindListeners();
    }

    private void adjustViews() {
        ((RelativeLayout.LayoutParams) bottomLine.getLayoutParams()
        ).height = ScreenUtils.toPx(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        params.height = ScreenUtils.toPx(108);
        params.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(48));

        ((RelativeLayout.LayoutParams) messageEditText.getLayoutParams()
        ).height = ScreenUtils.toPx(100);
        messageEditText.setPadding(ScreenUtils.toPx(126), 0, 0, 0);
        messageEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        ((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).bottomMargin = -ScreenUtils.toPx(1);
    }

    private void bindListeners() {
        messageEditText.setOnClickListener(this);
    }

    private void openTopicCommentDialog() {
        if (msgTabIndex >= 0) {
            // Switches to the message tab before asking the adapter for the fragment at that
            // position.
            viewPager.setCurrentItem(msgTabIndex);
            Object object = pagerAdapter.instantiateItem(viewPager, msgTabIndex);
            // The dialog opens only when that item is a VideoHuDongLiveRightTopicTagFragment, and
            // it receives the field's current text.
            if (object != null && object instanceof VideoHuDongLiveRightTopicTagFragment) {
                ((VideoHuDongLiveRightTopicTagFragment) object).showCommentDialog(messageEditText.getText().toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only clicks on the message field are handled; the trace engine's enter and exit calls
        // bracket the handling.
        switch (v.getId()) {
            case R.id.editText_message:
                openTopicCommentDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Takes effect only if called before initData, since that is the only place the listener is
     * passed to the pager adapter.
     */
    public void setOnVideoHuDongLiveRightBaseTagFragmentListener(VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener listener) {
        this.baseTagListener = listener;
    }
}
