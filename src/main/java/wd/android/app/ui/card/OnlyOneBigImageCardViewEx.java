/*
 * Card that shows one large image taken from an AllChannelsInfo and makes it clickable. initView
 * inflates the layout into this card and keeps the ImageView. loadData loads the image URL through
 * GlideTool and attaches a click listener built from this card, the bean and the activity.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.GlideTool;

/**
 * 只有一张大图
 */
public class OnlyOneBigImageCardViewEx extends MyBaseCardView {

    private ImageView bigImage;

    public OnlyOneBigImageCardViewEx(Context context) {
        this(context, null);
    }

    public OnlyOneBigImageCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlyOneBigImageCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.card_view_only_one_big_image, this);
        bigImage = (ImageView) findViewById(this, R.id.oneOneBigImage);
    }

    @Override
    public void loadData(AllChannelsInfo bean, Activity activity) {
        // Both the bean and its big-image object must be non-null. If either is missing, nothing
        // changes, so any earlier image and click listener stay in place.
        if (bean != null && bean.getOneBigImageOfOneColumn() != null) {
            // The drawable resource is passed to GlideTool along with the URL and the target view.
            GlideTool.loadImage(activity, bean.getOneBigImageOfOneColumn().getImageURL(), bigImage, R.drawable.icon_gride);
            bigImage.setOnClickListener
                    (new OneBigImageVoteClickListener(this, bean, activity));
        }
    }
}
