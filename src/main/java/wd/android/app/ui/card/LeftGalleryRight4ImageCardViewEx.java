/*
 * Binds a card that shows a gallery on the left and four titled image tiles on the right. initView
 * inflates the layout and caches the outer layout and the gallery view. loadData must run after
 * initView because it uses those fields. When the data or its four-image block is null, loadData
 * hides the whole layout. Otherwise it feeds the gallery list to the gallery view and fills each
 * of the four tiles whose item is non-null with a title, an image and a click listener.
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
import wd.android.app.bean.BigImgInfo;
import wd.android.app.tool.GlideTool;
import wd.android.custom.view.MyCommonTopBigGalleryView;

/**
 * 描述：左边大图轮播，右边4个图
 */
public class LeftGalleryRight4ImageCardViewEx extends MyBaseCardView {

    /**
     * Captured in the constructor, so it is set before loadData uses it for the gallery and the
     * image loads.
     */
    private Context context;

    private LinearLayout galleryLayout;
    private MyCommonTopBigGalleryView galleryView;


    public LeftGalleryRight4ImageCardViewEx(Context context) {
        this(context, null);
    }

    public LeftGalleryRight4ImageCardViewEx(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LeftGalleryRight4ImageCardViewEx(final Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Does nothing when either the activity or the image view is null. Otherwise it attaches a
     * listener that is built from this card alone.
     */
    private void setImageClickListener(Activity activity,ImageView headImg,BigImgInfo bigImgInfo) {
        if(activity == null || headImg == null ){
            return;
        }
        headImg.setOnClickListener(new LeftGalleryRight4ImageCardViewExClickListener(this) );
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.card_view_left_gallery_right_4image, this);

        // Both lookups rely on the layout inflated into this view on the line above.
        galleryLayout = (LinearLayout) findViewById(this, R.id.LeftGalleryRight4Image);
        galleryView = (MyCommonTopBigGalleryView) findViewById(this, R.id.MyCommonTopBigGalleryView3);
    }

    @Override
    public void loadData(AllChannelsInfo allChannelsInfo, Activity activity) {
        // A missing block hides the entire card area, gallery included, and skips every tile
        // update below.
        if (allChannelsInfo == null || allChannelsInfo.getLeftGalleryRight4ImageList() == null) {
            galleryLayout.setVisibility(View.GONE);
            return;
        }


        // With a null gallery list the gallery view is not reloaded, so it keeps whatever it
        // showed before.
        if (allChannelsInfo.getLeftGalleryRight4ImageList().getLeftGalleryImageList() != null) {
            galleryView.loadData(context, activity, allChannelsInfo.getLeftGalleryRight4ImageList().getLeftGalleryImageList());
        }

        galleryLayout.setVisibility(View.VISIBLE);

        // The tile views are looked up on every bind rather than cached in fields.
        ImageView r4_rightLogo1 = (ImageView) findViewById(this, R.id.r4_rightLogo1);
        ImageView r4_rightLogo2 = (ImageView) findViewById(this, R.id.r4_rightLogo2);
        ImageView r4_rightLogo3 = (ImageView) findViewById(this, R.id.r4_rightLogo3);
        ImageView r4_rightLogo4 = (ImageView) findViewById(this, R.id.r4_rightLogo4);

        TextView r4_rightTitle1 = (TextView) findViewById(this, R.id.r4_rightTitle1);
        TextView r4_rightTitle2 = (TextView) findViewById(this, R.id.r4_rightTitle2);
        TextView r4_rightTitle3 = (TextView) findViewById(this, R.id.r4_rightTitle3);
        TextView r4_rightTitle4 = (TextView) findViewById(this, R.id.r4_rightTitle4);

        // Mapping is topBigImg1 to tile 1, topBigImg2 to tile 2, bottomBigImg1 to tile 3 and
        // bottomBigImg2 to tile 4. A null item leaves that tile's earlier title, image and
        // listener in place.
        if (allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1() != null) {
            r4_rightTitle1.setText(allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1().getTitle());
            // GlideTool receives the item's image URL, the target view and the icon_gride drawable
            // resource.
            GlideTool.loadImage(context,
                    allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1().getBigImgUrl(),
                    r4_rightLogo1, R.drawable.icon_gride);
            setImageClickListener(activity, r4_rightLogo1, allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1());
        }

        if (allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2() != null) {
            r4_rightTitle2.setText(allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2().getTitle());
            GlideTool.loadImage(context,
                    allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2().getBigImgUrl(),
                    r4_rightLogo2, R.drawable.icon_gride);
            setImageClickListener(activity, r4_rightLogo2, allChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2());
        }

        if (allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1() != null) {
            r4_rightTitle3.setText(allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1().getTitle());
            GlideTool.loadImage(context,
                    allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1().getBigImgUrl(),
                    r4_rightLogo3, R.drawable.icon_gride);
            setImageClickListener(activity, r4_rightLogo3, allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1());
        }

        if (allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2() != null) {
            r4_rightTitle4.setText(allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2().getTitle());
            GlideTool.loadImage(context,
                    allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2().getBigImgUrl(),
                    r4_rightLogo4, R.drawable.icon_gride);
            setImageClickListener(activity, r4_rightLogo4, allChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2());
        }

        galleryLayout.setVisibility(View.VISIBLE);
    }


}
