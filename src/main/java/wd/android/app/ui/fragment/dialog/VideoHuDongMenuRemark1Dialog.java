/*
 * Shows a floating menu of live entries at the top right of the screen, sized and placed from
 * values the caller sets before it appears. setWidth, setHeight and setTopMargin only store
 * numbers. setupView reads them to size the list and its frame and to place the window; setupData
 * uses the height to scroll the playing entry partway down the list. setupView also stops the
 * window from taking focus, hides the system bars on API 19 and up, and attaches
 * MenuRemark1ScrollListener, which forwards scroll state to the listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import wd.android.app.ui.adapter.VideoHuDongMenuRemark1DialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * 弹出框列表展示
 */
public class VideoHuDongMenuRemark1Dialog extends MyBaseDialog {
    private RecyclerView recyclerView;

    private VideoHuDongMenuRemark1DialogAdapter adapter;

    /**
     * Pixel size for both the list and its frame; if never set they stay 0 and both views get zero
     * size.
     */
    private int width;
    private int height;
    /**
     * The window's y offset from the top edge, read once in setupView.
     */
    private int topMargin;
    private LinearLayoutManager layoutManager;

    private View frameLayout;

    /**
     * Live URL of the playing entry, taken from the arguments in setupData.
     */
    private String liveUrl;

    /**
     * Package-private so MenuRemark1ScrollListener can read it on each scroll state change.
     */
    OnVideoHuDongMenuDialogListener listener;

    private VideoHuDongMenuRemark1DialogAdapter.OnVideoHuDongMenuDialogAdapterListener adapterListener = new VideoHuDongMenuRemark1ItemListener(this);

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return 53;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_hudong_menu;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        return null;
    }

    @Override
    public int getTheme() {
        return R.style.LiveMenuDialog_style;
    }

    /**
     * Call this and the other size setters before setupView runs; later calls change the fields
     * but not views already sized.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setOnVideoHuDongMenuDialogListener(OnVideoHuDongMenuDialogListener listener) {
        this.listener = listener;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void setupData(Bundle bundle) {
        // The key must match the one newInstance writes; without arguments, getArguments returns
        // null and this line throws.
        VideoHuDongBottomInfo hudongBottomInfo = (VideoHuDongBottomInfo) getArguments().getSerializable("accountData");

        liveUrl = hudongBottomInfo.getLiveUrl();
        adapter.setLiveUrl(liveUrl);
        adapter.setData(hudongBottomInfo.getLiveList());
        adapter.notifyDataSetChanged();

        List<HuDongLiveListInfo> list = hudongBottomInfo.getLiveList();
        for (int i = 0; i < list.size(); i++) {
            HuDongLiveListInfo mInfo = list.get(i);
            if (TextUtils.equals(liveUrl, mInfo.getLiveUrl())) {
                // Places the playing entry's top half the list height below the list's top: height
                // 600 gives an offset of 300. With no match the list stays at its start; two null
                // URLs count as equal.
                layoutManager.scrollToPositionWithOffset(i, Math.round(height / 2f));
                break;
            }
        }
    }

    @Override
    public void setupView(View view, Bundle bundle) {
        recyclerView = UIUtils.findView(view, R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MenuRemark1ItemDecoration(this));
        adapter = new VideoHuDongMenuRemark1DialogAdapter(mActivity);
        adapter.setOnVideoHuDongMenuDialogAdapterListener(adapterListener);
        recyclerView.setAdapter(adapter);

        // Allowed because applySize fixes the list's size, so adapter changes never resize it.
        recyclerView.setHasFixedSize(true);

        Window window = getDialog().getWindow();
        // Not focusable, so this window does not take input focus from the window behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.y = topMargin;
        // attr.y moves the menu down from the top right corner.
        attr.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(attr);
        // The immersive sticky flags exist only from API 19, so older systems skip hiding the
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // Must be found before applySize runs, because applySize sizes it.
        frameLayout = UIUtils.findView(view, R.id.frameLayout);

        recyclerView.addOnScrollListener(new MenuRemark1ScrollListener(this));

        applySize();
    }

    private void applySize() {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The list and its frame always get the same width and height.
        layoutParams.height = height;
        layoutParams.width = width;

        MyLog.e("height=" + height);
        MyLog.e("width=" + width);

        ViewGroup.LayoutParams layoutParams2 = frameLayout.getLayoutParams();
        layoutParams2.height = height;
        layoutParams2.width = width;
    }

    public static VideoHuDongMenuRemark1Dialog newInstance(VideoHuDongBottomInfo hudongBottomInfo) {
        VideoHuDongMenuRemark1Dialog menuRemark1Dialog = new VideoHuDongMenuRemark1Dialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", hudongBottomInfo);
        menuRemark1Dialog.setArguments(bundle);
        return menuRemark1Dialog;
    }

    /**
     * onScrollIdle and onScrollFling come from MenuRemark1ScrollListener; onItemClick receives a
     * row position and that row's entry.
     */
    public interface OnVideoHuDongMenuDialogListener {
        void onScrollIdle();

        void onScrollFling();

        void onItemClick(int position, HuDongLiveListInfo mInfo);
    }
}
