/*
 * Shows a right-aligned dialog that lists VideoSetCardComInfo cards in a vertical RecyclerView,
 * under a title bar with a close button. newInstance packs the card list, a vod id and a title
 * into the fragment arguments. setupView finds, sizes and wires the views and adapter, then
 * setupData reads those arguments back and fills the title and the adapter. setupData uses the
 * views and adapter that setupView creates, so it must run after setupView. Row taps go to a
 * VideoSetBottomMoreItemListener and the close button to a VideoSetBottomMoreCloseListener, each
 * given this dialog, and the back key dismisses the dialog.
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

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetComDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoSetBottomMoreDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {
    private RecyclerView recyclerView;
    private View closeView;
    private View rootView;
    private TextView titleView;
    private View barView;
    private View titleRootView;
    /**
     * Card list read from the "accountData" argument in setupData. It stays null when that
     * argument is absent, and the adapter then gets no data.
     */
    List<VideoSetCardComInfo> cards;
    private VideoSetComDialogAdapter adapter;
    OnVideoSetComMoreDialogListener listener;
    /**
     * Title read from the "GLOBAL_BUNDLE" argument and kept as a field, while the vod id is only
     * passed on to the adapter.
     */
    String title;

    public interface OnVideoSetComMoreDialogListener {
        void onItemChange(VideoSetCardComInfo info, String title);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        recyclerView = UIUtils.findView(view, R.id.recyclerView);
        // Pads every row by 36 on the left and right (through ScreenUtils.toPx) and adds 24 above
        // the first row. The last row gets 72 below it and every other row gets 48. With three
        // cards, row 0 gets top 24 and bottom 48, row 1 gets bottom 48 and row 2 gets bottom 72. A
        // single card gets both top 24 and bottom 72, because position 0 is also size-1.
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
        // The item listener is built with this dialog, so taps in the adapter can reach back to
        // it.
        adapter.setOnVideoSetComDialogAdapterListener(new VideoSetBottomMoreItemListener(this));
        titleView = UIUtils.findView(view, R.id.title);
        barView = UIUtils.findView(view, R.id.tiaoView);
        titleRootView = UIUtils.findView(view, R.id.title_root);
        closeView = UIUtils.findView(view, R.id.closeImg);

        rootView = UIUtils.findView(view, R.id.rootView);

        layoutViews();
        bindListeners();
    }

    /**
     * The three argument keys here must match the keys read in setupData. The list is cast to
     * Serializable for the bundle, so callers must pass a serializable List such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static VideoSetBottomMoreDialog newInstance(List<VideoSetCardComInfo> infos, String vodid, String title) {
        VideoSetBottomMoreDialog instance = new VideoSetBottomMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", (Serializable) infos);
        bundle.putString("bindType", vodid);
        bundle.putString("GLOBAL_BUNDLE", title);
        instance.setArguments(bundle);
        return instance;
    }

    public void setOnVideoSetComMoreDialogListener(OnVideoSetComMoreDialogListener listener) {
        this.listener = listener;
    }

    private void layoutViews() {
        // Stays -1 when the platform has no status_bar_height dimension, so the height set below
        // becomes the screen height plus one pixel.
        int statusBarHeight = -1;//状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The width fills the screen minus the small-window video width, which leaves that strip
        // free beside the dialog. The height is the screen height minus the status bar.
        layoutParams.width = ScreenUtils.getSWidth()-ScreenUtils.getSmallWindowVideoWidth();
        layoutParams.height = ScreenUtils.getSHeight()-statusBarHeight;

        // These casts require the layout to place the bar, title and close view inside a
        // RelativeLayout and the title root inside a LinearLayout. Any other parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams barLayoutParams = (RelativeLayout.LayoutParams) barView.getLayoutParams();
        barLayoutParams.height = ScreenUtils.toPx(40);
        barLayoutParams.width = ScreenUtils.toPx(10);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();

        titleLayoutParams.leftMargin = ScreenUtils.toPx(12);
        // The text size is set in raw pixels, so it follows the same toPx scaling as the margins
        // and ignores the font-scale setting.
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
        closeView.setOnClickListener(new VideoSetBottomMoreCloseListener(this));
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
        // Makes this dialog the key listener so that onKey receives the back key.
        getDialog().setOnKeyListener(this);
        Bundle bundle = getArguments();
        cards = (List<VideoSetCardComInfo>) bundle.get("accountData");
        String vodId = (String) bundle.get("bindType");
        title = bundle.getString("GLOBAL_BUNDLE");
        // A null or empty title is shown as an empty string.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        // The vod id is given to the adapter, before its data, only when cards are present.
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
        // Consumes the back key and dismisses the dialog. The event action is not checked, so the
        // first back event (the key-down) already closes it. Any other key returns false and goes
        // on to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
