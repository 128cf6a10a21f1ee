/*
 * Shows one page of up to twenty numbered episode buttons. The constructor copies the given list,
 * and initView binds the twenty text views and passes each with its 1-based slot to tryGet. tryGet
 * labels a slot with its overall episode number and attaches a click listener, or hides the slot
 * when the list has no item at that position. A click only shows a toast naming that episode.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.tool.ToastUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class Xuanji20GridLayoutFragment extends MyBaseFragment {

    /**
     * 1-based page number; page p starts at episode (p - 1) * 20 + 1, e.g. page 2 starts at 21.
     */
    private int page;

    /**
     * This fragment's own copy of the items; slot i on screen maps to index i - 1 here.
     */
    private List<VodXuanJiVideoListInfo> videoList = ObjectUtil.newArrayList();

    private TextView textNum1;
    private TextView textNum2;
    private TextView textNum3;
    private TextView textNum4;
    private TextView textNum5;
    private TextView textNum6;
    private TextView textNum7;
    private TextView textNum8;
    private TextView textNum9;
    private TextView textNum10;
    private TextView textNum11;
    private TextView textNum12;
    private TextView textNum13;
    private TextView textNum14;
    private TextView textNum15;
    private TextView textNum16;
    private TextView textNum17;
    private TextView textNum18;
    private TextView textNum19;
    private TextView textNum20;

    public Xuanji20GridLayoutFragment(int page, List<VodXuanJiVideoListInfo> list) {
        this.page = page;
        // Items are copied one by one, so later changes to the caller's list do not change which
        // slots show; a null list throws here.
        for (int i = 0; i < list.size(); i++) {
            videoList.add(list.get(i));
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        textNum1 = (TextView) UIUtils.findView(view, R.id.num1);
        textNum2 = (TextView) UIUtils.findView(view, R.id.num2);
        textNum3 = (TextView) UIUtils.findView(view, R.id.num3);
        textNum4 = (TextView) UIUtils.findView(view, R.id.num4);
        textNum5 = (TextView) UIUtils.findView(view, R.id.num5);
        textNum6 = (TextView) UIUtils.findView(view, R.id.num6);
        textNum7 = (TextView) UIUtils.findView(view, R.id.num7);
        textNum8 = (TextView) UIUtils.findView(view, R.id.num8);
        textNum9 = (TextView) UIUtils.findView(view, R.id.num9);
        textNum10 = (TextView) UIUtils.findView(view, R.id.num10);
        textNum11 = (TextView) UIUtils.findView(view, R.id.num11);
        textNum12 = (TextView) UIUtils.findView(view, R.id.num12);
        textNum13 = (TextView) UIUtils.findView(view, R.id.num13);
        textNum14 = (TextView) UIUtils.findView(view, R.id.num14);
        textNum15 = (TextView) UIUtils.findView(view, R.id.num15);
        textNum16 = (TextView) UIUtils.findView(view, R.id.num16);
        textNum17 = (TextView) UIUtils.findView(view, R.id.num17);
        textNum18 = (TextView) UIUtils.findView(view, R.id.num18);
        textNum19 = (TextView) UIUtils.findView(view, R.id.num19);
        textNum20 = (TextView) UIUtils.findView(view, R.id.num20);
        // Slots are filled in order 1 to 20; with 13 items, slots 14 to 20 are hidden.
        tryGet(textNum1, 1);
        tryGet(textNum2, 2);
        tryGet(textNum3, 3);
        tryGet(textNum4, 4);
        tryGet(textNum5, 5);
        tryGet(textNum6, 6);
        tryGet(textNum7, 7);
        tryGet(textNum8, 8);
        tryGet(textNum9, 9);
        tryGet(textNum10, 10);
        tryGet(textNum11, 11);
        tryGet(textNum12, 12);
        tryGet(textNum13, 13);
        tryGet(textNum14, 14);
        tryGet(textNum15, 15);
        tryGet(textNum16, 16);
        tryGet(textNum17, 17);
        tryGet(textNum18, 18);
        tryGet(textNum19, 19);
        tryGet(textNum20, 20);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter present) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_video_bottom_layout;
    }

    public void tryGet(TextView textView, int index) {
        try {
            // throws when the list has no item for this slot, which hides the view
            final VodXuanJiVideoListInfo info = videoList.get(index - 1);

            // The page-1 branch gives the same number as the general formula, since (1 - 1) * 20 +
            // index equals index.
            if (page == 1) {
                textView.setText(index + "");
            } else {
                // Overall episode number, e.g. page 3, slot 5 gives (3 - 1) * 20 + 5 = 45.
                textView.setText(((page - 1) * 20 + index) + "");
            }
            textView.setOnClickListener(new MyOnClickListener(index));
        } catch (Exception e) {
            e.printStackTrace();
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler holding the 1-based slot; it reads page from the enclosing fragment to compute
     * the same episode number as the label.
     */
    @NBSInstrumented
    public class MyOnClickListener implements View.OnClickListener {

        int position;

        public MyOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the handler body for the instrumentation agent's
            // click tracing and stay paired.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (page == 1) {
                // The toast lasts 2000 ms and says the given episode is about to play.
                ToastUtils.showToast(getActivity(), "即将播放第" + position + "集", 2000);
            } else {
                ToastUtils.showToast(getActivity(), "即将播放第" + ((page - 1) * 20 + position) + "集", 2000);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
