/*
 * Fills an eight-slot card from the info's getCommonFour4Compare3GridList, where each slot is an
 * icon view paired with a subtitle view. Unlike the other grid cards, it extends FrameLayout
 * directly, and every constructor funnels into the three-argument one, which inflates the layout
 * through initView. loadData then copies item k's name into subtitleViews[k], passes its image URL
 * and iconViews[k] to GlideTool.loadImage, and gives the icon its own click listener. Because
 * inflation happens in the constructor, the view arrays are already populated by the time any
 * caller can reach loadData.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.GlideTool;
import wd.android.util.util.UIUtils;

public class GridListFour4Compare3TwoColumnCardViewEx extends FrameLayout
{
    // 根布局
    private LinearLayout rootLayout;

    /**
     * Parallel arrays of fixed length 8, filled in slot order by initView; index k of both arrays
     * is the slot for list item k, and the length caps how many items are shown.
     */
    private TextView subtitleViews[] = new TextView[8];
    private ImageView iconViews[] = new ImageView[8];

    public GridListFour4Compare3TwoColumnCardViewEx(Context context)
    {
        // The one- and two-argument constructors pass null and 0 on to the three-argument
        // constructor, so every construction path ends in initView.
        this(context, null);
    }

    public GridListFour4Compare3TwoColumnCardViewEx(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GridListFour4Compare3TwoColumnCardViewEx(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // initView runs right after super, so the child views exist before the constructor
        // returns, and a loadData call made straight after construction finds populated arrays.
        initView();
    }

    /**
     * Private and called only from the constructor, so the layout is inflated once per instance.
     */
    private void initView()
    {

        // Passing this as the root attaches the layout's views under this FrameLayout, which lets
        // the UIUtils.findView lookups below search from this.
        View.inflate(getContext(), R.layout.card_view_grid_four_4_compare_3_two_list_item, this);
        rootLayout = UIUtils.findView(this, R.id.ll_card_view_root);


        // icon
        ImageView iconView0 = UIUtils.findView(this, R.id.iv_icon0);
        ImageView iconView1 = UIUtils.findView(this, R.id.iv_icon1);
        ImageView iconView2 = UIUtils.findView(this, R.id.iv_icon2);
        ImageView iconView3 = UIUtils.findView(this, R.id.iv_icon3);
        ImageView iconView4 = UIUtils.findView(this, R.id.iv_icon4);
        ImageView iconView5 = UIUtils.findView(this, R.id.iv_icon5);
        ImageView iconView6 = UIUtils.findView(this, R.id.iv_icon6);
        ImageView iconView7 = UIUtils.findView(this, R.id.iv_icon7);
        // These assignments fix the display order: iconViews[k] shows list item k, so the ids must
        // run iv_icon0 to iv_icon7 in slot order.
        iconViews[0] = iconView0;
        iconViews[1] = iconView1;
        iconViews[2] = iconView2;
        iconViews[3] = iconView3;
        iconViews[4] = iconView4;
        iconViews[5] = iconView5;
        iconViews[6] = iconView6;
        iconViews[7] = iconView7;

        // subtitle
        TextView subtitleView0 = UIUtils.findView(this, R.id.tv_subtitle0);
        TextView subtitleView1 = UIUtils.findView(this, R.id.tv_subtitle1);
        TextView subtitleView2 = UIUtils.findView(this, R.id.tv_subtitle2);
        TextView subtitleView3 = UIUtils.findView(this, R.id.tv_subtitle3);
        TextView subtitleView4 = UIUtils.findView(this, R.id.tv_subtitle4);
        TextView subtitleView5 = UIUtils.findView(this, R.id.tv_subtitle5);
        TextView subtitleView6 = UIUtils.findView(this, R.id.tv_subtitle6);
        TextView subtitleView7 = UIUtils.findView(this, R.id.tv_subtitle7);
        // subtitleViews[k] must pair with iconViews[k]; a mismatch would put one item's name under
        // another item's image.
        subtitleViews[0] = subtitleView0;
        subtitleViews[1] = subtitleView1;
        subtitleViews[2] = subtitleView2;
        subtitleViews[3] = subtitleView3;
        subtitleViews[4] = subtitleView4;
        subtitleViews[5] = subtitleView5;
        subtitleViews[6] = subtitleView6;
        subtitleViews[7] = subtitleView7;
    }


    public void loadData(final AllChannelsInfo info, final Activity activity)
    {
        // Reads getCommonFour4Compare3GridList, the four-by-three list. A null info, a null list
        // or an empty list leaves every slot unchanged.
        if (info != null && info.getCommonFour4Compare3GridList() != null && info.getCommonFour4Compare3GridList().size() > 0)
        {

            // Slot 0 skips a size check because the guard already ensures at least one item. The
            // getter is called again for every read rather than cached.
            subtitleViews[0].setText(info.getCommonFour4Compare3GridList().get(0).getName());
            GlideTool.loadImage(activity,
                    info.getCommonFour4Compare3GridList().get(0).getImageURL(),
                    iconViews[0], R.drawable.icon_gride);
            // The listener classes here do not follow slot order by name: slots 0 and 1 use the
            // TwoColumnCardClickListener2 and 22 classes, slots 2 to 4 use CardViewClickListener,
            // B and C, and slots 5 to 7 use the TwoColumn listener, Second and Third. Each one
            // gets only this card.
            iconViews[0].setOnClickListener(new GridListFour4Compare3TwoColumnCardClickListener2(this));

            // Each later slot k runs only when size() > k. Example: a list of six fills slots 0 to
            // 5, and slots 6 and 7 keep their earlier text, image and listener.
            if (info.getCommonFour4Compare3GridList().size() > 1)
            {
                subtitleViews[1].setText(info.getCommonFour4Compare3GridList().get(1).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(1).getImageURL(),
                        iconViews[1], R.drawable.icon_gride);
                iconViews[1].setOnClickListener(new GridListFour4Compare3TwoColumnCardClickListener22(this));
            }
            if (info.getCommonFour4Compare3GridList().size() > 2)
            {
                subtitleViews[2].setText(info.getCommonFour4Compare3GridList().get(2).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(2).getImageURL(),
                        iconViews[2], R.drawable.icon_gride);
                iconViews[2].setOnClickListener(new CardViewClickListener(this));
            }
            if (info.getCommonFour4Compare3GridList().size() > 3)
            {
                subtitleViews[3].setText(info.getCommonFour4Compare3GridList().get(3).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(3).getImageURL(),
                        iconViews[3], R.drawable.icon_gride);
                iconViews[3].setOnClickListener(new CardViewClickListenerB(this));
            }

            // The second row of four uses the same per-slot steps as the first: name, image load,
            // listener.
            if (info.getCommonFour4Compare3GridList().size() > 4)
            {

                subtitleViews[4].setText(info.getCommonFour4Compare3GridList().get(4).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(4).getImageURL(),
                        iconViews[4], R.drawable.icon_gride);
                iconViews[4].setOnClickListener(new CardViewClickListenerC(this));
            }
            if (info.getCommonFour4Compare3GridList().size() > 5)
            {
                subtitleViews[5].setText(info.getCommonFour4Compare3GridList().get(5).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(5).getImageURL(),
                        iconViews[5], R.drawable.icon_gride);
                iconViews[5].setOnClickListener(new GridListFour4Compare3TwoColumnCardClickListener(this));
            }
            if (info.getCommonFour4Compare3GridList().size() > 6)
            {
                subtitleViews[6].setText(info.getCommonFour4Compare3GridList().get(6).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(6).getImageURL(),
                        iconViews[6], R.drawable.icon_gride);
                iconViews[6].setOnClickListener(new GridListFour4Compare3TwoColumnCardSecondClickListener(this));
            }
            // Slot 7 is the last index read. Example: a list of twelve items shows items 0 to 7,
            // and items 8 to 11 are never used.
            if (info.getCommonFour4Compare3GridList().size() > 7)
            {
                subtitleViews[7].setText(info.getCommonFour4Compare3GridList().get(7).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour4Compare3GridList().get(7).getImageURL(),
                        iconViews[7], R.drawable.icon_gride);
                iconViews[7].setOnClickListener(new GridListFour4Compare3TwoColumnCardThirdClickListener(this));
            }
        }
    }
}
