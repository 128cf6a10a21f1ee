/*
 * Binds a card with a gallery on the left and four clickable images, and handles those clicks
 * itself. initView inflates the layout and caches the gallery view. loadData, which must follow
 * initView, stores the activity as context and the data. It returns early, without changing
 * visibility, when the gallery list is null or empty. Otherwise it sets the gallery height from
 * the screen width, hands the list to the gallery and registers this card as click listener on
 * four image views. onClick brackets its handling between NBSEventTraceEngine enter and exit
 * calls.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.custom.view.MyCommonTopBigGalleryView;

/**
 * 描述：左边大图轮播、右边2张图片 底部4张图片
 */
@NBSInstrumented
public class LeftGalleryRightTop2ImageBottom4ImageCardView extends MyBaseCardView
        implements View.OnClickListener,IDataInfomation {
    /**
     * Set from the activity in loadData. The sizing method casts it to Activity.
     */
    private Context context;
    private AllChannelsInfo allChannelsInfo;
    private MyCommonTopBigGalleryView galleryView;
    private Activity activity;

    public LeftGalleryRightTop2ImageBottom4ImageCardView(Context context) {
        this(context, null);
    }

    public LeftGalleryRightTop2ImageBottom4ImageCardView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftGalleryRightTop2ImageBottom4ImageCardView(final Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    @Override
    public void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.card_view_left_gallery_right_top_2image_bottom_4image, this);
        galleryView = (MyCommonTopBigGalleryView) findViewById(this, R.id.MyCommonTopBigGalleryView);
    }

    @Override
    public void loadData(AllChannelsInfo allChannelsInfo, Activity activity) {

        context = activity;
        this.activity = activity;
        this.allChannelsInfo = allChannelsInfo;

        if (this.allChannelsInfo == null ||
                this.allChannelsInfo.getLeftGalleryRightTop2imageBottom4ImageList() == null ||
                this.allChannelsInfo.getLeftGalleryRightTop2imageBottom4ImageList().size() <= 0) {
            // Unlike the sibling cards, nothing is hidden here, so a card bound earlier keeps its
            // old gallery and listeners.
            return;
        }
        // Must run after context is assigned above, since the sizing casts it.
        setLeftGallery_RightTop2imageBottom4ImageWidthAndHeigth(galleryView);
        galleryView.loadData(context, activity,
                this.allChannelsInfo.getLeftGalleryRightTop2imageBottom4ImageList());

        // These ids are looked up on each bind. Binding again just re-registers the same listener.
        ImageView homepageHotTV1 = (ImageView) findViewById(this, R.id.homepageHotTV1);
        ImageView homepageHotTV2 = (ImageView) findViewById(this, R.id.homepageHotTV2);
        ImageView homepageHotTV3 = (ImageView) findViewById(this, R.id.homepageHotTV3);
        ImageView homepageHotTV4 = (ImageView) findViewById(this, R.id.homepageHotTV4);
        homepageHotTV1.setOnClickListener(this);
        homepageHotTV2.setOnClickListener(this);
        homepageHotTV3.setOnClickListener(this);
        homepageHotTV4.setOnClickListener(this);
    }


    /**
     * 设置轮播高度
     */
    private void setLeftGallery_RightTop2imageBottom4ImageWidthAndHeigth(
            MyCommonTopBigGalleryView galleryView) {
        if(galleryView == null){
            return;
        }
        // The gallery takes two thirds of the screen width minus one margin. For a 1280 px screen
        // and a 15 px margin: w = 2 * 1265 / 3 = 843, and h = 843 * 422 / 750 = 474 after integer
        // truncation. Only the height is applied.
        int w = 2 * (Utility.getsW((Activity) context)
                - context.getResources().getDimensionPixelSize(R.dimen.px15)) / 3;
        int h = w * 422 / 750;
        ViewGroup.LayoutParams param = galleryView.getLayoutParams();
        param.height = h;
        galleryView.setLayoutParams(param);
    }

    @Override
    public void onClick(View v) {
        // This enter call pairs with the exit call at the end. The switch has no return, so every
        // path reaches the exit.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Only the four image ids are handled; any other view goes straight to the exit call.
        switch (v.getId()){
            case R.id.homepageHotTV1:
            case R.id.homepageHotTV2:
            case R.id.homepageHotTV3:
            case R.id.homepageHotTV4:
                StartPlayVideoInfo videoInfo = new StartPlayVideoInfo();
                videoInfo.setFlag(101);
                videoInfo.setVideoTitle("直播视频标题");
                videoInfo.setTypeStr("VIDEO");
                videoInfo.setVodUrl("http://live.example/live/channelhls_/index.m3u8?AUTH=YOUR_AUTH_TOKEN");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void requestData(int flag, TuiJianJingXuanFragmentAdapter tuiJianJingXuanFragmentAdapter,
            ColumnListInfo columnListInfo) {

    }

}
