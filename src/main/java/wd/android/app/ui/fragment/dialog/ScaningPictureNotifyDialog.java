/*
 * Shows a centered, non-cancelable notice made of a panel of fixed pixel size with a title and one
 * button; tapping the button or its surrounding layout, or pressing back, dismisses it. setupView
 * registers the key listener, then initViews sizes the panel, wires both click targets and sets
 * the text sizes from ScreenUtils.toPx.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;

@NBSInstrumented
public class ScaningPictureNotifyDialog extends MyBaseDialog implements
        android.content.DialogInterface.OnKeyListener,
        android.view.View.OnClickListener {
    private Context context;
    public ScaningPictureNotifyDialog(Context context) {
        this.context=context;
    }
    public ScaningPictureNotifyDialog(Context context, int style) {
        this.context=context;
    }
    public ScaningPictureNotifyDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
    }
    private LinearLayout pictureLayout;
    private TextView scanButton;
    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.scan_picture_notify;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void setupView(final View convertView, Bundle savedInstanceState) {
        getDialog().setOnKeyListener(this);
        initViews(convertView);
    }
    
    protected void initViews(View view){
        pictureLayout=(LinearLayout) view.findViewById(R.id.scan_picture_dialog_ll);
        // The cast requires the panel's parent to be a FrameLayout; the params are edited and then
        // set back on the view.
        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams) pictureLayout.getLayoutParams();
        // 290 by 540 design units, converted to pixels.
        params.height=ScreenUtils.toPx(290);
        params.width=ScreenUtils.toPx(540);
        pictureLayout.setLayoutParams(params);
        ((RelativeLayout) view.findViewById(R.id.scan_picture_bt_ll)).setOnClickListener(this);
        scanButton=(TextView) view.findViewById(R.id.scan_picture_bt);
        // The button and its wrapping layout share this listener, so a tap on either closes the
        // dialog.
        scanButton.setOnClickListener(this);
        adjustTextSizes(view);
    }
    
    private void adjustTextSizes(View convertView){
        // One size of 34 design units serves both the button and the title; the title is looked up
        // here and not kept in a field.
        int textSize = ScreenUtils.toPx(34);
        scanButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        ((TextView) convertView.findViewById(R.id.scan_result_dialog_title))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
    @Override
    public void setupData(Bundle savedState) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismisses on back but still returns false, so the event is not marked as consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            this.dismiss();
        }
        return false;
    }
    @Override
    public void onClick(View v)
    {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId())
        {
        case R.id.scan_picture_bt:
        // Both click targets lead to the same dismissal.
        case R.id.scan_picture_bt_ll:
            this.dismiss();
            break;
        default:
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
