/*
 * Shows a titled vertical list of vod items in a panel on the right. setupView builds the
 * RecyclerView, its adapter with a click listener wrapping this dialog, and the close button.
 * setupData then fills the title and the list from the arguments, so it relies on setupView having
 * run first.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoVodBottomDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Right-hand list of the whole "精彩推荐" row of the vod page. Arguments: "list"
 * (PlayVodVideoCainixihuanListBean) and "title"; a tap opens the item's page.
 */
public class VideoVodBottomMoreDialog extends MyBaseDialog {

    private VideoVodBottomDialogAdapter adapter;
    private TextView titleView;

    @Override
    public int getTheme() {
        return R.style.VideoSetComMoreDialog_style;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_set_com_more;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.RIGHT;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new VideoVodBottomDialogAdapter(mActivity);
        adapter.setRecyclerView(recyclerView);
        adapter.setOnVideoSetComDialogAdapterListener(new VideoSetClickListener(this));
        recyclerView.setAdapter(adapter);
        titleView = (TextView) UIUtils.findView(view, R.id.title);
        UIUtils.findView(view, R.id.closeImg).setOnClickListener(new DismissClickListener(this));
        // Panel width is the screen width minus getSmallWindowVideoWidth(), so 1920 - 1280 leaves
        // 640 pixels for the list.
        UIUtils.findView(view, R.id.rootView).getLayoutParams().width =
                ScreenUtils.getSWidth() - ScreenUtils.getSmallWindowVideoWidth();
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown. A missing title falls back to an empty
        // string.
        Bundle args = getArguments();
        titleView.setText(args.getString("title", ""));
        // The "list" entry is cast unchecked, so it must hold PlayVodVideoCainixihuanListBean
        // elements. notifyDataSetChanged then redraws the rows with the new data.
        adapter.setData((List<PlayVodVideoCainixihuanListBean>) args.getSerializable("list"));
        adapter.notifyDataSetChanged();
    }
}
