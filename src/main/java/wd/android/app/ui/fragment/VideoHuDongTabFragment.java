/*
 * Fills the header of a live video tab with its state label, title, start time, watch count and a
 * share button. initView finds and sizes the views and binds the share click. initData reads the
 * tab info from the arguments, fills in the texts and asks the presenter for the watch count. The
 * presenter answers through onGetPeopleCountonSuccess or onGetPeopleCountFail. A share click is
 * passed to the listener together with the root layout.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoHuDongTabInfo;
import wd.android.app.presenter.VideoHuDongTabFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IVideoHuDongTabFragmentView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 视频互动
 */
@NBSInstrumented
public class VideoHuDongTabFragment extends MyBaseFragment implements View.OnClickListener, IVideoHuDongTabFragmentView {

    private View rootLayout;
    private TextView liveStateText, titleText, timeText, watchCountText;
    private ImageView shareButton;
    private View splitLine;

    private OnVideoHuDongTabFragmentListener listener;

    private VideoHuDongTabFragmentPresenter presenter;

    /**
     * Sets paddings, margins and text sizes in ScreenUtils units. The share button takes 28 + 64 =
     * 92 units from the right edge, and the split line sits 120 units from it. Each cast assumes
     * the view's parent is a RelativeLayout.
     */
    private void adjustViewSizes() {
        rootLayout.setPadding(ScreenUtils.toPx(36), 0, 0, 0);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) liveStateText.getLayoutParams();
        params.bottomMargin = ScreenUtils.toPx(12);
        params.topMargin = ScreenUtils.toPx(24);
        params.height = ScreenUtils.toPx(36);
        params.width = ScreenUtils.toPx(96);
        liveStateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

        params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(24);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

        params = (RelativeLayout.LayoutParams) watchCountText.getLayoutParams();
        params.rightMargin = ScreenUtils.toPx(24);
        watchCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

        params = (RelativeLayout.LayoutParams) splitLine.getLayoutParams();
        params.rightMargin = ScreenUtils.toPx(120);
        params.width = ScreenUtils.toPx(2);

        params = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
        params.rightMargin = ScreenUtils.toPx(28);
        params.width = ScreenUtils.toPx(64);
        params.height = ScreenUtils.toPx(64);
    }

    private void bindClickListeners() {
        shareButton.setOnClickListener(this);
    }

    /**
     * Without a listener the click does nothing.
     */
    private void onShareClicked() {
        if(listener != null){
            listener.showShareView(rootLayout);
        }
    }

    /**
     * Stores the info under the key that initData reads back.
     */
    public static VideoHuDongTabFragment newInstance(VideoHuDongTabInfo info) {
        VideoHuDongTabFragment fragment = new VideoHuDongTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_hudong_tab;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        rootLayout = UIUtils.findView(rootView, R.id.relativeLayout_Root);
        liveStateText = UIUtils.findView(rootView, R.id.text_live_state);
        titleText = UIUtils.findView(rootView, R.id.text_title);
        timeText = UIUtils.findView(rootView, R.id.text_time);
        watchCountText = UIUtils.findView(rootView, R.id.text_watch_people_count);
        shareButton = UIUtils.findView(rootView, R.id.img_share_btn);
        splitLine = UIUtils.findView(rootView, R.id.line_split);
        adjustViewSizes();
        bindClickListeners();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new VideoHuDongTabFragmentPresenter(mActivity, this);
        return this.presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match newInstance; a missing argument fails on the first getter.
        VideoHuDongTabInfo model = (VideoHuDongTabInfo)getArguments().getSerializable("accountData");
        // A null or empty cover title becomes an empty string.
        titleText.setText(TextUtils.isEmpty(model.getCovertitle()) ? "" : model.getCovertitle());
        // TextUtils.equals handles null. A state other than "0" to "3" leaves the label with
        // whatever text and background the layout gives it.
        if (TextUtils.equals(model.getLiveState(), "0")) {
            liveStateText.setText("未开始");
            liveStateText.setBackgroundResource(R.color.normal_gray);
        } else if (TextUtils.equals(model.getLiveState(), "1")) {
            liveStateText.setText("直播中");
            liveStateText.setBackgroundResource(R.color.card_view_choujiang_bg);
        } else if (TextUtils.equals(model.getLiveState(), "2")) {
            liveStateText.setText("持续关注");
            liveStateText.setBackgroundResource(R.color.card_view_huati_bg);
        } else if (TextUtils.equals(model.getLiveState(), "3")) {
            liveStateText.setText("回看");
            liveStateText.setBackgroundResource(R.color.card_view_huati_bg);
        }
        // The live date string is parsed to a long and formatted with minute precision.
        timeText.setText(TimeUtils.getDateFormat(Utility.getLongFromString(model.getLiveDate()), "yyyy-MM-dd HH:mm"));

        // Relies on getPresenter having created the presenter before initData runs.
        presenter.loadPeopleNum(model.getLiveId());
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls wrap the whole switch, and only the share button id is
        // handled.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_share_btn:
                onShareClicked();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onGetPeopleCountonSuccess(long num) {
        // A failed count shows 0 rather than hiding the text.
        watchCountText.setText(num+"人已看");
    }

    @Override
    public void onGetPeopleCountFail() {
        watchCountText.setText("0人已看");
    }

    public interface OnVideoHuDongTabFragmentListener {
        void showShareView(View view);
    }

    public void setOnVideoHuDongTabFragmentListener(OnVideoHuDongTabFragmentListener listener) {
        this.listener = listener;
    }

}
