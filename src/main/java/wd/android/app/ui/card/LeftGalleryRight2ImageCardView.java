/*
 * Card with a gallery on the left and two images on the right, filled from the
 * LeftGalleryRight2BigImage part of AllChannelsInfo. initView inflates the layout and hides the
 * whole card. loadData shows the card only when the gallery list has entries; it then loads the
 * gallery and each right image that is present. The right-hand views are looked up through
 * rootView on every loadData call.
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
import wd.android.custom.view.MyCommonTopBigGalleryView;
import wd.android.custom.view.percent.PercentRelativeLayout;

/**
 * 左轮播图，右2图
 */
public class LeftGalleryRight2ImageCardView extends MyBaseCardView {
    /**
     * Inner container for the gallery and images; loadData hides it with GONE when there is no
     * gallery data.
     */
    private LinearLayout galleryLayout;
    /**
     * Gallery view that receives the left-gallery list through its own loadData.
     */
    private MyCommonTopBigGalleryView topGallery;
    private View rootView;



    public LeftGalleryRight2ImageCardView(Context context) {
        this(context, null);
    }

    public LeftGalleryRight2ImageCardView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LeftGalleryRight2ImageCardView(Context context, AttributeSet attr, int stl) {
        super(context, attr, stl);

    }

    /**
     * The whole card starts GONE, so it takes no space until loadData finds gallery data.
     */
    @Override
    public void initView() {
        rootView = View.inflate(getContext(), R.layout.card_view_left_gallery_right_2image, this);
        galleryLayout = (LinearLayout) findViewById(this, R.id.LeftGallery_Right2image);
        topGallery = (MyCommonTopBigGalleryView) findViewById(this, R.id.MyCommonTopBigGalleryView2);
        setVisibility(View.GONE);
    }

    @Override
    public void loadData(AllChannelsInfo allChannelsInfo, Activity activity) {
        // All four conditions must hold: info, the section, its gallery list and at least one
        // gallery entry. Right images alone never make the card visible.
        if(allChannelsInfo!=null&&allChannelsInfo.getLeftGalleryRight2BigImage()!=null&&allChannelsInfo.getLeftGalleryRight2BigImage().getLeftGalleryImageList()!=null&&allChannelsInfo.getLeftGalleryRight2BigImage().getLeftGalleryImageList().size()>0) {
            // The activity is passed as both of the gallery's first two arguments.
            topGallery.loadData(activity, activity,allChannelsInfo.getLeftGalleryRight2BigImage().getLeftGalleryImageList());
            galleryLayout.setVisibility(View.VISIBLE);
            ImageView hotImage1 = (ImageView) findViewById(rootView, R.id.hotImagel);
            ImageView hotImage2 = (ImageView) findViewById(rootView, R.id.hotImage2);
            TextView hotTitle1 = (TextView) findViewById(rootView, R.id.hotTitle1);
            TextView hotTitle2 = (TextView) findViewById(rootView, R.id.hotTitle2);
            PercentRelativeLayout hotImage1Root = (PercentRelativeLayout) findViewById(rootView, R.id.hotImage1Root);
            PercentRelativeLayout hotImage2Root = (PercentRelativeLayout) findViewById(rootView, R.id.hotImage2Root);
            // The top image fills slot 1 and the bottom image fills slot 2. A missing image leaves
            // its slot's title, image and listener as they were.
            if(allChannelsInfo.getLeftGalleryRight2BigImage().getTopBigImg()!=null)
            {
                hotTitle1.setText(allChannelsInfo.getLeftGalleryRight2BigImage().getTopBigImg().getTitle());
                GlideTool.loadImage(activity, allChannelsInfo.getLeftGalleryRight2BigImage().getTopBigImg().getImgUrl(), hotImage1, R.drawable.icon_gride);
                hotImage1.setOnClickListener(new LeftGalleryRight2ImageCardViewClickListener1(this));
            }
            if(allChannelsInfo.getLeftGalleryRight2BigImage().getBottomBigImg()!=null)
            {
                hotTitle2.setText(allChannelsInfo.getLeftGalleryRight2BigImage().getBottomBigImg().getTitle());
                GlideTool.loadImage(activity, allChannelsInfo.getLeftGalleryRight2BigImage().getBottomBigImg().getImgUrl(), hotImage2, R.drawable.icon_gride);
                hotImage2.setOnClickListener(new LeftGalleryRight2ImageCardViewClickListener2(this));
            }
            // Undoes the GONE set in initView; only this branch does so.
            setVisibility(View.VISIBLE);
        }else {
            // Only the inner container is hidden here. The card keeps its current visibility: GONE
            // if it was never shown, VISIBLE if an earlier call showed it.
            galleryLayout.setVisibility(View.GONE);
        }
    }
}
