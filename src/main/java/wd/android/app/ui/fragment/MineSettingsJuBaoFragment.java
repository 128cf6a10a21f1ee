/*
 * A report form screen fetches report types through its presenter while a loading view shows, then
 * renders each type as a checkbox in a four-column grid. On post it checks the selected types, the
 * report text and the contact field, and sends them to the presenter with the checked types' ids.
 * The presenter calls back through the display methods: types, no types, no network, or success.
 * Success is passed on to the registered listener. The title bar is inflated separately and placed
 * in a container supplied by the host, and most sizes are scaled from the screen height left below
 * that bar.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.FeedBackType;
import wd.android.app.presenter.MineSettingsJuBaoPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.fragment.dialog.NotifyDialog;
import wd.android.app.ui.interfaces.IMineSettingsJuBaoView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * The lint check is suppressed because this fragment takes constructor arguments; a recreated
 * fragment is built through the no-argument constructor without them.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class MineSettingsJuBaoFragment extends MyBaseFragment implements View.OnClickListener,IMineSettingsJuBaoView{
    private FragmentHelper fragmentHelper;
    /**
     * Host-owned layout that receives the title bar; when it is null the title bar is built and
     * wired but never shown.
     */
    private RelativeLayout container;
    private MineSettingsJuBaoFragmentListern listener;
    private LinearLayout contentLayout;
    private TextView illustrateText;
    private LinearLayout jubaoLayout;
    private GridLayout typeGrid;
    /**
     * Applied on each grid rebuild, so six types lay out as one row of four and one row of two.
     */
    private int columnCount=4;
    private TextView contentTitleText;
    private EditText contentEdit;
    private TextView mailPhoneTitleText;
    private EditText mailPhoneEdit;
    private TextView postText;
    /**
     * This list and feedBackTypes are filled together in addTypeViews, so index i in each refers
     * to the same type; onClick depends on this alignment.
     */
    private List<CheckBox> checkBoxes=ObjectUtil.newArrayList();
    private List<FeedBackType> feedBackTypes=ObjectUtil.newArrayList();
    private List<CheckBox> selectedCheckBoxes=ObjectUtil.newArrayList();
    private TextView noTypeText;
    /**
     * Assigned only in getPresenter; initData and onClick call it, so getPresenter must have run
     * before either of them.
     */
    MineSettingsJuBaoPresenter presenter;
    private FrameLayout loadingLayout;

    private RelativeLayout titleBackLayout;

    private ImageView backLogo;
    private TextView titleText;
    private RelativeLayout titleFeedbackLayout;
    private TextView titleBackText;
    private NotifyDialog notifyDialog;
    private TextView notifyText;
    /**
     * Leaves container null, so a fragment built this way does not attach its title bar to any
     * host layout.
     */
    public MineSettingsJuBaoFragment(){
    }

    /**
     * The context argument is not stored. The container is cleared and filled with the title bar
     * in initView.
     */
    public MineSettingsJuBaoFragment(Context context,FragmentHelper fragmentHelper, RelativeLayout container){

        this.fragmentHelper=fragmentHelper;
        this.container=container;
    }

    @Override
    public int getRootViewId() {
        return R.layout.mine_settings_ju_bao_fragment;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        if (presenter==null){
            this.presenter=new MineSettingsJuBaoPresenter(this, getActivity());

        }else {
            this.presenter=(MineSettingsJuBaoPresenter) presenter;
            this.presenter.setParam(this, getActivity());
        }
        return this.presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dispLoading();
        presenter.getJuBaoTypes();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Inflated with no parent, so it is visible only after being added to the container below.
        // The title views are still looked up in it either way.
        View titleLayout= LayoutInflater.from(view.getContext()).inflate(R.layout.layout_title_feedback, null);
        if(container!=null){
            container.removeAllViews();
            container.addView(titleLayout);
        }

        // Keeps the keyboard hidden when the screen opens and pans the window, rather than
        // resizing it, when an input field gets focus.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must exist before showToast is called; until then showToast does nothing.
        notifyDialog=new NotifyDialog(mActivity);

        titleText=(TextView) UIUtils.findView(titleLayout,R.id.tv_title);
        titleBackLayout=(RelativeLayout) UIUtils.findView(titleLayout,R.id.titleBack);
        titleFeedbackLayout=(RelativeLayout) UIUtils.findView(titleLayout,R.id.titlefeedback_rl);
        titleBackText=(TextView) UIUtils.findView(titleLayout,R.id.title_back);
        backLogo=(ImageView) UIUtils.findView(titleLayout,R.id.backLogo);
        contentLayout=(LinearLayout) UIUtils.findView(view,R.id.jubao_content_ll);
        illustrateText=(TextView) UIUtils.findView(view,R.id.jubao_illustrate);
        jubaoLayout=(LinearLayout) UIUtils.findView(view,R.id.jubao_ll);
        contentTitleText=(TextView) UIUtils.findView(view,R.id.jubao_content_title);
        mailPhoneTitleText=(TextView) UIUtils.findView(view,R.id.jubao_mailphone_title);
        postText=(TextView) UIUtils.findView(view,R.id.jubao_post);
        typeGrid=(GridLayout) UIUtils.findView(view,R.id.jubao_type_gl);

        noTypeText=(TextView) UIUtils.findView(view,R.id.no_type_tv);

        contentEdit=(EditText) UIUtils.findView(view,R.id.jubao_content);
        // These three calls together let the text wrap over several lines. The multi-line
        // flag is set together with the text input class.
        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdit.setSingleLine(false);
        contentEdit.setHorizontallyScrolling(false);
        mailPhoneEdit=(EditText) UIUtils.findView(view,R.id.jubao_mailphone);
        postText.setOnClickListener(this);
        titleBackLayout.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.mine_settings_jubao));
        loadingLayout=(FrameLayout) UIUtils.findView(view,R.id.loading_ll);
        notifyText=(TextView) UIUtils.findView(view, R.id.jubao_notify_tv);
        resultCard=(ResultCard) UIUtils.findView(view,R.id.resultCard);
        // The result card shows the no-network state; its listener receives this fragment.
        resultCard.setOnResultCardListener(new MineSettingsJuBaoClickListener(this));
        // Runs last because it changes the layout params of views looked up above, including the
        // title views.
        applyLayoutSizes();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleBack:
                if(listener!=null){
                    listener.notifyRemoveSelf();
                }
                break;
            case R.id.jubao_post:
                // Both fields are trimmed, so input of only spaces counts as empty.
                String editString=contentEdit.getText().toString().trim();
                String mailPhoneString=mailPhoneEdit.getText().toString().trim();
                // Sized to all types, not to the checked ones, and unchecked slots stay 0. For
                // example, with three types whose ids are "3", "7" and "9" and only the second
                // checked, the result is [0, 7, 0] and count is 1.
                int []feedbacks=new int[feedBackTypes.size()];
                selectedCheckBoxes.clear();
                int count=0;
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if(checkBoxes.get(i).isChecked()){
                        selectedCheckBoxes.add(checkBoxes.get(i));
                        feedbacks[i]=Utility.getIntFromString(feedBackTypes.get(i).getId_());
                        count++;
                    }
                }
                // The first type starts checked, so this is reached only when the user has
                // unchecked every box.
                if(count==0){
                    showToast("您尚未输入问题");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Runs only after at least one type is checked. Empty text and text under ten
                // characters after trimming each stop the post with their own prompt.
                if(TextUtils.isEmpty(editString)){
                    showToast("请输入举报内容");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }else if(editString.length()<10){
                    showToast("不足十字，再写一点吧");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An empty contact field stops the post before any format check.
                if(TextUtils.isEmpty(mailPhoneString)){
                    showToast("请输入您的邮箱地址");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(Utility.isEmail(mailPhoneString)){

                }else if(Utility.checkPhone(mailPhoneString)){
                    showToast("请输入正确的联系方式");
                    break;
                }else {
                    showToast("联系方式不正确");
                    break;
                }

                // The text, the contact value and the per-type id array go to the presenter; the
                // second argument is always an empty string.
                presenter.postJuBaoContent(editString, "", mailPhoneString,feedbacks);
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    private void applyLayoutSizes(){
        // vertical scale relative to a 1295px design height
        int withOutBottom = ScreenUtils.getSHeight() - ScreenUtils.getStatusBarHeight() - ScreenUtils.toPx(88) - ScreenUtils.getBottomBarHeight();
        // For example, a remaining height of 1036px gives scaleY = 1036 / 1295 = 0.8, and the toPx
        // calls that take scaleY receive that factor. Margins given without it do not follow
        // screen height.
        float scaleY = withOutBottom / 1295f;
        RelativeLayout.LayoutParams title_layout_params=(RelativeLayout.LayoutParams) titleFeedbackLayout.getLayoutParams();
        title_layout_params.height=ScreenUtils.toPx(88);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(44));
        titleBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(44));
        RelativeLayout.LayoutParams title_back_text_layout_params=(RelativeLayout.LayoutParams)titleBackText.getLayoutParams();
        title_back_text_layout_params.leftMargin=ScreenUtils.toPx(20);
        RelativeLayout.LayoutParams back_logo_layout_params=(RelativeLayout.LayoutParams) backLogo.getLayoutParams();
        back_logo_layout_params.height=ScreenUtils.toPx(46);
        back_logo_layout_params.width=ScreenUtils.toPx(27);
        back_logo_layout_params.leftMargin=ScreenUtils.toPx(42);
        FrameLayout.LayoutParams content_layout_params=(FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        content_layout_params.leftMargin=ScreenUtils.toPx(30);
        content_layout_params.rightMargin=ScreenUtils.toPx(30);
        content_layout_params.height=ScreenUtils.toPx(1294, scaleY);
        illustrateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32, scaleY));
        LinearLayout.LayoutParams illustrate_text_layout_params=(LinearLayout.LayoutParams) illustrateText.getLayoutParams();
        illustrate_text_layout_params.leftMargin=ScreenUtils.toPx(50);
        illustrate_text_layout_params.height=ScreenUtils.toPx(130, scaleY);
        LinearLayout.LayoutParams jubao_ll_layout_params=(LinearLayout.LayoutParams) jubaoLayout.getLayoutParams();
        jubao_ll_layout_params.leftMargin=ScreenUtils.toPx(50);
        jubao_ll_layout_params.rightMargin=ScreenUtils.toPx(124);
        FrameLayout.LayoutParams type_grid_layout_params=(FrameLayout.LayoutParams) typeGrid.getLayoutParams();
        type_grid_layout_params.bottomMargin=ScreenUtils.toPx(80, scaleY);
        type_grid_layout_params.topMargin=ScreenUtils.toPx(50);
        type_grid_layout_params.leftMargin=ScreenUtils.toPx(80);
        FrameLayout.LayoutParams notype_text_layout_params=(FrameLayout.LayoutParams) noTypeText.getLayoutParams();
        notype_text_layout_params.bottomMargin=ScreenUtils.toPx(80);
        notype_text_layout_params.topMargin=ScreenUtils.toPx(50);
        contentTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32, scaleY));
        contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36, scaleY));
        LinearLayout.LayoutParams content_edit_layout_params=(LinearLayout.LayoutParams) contentEdit.getLayoutParams();
        content_edit_layout_params.topMargin=ScreenUtils.toPx(35, scaleY);
        content_edit_layout_params.height=ScreenUtils.toPx(360, scaleY);
        contentEdit.setPadding(ScreenUtils.toPx(16, scaleY), ScreenUtils.toPx(20, scaleY), ScreenUtils.toPx(16, scaleY), 0);
        mailPhoneTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32, scaleY));
        LinearLayout.LayoutParams mailphone_title_layout_params=(LinearLayout.LayoutParams) mailPhoneTitleText.getLayoutParams();
        mailphone_title_layout_params.topMargin=ScreenUtils.toPx(80, scaleY);
        mailPhoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36, scaleY));
        LinearLayout.LayoutParams mailphone_edit_layout_params=(LinearLayout.LayoutParams) mailPhoneEdit.getLayoutParams();
        mailphone_edit_layout_params.height=ScreenUtils.toPx(100, scaleY);
        mailphone_edit_layout_params.topMargin=ScreenUtils.toPx(20, scaleY);
        mailPhoneEdit.setPadding(ScreenUtils.toPx(16, scaleY), ScreenUtils.toPx(20, scaleY), ScreenUtils.toPx(16, scaleY), ScreenUtils.toPx(30, scaleY));
        postText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36, scaleY));
        LinearLayout.LayoutParams post_layout_params=(LinearLayout.LayoutParams) postText.getLayoutParams();
        post_layout_params.height=ScreenUtils.toPx(100, scaleY);
        post_layout_params.topMargin=ScreenUtils.toPx(40, scaleY);
        post_layout_params.bottomMargin=ScreenUtils.toPx(40, scaleY);

    }

    /**
     * Recomputes the same scaleY as applyLayoutSizes, so grid items scale the same way as the rest
     * of the form.
     */
    private void applyItemStyle( CheckBox checkBox, TextView textView,LinearLayout layout_ll) {

        int withOutBottom = ScreenUtils.getSHeight() - ScreenUtils.getStatusBarHeight() - ScreenUtils.toPx(88) - ScreenUtils.getBottomBarHeight();
        float scaleY = withOutBottom / 1295f;


        LinearLayout.LayoutParams check_box_layout_params=(LinearLayout.LayoutParams) checkBox.getLayoutParams();
        check_box_layout_params.height=ScreenUtils.toPx(50, scaleY);
        check_box_layout_params.width=ScreenUtils.toPx(50, scaleY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30, scaleY));
        LinearLayout.LayoutParams rl_feedback_type_layout_params=(LinearLayout.LayoutParams)layout_ll.getLayoutParams();
        // Vertical padding scales with screen height; the right padding uses toPx without the
        // scale factor and sets the gap between grid columns.
        layout_ll.setPadding(0, ScreenUtils.toPx(16, scaleY), ScreenUtils.toPx(100), ScreenUtils.toPx(16, scaleY));


    }

    private void addTypeViews(List<FeedBackType> types){
        // Clears the grid and both parallel lists first, so calling this again replaces the
        // previous types instead of appending to them.
        typeGrid.setColumnCount(columnCount);
        typeGrid.removeAllViews();
        checkBoxes.clear();
        feedBackTypes.clear();
        for (int i = 0; i < types.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.feedback_type, null);
            LinearLayout layout_ll=(LinearLayout) UIUtils.findView(view,R.id.feedback);
            CheckBox checkBox=(CheckBox)UIUtils.findView(view, R.id.feedback_cb);
            // Checks the first type by default, so a post with no changes already has one type
            // selected.
            if(i==0){
                checkBox.setChecked(true);
            }
            TextView textView=(TextView)UIUtils.findView(view, R.id.type);
            applyItemStyle(checkBox,textView,layout_ll);
            textView.setText(types.get(i).getType());
            checkBoxes.add(checkBox);
            // Added at the same index as its checkbox, which keeps the two lists aligned for
            // onClick.
            feedBackTypes.add(types.get(i));
            typeGrid.addView(view);
        }
    }

    @Override
    public void showToast(String string) {
        if(notifyDialog!=null){
            notifyDialog.setNotifyText(string);
            mFragmentHelper.showDialog(null, notifyDialog);
        }
    }

    @Override
    public void dispReportSuccess() {
        if(listener!=null){
            listener.onReportSuccess();
            listener.notifyRemoveSelf();
        }

    }

    @Override
    public void dispReportFailure() {

    }


    public MineSettingsJuBaoFragmentListern getmMineSettingsJuBaoFragmentListern() {
        return listener;
    }

    public void setmMineSettingsJuBaoFragmentListern(MineSettingsJuBaoFragmentListern listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host: onReportSuccess follows a successful post, and notifyRemoveSelf
     * follows either success or the back button.
     */
    public interface MineSettingsJuBaoFragmentListern {
        void onReportSuccess();

        void notifyRemoveSelf();
    }

    @Override
    public void dispLoading() {
        dispLoadingView();
    }

    @Override
    public void dispHideLoading() {
        hideLoadingView();
    }

    @Override
    public void dispJuBaoTypes(List<FeedBackType> types) {
        dispHideLoading();
        loadingLayout.setVisibility(View.GONE);
        // A null or empty list only reveals the no-type message and leaves the grid empty. Posting
        // then always stops at the no-type-checked prompt, because no checkboxes exist.
        if(types==null||(types!=null&&types.size()==0)){
            noTypeText.setVisibility(View.VISIBLE);
        }else {
            addTypeViews(types);
        }
    }

    @Override
    public void dispNoTypes() {
        notifyText.setText("获取举报类型失败，暂时不能举报");
        noTypeText.setVisibility(View.VISIBLE);
        resultCard.setVisibility(View.GONE);
    }

    /**
     * Found in initView; dispNoNetWork and dispNoTypes switch its visibility.
     */
    private ResultCard resultCard;

    @Override
    public void dispNoNetWork() {
        resultCard.setResultType(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        resultCard.setVisibility(View.VISIBLE);
        resultCard.setTvconnect2Gone();
        notifyText.setVisibility(View.GONE);
    }
}
