/*
 * Drives the search screen: a rounded search box with clear and back controls, a pop-up suggestion
 * list, and a container, R.id.fragments, that shows one of three fragments. The container starts
 * with SearchWordFragment. SearchPagePresenter reports suggestions through onSuccessMohuBack,
 * which fills the suggestion RecyclerView. It reports search results through getResultMessage,
 * which swaps in SearchResultFragment or SearchNoDataFragment. Text changes, editor actions and
 * canvas clicks go to listener objects built with this activity; several fields are
 * package-private, which lets other classes in this package reach them. initView must run before
 * any presenter callback, because the callbacks use the views and animations it sets up.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.SearchNameBean;
import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.presenter.SearchPagePresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SearchUggestAdapter;
import wd.android.app.ui.fragment.SearchNoDataFragment;
import wd.android.app.ui.fragment.SearchResultFragment;
import wd.android.app.ui.fragment.SearchWordFragment;
import wd.android.app.ui.interfaces.ISearchView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 搜索页面
 */
@NBSInstrumented
public class SearchActivity extends MyBaseActivity implements View.OnClickListener,
        SearchWordFragment.BackToActivityMessage, ISearchView, TraceFieldInterface {

    /**
     * Breadcrumb label handed to both the result fragment and the no-data fragment.
     */
    public final String iBreadcrumb = "搜索";
    EditText searchEditText;
    RelativeLayout canvasLayout;
    RecyclerView suggestRecyclerView;
    private TextView backText;
    private ImageView backImage;
    private ImageView searchIcon;
    ImageView deleteSearchButton;
    private View statusBarBackground;
    private RelativeLayout topBarLayout;
    private RelativeLayout backLayout;
    private RelativeLayout searchLayout;
    private FrameLayout fragmentsContainer;
    SearchWordFragment wordFragment;
    private SearchResultFragment resultFragment;
    private SearchNoDataFragment noDataFragment;
    /**
     * While this is false, each non-empty suggestion list that arrives plays popEnterAnimation.
     */
    boolean suggestAnimationShown = false;
    Animation popOutAnimation;
    private Animation popEnterAnimation;
    private Context context;
    SearchPagePresenter presenter;
    /**
     * Switched off by setIsSearch.
     */
    boolean showSearchHint = true;

    public SearchActivity() {
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // A null argument creates a new presenter and gives it this view via setISearchPageView;
        // an existing presenter is reused and rebound with setParam. Both paths store it in the
        // presenter field and return it.
        if (presenter == null) {
            this.presenter = new SearchPagePresenter(this);
            this.presenter.setISearchPageView(this);
            return this.presenter;
        } else {
            this.presenter = (SearchPagePresenter) presenter;
            this.presenter.setParam(this);
            return this.presenter;
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only records the context; no data is requested here.
        context = this;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // On API 19 and up the status-bar stub is inflated at the system status bar height. From
        // API 23 its bg_status background is hidden, with a null check in case the inflated layout
        // lacks that view.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            ViewStub viewStub = (ViewStub) UIUtils.findView(view, R.id.status_bar_stub);
            RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) viewStub.getLayoutParams();
            statusLayoutParams.height = ScreenUtils.getStatusBarHeight();
            View snapInflateView = viewStub.inflate();
            this.statusBarBackground = UIUtils.findView(snapInflateView, R.id.bg_status);
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (statusBarBackground != null) {
                    statusBarBackground.setVisibility(View.GONE);
                }
            }
        }
        // The word fragment fills R.id.fragments first; result and no-data fragments later replace
        // it in the same container.
        wordFragment = new SearchWordFragment(this, mFragmentHelper);
        mFragmentHelper.replace(null, R.id.fragments, wordFragment);
        fragmentsContainer = (FrameLayout) UIUtils.findView(view, R.id.fragments);
        suggestRecyclerView = (RecyclerView) UIUtils.findView(view, R.id.suggest_recyclerview);

        searchLayout = (RelativeLayout) UIUtils.findView(view, R.id.searchL);
        canvasLayout = (RelativeLayout) UIUtils.findView(view, R.id.rl_canvers);
        topBarLayout = (RelativeLayout) UIUtils.findView(view, R.id.topR);

        backLayout = (RelativeLayout) UIUtils.findView(view, R.id.back_rl);
        backImage = (ImageView) UIUtils.findView(view, R.id.back);
        // Both views share this listener; onClick closes the screen for either of them.
        backLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        backText = (TextView) UIUtils.findView(view, R.id.back_tv);
        searchIcon = (ImageView) UIUtils.findView(view, R.id.search_img);
        deleteSearchButton = (ImageView) UIUtils.findView(view, R.id.delete_search_word);
        deleteSearchButton.setOnClickListener(this);
        searchEditText = (EditText) UIUtils.findView(view, R.id.searchEdit);
        // Listener binding and sizing use every view found above, so they come after the lookups.
        bindListeners();
        layoutViews();

        // Each animation gets a listener built with this activity; onSuccessMohuBack starts
        // popEnterAnimation.
        popEnterAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_enter);
        popOutAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        popEnterAnimation.setAnimationListener(new SearchShowAnimListener(this));
        popOutAnimation.setAnimationListener(new SearchHideAnimListener(this));
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.delete_search_word:
                // Clearing the text also fires the SearchTextWatcher added in bindListeners.
                this.searchEditText.setText("");
                InputMethodManager softKeyBroad = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //获取软键盘管理类的对象
                // If the hide call returns true, the keyboard is shown again for the emptied box.
                // Otherwise a fresh SearchWordFragment replaces whatever the container holds, such
                // as a result list.
                boolean isHide = softKeyBroad.hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);//隐藏键盘
                if (isHide) {
                    softKeyBroad.showSoftInput(this.searchEditText, 0); //显示键盘
                } else {
                    wordFragment = new SearchWordFragment(this, mFragmentHelper);
                    mFragmentHelper.replace(null, R.id.fragments, wordFragment);
                }
                break;
            // The arrow image and its surrounding layout both close the screen.
            case R.id.back:
            case R.id.back_rl:
                this.finish();
                break;
            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook reports to the NBS tracing library before calling the superclass.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Every size is in layout units converted by ScreenUtils.toPx. Text sizes use COMPLEX_UNIT_PX
     * because the values are already pixels.
     */
    private void layoutViews() {
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) topBarLayout.getLayoutParams();
        layoutParams3.height = ScreenUtils.toPx(88);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
        layoutParams4.height = ScreenUtils.toPx(48);
        layoutParams4.width = ScreenUtils.toPx(25);
        layoutParams4.leftMargin = (ScreenUtils.toPx(40));

        backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) backText.getLayoutParams();
        layoutParams5.leftMargin = (ScreenUtils.toPx(20));

        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        searchParams.width = ScreenUtils.toPx(620);
        searchParams.height = ScreenUtils.toPx(58);
        // A 100-unit corner radius is more than half of the box's 58-unit height, which gives the
        // search box fully rounded ends.
        int radiu = ScreenUtils.toPx(100);
        GradientDrawable bt = new GradientDrawable();
        bt.setCornerRadius(radiu);
        bt.setStroke(ScreenUtils.toPx(1), Color.parseColor("#c1d8e6"));
        bt.setColor(Color.parseColor("#ffffff"));
        searchLayout.setBackgroundDrawable(bt);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) searchIcon.getLayoutParams();
        layoutParams6.leftMargin = ScreenUtils.toPx(22);
        layoutParams6.height = ScreenUtils.toPx(48);
        layoutParams6.width = ScreenUtils.toPx(48);

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) searchEditText.getLayoutParams();
        layoutParams7.height = ScreenUtils.toPx(45);
        layoutParams7.leftMargin = ScreenUtils.toPx(74);
        layoutParams7.rightMargin = ScreenUtils.toPx(60);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) deleteSearchButton.getLayoutParams();
        layoutParams8.rightMargin = ScreenUtils.toPx(24);
        layoutParams8.width = ScreenUtils.toPx(46);
        layoutParams8.height = ScreenUtils.toPx(46);

        // The suggestion list gets the search box's 620-unit width and a fixed height of 500
        // units.
        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) suggestRecyclerView.getLayoutParams();
        layoutParams9.width = ScreenUtils.toPx(620);
        layoutParams9.height = ScreenUtils.toPx(500);

    }

    private void bindListeners() {
        // Each listener is built with this activity.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        canvasLayout.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onSuccessMohuBack(List<SearchNameBean> list) {
        // A null or empty list changes nothing, so earlier suggestions stay as they were.
        // Otherwise canvasLayout is shown, and the list gets a new layout manager and a new
        // adapter on every call.
        if (list != null && list.size() > 0) {
            canvasLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutMgrManager = new LinearLayoutManager(this);
            mLayoutMgrManager.setOrientation(OrientationHelper.VERTICAL);
            suggestRecyclerView.setLayoutManager(mLayoutMgrManager);
            SearchUggestAdapter adapter = new SearchUggestAdapter(this, list);
            // The click listener receives the same list instance that the adapter displays.
            adapter.setOnItemClickLitener(new SearchSuggestItemClickListener(this,list));
            suggestRecyclerView.setAdapter(adapter);
            if (!suggestAnimationShown) {
                suggestRecyclerView.startAnimation(popEnterAnimation);
            }
        }

    }

    @Override
    public void getResultMessage(List<SearchResultInfo> customerModels, int page, List<SearchResultPlayListBean> playlistModle, int size, List<SearchResultFragmentChannelBean> programeListModle, int selectPosition) {
        Log.e("rroe", "getResultMessage");
        // One non-empty list among customerModels, playlistModle and programeListModle is enough
        // for the result fragment. For example, two empty lists plus one list with a single entry
        // still show results, while three null or empty lists show the no-data fragment.
        if ((customerModels != null && customerModels.size() > 0) || (playlistModle != null && playlistModle.size() > 0) || (programeListModle!= null && programeListModle.size() > 0)) {
            // The fragment takes the box's text and the breadcrumb as they are at this moment.
            resultFragment = new SearchResultFragment(customerModels,page,playlistModle,size,programeListModle,selectPosition,searchEditText.getText().toString(),iBreadcrumb);
            mFragmentHelper.replace(null, R.id.fragments, resultFragment);
            Log.e("rroe", "getResultMessage11");
        }else{
            noDataFragment = new SearchNoDataFragment(iBreadcrumb);
            mFragmentHelper.replace(null, R.id.fragments, noDataFragment);
            Log.e("rroe", "getResultMessage22");
        }
    }

    @Override
    public void setIsSearch() {
        // Turns showSearchHint off.
        showSearchHint = false;
    }

    @Override
    public void setSearchText(String text) {
        // setText fires the SearchTextWatcher added in bindListeners, just as typing would.
        searchEditText.setText(text);

    }
}
