/*
 * A centered, non-cancelable update prompt that shows the version name and HTML-formatted release
 * notes from versionsMap. The negative button's label and Boolean tag depend on the map's
 * "versionsUpdate" entry. Both buttons share one ConfirmUpdataButtonClickListener built with this
 * dialog. adjustLayout resets the root layout params and posts an UpdateHintScrollRunnable 200 ms
 * later through the MyHandler field. The constructor's forceUpdate flag decides only whether a
 * back-key listener is installed; it is separate from the map entry.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.Map;

import wd.android.custom.view.ViewPagerScrollView;
import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MapUtil;

/**
 * 版本更新确认对话框
 *
 */
@SuppressLint("ValidFragment")
public class ConfirmUpdataDialog extends MyBaseDialog {

    private Map<String, String> versionsMap;

    private boolean forceUpdate;
    private String tag = "ConfirmUpdataDialog";

    ViewPagerScrollView scrollView;

    public ConfirmUpdataDialog(Map<String, String> versionsMap, boolean forceUpdate) {
        super();
        this.versionsMap = versionsMap;
        this.forceUpdate = forceUpdate;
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
        return R.layout.dialog_fragment_confirm_update;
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
     * defaultListener is static and is initialized when the class loads, before this instance
     * field copies it, so the field starts non-null.
     */
    OnButtonClickListener buttonListener = defaultListener;
    private static OnButtonClickListener defaultListener = new ConfirmUpdataEmptyButtonListener();

    public void onCallBackListener(OnButtonClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
    }

    /**
     * 设置弹出框根布局的宽高，并延迟处理更新说明的滚动
     */
    private void adjustLayout(View view) {
        ((RelativeLayout) view.findViewById(R.id.dialog_root)).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // handler is an instance field initialized during construction, so it exists here even
        // though it is declared at the end of the class.
        handler.getHandler().postDelayed(new UpdateHintScrollRunnable(this, view), 200L);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        adjustLayout(view);

        TextView d_title = (TextView) view.findViewById(R.id.d_title);
        d_title.setText(R.string.confirm_update_dialog_title);

        TextView updateDesp11 = (TextView) view.findViewById(R.id.updateDesp11);
        TextView updateDesp33 = (TextView) view.findViewById(R.id.updateDesp33);

        // With a null map, both text views keep the text from the layout.
        if (null != versionsMap) {
            updateDesp11.setText(MapUtil.getString(versionsMap, "versionsName"));
            updateDesp33.setText(Html.fromHtml(MapUtil.getString(versionsMap, "versionsinfo")));
        }

        TextView positiveButton = (TextView) view.findViewById(R.id.dialog_positive_button);
        TextView negativeButton = (TextView) view.findViewById(R.id.dialog_negative_button);
        String updateType = MapUtil.getString(versionsMap, "versionsUpdate");
        Log.e("lsz", tag + "updateType=" + updateType);
        // A "versionsUpdate" value of "1" gives tag true and the exit-app label; "0", a missing
        // value or any other value gives tag false and the later label.
        if ("1".equals(updateType)) {// 强制更新
            negativeButton.setTag(true);
            negativeButton.setText("退出应用");
        } else {// 非强制更新
            negativeButton.setTag(false);
            negativeButton.setText("稍后再说");
        }
        positiveButton.setOnClickListener(clickListener);
        negativeButton.setOnClickListener(clickListener);

        // When forceUpdate is false, no key listener is set here.
        if (forceUpdate) {
            getDialog().setOnKeyListener(new ConfirmUpdataBackKeyListener(this));
        }
    }

    public interface OnButtonClickListener {

        void onPositive();

        void onNegative();

        void onFinish();
    }

    /**
     * Both buttons are routed through this one listener instance, which is built with this dialog.
     */
    private View.OnClickListener clickListener = new ConfirmUpdataButtonClickListener(this);

    MyHandler handler = new ConfirmUpdataHandler(this);
}
