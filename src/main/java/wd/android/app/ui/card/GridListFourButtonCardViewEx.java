/*
 * Shows up to eight icon-and-label buttons in one card, filled from the list returned by
 * getCommonFourButtonGridList. initView inflates the layout and caches three parallel eight-slot
 * arrays (label, icon, root view), where index i in each array belongs to the same button.
 * loadData then fills slot i from list entry i, and bindItemClick attaches a click listener to
 * that slot's root view. The arrays are filled only by initView, so it must run before loadData,
 * which reads them without null checks.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.tool.GlideTool;

/**
 * 四个按钮 button
 */
public class GridListFourButtonCardViewEx extends MyBaseCardView {
    /**
     * Index i of subtitleViews, iconViews and itemRootViews always refers to the same button;
     * eight slots match the id groups 0 to 7 looked up in initView.
     */
    private TextView[] subtitleViews = new TextView[8]; //button 文字
    private ImageView[] iconViews = new ImageView[8];   //button iv
    private View[] itemRootViews = new View[8];         //button 根 view

    /**
     * Outer layout of the inflated card, looked up in initView.
     */
    private LinearLayout rootLayout;

    public GridListFourButtonCardViewEx(Context context) {
        this(context, null);
    }

    public GridListFourButtonCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing null attrs and a zero default style where they
     * lack them.
     */
    public GridListFourButtonCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns without attaching anything when the activity, the slot's root view or the item is
     * null, so that slot gets no click handler. The listener is built from this card view only,
     * not from the item.
     */
    private void bindItemClick(final Activity context, View rootContainer, final CommonColumnGridListItemInfo item) {
        if (context == null || rootContainer == null || item == null) return;

        rootContainer.setOnClickListener(new GridListFourButtonCardClickListener(this));
    }

    @Override
    public void initView() {
        // Inflating into this view first is what lets the following lookups find the child views
        // by id.
        View.inflate(getContext(), R.layout.card_view_grid_four_button_list_item, this);

        rootLayout = (LinearLayout)findViewById(this, R.id.ll_card_view_root);
        // Each id suffix from 0 to 7 goes into the same index of its array; keeping suffix and
        // index in step lets loadData address a whole button by one number.
        ImageView iv0=(ImageView) findViewById(this, R.id.iv_icon0);
        ImageView iv1=(ImageView) findViewById(this, R.id.iv_icon1);
        ImageView iv2=(ImageView) findViewById(this, R.id.iv_icon2);
        ImageView iv3=(ImageView) findViewById(this, R.id.iv_icon3);
        ImageView iv4=(ImageView) findViewById(this, R.id.iv_icon4);
        ImageView iv5=(ImageView) findViewById(this, R.id.iv_icon5);
        ImageView iv6=(ImageView) findViewById(this, R.id.iv_icon6);
        ImageView iv7=(ImageView) findViewById(this, R.id.iv_icon7);
        iconViews[0] = iv0;
        iconViews[1] = iv1;
        iconViews[2] = iv2;
        iconViews[3] = iv3;
        iconViews[4] = iv4;
        iconViews[5] = iv5;
        iconViews[6] = iv6;
        iconViews[7] = iv7;
        TextView tv0=(TextView) findViewById(this, R.id.tv_subtitle0);
        TextView tv1=(TextView) findViewById(this, R.id.tv_subtitle1);
        TextView tv2=(TextView) findViewById(this, R.id.tv_subtitle2);
        TextView tv3=(TextView) findViewById(this, R.id.tv_subtitle3);
        TextView tv4=(TextView) findViewById(this, R.id.tv_subtitle4);
        TextView tv5=(TextView) findViewById(this, R.id.tv_subtitle5);
        TextView tv6=(TextView) findViewById(this, R.id.tv_subtitle6);
        TextView tv7=(TextView) findViewById(this, R.id.tv_subtitle7);
        subtitleViews[0] = tv0;
        subtitleViews[1] = tv1;
        subtitleViews[2] = tv2;
        subtitleViews[3] = tv3;
        subtitleViews[4] = tv4;
        subtitleViews[5] = tv5;
        subtitleViews[6] = tv6;
        subtitleViews[7] = tv7;
        // These ll_root views are the click targets handed to bindItemClick.
        View rootView0 = findViewById(this, R.id.ll_root0);
        View rootView1 = findViewById(this, R.id.ll_root1);
        View rootView2 = findViewById(this, R.id.ll_root2);
        View rootView3 = findViewById(this, R.id.ll_root3);
        View rootView4 = findViewById(this, R.id.ll_root4);
        View rootView5 = findViewById(this, R.id.ll_root5);
        View rootView6 = findViewById(this, R.id.ll_root6);
        View rootView7 = findViewById(this, R.id.ll_root7);
        itemRootViews[0] = rootView0;
        itemRootViews[1] = rootView1;
        itemRootViews[2] = rootView2;
        itemRootViews[3] = rootView3;
        itemRootViews[4] = rootView4;
        itemRootViews[5] = rootView5;
        itemRootViews[6] = rootView6;
        itemRootViews[7] = rootView7;
    }

    @Override
    public void loadData(final AllChannelsInfo data, final Activity context) {

        // Nothing is changed when data, its list or the list is empty. Inside the guard, slot 0 is
        // filled with no further check because size is at least one. Example: with three entries,
        // slots 0, 1 and 2 get name, image and click; the checks for size greater than 3 through 7
        // fail, so slots 3 to 7 are left as they were. Entries past index 7 are never shown.
        if (data != null && data.getCommonFourButtonGridList() != null && data.getCommonFourButtonGridList().size() > 0) {
            subtitleViews[0].setText(data.getCommonFourButtonGridList().get(0).getName());
            bindItemClick(context, itemRootViews[0], data.getCommonFourButtonGridList().get(0));
            // The entry's image URL is loaded into the slot's icon, with R.drawable.icon_gride
            // passed as the drawable argument.
            GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(0).getImageURL(),iconViews[0], R.drawable.icon_gride);

            // Each later block repeats slot 0's work for index n only when the list has more than
            // n entries, which keeps get(n) in bounds.
            if (data.getCommonFourButtonGridList().size() > 1) {
                subtitleViews[1].setText(data.getCommonFourButtonGridList().get(1).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(1).getImageURL(),iconViews[1], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[1], data.getCommonFourButtonGridList().get(1));
            }

            if (data.getCommonFourButtonGridList().size() > 2) {
                subtitleViews[2].setText(data.getCommonFourButtonGridList().get(2).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(2).getImageURL(),iconViews[2], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[2], data.getCommonFourButtonGridList().get(2));
            }

            if (data.getCommonFourButtonGridList().size() > 3) {
                subtitleViews[3].setText(data.getCommonFourButtonGridList().get(3).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(3).getImageURL(),iconViews[3], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[3], data.getCommonFourButtonGridList().get(3));
            }

            if (data.getCommonFourButtonGridList().size() > 4) {
                subtitleViews[4].setText(data.getCommonFourButtonGridList().get(4).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(4).getImageURL(),iconViews[4], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[4], data.getCommonFourButtonGridList().get(4));
            }

            if (data.getCommonFourButtonGridList().size() > 5) {
                subtitleViews[5].setText(data.getCommonFourButtonGridList().get(5).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(5).getImageURL(),iconViews[5], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[5], data.getCommonFourButtonGridList().get(5));
            }

            if (data.getCommonFourButtonGridList().size() > 6) {
                subtitleViews[6].setText(data.getCommonFourButtonGridList().get(6).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(6).getImageURL(),iconViews[6], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[6], data.getCommonFourButtonGridList().get(6));
            }

            if (data.getCommonFourButtonGridList().size() > 7) {
                subtitleViews[7].setText(data.getCommonFourButtonGridList().get(7).getName());
                GlideTool.loadImage(context,data.getCommonFourButtonGridList().get(7).getImageURL(),iconViews[7], R.drawable.icon_gride);
                bindItemClick(context, itemRootViews[7], data.getCommonFourButtonGridList().get(7));
            }

        }

    }

}
