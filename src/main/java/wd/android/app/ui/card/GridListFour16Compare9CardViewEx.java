/*
 * Fills a four-slot card from the items of the info's getCommonFour16Compare9GridList, where each
 * slot is an icon view paired with a subtitle view. initView inflates the layout and stores the
 * eight child views by index in two parallel arrays. loadData then walks the list in order: for
 * each item k it sets the name into subtitleViews[k], passes the image URL and iconViews[k] to
 * GlideTool.loadImage, and attaches a click listener to the icon. initView must run before
 * loadData, because the arrays hold only nulls until then.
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

public class GridListFour16Compare9CardViewEx extends MyBaseCardView {
    // 根布局
    private LinearLayout rootLayout;

    /**
     * Parallel arrays of fixed length 4, so index k of both names the same slot (iv_iconk and
     * tv_subtitlek); loadData relies on this pairing to match item k's name and image.
     */
    private TextView subtitleViews[] = new TextView[4];
    private ImageView iconViews[] = new ImageView[4];

    public GridListFour16Compare9CardViewEx(Context context) {
        this(context, null);
    }

    public GridListFour16Compare9CardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListFour16Compare9CardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Passing this as the root attaches the inflated views under this card, which is why the
        // lookups below can search from this.
        View.inflate(getContext(), R.layout.card_view_grid_four_16_compare_9_list_item, this);

        rootLayout = (LinearLayout) findViewById(this, R.id.ll_card_view_root);

        // icon
        ImageView iconView0 = (ImageView) findViewById(this, R.id.iv_icon0);
        ImageView iconView1 = (ImageView) findViewById(this, R.id.iv_icon1);
        ImageView iconView2 = (ImageView) findViewById(this, R.id.iv_icon2);
        ImageView iconView3 = (ImageView) findViewById(this, R.id.iv_icon3);
        // Slot order here must match list order in loadData: iconViews[k] shows item k, so
        // swapping two assignments would swap which item each icon shows.
        iconViews[0] = iconView0;
        iconViews[1] = iconView1;
        iconViews[2] = iconView2;
        iconViews[3] = iconView3;

        // subtitle
        TextView subtitleView0 = (TextView) findViewById(this, R.id.tv_subtitle0);
        TextView subtitleView1 = (TextView) findViewById(this, R.id.tv_subtitle1);
        TextView subtitleView2 = (TextView) findViewById(this, R.id.tv_subtitle2);
        TextView subtitleView3 = (TextView) findViewById(this, R.id.tv_subtitle3);
        subtitleViews[0] = subtitleView0;
        subtitleViews[1] = subtitleView1;
        subtitleViews[2] = subtitleView2;
        subtitleViews[3] = subtitleView3;
    }


    @Override
    public void loadData(final AllChannelsInfo info, final Activity activity) {
        // The getter is called again for every access rather than kept in a local, so each read
        // goes back through info.
        if (info != null && info.getCommonFour16Compare9GridList() != null && info.getCommonFour16Compare9GridList().size() > 0) {

            // Slot 0 needs no further check because the guard above already ensures size() >= 1;
            // each later slot k has its own size() > k test.
            subtitleViews[0].setText(info.getCommonFour16Compare9GridList().get(0).getName());
            GlideTool.loadImage(activity,
                    info.getCommonFour16Compare9GridList().get(0).getImageURL(),
                    iconViews[0], R.drawable.icon_gride);
            // The listener is given only this card, not the index or the item, so what tells slots
            // apart is the listener class: each of the four slots has its own class.
            iconViews[0].setOnClickListener(new GridListFour16Compare9CardClickListener(this));

            // Example: with three items, slots 0 to 2 are filled and slot 3 keeps its earlier
            // text, image and listener. With six items, items 4 and 5 are never read.
            if (info.getCommonFour16Compare9GridList().size() > 1) {
                subtitleViews[1].setText(info.getCommonFour16Compare9GridList().get(1).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9GridList().get(1).getImageURL(),
                        iconViews[1], R.drawable.icon_gride);
                iconViews[1].setOnClickListener(new GridListFour16Compare9CardClickListener2(this));
            }
            if (info.getCommonFour16Compare9GridList().size() > 2) {
                subtitleViews[2].setText(info.getCommonFour16Compare9GridList().get(2).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9GridList().get(2).getImageURL(),
                        iconViews[2], R.drawable.icon_gride);
                iconViews[2].setOnClickListener(new GridListFour16Compare9CardClickListener3(this));
            }
            if (info.getCommonFour16Compare9GridList().size() > 3) {
                subtitleViews[3].setText(info.getCommonFour16Compare9GridList().get(3).getName());
                GlideTool.loadImage(activity,
                        info.getCommonFour16Compare9GridList().get(3).getImageURL(),
                        iconViews[3], R.drawable.icon_gride);
                iconViews[3].setOnClickListener(new GridListFour16Compare9CardClickListener4(this));
            }
        }

    }
}
