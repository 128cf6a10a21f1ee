/*
 * Shows the search landing page: a two-column grid of up to ten hot search words, a two-column
 * grid of up to ten history words with a clear button, and a result card for the no-network state.
 * initData asks the SearchFragmentPresenter for history and hot words, and the presenter answers
 * through the ISearchFragmentView methods, which fill the grids or switch to the result card.
 * getData starts a text search, and onSuccessSearchBack forwards its results unchanged to the host
 * activity through BackToActivityMessage. The host must implement that interface because onAttach
 * casts it. initView must run before any presenter callback, since those callbacks touch the views
 * it looks up.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.bean.SearchWordInfo;
import wd.android.app.presenter.SearchFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SearchFragmentAdapter;
import wd.android.app.ui.adapter.SearchFragmentHistoryAdapter;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.ISearchFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

//搜索词页
@SuppressLint("ValidFragment")
@NBSInstrumented
public class SearchWordFragment extends MyBaseFragment implements View.OnClickListener,
        ISearchFragmentView {

    /**
     * Outer container of both grids; it is hidden while the result card shows the no-network state
     * and shown again when hot words arrive.
     */
    private LinearLayout fragmentLayout;
    private RecyclerView resultRecycler;
    RecyclerView resultRecycler2;
    private TextView hotSearchText, searchHistoryText;
    TextView emptyView;
    ImageView clearHistoryButton;
    private View centerView;
    private ResultCard resultCard;
    private SearchFragmentAdapter searchAdapter;
    private SearchFragmentHistoryAdapter historyAdapter;
    private Activity activity;
    SearchFragmentPresenter presenter;
    /**
     * Full hot-word list from the last presenter callback; only its first ten entries reach the
     * grid.
     */
    List<SearchWordInfo> searchWords = null;
    /**
     * Full history list as last delivered; each callback replaces it rather than merging.
     */
    List<String> historyWords = null;
    /**
     * Host activity, set by a cast in onAttach; it receives search results and the search-state
     * calls.
     */
    BackToActivityMessage callback = null;
    private Context context;
    private FragmentHelper fragmentHelper;

    /**
     * Contract the host activity must implement; onAttach casts the activity to this type.
     */
    public interface BackToActivityMessage {

        void getResultMessage(List<SearchResultInfo> resultInfo, int total, List<SearchResultPlayListBean> result_playlist,
                              int total_play, List<SearchResultFragmentChannelBean> result_channel, int total_channel);

        void setIsSearch();

        void setSearchText(String keyword);
    }

    /**
     * Hides the result card, shows the page and rebuilds the hot-word grid from the new list.
     */
    @Override
    public void onSuccessBack(List<SearchWordInfo> searchWords) {
        resultCard.setVisibility(View.GONE);
        fragmentLayout.setVisibility(View.VISIBLE);
        this.searchWords = searchWords;
        // An empty list leaves whatever adapter the grid already has, so earlier words stay
        // visible.
        if (this.searchWords.size() > 0) {
            List<SearchWordInfo> temp = ObjectUtil.newArrayList();
            // Copies at most the first ten words; for example, 25 words give 10 cells, which is
            // five rows of two in the grid below.
            for (int i = 0; i < this.searchWords.size() && i < 10; i++) {
                temp.add(this.searchWords.get(i));
            }
            searchAdapter = new SearchFragmentAdapter(activity, temp);
            resultRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            resultRecycler.setHasFixedSize(true);
            resultRecycler.setAdapter(searchAdapter);
            searchAdapter.setOnItemClickLitener(new SearchWordItemClickListener(this));
        }
    }

    /**
     * Rebuilds the history grid from result, or shows emptyView and hides the clear button when
     * the list is empty.
     */
    @Override
    public void onSuccessHistoryWordBack(ArrayList<String> result) {
        // Empties the list the fragment held before pointing the field at the new one.
        if (historyWords != null) {
            historyWords.clear();
        }
        historyWords = result;
        if (historyWords.size() > 0) {
            List<String> temp = ObjectUtil.newArrayList();
            // Same ten-entry cap as the hot-word grid.
            for (int i = 0; i < result.size() && i < 10; i++) {
                temp.add(result.get(i));
            }
            historyAdapter = new SearchFragmentHistoryAdapter(activity, temp);
            resultRecycler2.setLayoutManager(new GridLayoutManager(activity, 2));
            resultRecycler2.setAdapter(historyAdapter);

            clearHistoryButton.setVisibility(View.VISIBLE);
            resultRecycler2.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            historyAdapter.setOnItemClickLitener(new SearchWordHistoryItemClickListener(this));
        } else {
            resultRecycler2.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.GONE);
        }

    }

    /**
     * Passes search results straight to the host activity; this fragment does not display them
     * itself.
     */
    @Override
    public void onSuccessSearchBack(List<SearchResultInfo> list, int total,
                                    List<SearchResultPlayListBean> result_playlist, int total_play,
                                    List<SearchResultFragmentChannelBean> result_channel, int total_channel) {
        callback.getResultMessage(list, total, result_playlist, total_play
                , result_channel, total_channel);
    }

    /**
     * Keeps the context for creating the presenter in getPresenter. The class has no no-argument
     * constructor, which is why ValidFragment is suppressed on the class.
     */
    public SearchWordFragment(Context context, FragmentHelper fragmentHelper) {
        this.context = context;
        this.fragmentHelper = fragmentHelper;
    }

    /**
     * 为适应各分辨率的拉伸布局
     */
    private void adjustLayout() {
        // Half of the screen width left after three 40-unit gaps, i.e. one column of two. If
        // getSWidth gives 1920 and toPx(40) gives 40, this is (1920 - 120) * 0.5 = 900.
        float maxWidth = (ScreenUtils.getSWidth() -
                ScreenUtils.toPx(40) * 3) * 0.5f;
        // Ratio of that column width to a 962-unit reference column, 900 / 962 ≈ 0.94 in the
        // example; toPx uses it to scale the grid side margins.
        float resultMaxWidth = maxWidth / ScreenUtils.toPx(962);
        // Layout params are changed in place. Each cast requires the view's parent to supply that
        // params type, or a ClassCastException follows.
        FrameLayout.LayoutParams fragmentLayoutParams = (FrameLayout.LayoutParams) fragmentLayout
                .getLayoutParams();
        fragmentLayoutParams.topMargin = ScreenUtils.toPx(70);
        fragmentLayoutParams.rightMargin = ScreenUtils.toPx(40);
        fragmentLayoutParams.leftMargin = ScreenUtils.toPx(40);
        fragmentLayoutParams.bottomMargin = ScreenUtils.toPx(118);
        LinearLayout.LayoutParams hotTextParam = (LinearLayout.LayoutParams) hotSearchText
                .getLayoutParams();
        hotTextParam.leftMargin = ScreenUtils.toPx(20);
        hotSearchText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(38));
        RelativeLayout.LayoutParams searchTextParam = (RelativeLayout.LayoutParams)searchHistoryText
                .getLayoutParams();
        searchTextParam.leftMargin = ScreenUtils.toPx(20);
        searchHistoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(38));
        RelativeLayout.LayoutParams clearIvParams = (RelativeLayout.LayoutParams) clearHistoryButton
                .getLayoutParams();
        clearIvParams.width = ScreenUtils.toPx(40);
        clearIvParams.height = ScreenUtils.toPx(48);
        clearIvParams.rightMargin = ScreenUtils.toPx(70);
        FrameLayout.LayoutParams recyclerParams = (FrameLayout.LayoutParams) resultRecycler
                .getLayoutParams();
        recyclerParams.leftMargin = ScreenUtils.toPx(25,resultMaxWidth);
        recyclerParams.rightMargin = ScreenUtils.toPx(25,resultMaxWidth);
        FrameLayout.LayoutParams recycler2Params = (FrameLayout.LayoutParams) resultRecycler2
                .getLayoutParams();
        recycler2Params.leftMargin = ScreenUtils.toPx(25,resultMaxWidth);
        recycler2Params.rightMargin = ScreenUtils.toPx(25,resultMaxWidth);
        FrameLayout.LayoutParams emptyViewParams = (FrameLayout.LayoutParams) emptyView
                .getLayoutParams();
        emptyViewParams.topMargin = ScreenUtils.toPx(67);
        emptyViewParams.leftMargin = ScreenUtils.toPx(55);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(34));
        LinearLayout.LayoutParams centerParam = (LinearLayout.LayoutParams) centerView
                .getLayoutParams();
        centerParam.width = ScreenUtils.toPx(40);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_layout;
    }

    /**
     * History is requested before hot words; each result arrives through its own callback.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 用户搜索历史数据
        presenter.getSearchHistoryWord();
        //正在搜索词
        presenter.getData();
    }

    /**
     * Views must be looked up here before adjustLayout reads their layout params and before any
     * presenter callback uses them.
     */
    @Override
    public void initView(View parentView, Bundle savedInstanceState) {

        fragmentLayout = (LinearLayout) UIUtils.findView(parentView, R.id.linFragments);
        emptyView = (TextView) UIUtils.findView(parentView, R.id.emptyView);
        clearHistoryButton = (ImageView) UIUtils.findView(parentView, R.id.clearHistory);
        clearHistoryButton.setOnClickListener(this);
        resultRecycler = (RecyclerView) UIUtils.findView(parentView, R.id.resultRecyclerview);
        resultRecycler2 = (RecyclerView) UIUtils.findView(parentView, R.id.resultRecyclerview2);
        hotSearchText = (TextView) UIUtils.findView(parentView, R.id.remenSearchTextView);
        searchHistoryText = (TextView) UIUtils.findView(parentView, R.id.searchHistoryTextView);
        centerView = UIUtils.findView(parentView, R.id.center_view);
        resultCard = (ResultCard) UIUtils.findView(parentView, R.id.resultCard);
        resultCard.setOnResultCardListener(new SearchWordResultCardListener(this));
        adjustLayout();
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only the clear-history button registers this listener. The switch falls through to
     * onClickEventExit on every path, so the trace enter and exit stay paired.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.clearHistory:
                /** 清空历史纪录 */
                NotifyDialogTwoButtom dialog = new NotifyDialogTwoButtom(mActivity, "确定清空搜索历史？");
                // The dialog is made non-cancelable, and the user's choice is handled by
                // SearchWordClearConfirmListener.
                dialog.setCancelable(false);
                dialog.setListener(new SearchWordClearConfirmListener(this));
                mFragmentHelper.showDialog( null, dialog);

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Swaps the page for the result card in no-network mode; onSuccessBack swaps back.
     */
    @Override
    public void dispNoNetWork() {
        resultCard.setResultType(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        resultCard.setTvconnect2Gone();
        resultCard.setVisibility(View.VISIBLE);
        fragmentLayout.setVisibility(View.GONE);
    }

    /**
     * Throws ClassCastException if the host activity does not implement BackToActivityMessage.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.callback = (BackToActivityMessage) activity;
    }

    /**
     * With no presenter given, creates one and registers this fragment as its view. A passed-in
     * presenter is reused and only receives the context through setParam.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter p) {
        if (p == null) {
            presenter = new SearchFragmentPresenter(context);
            presenter.setISearchFragmentView(this);
            return presenter;
        } else {
            presenter = (SearchFragmentPresenter) p;
            presenter.setParam(context);
            return presenter;
        }
    }

    /**
     * Starts a text search with the fixed extra arguments 1, 20, 1, 0; results come back through
     * onSuccessSearchBack.
     */
    public void getData(String searchWord) {
        presenter.searchByText(searchWord, 1, 20, 1, 0);
    }
}
