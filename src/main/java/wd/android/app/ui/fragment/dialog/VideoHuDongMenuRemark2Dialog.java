/*
 * Shows the live entries of a VideoHuDongBottomInfo, passed in through newInstance, as a vertical
 * list in a dialog window anchored to the top-right corner. The window does not take input focus,
 * and its height, width and top offset come from the caller. setupView builds the RecyclerView,
 * item spacing, adapter, window attributes and immersive flags, and forwards scroll-state changes
 * to an optional listener. setupData then fills the adapter and scrolls so that the entry whose
 * URL matches the current live URL sits half the list height down. Adapter events go to a
 * VideoHuDongMenuRemark2ItemListener built with this dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongMenuRemark2DialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

public class VideoHuDongMenuRemark2Dialog extends MyBaseDialog {

    /**
     * The info object is stored under "accountData" and setupData reads it back from that same
     * key, so both strings must stay equal.
     */
    public static VideoHuDongMenuRemark2Dialog newInstance(VideoHuDongBottomInfo accountData) {
        VideoHuDongMenuRemark2Dialog f = new VideoHuDongMenuRemark2Dialog();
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

    /**
     * May stay null; each callback site checks it before calling.
     */
    OnVideoHuDongMenuDialogListener listener;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private VideoHuDongMenuRemark2DialogAdapter adapter;

    /**
     * Pixel sizes used for the window and the list in setupView, so the setters must be called
     * before the dialog's view is set up; a value never set stays 0 and gives a zero-size list.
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

    private String liveUrl;

    /**
     * Uses adapter and layoutManager, which setupView creates, so it depends on setupView having
     * run first.
     */
    @Override
    public void setupData(Bundle savedInstanceState) {
        VideoHuDongBottomInfo videoHuDongBottomInfo = (VideoHuDongBottomInfo) getArguments()
                .getSerializable("accountData");
        liveUrl = videoHuDongBottomInfo.getLiveUrl();
        adapter.setLiveUrl(liveUrl);
        adapter.setData(videoHuDongBottomInfo.getLiveList());
        adapter.notifyDataSetChanged();
        // Only the first entry whose URL equals the dialog's liveUrl is used; an empty list or no
        // match leaves the list at its top.
        List<HuDongLiveListInfo> liveList = videoHuDongBottomInfo.getLiveList();
        for (int i = 0; i < liveList.size(); i++) {
            HuDongLiveListInfo info = liveList.get(i);
            // TextUtils.equals accepts nulls, so a null liveUrl matches an entry whose URL is also
            // null.
            if (TextUtils.equals(liveUrl, info.getLiveUrl())) {
                // The offset places the matched item's top edge half the list height from the
                // list's top, e.g. height 900 gives Math.round(450.0f) = 450 px.
                layoutManager.scrollToPositionWithOffset(i, Math.round(height / 2.0f));
                break;
            }
        }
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
        layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Every item gets the toPx(36) side insets. The first item gets a 36 top gap, later items
        // a 24 gap, and the last item also a 36 bottom gap; with three items, item 0 has top 36,
        // items 1 and 2 top 24, and item 2 bottom 36.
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
        adapter = new VideoHuDongMenuRemark2DialogAdapter(mActivity);
        // adapterListener is a field initializer, so it already holds a listener bound to this
        // dialog by the time it is passed here.
        adapter.setOnVideoHuDongMenuDialogAdapterListener(adapterListener);
        recyclerView.setAdapter(adapter);
        Window window = getDialog().getWindow();
        // A non-focusable window receives no key focus, so key events go to the window behind the
        // dialog.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With TOP gravity, y is the distance down from the top of the screen, and height is the
        // caller's value, not the content size.
        lp.y = topMargin;
        lp.height = height;
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(lp);
        // The KitKat check guards SYSTEM_UI_FLAG_IMMERSIVE_STICKY, which exists from that API
        // level, so the bars stay hidden and return only temporarily on a swipe.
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
                // Dragging and settling both report onScrollFling, and only the idle state reports
                // onScrollIdle, so a listener sees one fling call per state change rather than one
                // per scrolled pixel.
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
        // Writes the caller's width and height into the existing layout-param objects of both the
        // list and its frame, so the new values apply at the next layout pass.
        ViewGroup.LayoutParams rv = recyclerView.getLayoutParams();
        rv.height = height;
        rv.width = width;
        ViewGroup.LayoutParams fl = frameLayout.getLayoutParams();
        fl.height = height;
        fl.width = width;
    }

    private VideoHuDongMenuRemark2DialogAdapter.OnVideoHuDongMenuRemark2DialogAdapterListener adapterListener = new VideoHuDongMenuRemark2ItemListener(
            this);

    /**
     * onScrollFling and onScrollIdle are driven by the scroll listener set up in setupView.
     */
    public interface OnVideoHuDongMenuDialogListener {
        public void onScrollFling();

        public void onScrollIdle();

        public void onItemClick(int poi, HuDongLiveListInfo info);
    }

}
