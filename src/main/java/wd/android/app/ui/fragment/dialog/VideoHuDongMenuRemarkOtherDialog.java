/*
 * Shows the items of a VideoHuDongBottomOtherInfo, passed in through newInstance, as a vertical
 * list in a non-focusable dialog anchored top-right with immersive system bars. The caller sets
 * the size and top offset before the view is built. setupView creates the list, spacing, adapter
 * and window setup, and reports scroll-state changes to an optional listener; setupData then hands
 * the item list to the adapter. Unlike the live-list dialog, it sets no window height, does not
 * scroll to a chosen item and attaches no adapter listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.solnemex.R;

import wd.android.app.bean.VideoHuDongBottomOtherInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongMenuRemarkOtherDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

public class VideoHuDongMenuRemarkOtherDialog extends MyBaseDialog {

    /**
     * Stores the info under "accountData", the key setupData reads back.
     */
    public static VideoHuDongMenuRemarkOtherDialog newInstance(VideoHuDongBottomOtherInfo accountData) {
        VideoHuDongMenuRemarkOtherDialog f = new VideoHuDongMenuRemarkOtherDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", accountData);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getTheme() {
        return R.style.LiveMenuDialog_style;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_hudong_menu;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    OnVideoHuDongMenuDialogListener listener;

    private RecyclerView recyclerView;
    private VideoHuDongMenuRemarkOtherDialogAdapter adapter;

    /**
     * Pixel sizes applied in setupView; a setter called after that has no effect, and a value
     * never set stays 0.
     */
    private int height;
    private int width;
    private int topMargin;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    private View frameLayout;

    public void setOnVideoHuDongMenuDialogListener(OnVideoHuDongMenuDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after setupView has created the adapter; when no info is stored the adapter keeps its
     * current data, and the refresh still runs.
     */
    @Override
    public void setupData(Bundle savedInstanceState) {
        VideoHuDongBottomOtherInfo accountData = (VideoHuDongBottomOtherInfo) getArguments().getSerializable(
                "accountData");
        if (accountData != null) {
            adapter.setData(accountData.getItemListInfos());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.TOP | Gravity.RIGHT;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Same spacing rule as the live-list dialog: the toPx(36) sides on every item, a 36 top
        // gap on item 0 and 24 on the rest, and a 36 bottom gap on the last item.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                if (itemPosition == 0) {
                    outRect.top = ScreenUtils.toPx(36);
                } else {
                    outRect.top = ScreenUtils.toPx(24);
                }
                if (itemPosition == count - 1) {
                    outRect.bottom = ScreenUtils.toPx(36);
                }
            }
        });
        adapter = new VideoHuDongMenuRemarkOtherDialogAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        Window window = getDialog().getWindow();
        // The dialog window takes no key focus, so key input stays with the window behind.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the vertical offset and gravity are set here; the window height follows its
        // content, while applySize fixes the list and frame to the caller's height.
        lp.y = topMargin;
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(lp);
        // Immersive-sticky hiding of the navigation and status bars requires KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN // hide
                            // status bar
            );
        }
        frameLayout = UIUtils.findView(view, R.id.frameLayout);
        applySize();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling map to onScrollFling and idle maps to onScrollIdle; both
                // calls are skipped while no listener is set.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        MyLog.e("滑动中。。。");
                        if (listener != null) {
                            listener.onScrollFling();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        MyLog.e("停止。。。");
                        if (listener != null) {
                            listener.onScrollIdle();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 调整view大小
     */
    private void applySize() {
        // Sets the caller's width and height on the list and its frame by changing their layout
        // params in place.
        ViewGroup.LayoutParams rv = recyclerView.getLayoutParams();
        rv.height = height;
        rv.width = width;
        ViewGroup.LayoutParams fl = frameLayout.getLayoutParams();
        fl.height = height;
        fl.width = width;
    }

    public interface OnVideoHuDongMenuDialogListener {
        public void onScrollFling();

        public void onScrollIdle();

    }

}
