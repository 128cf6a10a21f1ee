/*
 * Shows a channel's program schedule as a row of seven weekday tabs above a one-column list of
 * programs. initData builds the tabs from the device calendar, Sunday first, and highlights
 * today's tab. The tab views are kept in weekViews in display order, so a tab's index equals its
 * position in the row. Program data arrives through dispOneDayProgram, which fills or refreshes
 * the list adapter. initView has to run before initData and dispOneDayProgram, because both use
 * the views it looks up.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.Calendar;
import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.presenter.LiveDetailBottomPresenter;
import wd.android.app.ui.adapter.LiveProgramListAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.interfaces.ILiveVideoProgramView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Suppresses the lint check that fragments need a public no-argument constructor, since the only
 * constructor here takes parameters.
 */
@SuppressLint("ValidFragment")
public class LivePlayProgramListFragment extends MyBaseFragment implements
        ILiveVideoProgramView {

    private FragmentHelper fragmentHelper;

    private RecyclerView programList;
    /**
     * Receives the inflated weekday row in addWeekLayout; the tabs from that row are collected in
     * weekViews in child order, so index 0 is the Sunday tab and index 6 the Saturday tab.
     */
    private FrameLayout dayListRoot;
    // list for week items
    private List<TextView> weekViews = ObjectUtil.newArrayList();

    private TextView rightTitle;
    private TextView leftTitle;
    // presenter
    private LiveDetailBottomPresenter presenter;
    private LiveProgramListAdapter programAdapter;

    private StartPlayVideoInfo playVideoInfo;

    /**
     * The Context argument is not stored; only fragmentHelper and vInfo are kept in fields.
     */
    public LivePlayProgramListFragment(Context fra,
                                       StartPlayVideoInfo vInfo, FragmentHelper fragmentHelper) {
        super();
        this.fragmentHelper = fragmentHelper;
        this.playVideoInfo = vInfo;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter oldPresenter) {

        // A new presenter is built on first attach, while a retained one is rebound to this view
        // and the current activity through setParam.
        if (oldPresenter == null) {
            presenter = new LiveDetailBottomPresenter(this, getActivity());
        } else {
            presenter = (LiveDetailBottomPresenter) oldPresenter;
            presenter.setParam(this, getActivity());
        }
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.live_play_program_list_frag;
    }

    @Override
    public void initView(View rootView, Bundle args) {

        dayListRoot = UIUtils.findView(rootView, R.id.dayListRootV);

        programList = UIUtils.findView(rootView, R.id.programList);

        leftTitle = UIUtils.findView(rootView, R.id.myLeftTitle);
        rightTitle = UIUtils.findView(rootView, R.id.myRightTitle);

        programList.setHasFixedSize(true);

        // A grid with a span count of one lays the programs out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
                1);

        programList.setLayoutManager(layoutManager);

        // divider between program items
        DividerItemDecoration deco = new DividerItemDecoration(UIUtils.dipToPx(
                mActivity, 20.0F), 1);
        deco.setTop(true);
        programList.addItemDecoration(deco);

        // The left title gets a fixed heading, and the right title is hidden because this screen
        // has no use for it.
        leftTitle.setText("节目单");
        rightTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Cleared first so tabs from an earlier call are not left ahead of the new ones in the
        // index-based list.
        weekViews.clear();

        // Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so subtracting one gives a
        // 0-based index that matches the Sunday-first tab order; Wednesday is 4, giving index 3.
        // The Sunday branch yields 0, the same as 1 - 1.
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        int dayofweekIndex = 0;

        if (dayOfWeek == 1) {
            dayofweekIndex = 0;
        } else {
            dayofweekIndex = dayOfWeek - 1;
        }

        List<String> weekNames = ObjectUtil.newArrayList();

        fillWeekdayNames(weekNames, dayofweekIndex);

        addWeekLayout(weekNames);

        highlightDay(dayofweekIndex);
    }

    // highlight the selected day

    final void highlightDay(int dayIndex) {

        if (playVideoInfo != null && playVideoInfo.getChannelId() != null) {
        }
        {
            // Gives the tab at dayIndex the selected background and every other tab the normal
            // one. An index outside 0..weekViews.size()-1 selects nothing, so all tabs end up
            // normal; with no tabs built, nothing changes.
            if (dayIndex < 0 || dayIndex >= weekViews.size())
                ;
            else {
                TextView selectedView = weekViews.get(dayIndex);
                selectedView.setBackgroundResource(R.drawable.live_play_program_c_layer_list);
            }

            for (int i = 0; i < weekViews.size(); i++) {
                if (dayIndex != i) {
                    TextView nonselectedtv = weekViews.get(i);
                    if (nonselectedtv != null)
                        nonselectedtv
                                .setBackgroundResource(R.drawable.live_play_program_n_layer_list);
                }

            }
        }

    }

    // set the weekdays
    private void addWeekLayout(List<String> weekNames) {

        // The row is inflated first but attached only if it has exactly one child TextView per
        // name, seven from fillWeekdayNames. Otherwise the method returns and weekViews stays
        // empty, which leaves highlightDay nothing to mark.
        LinearLayout weekLayout = (LinearLayout) View.inflate(mActivity,
                R.layout.card_view_week_item, null);

        if (weekNames == null) {
            return;
        }

        if (weekNames.size() != weekLayout.getChildCount()) {
            return;
        }

        dayListRoot.addView(weekLayout);

        for (int i = 0; i < weekLayout.getChildCount(); i++) {
            TextView textView = (TextView) weekLayout.getChildAt(i);
            textView.setText(weekNames.get(i));
            weekViews.add(textView);
            // Each listener receives its tab's position, the same index used in weekViews and by
            // highlightDay.
            textView.setOnClickListener(new ProgramPositionClickListener(this,
                    i));
        }

    }

    // fill the week name list
    private void fillWeekdayNames(List<String> weekNames, int currentDayIndex) {

        // Asks for Calendar day numbers 1 to 7 in order, so the list starts with the Sunday label;
        // empty names would be skipped, but every value in this range has a label.
        for (int i = 0; i < 7; i++) {
            int dayofWeekIndex = i + 1;
            String weekName = weekdayName(dayofWeekIndex);

            if (!TextUtils.isEmpty(weekName))
                weekNames.add(weekName);
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to its short label; any value outside 1..7 returns an
     * empty string.
     */
    private String weekdayName(int dayOfWeekIndex) {
        return dayOfWeekIndex == 2 ? "周一" : dayOfWeekIndex == 3 ? "周二"
                : dayOfWeekIndex == 4 ? "周三" : dayOfWeekIndex == 5 ? "周四"
                : dayOfWeekIndex == 6 ? "周五" : dayOfWeekIndex == 7 ? "周六"
                : dayOfWeekIndex == 1 ? "周日" : "";
    }

    @Override
    public void dispLoadingHint() {

    }

    @Override
    public void hideLoadingHint() {

    }

    @Override
    public void performClick(int position) {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onCheckIndex(int index) {

    }

    public void updateItemState(int toCurPlayId) {

    }

    @Override
    public void dispNoResult(String contentDesc) {

    }

    @Override
    public void dispOneDayProgram(List<LiveProgramListInfo> listData2) {

        // The adapter is created and attached on the first batch; later batches replace its data
        // and trigger a full refresh.
        if (programAdapter == null) {
            programAdapter = new LiveProgramListAdapter(getActivity());
            programAdapter.setListData(listData2);
            programList.setAdapter(programAdapter);
        } else {
            programAdapter.setListData(listData2);
            programAdapter.notifyDataSetChanged();
        }
    }

    public void setmLiveProgramListAdapterListern(Object oj) {

    }

}
