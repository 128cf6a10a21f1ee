/*
 * Builds a horizontal bottom tab bar that arranges tab items from an inflated layout, with equal
 * flexible gaps between them. Tabs come from newTab, which binds each Tab to this bar and to a
 * ViewHolder. addTab inflates the item view and lets the ViewHolder bind the icon, text and click
 * handler. Clicks and Tab.selected both go through selectTab. selectTab keeps the single checked
 * tab in mSelectedTab, restyles the old and new holders, and notifies the listener.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

/**
 * @Description: 首页底部tabView
 */

public class HomeBottomTabView extends LinearLayout {

    private OnHomeTabCheckChangeListener mListener;
    /**
     * Set to false after the first tab is added, so the leading spacer is inserted once only.
     */
    private boolean isFirst = true;

    public HomeBottomTabView(Context context) {
        this(context, null);
    }

    public HomeBottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(0xffe4ecf1);
    }

    /**
     * Each tab is followed by a zero-width spacer with weight 1, and the first tab is also
     * preceded by one, so N tabs get N+1 equal gaps. For example, three tabs give spacer, tab,
     * spacer, tab, spacer, tab, spacer: four gaps sharing the leftover width.
     */
    private void addTabView(Tab tab) {
        View v = View.inflate(getContext(), R.layout.view_bottom_tab_item, null);
        v.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (isFirst) {
            View myView = new View(getContext());
            LayoutParams viewParams = new LayoutParams(0, 1, 1);
            myView.setLayoutParams(viewParams);
            addView(myView);
            isFirst = false;
        }

        addView(v);

        View myView1 = new View(getContext());
        LayoutParams viewParams1 = new LayoutParams(0, 1, 1);
        myView1.setLayoutParams(viewParams1);
        addView(myView1);


        // This must run before any selection, since setCheck relies on the mTab, iconV and textV
        // that upData assigns.
        tab.viewHolder.upData(v, tab);
    }

    public void addTab(@NonNull Tab tab) {
        addTab(tab, false);
    }

    /**
     * Selection happens only after the view is added and bound; selecting earlier would reach a
     * ViewHolder with null views.
     */
    public void addTab(@NonNull Tab tab, boolean selected) {
        addTabView(tab);
        if (selected) tab.selected();
    }

    /**
     * Tabs must be created here; a Tab built directly has null mParent and viewHolder, and addTab
     * or selected would then throw a NullPointerException.
     */
    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        tab.viewHolder = new ViewHolder();
        return tab;
    }

    private Tab mSelectedTab;

    /**
     * Re-selecting the current tab does nothing and fires no callback; the listener is told only
     * about real changes. The previous tab is unchecked before the new one is checked.
     */
    public void selectTab(Tab tabItem) {
        if (mSelectedTab != tabItem) {
            if (mSelectedTab != null) {
                mSelectedTab.viewHolder.setCheck(false);
            }

            tabItem.viewHolder.setCheck(true);

            mSelectedTab = tabItem;

            if (mListener != null) {
                mListener.onCheckedChanged(tabItem);
            }
        }
    }

    public void setOnCheckedChangeListener(OnHomeTabCheckChangeListener listener) {
        mListener = listener;
    }

    /**
     * Tab is a fluent builder whose setters return this so they can be chained, holding the text,
     * tag and the two icon resource ids.
     */
    public static class Tab {

        public HomeBottomTabView mParent;

        private int ImageUnFocusResId, ImageFocusResId;
        private String text;
        private String tag;
        public ViewHolder viewHolder;

        public int getImageFocusResId() {
            return ImageFocusResId;
        }

        public int getImageUnFocusResId() {
            return ImageUnFocusResId;
        }

        public String getTag() {
            return tag;
        }

        public String getText() {
            return text;
        }

        public void selected() {
            mParent.selectTab(this);
        }

        public Tab setImageFocusResId(int imageFocusResId) {
            ImageFocusResId = imageFocusResId;
            return this;
        }

        public Tab setImageUnFocusResId(int imageUnFocusResId) {
            ImageUnFocusResId = imageUnFocusResId;
            return this;
        }

        public Tab setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Tab setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Holds one tab's inflated icon and text views, plus the Tab they show.
     */
    class ViewHolder {

        Tab mTab;
        View iconV;
        TextView textV;


        /**
         * Casting to LinearLayout.LayoutParams assumes the icon and text sit directly in a
         * LinearLayout in the item layout. Sizes go through ScreenUtils.toPx, and the text size is
         * set in raw pixels so it is not scaled a second time.
         */
        private void onMeasureView() {
            LayoutParams ivP = (LayoutParams) iconV.getLayoutParams();
            ivP.width = ScreenUtils.toPx(50);
            ivP.height = ScreenUtils.toPx(50);
            ivP.topMargin = ScreenUtils.toPx(10);
            LayoutParams tvP = (LayoutParams) textV.getLayoutParams();
            tvP.topMargin = ScreenUtils.toPx(10);
            textV.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        }


        /**
         * Swaps both the text colour and the icon background between the focused and unfocused
         * resources of the bound tab.
         */
        public void setCheck(boolean isCheck) {
            if (isCheck) {
                textV.setTextColor(Color.parseColor("#0099e3"));
                iconV.setBackgroundResource(mTab.getImageFocusResId());
            } else {
                textV.setTextColor(Color.parseColor("#6087a5"));
                iconV.setBackgroundResource(mTab.getImageUnFocusResId());
            }
        }

        /**
         * The icon starts with the unfocused resource, and the checked state appears only after
         * selectTab calls setCheck.
         */
        public void upData(View v, Tab tab) {
            mTab = tab;
            iconV = v.findViewById(R.id.icon);
            textV = (TextView) v.findViewById(R.id.text);

            onMeasureView();

            iconV.setBackgroundResource(tab.getImageUnFocusResId());
            textV.setText(tab.getText());

            // Clicking the item view goes through Tab.selected, so touch selection and code
            // selection take the same path in selectTab.
            v.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mTab.selected();
                }
            });


        }
    }

    @SuppressWarnings("unused")
    public interface OnHomeTabCheckChangeListener {
        void onCheckedChanged(Tab checkedTab);
    }

}
