/*
 * Fills a single row of up to six image tiles from the info's six-item grid list. Each tile gets a
 * name, a type label that hides when empty, an image and its own click listener class. initView
 * must run first, because it fills the three six-slot arrays that loadData indexes by column.
 * loadData fills column 0 whenever the list is non-empty and fills columns 1 to 5 only while the
 * list is long enough.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
 * 6 张图片， 6 列 1 排
 */

public class GridListSixShuTuCardViewEx extends MyBaseCardView {
    /**
     * These arrays have six slots, and index k matches the layout ids that end in k.
     */
    private TextView[] subtitleViews = new TextView[6];
    private ImageView[] iconViews = new ImageView[6];
    private TextView[] typeViews = new TextView[6];
    private LinearLayout rootLayout;

    public GridListSixShuTuCardViewEx(Context context) {
        this(context, null);
    }

    public GridListSixShuTuCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListSixShuTuCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initView() {
        // Inflates the six-column layout with this card as its parent, so every lookup below
        // resolves inside that tree.
        View convertView = View.inflate(getContext(), R.layout.card_view_grid_six_shu_tu_list_item, this);

        rootLayout = (LinearLayout) findViewById(convertView, R.id.ll_card_view_root);


        ImageView iconImageView0 = (ImageView) findViewById(convertView, R.id.iv_icon0);
        ImageView iconImageView1 = (ImageView) findViewById(convertView, R.id.iv_icon1);
        ImageView iconImageView2 = (ImageView) findViewById(convertView, R.id.iv_icon2);
        ImageView iconImageView3 = (ImageView) findViewById(convertView, R.id.iv_icon3);
        ImageView iconImageView4 = (ImageView) findViewById(convertView, R.id.iv_icon4);
        ImageView iconImageView5 = (ImageView) findViewById(convertView, R.id.iv_icon5);

        iconViews[0] = iconImageView0;
        iconViews[1] = iconImageView1;
        iconViews[2] = iconImageView2;
        iconViews[3] = iconImageView3;
        iconViews[4] = iconImageView4;
        iconViews[5] = iconImageView5;

        TextView subtitleTextView0 = (TextView) findViewById(convertView, R.id.tv_subtitle0);
        TextView subtitleTextView1 = (TextView) findViewById(convertView, R.id.tv_subtitle1);
        TextView subtitleTextView2 = (TextView) findViewById(convertView, R.id.tv_subtitle2);
        TextView subtitleTextView3 = (TextView) findViewById(convertView, R.id.tv_subtitle3);
        TextView subtitleTextView4 = (TextView) findViewById(convertView, R.id.tv_subtitle4);
        TextView subtitleTextView5 = (TextView) findViewById(convertView, R.id.tv_subtitle5);

        subtitleViews[0] = subtitleTextView0;
        subtitleViews[1] = subtitleTextView1;
        subtitleViews[2] = subtitleTextView2;
        subtitleViews[3] = subtitleTextView3;
        subtitleViews[4] = subtitleTextView4;
        subtitleViews[5] = subtitleTextView5;

        TextView typeTextView0 = (TextView) findViewById(convertView, R.id.l8_vsetType0);
        TextView typeTextView1 = (TextView) findViewById(convertView, R.id.l8_vsetType1);
        TextView typeTextView2 = (TextView) findViewById(convertView, R.id.l8_vsetType2);
        TextView typeTextView3 = (TextView) findViewById(convertView, R.id.l8_vsetType3);
        TextView typeTextView4 = (TextView) findViewById(convertView, R.id.l8_vsetType4);
        TextView typeTextView5 = (TextView) findViewById(convertView, R.id.l8_vsetType5);

        typeViews[0] = typeTextView0;
        typeViews[1] = typeTextView1;
        typeViews[2] = typeTextView2;
        typeViews[3] = typeTextView3;
        typeViews[4] = typeTextView4;
        typeViews[5] = typeTextView5;
    }

    @Override
    public void loadData(AllChannelsInfo info, Activity activity) {
        // Null info or an empty list returns before any view is touched, so the row keeps what it
        // last showed.
        if (info == null || info.getCommonSix1RowGridList() == null || info.getCommonSix1RowGridList().size() <= 0) {
            return;
        }
        /*控件和数据都填好*/
        subtitleViews[0].setText(info.getCommonSix1RowGridList().get(0).getName());
        // The name is written directly, while the type goes through setTextOrHide, so an item with
        // no type hides its label but keeps the label's space.
        setTextOrHide(typeViews[0], info.getCommonSix1RowGridList().get(0).getVsetType());
        // Loads the item's image URL through GlideTool with icon_gride as the placeholder.
        GlideTool.loadImage(activity, info.getCommonSix1RowGridList().get(0).getImageURL(), iconViews[0], R.drawable.icon_gride);
        // Each column gets a different listener class, and each is constructed with only this
        // card.
        iconViews[0].setOnClickListener(new SixShuTuEmptyClickListener(this));


        // Columns past the list length are skipped. For example, with four items, columns 4 and 5
        // keep their previous name, type, image and listener.
        if (info.getCommonSix1RowGridList().size() > 1) {
            /*控件和数据都填好*/
            subtitleViews[1].setText(info.getCommonSix1RowGridList().get(1).getName());
            setTextOrHide(typeViews[1], info.getCommonSix1RowGridList().get(1).getVsetType());
            GlideTool.loadImage(activity, info.getCommonSix1RowGridList().get(1).getImageURL(), iconViews[1], R.drawable.icon_gride);
            iconViews[1].setOnClickListener(new SixShuTuEmptyClickListener2(this));
        }

        if (info.getCommonSix1RowGridList().size() > 2) {
            /*控件和数据都填好*/
            subtitleViews[2].setText(info.getCommonSix1RowGridList().get(2).getName());
            setTextOrHide(typeViews[2], info.getCommonSix1RowGridList().get(2).getVsetType());
            GlideTool.loadImage(activity, info.getCommonSix1RowGridList().get(2).getImageURL(), iconViews[2], R.drawable.icon_gride);
            iconViews[2].setOnClickListener(new SixShuTuEmptyClickListener3(this));
        }
        if (info.getCommonSix1RowGridList().size() > 3) {
            /*控件和数据都填好*/
            subtitleViews[3].setText(info.getCommonSix1RowGridList().get(3).getName());
            setTextOrHide(typeViews[3], info.getCommonSix1RowGridList().get(3).getVsetType());
            GlideTool.loadImage(activity, info.getCommonSix1RowGridList().get(3).getImageURL(), iconViews[3], R.drawable.icon_gride);
            iconViews[3].setOnClickListener(new SixShuTuEmptyClickListener4(this));
        }
        if (info.getCommonSix1RowGridList().size() > 4) {
            /*控件和数据都填好*/
            subtitleViews[4].setText(info.getCommonSix1RowGridList().get(4).getName());
            setTextOrHide(typeViews[4], info.getCommonSix1RowGridList().get(4).getVsetType());
            GlideTool.loadImage(activity, info.getCommonSix1RowGridList().get(4).getImageURL(), iconViews[4], R.drawable.icon_gride);
            iconViews[4].setOnClickListener(new SixShuTuEmptyClickListener5(this));
        }
        if (info.getCommonSix1RowGridList().size() > 5) {
            /*控件和数据都填好*/
            subtitleViews[5].setText(info.getCommonSix1RowGridList().get(5).getName());
            setTextOrHide(typeViews[5], info.getCommonSix1RowGridList().get(5).getVsetType());
            GlideTool.loadImage(activity, info.getCommonSix1RowGridList().get(5).getImageURL(), iconViews[5], R.drawable.icon_gride);
            iconViews[5].setOnClickListener(new SixShuTuEmptyClickListener6(this));
        }

    }


    private void setTextOrHide(TextView textView, String title) {
        if (textView == null) {
            return;
        }
        // Empty or null text hides the label with INVISIBLE, which keeps its space in the row;
        // otherwise the label is made visible and shows the text.
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(INVISIBLE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(title);
        }
    }

}
