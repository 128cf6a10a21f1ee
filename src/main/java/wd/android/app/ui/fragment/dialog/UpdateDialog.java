/*
 * Builds a non-cancelable, centered update prompt from a Version and lets the caller drive a
 * download progress bar. setupView binds the views, sizes the root, attaches one click listener
 * object per button and shows either the three-button row or the two-button forced row, chosen by
 * the version's forced flag. setupData then fills the title and description, so it needs the views
 * that setupView bound. The static show method decides whether the prompt appears at all and wires
 * it to the main activity through a listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.Version;
import wd.android.app.helper.SettingHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.activity.MainActivity;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * 升级对话框
 */
@SuppressLint("ValidFragment")
public class UpdateDialog extends MyBaseDialog {
    /**
     * Read by setupData for the title and description and by setupView for the forced flag; show
     * never passes null here, but the constructor accepts it.
     */
    Version version;
    OnVersionUpdateDialogListener listener;

    private TextView title;
    private TextView updateDes;
    private Button leftButton;
    private Button middleButton;
    private Button rightButton;
    private Button leftButtonForced;
    private Button rightButtonForced;
    private ProgressBar updateProgress;
    private RelativeLayout dialogRoot;
    private LinearLayout layoutVersion;
    private LinearLayout layoutDownload;
    private TextView updateText;
    private TextView downloadText;
    private LinearLayout operateLayout;
    private LinearLayout forcedOperateLayout;
    private ScrollView descScrollView;
    private LinearLayout descLayout;

    /**
     * Root size is 960 by 520 before conversion through ScreenUtils.toPx. It is computed once per
     * instance and applied to the root in setupView.
     */
    private int dialogWidth = ScreenUtils.toPx(960);
    private int dialogHeight = ScreenUtils.toPx(520);

    /**
     * Collaborators arrive through the constructor rather than fragment arguments, which is why
     * the class suppresses the lint check for fragments without a default constructor.
     */
    public UpdateDialog(Version version, OnVersionUpdateDialogListener listener) {
        this.version = version;
        this.listener = listener;
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_version_update;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. With an
     * old max of 100, reporting 500 of 1000 in the other order would clamp to 100 and then show
     * 100 of 1000. Needs setupView to have bound the bar.
     */
    public void setUpdateProgress(int progress, int max) {
        updateProgress.setMax(max);
        updateProgress.setProgress(progress);
    }

    @Override
    public void setupData(Bundle arguments) {

        // title and updateDes are only assigned in setupView, so that call must come first; the
        // version name sits between fixed prefix and suffix text.
        title.setText("示例播放器 V" + version.getVersionsName() + "上线了!");
        updateDes.setText(version.getVersionsinfo());
    }

    @Override
    public void setupView(View view, final Bundle savedInstanceState) {
        dialogRoot = UIUtils.findView(view, R.id.dialog_root);
        // Overwrites the root's existing layout params with the converted 960 by 520 size.
        setLayoutSize(dialogRoot, dialogWidth, dialogHeight);
        layoutVersion = UIUtils.findView(view, R.id.layout_version);
        layoutDownload = UIUtils.findView(view, R.id.layout_download);
        updateText = UIUtils.findView(view, R.id.tv_update);
        operateLayout = UIUtils.findView(view, R.id.ll_operate);
        forcedOperateLayout = UIUtils.findView(view, R.id.ll_operate_forced);
        descScrollView = UIUtils.findView(view, R.id.sv_des);
        descLayout = UIUtils.findView(view, R.id.ll_des);
        downloadText = UIUtils.findView(view, R.id.tv_download);
        // The version panel starts visible and the download panel hidden; nothing in this class
        // switches them afterwards.
        layoutVersion.setVisibility(View.VISIBLE);
        layoutDownload.setVisibility(View.GONE);
        updateDes = UIUtils.findView(view, R.id.update_des);
        leftButton = UIUtils.findView(view, R.id.left_button);
        middleButton = UIUtils.findView(view, R.id.middle_button);
        rightButton = UIUtils.findView(view, R.id.right_button);
        leftButtonForced = UIUtils.findView(view, R.id.left_button_forced);
        rightButtonForced = UIUtils.findView(view, R.id.right_button_forced);
        title = UIUtils.findView(view, R.id.title);
        updateProgress = UIUtils.findView(view, R.id.update_progress);

        // Each button gets its own listener object constructed with this dialog; the two forced
        // buttons can only be pressed while the forced row is visible.
        leftButton.setOnClickListener(new UpdateDialogUpdateClickListener(this));
        middleButton.setOnClickListener(new UpdateDialogLaterClickListener(this));
        rightButton.setOnClickListener(new UpdateDialogNeverClickListener(this));
        leftButtonForced.setOnClickListener(new UpdateDialogUpdateExitClickListener(this));
        rightButtonForced.setOnClickListener(new UpdateDialogExitClickListener(this));

        // Forced updates show only the two-button row and other updates only the three-button row;
        // a null version leaves both rows as the layout XML set them.
        if (null != version) {
            if (version.isForcedUpdate()) {
                operateLayout.setVisibility(View.GONE);
                forcedOperateLayout.setVisibility(View.VISIBLE);
            } else {
                operateLayout.setVisibility(View.VISIBLE);
                forcedOperateLayout.setVisibility(View.GONE);
            }
        }

        // Runs last because it touches every view bound above.
        adjustLayout();
    }

    /**
     * Sets text sizes in raw pixels from converted values and overrides heights and margins in
     * place. The casts require the progress bar's parent to be a LinearLayout and the description
     * layout's parent to produce FrameLayout.LayoutParams, as a ScrollView does; any other parent
     * throws ClassCastException.
     */
    private void adjustLayout() {
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        updateDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
        updateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        middleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        leftButtonForced.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        rightButtonForced.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        downloadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(60));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) updateProgress.getLayoutParams();
        lp.height = ScreenUtils.toPx(20);
        lp.topMargin = ScreenUtils.toPx(204);
        downloadText.getLayoutParams().height = ScreenUtils.toPx(112);
        operateLayout.getLayoutParams().height = ScreenUtils.toPx(92);
        forcedOperateLayout.getLayoutParams().height = ScreenUtils.toPx(92);
        title.getLayoutParams().height = ScreenUtils.toPx(112);
        descScrollView.getLayoutParams().height = ScreenUtils.toPx(320);
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) descLayout.getLayoutParams();
        lp1.topMargin = ScreenUtils.toPx(18);
        descLayout.setPadding(ScreenUtils.toPx(24), ScreenUtils.toPx(24), ScreenUtils.toPx(24), ScreenUtils.toPx(24));
    }

    /**
     * Writes straight into the params the view already holds, so inflation must have attached
     * them.
     */
    private void setLayoutSize(RelativeLayout layout, int width, int height) {
        ViewGroup.LayoutParams vp = layout.getLayoutParams();
        vp.height = height;
        vp.width = width;
    }

    /**
     * Callbacks for the host; every callback except onExit receives the dialog itself, and
     * onUpdate also gets the version and its forced flag.
     */
    public interface OnVersionUpdateDialogListener {
        void onUpdate(UpdateDialog updateDialog, final Version version, boolean forcedUpdate);

        void onLater(UpdateDialog updateDialog);

        void onNever(UpdateDialog updateDialog);

        void onExit();
    }

    /**
     * Shows the prompt only when isUpdateVersion is true and either the update is forced or
     * SettingHelper reports isShowUpdateDialog. For example, an optional update with that setting
     * off shows nothing, while a forced one shows regardless of the setting. A null version
     * returns at once.
     */
    public static void show(final MainActivity activity, final Version version, FragmentHelper fragmentHelper) {
        if (null == version) {
            return;
        }
        boolean isUpdateVersion = version.isUpdateVersion();
        boolean isForcedUpdate = version.isForcedUpdate();
        boolean isShowUpdateDialog = SettingHelper.getInstance().isShowUpdateDialog();
        if (isUpdateVersion && (isForcedUpdate || isShowUpdateDialog)) {
            // The listener wraps the passed activity; the dialog goes to the fragment helper with
            // null as the first argument.
            UpdateDialog dialog = new UpdateDialog(version, new MainActivityUpdateListener(activity));
            fragmentHelper.showDialog(null, dialog);
        }
    }

}
