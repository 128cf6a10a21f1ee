/*
 * Shows a side panel listing the items of a VideoHuDongBottomOtherInfo under its tab title.
 * newInstance stores the info in the arguments. setupView finds the views, builds a vertical list
 * with BottomRemarkOtherItemDecoration and the adapter, and sizes the panel. setupData reads the
 * info back and fills the adapter and the title, so it depends on setupView having run first. The
 * close button dismisses the dialog. No row callback or starting scroll position is set here.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoHuDongBottomOtherInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongBottomRemarkOtherMoreDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoHuDongBottomRemarkOtherMoreDialog extends MyBaseDialog implements View.OnClickListener {

    private View rootView;
    private View titleRoot;
    private View tiaoView;
    private View closeButton;
    private TextView titleText;
    private RecyclerView recyclerView;

    /**
     * Created in setupView and filled in setupData; it is null until setupView runs.
     */
    private VideoHuDongBottomRemarkOtherMoreDialogAdapter adapter;

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return 5;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_hudong_remark_other_more;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        return null;
    }

    @Override
    public int getTheme() {
        return R.style.VideoSetComMoreDialog_style;
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole switch, so any new case must stay
        // between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Only the close image is handled; clicks from any other view do nothing.
            case R.id.closeImg:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void setupData(Bundle bundle) {
        // The key must match the one newInstance writes; without arguments, getArguments returns
        // null and this line throws.
        VideoHuDongBottomOtherInfo bottomOtherInfo = (VideoHuDongBottomOtherInfo) getArguments().getSerializable("accountData");

        // The item list goes to the adapter as given, and notifyDataSetChanged rebinds every row.
        adapter.setData(bottomOtherInfo.getItemListInfos());
        adapter.notifyDataSetChanged();

        String tabName = bottomOtherInfo.getTabTitle();
        // A null or empty tab title shows as an empty title.
        String titleStr = TextUtils.isEmpty(tabName) ? "" : tabName;
        titleText.setText(titleStr);
    }

    @Override
    public void setupView(View view, Bundle bundle) {
        rootView = UIUtils.findView(view, R.id.rootView);
        titleRoot = UIUtils.findView(view, R.id.title_root);
        tiaoView = UIUtils.findView(view, R.id.tiaoView);
        titleText = UIUtils.findView(view, R.id.title);
        closeButton = UIUtils.findView(view, R.id.closeImg);
        recyclerView = UIUtils.findView(view, R.id.recyclerView);

        // Kept local, since nothing in this dialog scrolls the list after setup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new BottomRemarkOtherItemDecoration(this));

        adapter = new VideoHuDongBottomRemarkOtherMoreDialogAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Sizing comes after every view lookup, since adjustDialogLayout uses all five views found
        // above.
        adjustDialogLayout();
        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void adjustDialogLayout() {
        // The casts below need tiaoView, titleText and closeButton to sit in a RelativeLayout and
        // titleRoot in a LinearLayout; any other parent type throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Width is what remains beside the small video window, less a small gap: with 1920 screen
        // width, 640 window width and toPx(2) giving 2, it is 1278. Height is the screen height
        // minus the status bar.
        layoutParams.width = ScreenUtils.getSWidth() - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);
        layoutParams.height = ScreenUtils.getSHeight() - ScreenUtils.getStatusBarHeight();

        // tiaoView
        RelativeLayout.LayoutParams tiaolayoutParams = (RelativeLayout.LayoutParams) tiaoView.getLayoutParams();
        tiaolayoutParams.height = ScreenUtils.toPx(40);
        tiaolayoutParams.width = ScreenUtils.toPx(10);

        // title
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        layoutParams1.leftMargin = ScreenUtils.toPx(12);
        // The size is given in raw pixels, so the value from toPx is used without further scaling.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        // title root
        LinearLayout.LayoutParams layoutParamsTitleRoot = (LinearLayout.LayoutParams) titleRoot.getLayoutParams();
        layoutParamsTitleRoot.height = ScreenUtils.toPx(72);
        layoutParamsTitleRoot.leftMargin = ScreenUtils.toPx(36);
        layoutParamsTitleRoot.rightMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams3.height = ScreenUtils.toPx(48);
        layoutParams3.width = ScreenUtils.toPx(48);
    }

    /**
     * The info is stored under "accountData", the key setupData reads; putSerializable needs the
     * bean to be Serializable.
     */
    public static VideoHuDongBottomRemarkOtherMoreDialog newInstance(VideoHuDongBottomOtherInfo bottomOtherInfo) {
        VideoHuDongBottomRemarkOtherMoreDialog remarkOtherMoreDialog = new VideoHuDongBottomRemarkOtherMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", bottomOtherInfo);
        remarkOtherMoreDialog.setArguments(bundle);
        return remarkOtherMoreDialog;
    }
}
