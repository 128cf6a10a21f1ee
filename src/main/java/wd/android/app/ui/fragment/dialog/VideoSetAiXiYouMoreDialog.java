/*
 * Shows a right-aligned list of AxiyouVideoDataBean items whose width fills the screen outside the
 * small-window video area. The list comes from the "list" argument, and the entry flagged as
 * checked is highlighted. setupView builds the list, adapter, title and close button and sizes
 * them all; setupData then installs the back-key handler, picks the selected position and hands
 * the list to the adapter. Item changes go through a VideoSetAiXiYouItemListener built with this
 * dialog, the close button uses a VideoSetAiXiYouMoreCloseListener, and the back key dismisses the
 * dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetAiXiYouDialogAdapter;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoSetAiXiYouMoreDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_set_aixiyou_more;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    OnVideoSetMoreDialogListener listener;

    private RecyclerView recyclerView;
    private VideoSetAiXiYouDialogAdapter adapter;

    private List<AxiyouVideoDataBean> videoList;

    public void setOnVideoSetMoreDialogListener(OnVideoSetMoreDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Depends on the adapter from setupView; the caller must have stored the list under the "list"
     * argument key.
     */
    @Override
    public void setupData(Bundle savedInstanceState) {
        getDialog().setOnKeyListener(this);

        videoList = (List<AxiyouVideoDataBean>) getArguments().get("list");
        if (videoList != null && videoList.size() > 0) {
            // Every checked entry calls setSelectorPosition, so if several are flagged the last
            // one wins, and with none flagged the selection is left unchanged.
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).isCheck()) {
                    adapter.setSelectorPosition(i);
                }
            }
        }
        // The list is passed through even when null or empty.
        adapter.setData(videoList);

    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.RIGHT;
    }

    private TextView titleView;

    private View dividerView;

    private View titleRoot;

    private View closeButton;

    private View rootView;

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView);
        recyclerView.addItemDecoration(new TopDividerItemDecoration(ScreenUtils.toPx(70)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the RecyclerView as well as being set on it.
        adapter = new VideoSetAiXiYouDialogAdapter(mActivity);
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnVideoSetComDialogAdapterListener(new VideoSetAiXiYouItemListener(this));
        titleView = (TextView) UIUtils.findView(view, R.id.title);
        dividerView = UIUtils.findView(view, R.id.tiaoView);
        titleRoot = UIUtils.findView(view, R.id.title_root);
        closeButton = UIUtils.findView(view, R.id.closeImg);
        rootView = UIUtils.findView(view, R.id.rootView);
        adjustLayout();
        bindCloseClick();

    }

    /**
     * 关闭点击事件
     */
    private void bindCloseClick() {
        closeButton.setOnClickListener(new VideoSetAiXiYouMoreCloseListener(this));
    }

    /**
     * 调整布局参数
     */
    private void adjustLayout() {
        // The panel width is whatever the small video window leaves over, e.g. a 1920 px screen
        // with a 1280 px small video gives a 640 px panel.
        int sWidth = ScreenUtils.getSWidth() - ScreenUtils.getSmallWindowVideoWidth();
        ViewGroup.LayoutParams rvp = rootView.getLayoutParams();
        rvp.width = sWidth;
        // The casts require the divider, title and close button to sit in a RelativeLayout, and
        // the title row and list to sit in a LinearLayout, in the inflated layout.
        RelativeLayout.LayoutParams dvp = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        dvp.height = ScreenUtils.toPx(40);
        dvp.width = ScreenUtils.toPx(10);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        rp.leftMargin = ScreenUtils.toPx(10);
        // Text size is given in pixels, so it scales the same way as the other toPx sizes.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) titleRoot.getLayoutParams();
        llp.height = ScreenUtils.toPx(90);
        llp.leftMargin = ScreenUtils.toPx(40);
        llp.rightMargin = ScreenUtils.toPx(40);
        LinearLayout.LayoutParams rpl = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        rpl.leftMargin = ScreenUtils.toPx(40);
        rpl.rightMargin = ScreenUtils.toPx(40);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        rlp.height = ScreenUtils.toPx(50);
        rlp.width = ScreenUtils.toPx(50);
    }

    /**
     * onItemChange receives the item view, its position and its data.
     */
    public interface OnVideoSetMoreDialogListener {
        void onItemChange(View convertView, int poi, AxiyouVideoDataBean info);
    }

    /**
     * The back key dismisses the dialog and reports the event as consumed; any other key returns
     * false so normal dialog handling continues.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismiss();
                flag = true;
                break;
        }
        return flag;
    }
}
