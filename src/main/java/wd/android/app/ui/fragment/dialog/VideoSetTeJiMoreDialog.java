package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetTeJiDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Right-hand list of all items of a special (TEJI) set. Arguments: "list"
 * (LiyueaoyunDataItemListBean) and "title"; taps go to the listener and leave the dialog open.
 */
public class VideoSetTeJiMoreDialog extends MyBaseDialog {

    public interface OnVideoSetTeJiMoreDialogListener {
        void onItemChange(View view, int position, LiyueaoyunDataItemListBean item);
    }

    OnVideoSetTeJiMoreDialogListener listener;
    private VideoSetTeJiDialogAdapter adapter;
    private TextView titleView;

    public void setOnVideoSetTeJiMoreDialogListener(OnVideoSetTeJiMoreDialogListener listener) {
        this.listener = listener;
    }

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
        adapter = new VideoSetTeJiDialogAdapter(mActivity);
        adapter.setRecyclerView(recyclerView);
        adapter.setOnVideoSetComDialogAdapterListener(new VideoSetTeJiMoreItemListener(this));
        recyclerView.setAdapter(adapter);
        titleView = (TextView) UIUtils.findView(view, R.id.title);
        UIUtils.findView(view, R.id.closeImg).setOnClickListener(new VideoSetTeJiMoreCloseListener(this));
        UIUtils.findView(view, R.id.rootView).getLayoutParams().width =
                ScreenUtils.getSWidth() - ScreenUtils.getSmallWindowVideoWidth();
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        titleView.setText(args.getString("title", ""));
        adapter.setData((List<LiyueaoyunDataItemListBean>) args.getSerializable("list"));
        adapter.notifyDataSetChanged();
    }
}
