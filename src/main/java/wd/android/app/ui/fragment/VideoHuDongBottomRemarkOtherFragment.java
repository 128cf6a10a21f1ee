/*
 * Shows a horizontal strip of today's hot items whose data comes from a presenter, not from the
 * fragment arguments. getPresenter creates or rebinds the presenter, initView finds the views and
 * wires the list, and initData asks the presenter to load the list. Results come back through the
 * view callback refreshAdapter, which stores the info, fills the adapter and may reveal the more
 * button. Both dialogs are built lazily from that stored info, so the menu dialog does nothing
 * until refreshAdapter has run, and onDestroy closes any dialog still visible.
 */
package wd.android.app.ui.fragment;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoHuDongBottomOtherInfo;
import wd.android.app.presenter.HuDongBottomRemarkOtherFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongBottomRemarkOtherFragmentAdapter;
import wd.android.app.ui.fragment.dialog.VideoHuDongBottomRemarkOtherMoreDialog;
import wd.android.app.ui.fragment.dialog.VideoHuDongMenuRemarkOtherDialog;
import wd.android.app.ui.interfaces.IVideoHuDongBottomRemarkOtherFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoHuDongBottomRemarkOtherFragment extends VideoHuDongLiveBottomFragment implements View.OnClickListener, IVideoHuDongBottomRemarkOtherFragmentView
{

    /**
     * Set in getPresenter, which has to run before initData calls it.
     */
    private HuDongBottomRemarkOtherFragmentPresenter presenter;

    private VideoHuDongBottomRemarkOtherFragmentAdapter adapter;

    private View tabRootView;
    private View divider;
    private TextView titleView;
    private View moreButton;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private VideoHuDongMenuRemarkOtherDialog menuDialog;
    /**
     * Null until refreshAdapter delivers data; both dialogs are built from it.
     */
    private VideoHuDongBottomOtherInfo info;
    private VideoHuDongBottomRemarkOtherMoreDialog moreDialog;

    /**
     * Works on the existing layout params objects, so the casts require RelativeLayout params on
     * these views; the sizes match the title row of the live-list strip.
     */
    private void adjustLayout()
    {
        //tab整体跟外边的距离（margin）
        RelativeLayout.LayoutParams tabRootViewLayoutParams = (RelativeLayout.LayoutParams) tabRootView.getLayoutParams();
        tabRootViewLayoutParams.height = ScreenUtils.toPx(72);
        tabRootViewLayoutParams.topMargin = ScreenUtils.toPx(20);
        tabRootViewLayoutParams.bottomMargin = ScreenUtils.toPx(20);
        tabRootViewLayoutParams.leftMargin = ScreenUtils.toPx(36);
        tabRootViewLayoutParams.rightMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams tiaoViewLayoutParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        tiaoViewLayoutParams.height = ScreenUtils.toPx(40);
        tiaoViewLayoutParams.width = ScreenUtils.toPx(10);
        //设置title左侧的margin
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = ScreenUtils.toPx(12);

        //title文字大小
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams moreButtonParams = (RelativeLayout.LayoutParams) moreButton.getLayoutParams();

        moreButtonParams.width = ScreenUtils.toPx(48);
        moreButtonParams.height = ScreenUtils.toPx(48);

        recyclerView.setPadding(0, 0, 0, ScreenUtils.toPx(72));


    }

    @Override
    public void onClick(View v)
    {
        // The trace calls wrap the handler so each click is reported as one event; only the more
        // button reacts.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId())
        {
            case R.id.moreImageView:
                showMoreDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void bindListeners()
    {
        moreButton.setOnClickListener(this);
    }

    private void showMoreDialog()
    {
        // Built once from info as it stands at the first click and reused afterwards; a later
        // refreshAdapter does not rebuild it.
        if (moreDialog == null)
            moreDialog = VideoHuDongBottomRemarkOtherMoreDialog.newInstance(info);
        // isAdded stops a second click from adding the same instance again while it is still
        // attached.
        if (!moreDialog.isAdded() && mFragmentHelper != null)
        {
            mFragmentHelper.showDialog(null, moreDialog);
        }
    }

    /**
     * Takes no arguments; the presenter loads all the data.
     */
    public static VideoHuDongBottomRemarkOtherFragment newInstance()
    {
        VideoHuDongBottomRemarkOtherFragment fragment = new VideoHuDongBottomRemarkOtherFragment();
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter)
    {
        // With no presenter given, a new one is made for this view. Otherwise the passed one is
        // cast, which requires this presenter type, and is pointed at this view and activity
        // again.
        if (basePresenter == null)
        {
            presenter = new HuDongBottomRemarkOtherFragmentPresenter(this, getActivity());
        } else
        {
            presenter = (HuDongBottomRemarkOtherFragmentPresenter) basePresenter;
            presenter.setParam(this, getActivity());
        }
        return presenter;
    }

    @Override
    public int getRootViewId()
    {
        return R.layout.fragment_video_hudong_remark_other;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Starts the list load; the data comes back through refreshAdapter.
        presenter.requestListUrlData();
        // The title is fixed text, not taken from the data.
        titleView.setText("今日热播");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        tabRootView = UIUtils.findView(view, R.id.relativeLayout_tab_root);
        divider = UIUtils.findView(view, R.id.tiaoView);
        titleView = UIUtils.findView(view, R.id.title);
        moreButton = UIUtils.findView(view, R.id.moreImageView);
        recyclerView = UIUtils.findView(view, R.id.recyclerView);

        // No item click listener is set on this adapter.
        adapter = new VideoHuDongBottomRemarkOtherFragmentAdapter(mActivity);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first item gets toPx(36) on its left, the last toPx(36) on its right, and the others
        // toPx(20) on their right. Three items end with right insets of 20, 20 and 36.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                int itemPosition = parent.getChildAdapterPosition(view);
                int childCount = parent.getAdapter().getItemCount();
                if (itemPosition == 0)
                {
                    outRect.left = ScreenUtils.toPx(36);
                }
                if (itemPosition == childCount - 1)
                {
                    outRect.right = ScreenUtils.toPx(36);
                } else
                {
                    outRect.right = ScreenUtils.toPx(20);
                }
            }
        });
        // Called after every view is found, since it dereferences them.
        adjustLayout();
        bindListeners();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dialogs still visible are closed so they do not stay up after the fragment is destroyed.
        if (moreDialog != null && moreDialog.isVisible())
            moreDialog.dismiss();
        if (menuDialog != null && menuDialog.isVisible())
            menuDialog.dismiss();
    }

    @Override
    public void refreshAdapter(VideoHuDongBottomOtherInfo videoHuDongBottomOtherInfo)
    {
        // Keeps the delivered info for the dialogs and copies the title now shown into it, so the
        // dialogs built from it can carry the same title.
        this.info = videoHuDongBottomOtherInfo;
        this.info.setTabTitle(this.titleView.getText().toString());
        adapter.setData(videoHuDongBottomOtherInfo.getItemListInfos());
        adapter.notifyDataSetChanged();
        // More than four items reveals the more button: five show it, while four leave it as the
        // layout set it. Nothing here hides it again.
        if (videoHuDongBottomOtherInfo.getItemListInfos().size() > 4)
        {
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMenuDialog(boolean isShow)
    {
        // Without data from refreshAdapter the call does nothing, neither showing nor dismissing.
        if (info != null)
        {
            MyLog.e("mVideoHuDongBottomOtherInfo = " + info);
            // Built once with a listener wrapping this fragment and reused on later calls.
            if (menuDialog == null)
            {
                menuDialog = VideoHuDongMenuRemarkOtherDialog.newInstance(info);
                menuDialog.setOnVideoHuDongMenuDialogListener(new VideoHuDongMenuRemarkOtherDialogListener(this));
            }
            // Sizes are recomputed on each call when a listener can report the bar heights.
            if (mOnVideoHuDongLiveBottomFragmentListener != null)
            {
                int topBarHeight = mOnVideoHuDongLiveBottomFragmentListener.getTopBarHeight();
                int bottomBarHeight = mOnVideoHuDongLiveBottomFragmentListener.getBottomBarHeight();
                Point point;
                // On KitKat and later getRealSize gives the full display size; older versions use
                // ScreenUtils.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    Display display = mActivity.getWindowManager().getDefaultDisplay();
                    point = new Point();
                    display.getRealSize(point);
                } else
                {
                    point = ScreenUtils.getScreenPoint(mActivity);
                }
                // For example, a 1080 high screen with bars of 120 and 200 gives 760. Width is the
                // screen width minus the small video window and toPx(2).
                int screenHeight = point.y;
                int menuDialogHeight = screenHeight - topBarHeight - bottomBarHeight;
                int screenWidth = point.x - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);
                menuDialog.setHeight(menuDialogHeight);
                menuDialog.setWidth(screenWidth);
                menuDialog.setTopMargin(topBarHeight);
            }
            // false dismisses the dialog; true shows it unless it is already added or there is no
            // helper.
            if (!isShow)
            {
                menuDialog.dismiss();
            } else if (isShow && !menuDialog.isAdded() && mFragmentHelper != null)
            {
                mFragmentHelper.showDialog(null, menuDialog);
            }
        }


    }
}
