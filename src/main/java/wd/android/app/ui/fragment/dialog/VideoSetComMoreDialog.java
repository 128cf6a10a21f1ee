/*
 * Shows a right-aligned dialog that lists VideoSetCardComInfo cards in a vertical RecyclerView,
 * under a title bar with a close button, filled from fragment arguments. The caller must set
 * arguments under the keys "list", "VodId" and "CardTitle" before the dialog is shown, because
 * setupData reads the bundle without a null check. setupView builds and sizes the views and the
 * adapter, and setupData then fills them, so that order is required. Row taps go to a
 * VideoSetComMoreItemListener and the close button to a VideoSetComMoreCloseListener, each holding
 * this dialog, and the back key dismisses the dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetComDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoSetComMoreDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {

    private RecyclerView recyclerView;
    private View closeView;
    private View rootView;
    private TextView titleView;
    private View barView;
    private View titleRootView;
    /**
     * Cards from the "list" argument. When this is null the adapter gets no data.
     */
    private List<VideoSetCardComInfo> cards;
    private VideoSetComDialogAdapter adapter;
    /**
     * Set by the caller through setOnVideoSetComMoreDialogListener. Its callback takes a view and
     * a position, not a card.
     */
    OnVideoSetComMoreDialogListener listener;

    public interface OnVideoSetComMoreDialogListener {
        void onItemChange(View view, int position);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        recyclerView = UIUtils.findView(view, R.id.recyclerView);
        // Adds 36 left and right padding to each row (through ScreenUtils.toPx), 24 above the
        // first row, 72 below the last row and 48 below every other row. With two cards, row 0
        // gets top 24 and bottom 48 and row 1 gets bottom 72. One card gets top 24 and bottom 72.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                int pos = parent.getChildLayoutPosition(view);
                int size = parent.getAdapter().getItemCount();
                if (pos == 0) {
                    outRect.top = ScreenUtils.toPx(24);
                }

                if (pos == size-1) {
                    outRect.bottom = ScreenUtils.toPx(72);
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoSetComDialogAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // The adapter's listener holds this dialog, so row taps can reach it.
        adapter.setOnVideoSetComDialogAdapterListener(new VideoSetComMoreItemListener(this));
        titleView = UIUtils.findView(view, R.id.title);
        barView = UIUtils.findView(view, R.id.tiaoView);
        titleRootView = UIUtils.findView(view, R.id.title_root);
        closeView = UIUtils.findView(view, R.id.closeImg);

        rootView = UIUtils.findView(view, R.id.rootView);

        layoutViews();
        bindListeners();
    }

    public void setOnVideoSetComMoreDialogListener(OnVideoSetComMoreDialogListener listener) {
        this.listener = listener;
    }

    private void layoutViews() {
        // If the platform dimension is missing this stays -1, and the root height then becomes one
        // pixel taller than the screen.
        int statusBarHeight = -1;//状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Leaves a strip the width of the small-window video beside the dialog, and fills the
        // height below the status bar.
        layoutParams.width = ScreenUtils.getSWidth()-ScreenUtils.getSmallWindowVideoWidth();
        layoutParams.height = ScreenUtils.getSHeight()-statusBarHeight;

        RelativeLayout.LayoutParams barLayoutParams = (RelativeLayout.LayoutParams) barView.getLayoutParams();
        barLayoutParams.height = ScreenUtils.toPx(40);
        barLayoutParams.width = ScreenUtils.toPx(10);

        // The cast requires a RelativeLayout parent. The title text size is set in raw pixels,
        // which ignores the font-scale setting.
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.leftMargin = ScreenUtils.toPx(12);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        LinearLayout.LayoutParams titleRootLayoutParams = (LinearLayout.LayoutParams) titleRootView.getLayoutParams();
        titleRootLayoutParams.height = ScreenUtils.toPx(72);
        titleRootLayoutParams.leftMargin = ScreenUtils.toPx(36);
        titleRootLayoutParams.rightMargin = ScreenUtils.toPx(36);


        RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        closeLayoutParams.height = ScreenUtils.toPx(48);
        closeLayoutParams.width = ScreenUtils.toPx(48);

    }

    private void bindListeners() {
        closeView.setOnClickListener(new VideoSetComMoreCloseListener(this));
    }

    @Override
    public int getTheme() {
        return R.style.VideoSetComMoreDialog_style;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.RIGHT;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_set_com_more;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter mPresenter) {
        return null;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        // Routes key events to onKey so the back key closes the dialog.
        getDialog().setOnKeyListener(this);
        Bundle bundle = getArguments();
        // Values are read with bundle.get and cast, so a value of another type under these keys
        // throws ClassCastException here.
        cards = (List<VideoSetCardComInfo>) bundle.get("list");
        String vodId = (String) bundle.get("VodId");
        String title = bundle.getString("CardTitle");
        // Turns a null or empty title into an empty string before it is shown.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        titleView.setText(title);
        if (cards != null) {
            adapter.setVodId(vodId);
            adapter.setData(cards);
        }
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismisses the dialog and consumes the back key without checking the action, so the
        // key-down already closes it. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
