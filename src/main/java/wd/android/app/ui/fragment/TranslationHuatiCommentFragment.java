/*
 * Shows a topic's comment list with pull-to-refresh and bottom paging, plus an input box and
 * button for posting a new comment. The topic's details arrive as a serialized argument under
 * "data" and are read in onCreate. initView binds the views, adapter and listeners and sizes them,
 * and initData then asks the presenter for the first page, so both the presenter from getPresenter
 * and detailsData must be set by then. The presenter reports back through the view methods: list
 * pages are appended to commentList, which the adapter shares, and submit results hide the
 * keyboard and show a toast. Posting first checks login and otherwise shows a login prompt
 * instead.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.TranslationHuatiApplyBean;
import wd.android.app.bean.TranslationHuatiApplyDataContentBean;
import wd.android.app.bean.TranslationHuatiDetailsData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.TranslationHuatiCommentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.ui.adapter.TranslationHuatiApplyAdapter;
import wd.android.app.ui.fragment.dialog.CommentDialog;
import wd.android.app.ui.fragment.dialog.IsLoginDialog;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.interfaces.ITranslationHuatiCommentFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class TranslationHuatiCommentFragment extends MyBaseFragment implements ITranslationHuatiCommentFragmentView {

    private LinearLayout llLayout;
    EditText applyEditText;
    Button submitButton;
    private View dividerView;
    private TextView titleView;
    private RelativeLayout topLayout, commentLayout;
    private PullToRefreshXRecyclerView refreshLayout;
    XRecyclerView recyclerView;
    private View loadingView;
    private TextView noCommentView;
    private int editHeight;
    private TranslationHuatiApplyAdapter applyAdapter;
    /**
     * These are final Strings set from literals, which makes them constant variables, so
     * submitApplyFail can use them as switch case labels.
     */
    private final String codeInvalidImageType = "10000";//图片类型不符合
    private final String codeImageTooLarge = "10001";//图片太大
    private final String codeNotLoggedIn = "20000";//用户没有登录
    private final String codeMissingParams = "20001";//请求的参数不全
    private final String codeEmptyUserId = "20002";//用户id为空
    private final String codeEmptyUserName = "20003";//用户名为空
    private final String codeEmptyContent = "20004";//留言内容为空
    private final String codeTooFrequent = "20007";//留言太频繁
    private final String codeAppNotExist = "20011";//应用不存在
    private final String codeInvalidAudioType = "30000";//音频类型不符合
    private final String codeAudioTooLarge = "30001";//音频太大
    private final String codeIllegalAccess = "30002";//非法访问

    TranslationHuatiDetailsData detailsData;
    TranslationHuatiCommentPresenter presenter;
    RelativeLayout buttonLayout;
    /**
     * The same list instance is handed to the adapter in initView, so appending to it here changes
     * what the adapter shows once it is notified.
     */
    List<TranslationHuatiApplyDataContentBean> commentList = ObjectUtil.newArrayList();
    private InputMethodManager inputMethodManager;
    /**
     * Created in initData and unregistered in onDestroy; it stays null if initData never ran.
     */
    private CommentDialog.SoftKeyBoardListener keyBoardListener;

    /**
     * Stores the details in the arguments Bundle so that onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static TranslationHuatiCommentFragment newInstance(TranslationHuatiDetailsData detailsData) {
        TranslationHuatiCommentFragment transitionHuatiFragment = new TranslationHuatiCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", detailsData);
        transitionHuatiFragment.setArguments(args);
        return transitionHuatiFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Yields null when no arguments were set, and initData then dereferences detailsData.
        detailsData = getArguments() == null ? null : (TranslationHuatiDetailsData) getArguments().getSerializable("data");

    }

    /**
     * Converts fixed design sizes through ScreenUtils.toPx and writes them into each view's
     * existing layout params in place. It must run after initView has found every view, and each
     * cast assumes the view's parent is the matching LinearLayout or RelativeLayout.
     */
    private void applyLayoutSizes() {
        int measuredHeight = ScreenUtils.getSWidth();
        int offset = measuredHeight - Math.round(measuredHeight / 1.67f);
        // Kept in a field and used below as the input box height.
        editHeight = ScreenUtils.toPx(60);
        //申请的顶部layout
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        topLayoutParams.height = ScreenUtils.toPx(100);
        //左侧颜色条
        RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        dividerParams.height = ScreenUtils.toPx(40);
        dividerParams.width = ScreenUtils.toPx(10);
        dividerParams.leftMargin = ScreenUtils.toPx(40);
        //标题
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        titleLayoutParams.leftMargin = ScreenUtils.toPx(20);

        //申请EditText
        LinearLayout.LayoutParams applyEditParams = (LinearLayout.LayoutParams) applyEditText.getLayoutParams();
        applyEditParams.height = editHeight;
        applyEditParams.topMargin = ScreenUtils.toPx(30);
        applyEditParams.leftMargin = ScreenUtils.toPx(40);
        applyEditParams.rightMargin = ScreenUtils.toPx(40);
        applyEditText.setPadding(ScreenUtils.toPx(10), 0, ScreenUtils.toPx(10), 0);

        // The hint is wrapped in a SpannableString with an AbsoluteSizeSpan over its whole length,
        // 0 to length, so the hint gets its own pixel font size apart from the typed text size set
        // just after.
        SpannableString span = new SpannableString("您想写点什么？");
        //使用AbsoluteSizeSpan设置提示文字的字号(单位为px)
        int textSize = ScreenUtils.toPx(32);
        AbsoluteSizeSpan span_AbsoluteSizeSpan = new AbsoluteSizeSpan(textSize, false);
        span.setSpan(span_AbsoluteSizeSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyEditText.setHint(new SpannedString(span));
        applyEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        //评论列表布局
        LinearLayout.LayoutParams commentLayoutParams = (LinearLayout.LayoutParams) commentLayout.getLayoutParams();
        commentLayoutParams.leftMargin = ScreenUtils.toPx(40);
        commentLayoutParams.rightMargin = ScreenUtils.toPx(40);

        //没有评论时显示的TextView
        RelativeLayout.LayoutParams noCommentParams = (RelativeLayout.LayoutParams) noCommentView.getLayoutParams();
        noCommentParams.topMargin = ScreenUtils.toPx(26);
        noCommentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

        //提交按钮
        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) submitButton.getLayoutParams();
        buttonLayoutParams.height = ScreenUtils.toPx(58);
        buttonLayoutParams.width = ScreenUtils.toPx(126);
        buttonLayoutParams.rightMargin = ScreenUtils.toPx(40);
        buttonLayoutParams.topMargin = ScreenUtils.toPx(26);
        buttonLayoutParams.bottomMargin = ScreenUtils.toPx(26);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

    }

    @Override
    public int getRootViewId() {
        return R.layout.translation_huati_comment_layout;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Cached so the submit paths can hide the soft keyboard from the input box's window token.
        inputMethodManager= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        llLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll);
        submitButton = (Button) UIUtils.findView(rootView, R.id.submitComment);
        applyEditText = (EditText) UIUtils.findView(rootView, R.id.apply);
        dividerView = UIUtils.findView(rootView, R.id.tiao);
        titleView = (TextView) UIUtils.findView(rootView, R.id.title);
        topLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.topLin);
        commentLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_comment);
        noCommentView = (TextView) UIUtils.findView(rootView, R.id.no_comment);
        loadingView = UIUtils.findView(rootView, R.id.loading_view);
        buttonLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_button);

        refreshLayout = (PullToRefreshXRecyclerView) UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        // Only pull-down refresh is enabled here; loading further pages at the bottom goes through
        // the XRecyclerView load-more listener set below.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshLayout.getRefreshableView();
        applyAdapter = new TranslationHuatiApplyAdapter(getActivity(), commentList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(applyAdapter);
        // Each listener gets this fragment, and their callbacks can reach back into its public
        // methods such as submit.
        refreshLayout.setOnRefreshListener(new TranslationCommentRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new TranslationCommentLoadMoreListener(this));

        applyEditText.setOnEditorActionListener(new TranslationCommentEditorActionListener(this));
        applyEditText.addTextChangedListener(new TranslationCommentTextWatcher(this));
        submitButton.setOnClickListener(new TranslationCommentSubmitListener(this));
        // Runs last because it reads the layout params of views that are only bound above.
        applyLayoutSizes();

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first page load with the app and item id taken from the topic details.
        presenter.loadData(detailsData.getApp(), detailsData.getItemid());
        // SoftKeyBoardListener is an inner class of CommentDialog, so a CommentDialog instance is
        // created only to serve as its outer instance.
        keyBoardListener = new CommentDialog().new SoftKeyBoardListener(mActivity);
        keyBoardListener.setOnSoftKeyBoardChangeListener(new TranslationHuatiCommentSoftKeyBoardListener(this));
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // A fresh presenter gets this fragment as its view; a presenter that is handed back is
        // cast and given the activity instead.
        if (presenter == null) {
            this.presenter = new TranslationHuatiCommentPresenter();
            this.presenter.setITranslationHuatiCommentFragmentView(this);
        } else {
            this.presenter = (TranslationHuatiCommentPresenter) presenter;
            this.presenter.setParams(getActivity());
        }
        return this.presenter;
    }

    private int currentPage = 1;
    private int pageSize = 20;


    @Override
    public void onSuccessCommentListBack(TranslationHuatiApplyBean bean,  boolean isHasMore) {
        // A null result leaves the list and any running refresh indicator untouched.
        if (bean == null) {
            return;
        }

        // An empty page hides the list and shows the "no comments" text; otherwise the list is
        // shown again.
        if (bean.getData().getContent().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            noCommentView.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            noCommentView.setVisibility(View.GONE);
        }

        // Appends to the shared list and passes the server's total to the adapter; this method
        // never clears commentList.
        commentList.addAll(bean.getData().getContent());
        applyAdapter.setData(commentList, bean.getData().getTotal());
        recyclerView.setHasMore(isHasMore);
        applyAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner only if a pull is actually in progress.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMoreSuccess(TranslationHuatiApplyBean bean, boolean isHasMore) {
        if (bean != null) {
            // Later pages go in through the adapter's setMoreData instead of being added to
            // commentList here.
            applyAdapter.setMoreData(bean.getData().getContent());
        }
        // Clears both the loading and the failed flags before setting hasMore, so the footer
        // reflects a request that has finished.
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        Log.e("lkr", "isHasMore=" + isHasMore);
        recyclerView.setHasMore(isHasMore);
        applyAdapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }

    }

    @Override
    public void onLoadMoreFail() {
        recyclerView.setLoadingMore(false);
        // Marks the last load-more as failed, then refreshes the adapter so the footer can redraw.
        recyclerView.setLoadMoreFail(true);
        applyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyBoardListener != null) {
            // Removes the global layout listener used to watch the soft keyboard, so it does not
            // outlive the fragment.
            keyBoardListener.removeOnGlobalLayoutListener();
        }
    }


    /**
     * Builds a login dialog with login and dismiss callbacks; when mFragmentHelper is null the
     * dialog is built but never shown.
     */
    public void startLoginActivity() {
        final LoginDialog dialog = new LoginDialog(getContext(), mFragmentHelper);
        dialog.setOnLoginListener(new TranslationCommentLoginListener(this));
        dialog.setOnDismissListener(new TranslationCommentDismissListener(this));
        if (mFragmentHelper != null) {
            mFragmentHelper.showDialog(null, dialog);
        }
    }


    public void submit() {
        // When logged in, the text goes out as typed, with no local empty check, along with the
        // user sequence id and nickname from LoginHelper.
        if (LoginHelper.getInstance().isLoginSuccess()) {
            presenter.submitApply(detailsData.getApp(), detailsData.getItemid(),
                    applyEditText.getText().toString()
                    , LoginHelper.getInstance().getLoginRes().user_seq_id,
                    LoginHelper.getInstance().getPersionCentre().content.nickname);
        } else {
            // Hides the keyboard before the login prompt appears over the input box.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(applyEditText.getWindowToken(), 0);
            }
            final IsLoginDialog dialog1 = new IsLoginDialog(getContext());
            // Not cancelable, so the prompt can only close through the choice handled by its
            // listener.
            dialog1.setCancelable(false);
            dialog1.setListener(new TranslationCommentLoginConfirmListener(this));
            dialog1.show();
        }
    }

    @Override
    public void submitApplySuccess(String username) {
        // Clears the box and tells the user the comment appears after review; the list is not
        // reloaded here.
        applyEditText.setText("");
        ToastUtils.showToast(getActivity(), "留言成功,审核通过后可见.", 2000);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(applyEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void submitApplyFail(String errorCode) {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(applyEditText.getWindowToken(), 0);
        }
        // Starts empty, so a code that matches no case shows an empty toast; for example "20007"
        // gives the too-frequent message.
        String text = "";
        switch (errorCode) {
            case codeInvalidImageType:
                text = "图片类型不符合";
                break;
            case codeImageTooLarge:
                text = "图片太大";
                break;
            case codeNotLoggedIn:
                text = "用户没有登录";
                break;
            case codeMissingParams:
                text = "请求的参数不全";
                break;
            case codeEmptyUserId:
                text = "用户id为空";
                break;
            case codeEmptyUserName:
                text = "用户名为空";
                break;
            case codeEmptyContent:
                text = "留言内容为空";
                break;
            case codeTooFrequent:
                text = "留言太频繁";
                break;
            case codeAppNotExist:
                text = "应用不存在";
                break;
            case codeInvalidAudioType:
                text = "音频类型不符合";
                break;
            case codeAudioTooLarge:
                text = "音频太大";
                break;
            case codeIllegalAccess:
                text = "非法访问";
                break;
        }
        ToastUtils.showToast(getActivity(), text, 2000);

    }

    @Override
    public void disNoResult() {
        refreshLayout.setVisibility(View.GONE);
        noCommentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dispLoadingHint() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingHint() {
        loadingView.setVisibility(View.GONE);
    }

}
