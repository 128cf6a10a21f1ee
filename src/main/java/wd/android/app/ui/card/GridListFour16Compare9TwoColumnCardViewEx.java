/*
 * Fills an eight-slot card from the info's getCommonFour16Compare9TwoGridList, where each slot is
 * an icon view paired with a subtitle view. initView inflates the two-column layout and stores the
 * sixteen child views in two parallel arrays indexed by slot. loadData walks up to eight items in
 * list order: item k's name goes to subtitleViews[k], its image URL and iconViews[k] go to
 * GlideTool.loadImage, and the icon gets a click listener of its own class. initView must run
 * before loadData, because until then the arrays hold nulls and the first setText call would throw
 * a NullPointerException.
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
import wd.android.app.tool.GlideTool;

public class GridListFour16Compare9TwoColumnCardViewEx extends MyBaseCardView {
    // 根布局
    private LinearLayout rootLayout;

    /**
     * Parallel arrays of fixed length 8; index k of both refers to iv_iconk and tv_subtitlek. The
     * length caps the number of items shown, since loadData never reads past index 7.
     */
    private TextView subtitleViews[] = new TextView[8];
    private ImageView iconViews[] = new ImageView[8];

    public GridListFour16Compare9TwoColumnCardViewEx(Context context) {
        this(context, null);
    }

    public GridListFour16Compare9TwoColumnCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListFour16Compare9TwoColumnCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Passing this as root attaches the inflated layout under this card, so the lookups below
        // find its views by id.
        View.inflate(getContext(), R.layout.card_view_grid_four_16_compare_9_two_list_item, this);

        rootLayout = (LinearLayout) findViewById(this, R.id.ll_card_view_root);

        // icon
        ImageView iconView0 = (ImageView) findViewById(this, R.id.iv_icon0);
        ImageView iconView1 = (ImageView) findViewById(this, R.id.iv_icon1);
        ImageView iconView2 = (ImageView) findViewById(this, R.id.iv_icon2);
        ImageView iconView3 = (ImageView) findViewById(this, R.id.iv_icon3);
        ImageView iconView4 = (ImageView) findViewById(this, R.id.iv_icon4);
        ImageView iconView5 = (ImageView) findViewById(this, R.id.iv_icon5);
        ImageView iconView6 = (ImageView) findViewById(this, R.id.iv_icon6);
        ImageView iconView7 = (ImageView) findViewById(this, R.id.iv_icon7);
        // These assignments fix the slot order used by loadData: iconViews[k] always shows list
        // item k, so the ids must run in display order.
        iconViews[0] = iconView0;
        iconViews[1] = iconView1;
        iconViews[2] = iconView2;
        iconViews[3] = iconView3;
        iconViews[4] = iconView4;
        iconViews[5] = iconView5;
        iconViews[6] = iconView6;
        iconViews[7] = iconView7;

        // subtitle
        TextView subtitleView0 = (TextView) findViewById(this, R.id.tv_subtitle0);
        TextView subtitleView1 = (TextView) findViewById(this, R.id.tv_subtitle1);
        TextView subtitleView2 = (TextView) findViewById(this, R.id.tv_subtitle2);
        TextView subtitleView3 = (TextView) findViewById(this, R.id.tv_subtitle3);
        TextView subtitleView4 = (TextView) findViewById(this, R.id.tv_subtitle4);
        TextView subtitleView5 = (TextView) findViewById(this, R.id.tv_subtitle5);
        TextView subtitleView6 = (TextView) findViewById(this, R.id.tv_subtitle6);
        TextView subtitleView7 = (TextView) findViewById(this, R.id.tv_subtitle7);
        // subtitleViews[k] must pair with iconViews[k]; pointing them at different slots would put
        // one item's name under another item's image.
        subtitleViews[0] = subtitleView0;
        subtitleViews[1] = subtitleView1;
        subtitleViews[2] = subtitleView2;
        subtitleViews[3] = subtitleView3;
        subtitleViews[4] = subtitleView4;
        subtitleViews[5] = subtitleView5;
        subtitleViews[6] = subtitleView6;
        subtitleViews[7] = subtitleView7;
    }


    @Override
    public void loadData(final AllChannelsInfo info, final Activity activity) {
        // A null info, a null list or an empty list returns without touching any slot. The getter
        // is called again for each read instead of being held in a local, so every access goes
        // back through info.
        if (info != null && info.getCommonFour16Compare9TwoGridList() != null && info.getCommonFour16Compare9TwoGridList().size() > 0) {

            // Slot 0 needs no extra size test because the guard above already ensures at least one
            // item.
            subtitleViews[0].setText(info.getCommonFour16Compare9TwoGridList().get(0).getName());
            GlideTool.loadImage(activity,
                    info.getCommonFour16Compare9TwoGridList().get(0).getImageURL(),
                    iconViews[0], R.drawable.icon_gride);
            // Each listener is given only this card, not the item or its index; what tells the
            // slots apart is the class, from the unsuffixed one on slot 0 through suffix 8 on slot
            // 7.
            iconViews[0].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener(this));

            // Every later slot k is gated by size() > k, so the slots fill from the left. Example:
            // a list of five fills slots 0 to 4, and slots 5 to 7 keep whatever text, image and
            // listener they already had.
            if (info.getCommonFour16Compare9TwoGridList().size() > 1) {
                subtitleViews[1].setText(info.getCommonFour16Compare9TwoGridList().get(1).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(1).getImageURL(),
                        iconViews[1], R.drawable.icon_gride);
                iconViews[1].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener2(this));
            }
            if (info.getCommonFour16Compare9TwoGridList().size() > 2) {
                subtitleViews[2].setText(info.getCommonFour16Compare9TwoGridList().get(2).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(2).getImageURL(),
                        iconViews[2], R.drawable.icon_gride);
                iconViews[2].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener3(this));
            }
            if (info.getCommonFour16Compare9TwoGridList().size() > 3) {
                subtitleViews[3].setText(info.getCommonFour16Compare9TwoGridList().get(3).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(3).getImageURL(),
                        iconViews[3], R.drawable.icon_gride);
                iconViews[3].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener4(this));
            }

            // The second row of four starts here, using the same per-slot steps as the first:
            // name, image load, listener.
            if (info.getCommonFour16Compare9TwoGridList().size() > 4) {

                subtitleViews[4].setText(info.getCommonFour16Compare9TwoGridList().get(4).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(4).getImageURL(),
                        iconViews[4], R.drawable.icon_gride);
                iconViews[4].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener5(this));
            }
            if (info.getCommonFour16Compare9TwoGridList().size() > 5) {
                subtitleViews[5].setText(info.getCommonFour16Compare9TwoGridList().get(5).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(5).getImageURL(),
                        iconViews[5], R.drawable.icon_gride);
                iconViews[5].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener6(this));
            }
            if (info.getCommonFour16Compare9TwoGridList().size() > 6) {
                subtitleViews[6].setText(info.getCommonFour16Compare9TwoGridList().get(6).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(6).getImageURL(),
                        iconViews[6], R.drawable.icon_gride);
                iconViews[6].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener7(this));
            }
            // Slot 7 is the last one read. Example: a list of ten items shows items 0 to 7, and
            // items 8 and 9 are ignored.
            if (info.getCommonFour16Compare9TwoGridList().size() > 7) {
                subtitleViews[7].setText(info.getCommonFour16Compare9TwoGridList().get(7).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9TwoGridList().get(7).getImageURL(),
                        iconViews[7], R.drawable.icon_gride);
                iconViews[7].setOnClickListener(new GridListFour16Compare9TwoColumnCardClickListener8(this));
            }
        }
    }
}
