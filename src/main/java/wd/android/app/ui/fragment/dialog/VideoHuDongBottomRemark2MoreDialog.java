/*
 * Shows a side panel listing live entries from a VideoHuDongBottomInfo, titled with its tab name
 * and scrolled to the entry now playing. newInstance packs the info into the arguments. setupView
 * finds the views, builds the vertical list with BottomRemark2ItemDecoration and the adapter, and
 * sizes the panel. setupData then reads the info back and fills the adapter and the title; it uses
 * the adapter, the layout manager and the title view, so setupView must have run first. The close
 * button dismisses the dialog.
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

import java.util.List;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoHuDongBottomRemark2DialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoHuDongBottomRemark2MoreDialog extends MyBaseDialog implements View.OnClickListener {

    private View rootView;
    private View titleRoot;
    private View tiaoView;
    private View closeButton;
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    VideoHuDongBottomRemark2DialogAdapter adapter;
    /**
     * Null until setOnVideoHuDongBottomRemark2DialogListener is called.
     */
    OnVideoHuDongBottomRemark2DialogListener listener;
    /**
     * Built together with the dialog and handed to the adapter in setupView; row clicks reach this
     * object.
     */
    private VideoHuDongBottomRemark2DialogAdapter.OnVideoHuDongBottomRemark2DialogAdapterListener adapterListener = new VideoHuDongBottomRemark2ItemListener(this);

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
        return R.layout.dialog_video_hudong_remark2;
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

    public void setOnVideoHuDongBottomRemark2DialogListener(OnVideoHuDongBottomRemark2DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupData(Bundle bundle) {
        // The key must match the one newInstance writes; without arguments, getArguments returns
        // null and this line throws.
        VideoHuDongBottomInfo hudongBottomInfo = (VideoHuDongBottomInfo) getArguments().getSerializable("accountData");
        // The live URL of the info marks the entry now playing; it goes to the adapter and is used
        // below to find the row to scroll to.
        String playingVideoId = hudongBottomInfo.getLiveUrl();
        adapter.setLiveUrl(playingVideoId);
        adapter.setData(hudongBottomInfo.getLiveList());
        adapter.notifyDataSetChanged();

        String tabName = hudongBottomInfo.getWhichTag();
        // A null or empty tab name shows as an empty title.
        String titleStr = TextUtils.isEmpty(tabName) ? "" : tabName;
        titleText.setText(titleStr);

        List<HuDongLiveListInfo> list = hudongBottomInfo.getLiveList();
        // Finds the first entry whose live URL equals the playing one and puts it at the top with
        // no offset; if none matches, the list stays at its start. TextUtils.equals counts two
        // nulls as equal, so a null playing URL picks the first entry with a null URL. The list
        // must not be null, since its size is read directly.
        for (int i = 0; i < list.size(); i++) {
            HuDongLiveListInfo mInfo = list.get(i);
            if (TextUtils.equals(playingVideoId, mInfo.getLiveUrl())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @Override
    public void setupView(View view, Bundle bundle) {
        rootView = UIUtils.findView(view, R.id.rootView);

        titleRoot = UIUtils.findView(view, R.id.title_root);
        tiaoView = UIUtils.findView(view, R.id.tiaoView);
        titleText = UIUtils.findView(view, R.id.title);
        closeButton = UIUtils.findView(view, R.id.closeImg);
        recyclerView = UIUtils.findView(view, R.id.recyclerView);

        // The layout manager is kept in a field because setupData scrolls with it.
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new BottomRemark2ItemDecoration(this));

        adapter = new VideoHuDongBottomRemark2DialogAdapter(mActivity);
        adapter.setOnVideoHuDongBottomRemark2DialogAdapterListener(adapterListener);
        recyclerView.setAdapter(adapter);

        // Sizing comes after every view lookup, since adjustDialogLayout uses rootView, tiaoView,
        // titleText, titleRoot and closeButton.
        adjustDialogLayout();
        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void adjustDialogLayout() {
        // Params are changed in place. The casts below need tiaoView, titleText and closeButton to
        // sit in a RelativeLayout and titleRoot in a LinearLayout; any other parent type throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The panel takes the width left beside the small video window, less a small gap: with a
        // screen width of 1920, a window width of 640 and toPx(2) giving 2, the width is 1278. The
        // height is the screen height minus the status bar.
        layoutParams.width = ScreenUtils.getSWidth() - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);
        layoutParams.height = ScreenUtils.getSHeight() - ScreenUtils.getStatusBarHeight();

        // tiaoView
        RelativeLayout.LayoutParams tiaolayoutParams = (RelativeLayout.LayoutParams) tiaoView.getLayoutParams();
        tiaolayoutParams.height = ScreenUtils.toPx(40);
        tiaolayoutParams.width = ScreenUtils.toPx(10);

        // title
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        layoutParams1.leftMargin = ScreenUtils.toPx(12);
        // The size is given in raw pixels, so the value from toPx is used as is, with no further
        // scaling.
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
     * The info travels in the arguments under "accountData", the key setupData reads;
     * putSerializable needs the bean to be Serializable.
     */
    public static VideoHuDongBottomRemark2MoreDialog newInstance(VideoHuDongBottomInfo hudongBottomInfo) {
        VideoHuDongBottomRemark2MoreDialog moreDialog = new VideoHuDongBottomRemark2MoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", hudongBottomInfo);
        moreDialog.setArguments(bundle);
        return moreDialog;
    }

    /**
     * onItemClick receives the row position and that row's entry.
     */
    public interface OnVideoHuDongBottomRemark2DialogListener {
        void onItemClick(int position, HuDongLiveListInfo mInfo);
    }
}
