/*
 * Card that shows a "no channel data" hint stretched to a height from Utility.getsH, or hides it.
 * initView inflates the layout into this card and keeps the two views. loadData uses those fields,
 * so initView must have run before it.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.Utility;

public class NoDataHintCardViewEx extends MyBaseCardView {

    private TextView noDataHint;
    private RelativeLayout noDataHintLayout;

    public NoDataHintCardViewEx(Context context) {
        this(context, null);
    }

    public NoDataHintCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataHintCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.card_view_no_data_hint, this);
        noDataHint = (TextView) findViewById(this, R.id.noDataHint);
        noDataHintLayout = (RelativeLayout) findViewById(this, R.id.noDataHintRL);
    }

    @Override
    public void loadData(AllChannelsInfo bean, Activity activity) {
        // Only whether bean is null matters here. None of its fields are read, and the hint text
        // always comes from the same string resource.
        if (bean != null) {
            noDataHint.setText(getResources().getString(R.string.no_channel_data_hint));
            ViewGroup.LayoutParams layoutParams = noDataHintLayout.getLayoutParams();
            //修改noDataHintLayout的高度
            layoutParams.height = Utility.getsH(activity);
            // The height is changed on the existing params object, and setLayoutParams is then
            // called so the view is laid out again at the new height.
            noDataHintLayout.setLayoutParams(layoutParams);
            noDataHint.setVisibility(VISIBLE);
            noDataHintLayout.setVisibility(VISIBLE);
        } else {
            noDataHintLayout.setVisibility(GONE);
            noDataHint.setVisibility(GONE);
        }
    }
}
