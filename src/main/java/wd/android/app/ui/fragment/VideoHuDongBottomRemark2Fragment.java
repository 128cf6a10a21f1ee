/*
 * Shows a horizontal strip of live items under a title, with a button that opens a fuller list
 * dialog and a side menu dialog sized to the screen. newInstance stores the bottom info in the
 * arguments. initView finds the views and wires the adapter, item spacing and fixed pixel sizes;
 * initData then reads the info back and fills the adapter, the title and the more-button
 * visibility. The current live URL is held in liveUrl, in the info object and in the adapter, and
 * selectItem updates all three together before scrolling the chosen item toward the middle.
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
import wd.android.app.ui.adapter.VideoHuDongBottomRemark2FragmentAdapter;
import wd.android.app.ui.fragment.dialog.VideoHuDongBottomRemark2MoreDialog;
import wd.android.app.ui.fragment.dialog.VideoHuDongMenuRemark2Dialog;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoHuDongBottomRemark2Fragment extends VideoHuDongLiveBottomFragment implements View.OnClickListener
{

    /**
     * Views found in initView; adjustLayout and initData dereference them, so initView has to run
     * first.
     */
    private View tabRootView;
    private View divider;
    private TextView titleView;
    private View moreButton;
    private RecyclerView recyclerView;

    private VideoHuDongBottomRemark2FragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private VideoHuDongMenuRemark2Dialog menuDialog;
    private VideoHuDongBottomRemark2MoreDialog moreDialog;
    /**
     * Bottom info read from the arguments in initData; both dialogs are built from this same
     * object, and selectItem writes each newly chosen live URL into it.
     */
    private VideoHuDongBottomInfo info;

    private String liveUrl; //现在播放的视频

    /**
     * Edits the views' existing layout params objects in place, so each of these views needs
     * RelativeLayout params in the layout file or the casts throw ClassCastException; every size
     * passes through ScreenUtils.toPx.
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

    // 选中某个直播：通知监听者，刷新当前播放地址，并把该项滚动到列表中间
    final void selectItem(int position, HuDongLiveListInfo liveInfo)
    {
        // The host listener is optional; without it the selection still updates the local state
        // and the scroll.
        if (mOnVideoHuDongLiveBottomFragmentListener != null)
        {
            mOnVideoHuDongLiveBottomFragmentListener.onItemClick(liveInfo);
        }
        liveUrl = liveInfo.getLiveUrl();
        // The URL goes into the info object, so dialogs built later from it see the current
        // choice, and into the adapter, whose full refresh rebinds every visible item against it.
        info.setLiveUrl(liveUrl);
        adapter.setLiveUrl(liveUrl);
        adapter.notifyDataSetChanged();
        // The offset is half the list width minus half of toPx(288), which centres an item that
        // wide; a 1080px list with toPx(288) at 288 gives 540 - 144 = 396. Before the list is
        // measured the width is 0 and the offset becomes -144.
        int measuredWidth = recyclerView.getMeasuredWidth();
        layoutManager.scrollToPositionWithOffset(position, measuredWidth / 2 - ScreenUtils.toPx(288) / 2);
    }

    @Override
    public void onClick(View v)
    {
        // The trace enter and exit calls bracket the handler so each click is reported as one
        // event; only the more button is handled.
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
        // A new dialog is built on every call, with a listener wrapping this fragment, so the
        // moreDialog field holds the latest one, and that is the one onDestroy checks.
        moreDialog = VideoHuDongBottomRemark2MoreDialog.newInstance(info);
        moreDialog.setOnVideoHuDongBottomRemark2DialogListener(new VideoHuDongBottomRemark2DialogListener(this));
        // Without the fragment helper nothing is shown.
        if (!moreDialog.isAdded() && mFragmentHelper != null)
        {
            mFragmentHelper.showDialog(null, moreDialog);
        }
    }

    public static VideoHuDongBottomRemark2Fragment newInstance(VideoHuDongBottomInfo info)
    {
        VideoHuDongBottomRemark2Fragment fragment = new VideoHuDongBottomRemark2Fragment();
        Bundle data = new Bundle();
        // The key has to match the one initData reads back.
        data.putSerializable("accountData", info);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter)
    {
        // This fragment uses no presenter; all its data comes from the arguments.
        return null;
    }

    @Override
    public int getRootViewId()
    {
        return R.layout.fragment_video_hudong_remark2;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        Bundle data = getArguments();
        // Expects the arguments set by newInstance.
        info = (VideoHuDongBottomInfo) data.getSerializable("accountData");

        liveUrl = info.getLiveUrl();
        // adapter, titleView and moreButton are created in initView, which therefore has to run
        // before this.
        adapter.setLiveUrl(liveUrl);
        adapter.setData(info.getLiveList());
        adapter.notifyDataSetChanged();
        // A null or empty tag shows an empty title.
        titleView.setText(TextUtils.isEmpty(info.getWhichTag()) ? "" : info.getWhichTag());

        // The flag parsed as a number decides whether the more button stays: "3" gives 3 and hides
        // it, "6" gives 6 and leaves it as laid out. INVISIBLE keeps its space so the title row
        // does not shift.
        if (Utility.getLongFromString(info.getWhichFlag()) <= 4)
        {
            moreButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        tabRootView = UIUtils.findView(view, R.id.relativeLayout_tab_root);
        divider = UIUtils.findView(view, R.id.tiaoView);
        titleView = UIUtils.findView(view, R.id.title);
        moreButton = UIUtils.findView(view, R.id.moreImageView);
        recyclerView = UIUtils.findView(view, R.id.recyclerView);

        // adapterListener already exists here, since field initializers run when the fragment is
        // constructed.
        adapter = new VideoHuDongBottomRemark2FragmentAdapter(mActivity);
        adapter.setOnVideoHuDongBottomRemark2FragmentAdapterListener(adapterListener);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first item gets a toPx(36) left inset, the last a toPx(36) right inset, and every
        // other item a toPx(20) gap on its right; a lone item gets 36 on both sides.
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

        // Runs only after all views are found, since it dereferences each of them.
        adjustLayout();
        bindListeners();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dialogs still on screen are closed so they do not stay up after the fragment is
        // destroyed; hidden ones are skipped.
        if (moreDialog != null && moreDialog.isVisible())
            moreDialog.dismiss();
        if (menuDialog != null && menuDialog.isVisible())
            menuDialog.dismiss();
    }

    @Override
    public void showMenuDialog(boolean isShow)
    {
        // The menu dialog is built once and reused; later calls only resize, show or dismiss it.
        if (menuDialog == null)
        {
            menuDialog = VideoHuDongMenuRemark2Dialog.newInstance(info);
            menuDialog.setOnVideoHuDongMenuDialogListener(menuListener);
        }
        if (mOnVideoHuDongLiveBottomFragmentListener != null)
        {
            // The size is recomputed on every call, but only when a listener is present to report
            // the bar heights.
            int topBarHeight = mOnVideoHuDongLiveBottomFragmentListener.getTopBarHeight();
            int bottomBarHeight = mOnVideoHuDongLiveBottomFragmentListener.getBottomBarHeight();
            Point point;
            // On KitKat and later getRealSize reads the full display size; older versions fall
            // back to ScreenUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                Display display = mActivity.getWindowManager().getDefaultDisplay();
                point = new Point();
                display.getRealSize(point);
            } else
            {
                point = ScreenUtils.getScreenPoint(mActivity);
            }
            // Height is the space between the two bars, for example 1080 - 120 - 200 = 760. Width
            // is the screen minus the small video window and toPx(2).
            int menuDialogHeight = point.y - topBarHeight - bottomBarHeight;
            int menuDialogWidth = point.x - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);
            menuDialog.setHeight(menuDialogHeight);
            menuDialog.setWidth(menuDialogWidth);
            menuDialog.setTopMargin(topBarHeight);
        }
        // false dismisses the dialog; true shows it unless it is already added or no helper
        // exists.
        if (!isShow)
        {
            MyLog.e("mVideoHuDongMenuDialog.dismiss();");
            menuDialog.dismiss();
        } else if (isShow && !menuDialog.isAdded() && mFragmentHelper != null)
        {
            mFragmentHelper.showDialog(null, menuDialog);
        }
    }

    /**
     * Both listener objects wrap this fragment. The adapter one is passed to the adapter in
     * initView, and the menu one is passed to the menu dialog when that dialog is built.
     */
    private VideoHuDongBottomRemark2FragmentAdapter.OnVideoHuDongBottomRemark2FragmentAdapterListener adapterListener = new VideoHuDongBottomRemark2AdapterListener(this);

    private VideoHuDongMenuRemark2Dialog.OnVideoHuDongMenuDialogListener menuListener = new VideoHuDongMenuRemark2DialogListener(this);

}
