/*
 * A popup with two download-quality options, shown below an anchor view with its pointer triangle
 * centred on the anchor. initView inflates the layout and highlights the option that matches the
 * stored download setting: the hd view for 1, the normal view for 2. It then sizes the views
 * through ScreenUtils and wires each option to the callback, after which the popup dismisses
 * itself. showAsDown reads the anchor's screen position and places the window.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.helper.SettingHelper;
import wd.android.app.tool.ScreenUtils;

public class DownLoadRateSelectedPopWindow extends PopupWindow {
    private Context mContext;
    OnButtonClickListener mListener;
    /**
     * Reused buffer for getLocationOnScreen: index 0 receives x and index 1 receives y.
     */
    private int[] location = new int[2];

    public DownLoadRateSelectedPopWindow(Context context,
                                         OnButtonClickListener clickListener) {
        mContext = context;
        mListener = clickListener;
        initView(context);
    }

    private void onMeasurePop(View popUpView, LinearLayout pop_ll, TextView hd,
                              TextView normal, View top_triangle) {
        // The casts require these children to sit in a RelativeLayout in download_rate_mode_pop.
        // Every size passes through ScreenUtils.toPx, so the box is 190 by 180 in the units that
        // toPx scales from.
        RelativeLayout.LayoutParams pop_ll_params = (RelativeLayout.LayoutParams) pop_ll
                .getLayoutParams();
        pop_ll_params.height = ScreenUtils.toPx(180);
        // This 190 must stay equal to the value in showAsDown, or the popup will no longer be
        // centred on the anchor.
        pop_ll_params.width = ScreenUtils.toPx(190);
        hd.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        normal.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        RelativeLayout.LayoutParams top_triangle_Params = (RelativeLayout.LayoutParams) top_triangle
                .getLayoutParams();
        top_triangle_Params.height = ScreenUtils.toPx(28);
        top_triangle_Params.width = ScreenUtils.toPx(60);
    }

    public void initView(Context context) {
        View popUpView = LayoutInflater.from(context).inflate(
                R.layout.download_rate_mode_pop, null, false);
        LinearLayout pop_ll = (LinearLayout) popUpView
                .findViewById(R.id.pop_downlaod_rate_ll);
        TextView hd = (TextView) popUpView.findViewById(R.id.hd);
        TextView normal = (TextView) popUpView.findViewById(R.id.normal);
        View top_triangle = popUpView.findViewById(R.id.top_triangle);


        int currentDownloadRate = SettingHelper.getInstance().getDownloadRelating();
        // Any other stored value leaves both options in their default colour.
        if (currentDownloadRate == 1) {
            hd.setTextColor(Color.parseColor("#009be5"));
        } else if (currentDownloadRate == 2) {
            normal.setTextColor(Color.parseColor("#009be5"));
        }

        onMeasurePop(popUpView, pop_ll, hd, normal, top_triangle);

        hd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener, a click neither reports a choice nor dismisses the popup.
                if (mListener != null) {
                    mListener.onHigh();
                    dismiss();
                }
            }
        });
        normal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNomal();
                    dismiss();
                }
            }
        });

        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal depends on a non-null background drawable on older platform
        // versions, so an empty BitmapDrawable is set.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setContentView(popUpView);
    }

    public void showAsDown(View view) {
        view.getLocationOnScreen(location);
        // Centres the popup horizontally on the anchor and puts its top at the anchor's bottom
        // edge. For example, an anchor at x=500 with width 100, and toPx(190)=190, gives x = 500 -
        // 95 + 50 = 455.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] - ScreenUtils.toPx(190)/2 + view.getWidth()/2,
                location[1] + view.getHeight());
    }

    public interface OnButtonClickListener {
        public void onHigh();

        public void onNomal();
    }

}
