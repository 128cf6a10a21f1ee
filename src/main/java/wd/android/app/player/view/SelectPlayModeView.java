/*
 * Shows play modes as a vertical column of centred text rows in a popup placed just above an
 * anchor view. setData rebuilds the rows and sums their height, and showAsDropUp uses that sum to
 * lift the popup, so setData has to be called before showing. Each row gets a
 * PlayModeClickListener that shares this popup's listener, context and selectedView.
 */
package wd.android.app.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.player.bean.PlayMode;
import wd.android.app.tool.ScreenUtils;

public class SelectPlayModeView extends PopupWindow {

    private int[] location = new int[2];
    private int itemHeight;
    private int totalHeight;


    OnSelectPlayModeListener listener;

    Context context;
    private LinearLayout container;
    TextView selectedView;

    public SelectPlayModeView(Context context, OnSelectPlayModeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.color.cbox_controller_bg2);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(container);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A non-null background, with outside-touchable and focusable set, lets a touch outside
        // the popup dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        itemHeight = ScreenUtils.toPx(80);
    }


    private View createItemView(PlayMode item) {
        if (item == null) {
            // setData skips the null result, so a null entry adds neither a row nor height.
            return null;
        }
        TextView itemView = new TextView(context);
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextColor(item.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg) : Color.WHITE);
        if (item.isChecked()) {
            // If several items are checked, the last one created stays as selectedView.
            selectedView = itemView;
        }
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        itemView.setText(item.getTitle());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new PlayModeClickListener(this, itemView, item));
        return itemView;
    }


    public void setData(List<PlayMode> listData) {
        if (listData == null || container == null) {
            return;
        }
        container.removeAllViews();
        View view;
        totalHeight = 0;
        for (int i = 0; i < listData.size(); i++) {
            view = createItemView(listData.get(i));
            if (view != null) {
                // totalHeight counts only rows actually added, so three non-null modes give three
                // times itemHeight.
                totalHeight += itemHeight;
                container.addView(view);
            }
        }
    }


    public void showAsDropUp(View anchor) {
        anchor.getLocationOnScreen(location);
        // x shifts left of the anchor by toPx(36), and y is the anchor's top minus totalHeight, so
        // the popup's bottom edge meets the anchor's top. With totalHeight 0, the popup would
        // start at the anchor's top and cover it instead.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] - ScreenUtils.toPx(36),
                location[1] - totalHeight);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Adding toPx(72), twice the left shift, centres the popup horizontally over the anchor.
        // The anchor must already be measured.
        params.width = anchor.getMeasuredWidth() + ScreenUtils.toPx(72);
        container.setLayoutParams(params);
    }


    public interface OnSelectPlayModeListener {
        void onSelectPlayMode(PlayMode item);
    }


}
