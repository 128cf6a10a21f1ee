/*
 * Extends the design library's tab strip so tabs made from a pager are built by an overridable
 * hook, and some private library settings can be changed at run time. setupWithViewPager stores
 * the pager and its adapter before the library fills the tabs. Each addTab then rereads the
 * adapter, swaps an uncustomized tab for the one getPopulateTab returns, and reapplies any stored
 * text size. The size and padding setters write the library's private fields by reflection through
 * setSuperField. The indicator and inset setters use public view calls on the tab strip.
 */
package android.supports.design.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * The app's TabLayout, on the design library's: the tabs made from the pager's adapter come from
 * getPopulateTab (which a subclass may override), and the text size, paddings, indicator length
 * and insets are set in px.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    /** The adapter of the pager set up with this layout. */
    protected PagerAdapter mPagerAdapter;

    /** The pager set up with this layout. */
    private ViewPager mViewPager;

    /** The tab text size in px that setTabTextSize was given; 0 until then. */
    private int tabTextSizePx;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        // Set before the super call: the library builds the adapter's tabs inside it through
        // addTab, which needs mPagerAdapter already in place.
        mViewPager = viewPager;
        mPagerAdapter = viewPager != null ? viewPager.getAdapter() : null;
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    /**
     * Tabs made from the pager's adapter (they come without a custom view) are those of
     * getPopulateTab.
     */
    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // Reread on every add because the pager's adapter can be swapped after setup; without a
        // pager the last stored adapter stays.
        if (mViewPager != null) mPagerAdapter = mViewPager.getAdapter();
        if (mPagerAdapter != null && tab.getCustomView() == null) {
            Tab populated = getPopulateTab(position);
            if (populated != null) {
                tab = populated;
            }
        }
        super.addTab(tab, position, setSelected);
        // Rerunning the whole setter resizes every tab, not just the new one; while the size is 0
        // (never set) the library's own size is left alone.
        if (tabTextSizePx > 0) setTabTextSize(tabTextSizePx);
    }

    /** The tab of the adapter's page at position: its title. */
    public Tab getPopulateTab(int position) {
        // Needs mPagerAdapter to be non-null; addTab calls it only in that case.
        return newTab().setText(mPagerAdapter.getPageTitle(position));
    }

    /** Tab text size in px; the library keeps it in a field it reads when tabs are measured (and keeps
     *  a tab's smaller first size where the larger may not fit), so every tab's text (each tab view's
     *  second child) takes it too, the existing ones now and those added later in addTab. */
    public void setTabTextSize(int px) {
        setSuperField("tabTextSize", (float) px);
        tabTextSizePx = px;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View text = ((ViewGroup) strip.getChildAt(i)).getChildAt(1);
            if (text instanceof TextView) ((TextView) text).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setTabPaddingStart(int px) {
        // Only the stored value changes; tab views that already exist aren't touched here.
        setSuperField("tabPaddingStart", px);
    }

    public void setTabPaddingEnd(int px) {
        setSuperField("tabPaddingEnd", px);
    }

    private void setSuperField(String name, Object value) {
        try {
            Field field = android.support.design.widget.TabLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (Exception e) {
            // Any reflection failure, such as a field name the library lacks, surfaces as an
            // unchecked IllegalStateException that carries the cause.
            throw new IllegalStateException(e);
        }
    }

    /** Shortens the selected-tab line by the padding at each end. */
    public void setSelectedTabIndicatorPadding(int px) {
        // Example: px 30 on a 200px-wide indicator slot leaves a 140px line, since the inset
        // drawable draws its inner drawable 30px in from each side.
        setSelectedTabIndicator(new InsetDrawable(new GradientDrawable(), px, 0, px, 0));
    }

    /** Space before the first and after the last tab. */
    public void setContentInsetPadding(int start, int end) {
        // Child 0 is the strip that holds the tab views; relative padding puts start on the right
        // in right-to-left layouts.
        getChildAt(0).setPaddingRelative(start, 0, end, 0);
    }
}
