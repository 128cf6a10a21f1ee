/*
 * Shows a centered, non-cancelable prompt describing a Version and exposes a progress bar the
 * caller can advance during a download. setupView binds the views, applies the fixed root size,
 * attaches one listener object per button and picks the normal or the forced button row from the
 * version's forced flag. setupData then writes the title and description into views that setupView
 * must already have bound. Button handling is delegated to separate listener objects constructed
 * with this dialog.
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
import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VersionUpdateDialog extends MyBaseDialog {
    
    /**
     * Source of the title, description and forced flag. setupView tolerates null, but setupData
     * requires a non-null value.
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
     * Converted once per instance from 960 by 520 and written onto the root's params in setupView.
     */
    private int dialogWidth = ScreenUtils.toPx(960);
    private int dialogHeight = ScreenUtils.toPx(520);
    
    /**
     * 版本更新对话框的构造函数
     *
     * @param version                   版本信息
     * @param onVersionUpdateDialogListener 监听器
     */
    public VersionUpdateDialog(Version version, OnVersionUpdateDialogListener onVersionUpdateDialogListener) {
        // The arguments are kept in fields rather than a Bundle, hence the suppressed lint check
        // on the class.
        this.version = version;
        this.listener = onVersionUpdateDialogListener;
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
     * Order matters because ProgressBar clamps progress to the current max. Setting currentSize
     * first against an old max of 100 would turn 300 of 2000 into 100. Valid only after setupView
     * has bound the bar.
     */
    public void setUpdateProgress(int currentSize, int totalSize) {
        updateProgress.setMax(totalSize);
        updateProgress.setProgress(currentSize);
    }
    
    @Override
    public void setupData(Bundle arguments) {
        
        // Depends on setupView having assigned title and updateDes.
        title.setText("示例播放器 V" + version.getVersionsName() + "上线了!");
        updateDes.setText(version.getVersionsinfo());
    }
    
    @Override
    public void setupView(View view, final Bundle savedInstanceState) {
        dialogRoot = UIUtils.findView(view, R.id.dialog_root);
        setLayoutSize(dialogRoot, dialogWidth, dialogHeight);
        layoutVersion = UIUtils.findView(view, R.id.layout_version);
        layoutDownload = UIUtils.findView(view, R.id.layout_download);
        updateText = UIUtils.findView(view, R.id.tv_update);
        operateLayout = UIUtils.findView(view, R.id.ll_operate);
        forcedOperateLayout = UIUtils.findView(view, R.id.ll_operate_forced);
        descScrollView = UIUtils.findView(view, R.id.sv_des);
        descLayout = UIUtils.findView(view, R.id.ll_des);
        downloadText = UIUtils.findView(view, R.id.tv_download);
        // The download panel stays hidden and the version panel visible; no method here toggles
        // them later.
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
    
        // One listener object per button, each constructed with this dialog.
        leftButton.setOnClickListener(new VersionUpdateDialogUpdateClickListener(this));
        middleButton.setOnClickListener(new VersionUpdateDialogLaterClickListener(this));
        rightButton.setOnClickListener(new VersionUpdateDialogNeverClickListener(this));
        leftButtonForced.setOnClickListener(new VersionUpdateDialogUpdateExitClickListener(this));
        rightButtonForced.setOnClickListener(new VersionUpdateDialogExitClickListener(this));
        
        // Forced versions get the two-button row and other versions the three-button row; a null
        // version leaves both rows as inflated.
        if (null != version) {
            if (version.isForcedUpdate()) {
                operateLayout.setVisibility(View.GONE);
                forcedOperateLayout.setVisibility(View.VISIBLE);
            } else {
                operateLayout.setVisibility(View.VISIBLE);
                forcedOperateLayout.setVisibility(View.GONE);
            }
        }
        
        adjustLayout();
    }
    
    /**
     * Pixel text sizes and fixed heights, all passed through ScreenUtils.toPx. The progress bar
     * cast needs a LinearLayout parent and the description cast needs FrameLayout.LayoutParams;
     * otherwise a ClassCastException is thrown.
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
     * Mutates the params the layout already holds, so it depends on inflation having attached
     * them.
     */
    private void setLayoutSize(RelativeLayout layout, int width, int height) {
        ViewGroup.LayoutParams vp = layout.getLayoutParams();
        vp.height = height;
        vp.width = width;
    }
    
    /**
     * Callbacks carry no dialog reference; onUpdate gets the version and whether the update is
     * forced.
     */
    public interface OnVersionUpdateDialogListener {
        void onUpdate(final Version version, boolean forcedUpdate);

        void onLater();

        void onNever();

        void onExit();
    }
    
}
