/*
 * Shows a horizontal strip of live streams from the VideoHuDongBottomInfo stored in the arguments
 * under "accountData", with a title and a "more" button. Choosing an item tells the parent
 * listener, writes the chosen live URL into bottomInfo and the adapter, and scrolls that item
 * toward the middle of the strip. bottomInfo is shared state: initData reads it, item selection
 * updates it, and the "more" and menu dialogs are built from it. initView must run before
 * initData, because initData fills the adapter and title view that initView creates.
 * showMenuDialog sizes a menu dialog to the screen space the parent reports between its top and
 * bottom bars.
 */
package wd.android.app.ui.fragment;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark1FragmentAdapter;
import wd.android.app.ui.fragment.dialog.VideoHuDongBottomRemark1MoreDialog;
import wd.android.app.ui.fragment.dialog.VideoHuDongMenuRemark1Dialog;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoHuDongBottomRemark1Fragment extends VideoHuDongLiveBottomFragment implements
        View.OnClickListener {

    private View tabRootView;
    private View tiaoView;
    private TextView titleView;
    private View moreImageView;
    private RecyclerView recyclerView;

    private VideoHuDongBottomRemark1FragmentAdapter liveAdapter;
    private LinearLayoutManager layoutManager;
    private VideoHuDongMenuRemark1Dialog menuDialog;
    private VideoHuDongBottomRemark1MoreDialog moreDialog;

    private VideoHuDongBottomInfo bottomInfo;

    /**
     * 当前选中直播的地址。
     */
    private String liveUrl;


    public static VideoHuDongBottomRemark1Fragment newInstance(VideoHuDongBottomInfo bottomInfo) {
        VideoHuDongBottomRemark1Fragment fragment = new VideoHuDongBottomRemark1Fragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", bottomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both listeners are built at field setup with this fragment, so the adapter and menu dialog
     * callbacks can call back into it, for example onLiveItemSelected.
     */
    private VideoHuDongBottomRemark1FragmentAdapter.OnVideoHuDongBottomRemark1FragmentAdapterListener adapterListener = new VideoHuDongBottomRemark1AdapterListener(this);
    private VideoHuDongMenuRemark1Dialog.OnVideoHuDongMenuDialogListener menuDialogListener = new VideoHuDongMenuRemark1DialogListener(this);

    /**
     * Converts fixed design sizes through ScreenUtils.toPx and writes them into each view's
     * existing RelativeLayout params in place; it must run after initView has found the views.
     */
    private void applyLayoutParams() {
        //tabRootView
        RelativeLayout.LayoutParams tabRootViewlayoutParams = (RelativeLayout.LayoutParams) tabRootView.getLayoutParams();
        tabRootViewlayoutParams.height = ScreenUtils.toPx(72);
        tabRootViewlayoutParams.topMargin = ScreenUtils.toPx(20);
        tabRootViewlayoutParams.bottomMargin = ScreenUtils.toPx(20);
        tabRootViewlayoutParams.leftMargin = ScreenUtils.toPx(36);
        tabRootViewlayoutParams.rightMargin = ScreenUtils.toPx(36);
        //左侧颜色条
        RelativeLayout.LayoutParams tiaoViewLayoutParams = (RelativeLayout.LayoutParams) tiaoView.getLayoutParams();
        tiaoViewLayoutParams.height = ScreenUtils.toPx(40);
        tiaoViewLayoutParams.width = ScreenUtils.toPx(10);
        //标题
        RelativeLayout.LayoutParams titleViewLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleViewLayoutParams.leftMargin = ScreenUtils.toPx(12);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        //三个点
        RelativeLayout.LayoutParams moreImageViewLayoutParams = (RelativeLayout.LayoutParams) moreImageView.getLayoutParams();
        moreImageViewLayoutParams.width = ScreenUtils.toPx(48);
        moreImageViewLayoutParams.height = ScreenUtils.toPx(48);
        //recyclerView
        recyclerView.setPadding(0, 0, 0, ScreenUtils.toPx(72));
    }

    private void bindClickListeners() {
        // three point
        moreImageView.setOnClickListener(this);//showMorePop
    }

    /**
     * Handles a tapped stream: the parent listener is notified first, then the URL is stored in
     * both bottomInfo and the adapter so later dialogs built from bottomInfo see the same choice.
     */
    final void onLiveItemSelected(int position, HuDongLiveListInfo huDongLiveListInfo) {
        if (mOnVideoHuDongLiveBottomFragmentListener != null) {
            mOnVideoHuDongLiveBottomFragmentListener.onItemClick(huDongLiveListInfo);
        }

        liveUrl = huDongLiveListInfo.getLiveUrl();
        bottomInfo.setLiveUrl(liveUrl);
        liveAdapter.setLiveUrl(liveUrl);
        liveAdapter.notifyDataSetChanged();
        //滚动到中间
        int recyclerViewWidth = recyclerView.getMeasuredWidth();
        int recyclerViewItemLiveWidth = ScreenUtils.toPx(288);
        layoutManager.scrollToPositionWithOffset(position, recyclerViewWidth / 2 - recyclerViewItemLiveWidth / 2);
    }

    /**
     * Builds a new "more" dialog from the current bottomInfo on each click and shows it only if it
     * is not already added and a fragment helper exists.
     */
    private void showMoreDialog() {
        //更多
        moreDialog = VideoHuDongBottomRemark1MoreDialog.newInstance(bottomInfo);
        moreDialog.setOVideoHuDongBottomRemark1DialogListener(new VideoHuDongBottomRemark1DialogListener(VideoHuDongBottomRemark1Fragment.this));
        if (!moreDialog.isAdded() && mFragmentHelper != null) {
            mFragmentHelper.showDialog(null, moreDialog);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_hudong_remark1;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        tabRootView = UIUtils.findView(rootView, R.id.relativeLayout_tab_root);
        tiaoView = UIUtils.findView(rootView, R.id.tiaoView);
        titleView = (TextView) UIUtils.findView(rootView, R.id.title);
        moreImageView = UIUtils.findView(rootView, R.id.moreImageView);

        recyclerView = (RecyclerView) UIUtils.findView(rootView, R.id.recyclerView);
        liveAdapter = new VideoHuDongBottomRemark1FragmentAdapter(mActivity);
        liveAdapter.setOnVideoHuDongBottomRemark1FragmentAdapterListener(adapterListener);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(liveAdapter);
        // Spacing rule: the first item gets 36 (toPx) on its left, the last gets 36 on its right,
        // and every other item gets 20 on its right. A single item is both first and last, so it
        // gets 36 on each side.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int totalCount = parent.getAdapter().getItemCount();
                if (pos == 0) {//start
                    outRect.left = ScreenUtils.toPx(36);
                }
                if (pos == totalCount - 1) {//end
                    outRect.right = ScreenUtils.toPx(36);
                } else {
                    outRect.right = ScreenUtils.toPx(20);
                }
            }
        });

        applyLayoutParams();

        bindClickListeners();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads back the bottomInfo stored by newInstance; this assumes the arguments were set.
        bottomInfo = (VideoHuDongBottomInfo) getArguments().getSerializable("accountData");
        liveUrl = bottomInfo.getLiveUrl();
        liveAdapter.setLiveUrl(liveUrl);
        liveAdapter.setData(bottomInfo.getLiveList());
        liveAdapter.notifyDataSetChanged();

        // A null or empty tag becomes an empty title.
        titleView.setText(TextUtils.isEmpty(bottomInfo.getWhichTag()) ? "" : bottomInfo.getWhichTag());

        // The "more" button is hidden when the flag is 4 or less, using INVISIBLE so it keeps its
        // space in the layout.
        long whichFlag = Utility.getLongFromString(bottomInfo.getWhichFlag());
        if (whichFlag <= 4) {
            moreImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // No presenter; the fragment works only from its arguments and listener callbacks.
        return null;
    }

    @Override
    public void showMenuDialog(boolean whichFragment) {
        // Created once and reused on later calls, so the listener is attached only once.
        if (menuDialog == null) {
            menuDialog = VideoHuDongMenuRemark1Dialog.newInstance(bottomInfo);
            menuDialog.setOnVideoHuDongMenuDialogListener(menuDialogListener);
        }

        // Size and top margin are set only when a parent listener exists to report the bar
        // heights; otherwise the dialog keeps its earlier values.
        if (mOnVideoHuDongLiveBottomFragmentListener != null) {
            int videoLayoutHeight = mOnVideoHuDongLiveBottomFragmentListener.getTopBarHeight();
            int interceptHeight = mOnVideoHuDongLiveBottomFragmentListener.getBottomBarHeight();

            Point point;
            int dialogHeight;
            int dialogWidth;
            // From API 19 the real display size is used, which includes system bar areas; older
            // versions fall back to ScreenUtils.getScreenPoint.
            if (Build.VERSION.SDK_INT >= 19) {
                // 获取屏幕实际的尺寸。
                Display display = mActivity.getWindowManager().getDefaultDisplay();
                point = new Point();
                display.getRealSize(point);
            } else {
                point = ScreenUtils.getScreenPoint(mActivity);
            }

            // Height is whatever the top and bottom bars leave; for example a screen 1920 px high
            // with bars of 600 and 150 gives 1170.
            dialogHeight = point.y - videoLayoutHeight - interceptHeight;
            // Width leaves room for the small video window plus a 2 (toPx) gap.
            dialogWidth = point.x - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);

            menuDialog.setHeight(dialogHeight);
            menuDialog.setWidth(dialogWidth);
            menuDialog.setTopMargin(videoLayoutHeight);
        }

        // false dismisses the menu; true shows it unless it is already added or there is no
        // fragment helper.
        if (!whichFragment) {
            MyLog.e("mVideoHuDongMenuRemark1Dialog.dismiss();");
            menuDialog.dismiss();
        } else if (whichFragment && !menuDialog.isAdded() && mFragmentHelper != null) {
            mFragmentHelper.showDialog(null, menuDialog);
        }
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the click handling, so the exit runs on every
        // path through the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.moreImageView://点击"更多"
                showMoreDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses any dialog that is still showing so that none outlives the fragment.
        if (moreDialog != null && moreDialog.isVisible()) {
            moreDialog.dismiss();
        }
        if (menuDialog != null && menuDialog.isVisible()) {
            menuDialog.dismiss();
        }
    }
}
