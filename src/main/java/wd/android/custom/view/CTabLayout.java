/*
 * A TabLayout that builds each tab from a custom layout when its pager adapter is a
 * TuiJianFragmentAdapter; any other adapter falls back to the default tab. The custom tab shows a
 * title and an optional corner tag, both taken from the adapter's tab info for that position. Its
 * root is a CTabViewLayout that is handed the title TextView, so it can recolour the title when
 * the tab's selection changes.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.supports.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.TuiJianFragmentAdapter;

/**
 * 自定义TabLayout
 */
public class CTabLayout extends TabLayout {

    public CTabLayout(Context context) {
        super(context);
    }

    public CTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Tab getPopulateTab(int position) {
        Tab tab = null;
        if (mPagerAdapter != null && mPagerAdapter instanceof TuiJianFragmentAdapter) {
            TuiJianTabInfo channelData = ((TuiJianFragmentAdapter) mPagerAdapter).getPageTabInfo(position);
            // Inflated with no parent, so the XML root's layout params are dropped. That is why
            // match-parent params are set below.
            CTabViewLayout view = (CTabViewLayout) inflate(getContext(), R.layout.view_cbox_tab, null);
            TextView tabText = (TextView) view.findViewById(R.id.tab_text);
            TextView tabTag = (TextView) view.findViewById(R.id.tab_right);
            // Registering the title lets CTabViewLayout switch its colour on selection; without it
            // the title keeps a single colour.
            view.setTextView(tabText);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((RelativeLayout.LayoutParams) tabText.getLayoutParams()).setMargins(ScreenUtils.toPx(60), 0, 0, 0);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
            tabText.setText(channelData.getTitle());

            // Tag size, offset and text size are set here through ScreenUtils.toPx, overriding
            // whatever the XML gives.
            RelativeLayout.LayoutParams tagP = (RelativeLayout.LayoutParams) tabTag.getLayoutParams();
            tagP.width = ScreenUtils.toPx(60);
            tagP.height = ScreenUtils.toPx(30);
            tagP.bottomMargin = ScreenUtils.toPx(-20);
            tabTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));

            // A null or empty corner string clears both the text and the background, so no empty
            // badge shape is drawn.
            if (TextUtils.isEmpty(channelData.getCornerStr())) {
                tabTag.setText("");
                tabTag.setBackgroundColor(Color.TRANSPARENT);
            } else {
                tabTag.setText(channelData.getCornerStr());
                tabTag.setBackgroundResource(R.drawable.tuijian_channel_tag_bg);
            }
            tab = newTab().setCustomView(view);
        } else {
            tab = super.getPopulateTab(position);
        }

        return tab;
    }

}
