/*
 * Shows a titled, horizontally scrolling row of videos with a More button that opens the full list
 * in a dialog. The constructor keeps a request parameter, and initData passes it to
 * PlayVodVideoBottomCommonFragPresenter.getData. onSuccess stores the returned bean in data and
 * hands its inner list to PlayVodVideoBottomCommonFragAdapter. showMoreDialog later reads the same
 * stored bean, so the More button does nothing until a non-empty result has arrived.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.PlayVodVideoCainixihuanDataBean;
import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.presenter.PlayVodVideoBottomCommonFragPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.PlayVodVideoBottomCommonFragAdapter;
import wd.android.app.ui.fragment.dialog.VideoVodBottomMoreDialog;
import wd.android.app.ui.interfaces.IPlayVodVideoBottomCommonFragView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 播放-点播-代码复用 页面 底部 你喜欢 相关视频等
 */
@SuppressLint("ValidFragment")
public class PlayVodVideoBottomCommonFrag extends MyBaseFragment implements IPlayVodVideoBottomCommonFragView {
    private PlayVodVideoBottomCommonFragPresenter presenter;

    private View rootView;
    /**
     * 标题布局矩形
     */
    private View titleRootView;
    /**
     * 标题rootView左边布局
     */
    private View titleLeft;
    /**
     * 标题
     */
    private TextView titleView;
    private ImageView moreImageView;

    private RecyclerView recyclerView;
    private PlayVodVideoBottomCommonFragAdapter adapter;
    private String param;

    /**
     * Holds the last result from onSuccess and stays null until then; showMoreDialog checks it
     * before use.
     */
    PlayVodVideoCainixihuanDataBean data;

    public PlayVodVideoBottomCommonFrag(String param) {
        this.param = param;
    }

    /**
     * 更多按钮事件处理
     */
    final void showMoreDialog() {
        // Returns without showing anything when no result is stored or its list is null or empty,
        // so the dialog never opens with nothing to list.
        if (data == null || data.getData() == null
                || data.getData().getList() == null || data.getData().getList().size() < 1) {
            return;
        }
        List<PlayVodVideoCainixihuanListBean> param = data.getData().getList();
        VideoVodBottomMoreDialog bottomMoreDialog = new VideoVodBottomMoreDialog();
        Bundle args = new Bundle();
        // Bundle.putSerializable needs a Serializable, so this cast relies on the list object
        // returned by getList implementing it, as ArrayList does.
        args.putSerializable("list", (Serializable) param);
        if (titleView != null) {
            args.putString("title", (String) titleView.getText());
        }
        bottomMoreDialog.setArguments(args);
        // Without mFragmentHelper the dialog is built but never shown.
        if (mFragmentHelper != null && !bottomMoreDialog.isAdded()) {
            mFragmentHelper.showDialog(null, bottomMoreDialog);
        }
    }


    /**
     * Overrides the XML sizes with values scaled by ScreenUtils.toPx, for example a title bar 72
     * tall with 20 above and below and 36 at each side. Each cast requires the parent type to
     * match: FrameLayout for rootView, LinearLayout for titleRootView and RelativeLayout for the
     * three title children.
     */
    private void applyLayoutSizes() {
        FrameLayout.LayoutParams rootViewLayoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootViewLayoutParams.bottomMargin = ScreenUtils.toPx(48);

        LinearLayout.LayoutParams titleRootViewLayoutParams = (LinearLayout.LayoutParams) titleRootView.getLayoutParams();
        titleRootViewLayoutParams.height = ScreenUtils.toPx(72);
        titleRootViewLayoutParams.topMargin = ScreenUtils.toPx(20);
        titleRootViewLayoutParams.bottomMargin = ScreenUtils.toPx(20);
        titleRootViewLayoutParams.leftMargin = ScreenUtils.toPx(36);
        titleRootViewLayoutParams.rightMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams titleLeftLayoutParams = (RelativeLayout.LayoutParams) titleLeft.getLayoutParams();
        titleLeftLayoutParams.height = ScreenUtils.toPx(40);
        titleLeftLayoutParams.width = ScreenUtils.toPx(10);

        RelativeLayout.LayoutParams titleViewLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleViewLayoutParams.leftMargin = ScreenUtils.toPx(12);
        // The size is given in pixels so the text scales through ScreenUtils.toPx the same way as
        // the margins.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams moreImageViewLayoutParams = (RelativeLayout.LayoutParams) moreImageView.getLayoutParams();
        moreImageViewLayoutParams.width = ScreenUtils.toPx(48);
        moreImageViewLayoutParams.height = ScreenUtils.toPx(48);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // With no presenter given, a new one is created and this fragment is registered as its
        // view. An existing presenter is reused and only handed the current activity through
        // setParams.
        if (presenter == null) {
            this.presenter = new PlayVodVideoBottomCommonFragPresenter(getActivity());
            this.presenter.setIPlayVodVideoBottomCommonFragView(this);
        } else {
            this.presenter = (PlayVodVideoBottomCommonFragPresenter) presenter;
            this.presenter.setParams(getActivity());
        }
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_vod_video_bottom_frag_layout;
    }

    @Override
    public void initData(Bundle v) {
        presenter.getData(param);
    }

    @Override
    public void initView(View view, Bundle v) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.myRecyclerview);
        RecyclerView.ItemDecoration dividerItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets a 36 left inset, the last a 36 right inset, and every other
                // item a 22 right gap. With three items the right offsets are 22, 22 and 36. A
                // single item gets 36 on both sides, because position 0 is also the last position.
                int position = parent.getChildLayoutPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position == 0) {
                    outRect.left = ScreenUtils.toPx(36);
                }
                if (position == itemCount - 1) {
                    outRect.right = ScreenUtils.toPx(36);
                } else {
                    outRect.right = ScreenUtils.toPx(22);
                }
            }
        };
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new PlayVodVideoBottomCommonFragAdapter(mActivity);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BottomItemClickListener(this));

        /**
         * 标题rootView左边布局
         */
        titleLeft = UIUtils.findView(view, R.id.titleLeft);
        /**
         * 标题
         */
        titleView = (TextView) UIUtils.findView(view, R.id.title);
        moreImageView = (ImageView) UIUtils.findView(view, R.id.moreImageView);
        moreImageView.setOnClickListener(new BottomClickListener(this));
        rootView = UIUtils.findView(view, R.id.rootView);
        titleRootView = UIUtils.findView(view, R.id.title_rootView);
        // Runs last because it reads the layout params of views found just above; calling it
        // earlier would dereference fields that are still null.
        applyLayoutSizes();
    }

    @Override
    public void onSuccess(PlayVodVideoCainixihuanDataBean data) {
        // The bean is kept for showMoreDialog, then its list goes to the adapter and the whole row
        // is redrawn.
        this.data = data;
        adapter.setData(data.getData().getList());
        adapter.notifyDataSetChanged();
    }
}
