/*
 * Shows a right-aligned, cancelable side panel listing live entries for one interaction item.
 * newInstance stores the info in the arguments under accountData. setupView builds the vertical
 * list, its spacing and its adapter and sizes the panel; setupData reads the info back, fills the
 * adapter and title, and scrolls the entry matching the current live URL to the top. Tapping an
 * entry forwards it to the external listener, if one is set, and then dismisses; the close image
 * also dismisses.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark1DialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * 视频详情互动底部的弹框
 */
@NBSInstrumented
public class VideoHuDongBottomRemark1MoreDialog extends MyBaseDialog implements View.OnClickListener {
    private View rootView;
    private TextView titleText;
    private View dragBar;
    private View titleRoot;
    private View closeImage;
    private RecyclerView recyclerView;

    VideoHuDongBottomRemark1DialogAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Calls the optional external callback first and then dismisses; dismissal happens even when
     * no listener is set.
     */
    private VideoHuDongBottomRemark1DialogAdapter.OnVideoHuDongBottomRemark1DialogAdapterListener adapterListener = 
            new VideoHuDongBottomRemark1DialogAdapter.OnVideoHuDongBottomRemark1DialogAdapterListener() {
                @Override
                public void onItemClick(int position, HuDongLiveListInfo info) {
                    //点击item

                    if (listener != null) {
                        listener.onItemClick(position, info);
                    }

                    dismiss();
                }
            };

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.RIGHT;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_hudong_remark1;
    }

    @Override
    public int getTheme() {
        return R.style.VideoSetComMoreDialog_style;
    }

    /**
     * Only the close image is handled; clicks from other views pass through the trace enter and
     * exit calls with no effect.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.closeImg:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void setupData(Bundle arguments) {
        // Reads getArguments() rather than the parameter, so the dialog must be created through
        // newInstance; without arguments the bundle is null and this throws.
        Bundle bundle = getArguments();
        VideoHuDongBottomInfo bottomInfo = (VideoHuDongBottomInfo) bundle.getSerializable("accountData");
        String url = bottomInfo.getLiveUrl();
        adapter.setLiveUrl(url);
        adapter.setData(bottomInfo.getLiveList());
        adapter.notifyDataSetChanged();

        String which = bottomInfo.getWhichTag();
        // A null or empty tag becomes an empty title.
        which = TextUtils.isEmpty(which) ? "" : which;
        titleText.setText(which);

        // Scrolls the first entry whose URL equals the current one to the top with zero offset.
        // For example, URLs a, b, c with current b puts index 1 at the top. TextUtils.equals
        // treats two nulls as equal, so a null current URL matches the first null entry URL; with
        // no match the scroll position is left untouched.
        List<HuDongLiveListInfo> list = bottomInfo.getLiveList();
        for (int i = 0; i < list.size(); i++) {
            String listUrl = list.get(i).getLiveUrl();
            if (TextUtils.equals(url, listUrl)) {
                MyLog.e("mRecyclerView.getMeasuredHeight() = " + recyclerView.getMeasuredHeight());
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        rootView = UIUtils.findView(view, R.id.rootView);
        titleRoot = UIUtils.findView(view, R.id.title_root);
        dragBar = UIUtils.findView(view, R.id.tiaoView);
        titleText = UIUtils.findView(view, R.id.title);
        closeImage = UIUtils.findView(view, R.id.closeImg);
        recyclerView = UIUtils.findView(view, R.id.recyclerView);

        // The layout manager and adapter are created here, so setupData, which uses both, must run
        // after setupView.
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override

            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Every item gets 36 side insets; the first also gets 24 on top, the last 72 below
                // and all others 48 below. A one-item list gets both 24 on top and 72 below,
                // because position 0 is also size - 1.
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                int pos = parent.getChildLayoutPosition(view);
                int size = parent.getAdapter().getItemCount();
                if (pos == 0) {//第一条
                    outRect.top = ScreenUtils.toPx(24);
                }
                if (pos == size - 1) {//最后一条
                    outRect.bottom = ScreenUtils.toPx(72);
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }
            }
        });
        adapter = new VideoHuDongBottomRemark1DialogAdapter(mActivity);
        adapter.setOnVideoHuDongBottomRemark1DialogAdapterListener(adapterListener);
        recyclerView.setAdapter(adapter);
        adjustLayout();
        bindListeners();
    }

    private void adjustLayout() {
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // Width is the screen width minus the small video window width and 2 more converted units,
        // and height is the screen height minus the status bar; displayWindowLocation requests
        // right gravity for this panel.
        lp.width = ScreenUtils.getSWidth() - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);
        lp.height = ScreenUtils.getSHeight() - ScreenUtils.getStatusBarHeight();

        // These casts need dragBar, titleText and closeImage inside RelativeLayout parents and
        // titleRoot inside a LinearLayout, or a ClassCastException follows.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) dragBar.getLayoutParams();
        lp1.height = ScreenUtils.toPx(40);
        lp1.width = ScreenUtils.toPx(10);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        lp2.leftMargin = ScreenUtils.toPx(12);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) titleRoot.getLayoutParams();
        lp3.height = ScreenUtils.toPx(72);
        lp3.leftMargin = ScreenUtils.toPx(36);
        lp3.rightMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) closeImage.getLayoutParams();
        lp4.height = ScreenUtils.toPx(48);
        lp4.width = ScreenUtils.toPx(48);
    }

    private void bindListeners() {
        closeImage.setOnClickListener(this);
    }

    /**
     * The only path shown that fills the arguments setupData reads; the key must stay accountData
     * on both sides.
     */
    public static VideoHuDongBottomRemark1MoreDialog newInstance(VideoHuDongBottomInfo info) {
        VideoHuDongBottomRemark1MoreDialog dialog = new VideoHuDongBottomRemark1MoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", info);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 外界设置监听
     */
    public void setOVideoHuDongBottomRemark1DialogListener(OVideoHuDongBottomRemark1Dialog l) {
        this.listener = l;
    }

    /**
     * Optional; while it is null, item taps only dismiss.
     */
    OVideoHuDongBottomRemark1Dialog listener;

    /**
     * Called once per tapped entry with its adapter position and data.
     */
    public interface OVideoHuDongBottomRemark1Dialog {
        void onItemClick(int position, HuDongLiveListInfo accountInfo);
    }
}
