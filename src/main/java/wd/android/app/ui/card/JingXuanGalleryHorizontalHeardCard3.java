/*
 * Builds a header card made of an auto-cycling banner, a hero tile, a second hero-width panel and
 * four category tiles, all sized from the screen width when the card is constructed. Construction
 * inflates the layout into this view. initView then looks the children up, applies the computed
 * sizes and registers this card as click listener for the hero and category tiles. setIBreadcrumb
 * stores a page name and TPage that setData hands to the banner and onClick passes on when opening
 * a detail page, so it should run before setData. setData fills the tiles and stores each tile's
 * item as its view tag, which onClick reads back.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.AutoCycleScrollView;
import wd.android.util.util.UIUtils;

/**热播巨幕*/
@NBSInstrumented
public class JingXuanGalleryHorizontalHeardCard3 extends RelativeLayout implements View.OnClickListener {
    /**
     * This card's own context, set in findViews and used by the image loads.
     */
    private Context appContext;
    /**
     * Receives the big-image list and ad info in bindBigImages, and is sized by applySizes to
     * 1390/1976 of the content width at a 1390:780 aspect.
     */
    private AutoCycleScrollView bannerView ;
    private ImageView heroImage;
    private TextView heroTitle;
    /**
     * Click target for the hero tile; bindListData stores the first itemList entry in its tag for
     * onClick to read.
     */
    private View heroRoot;
    /**
     * Only sized here, to the hero column width with a 538:348 aspect; no data or listener is
     * attached to it in this class.
     */
    private View secondHeroRoot;
    private ImageView gridImage0;
    private ImageView gridImage1;
    private ImageView gridImage2;
    private ImageView gridImage3;
    private RelativeLayout headerLayout;

    /**
     * Each category layout is a click target whose tag holds the bigImg entry of the same index.
     */
    private RelativeLayout categoryLayout0;
    private RelativeLayout categoryLayout1;
    private RelativeLayout categoryLayout2;
    private RelativeLayout categoryLayout3;

    private TextView gridTitle0;
    private TextView gridTitle1;
    private TextView gridTitle2;
    private TextView gridTitle3;
    /**
     * Stored by setIBreadcrumb and read both when the banner is bound and on every click.
     */
    private String breadcrumbName;
    private TPage breadcrumbPage;

    public JingXuanGalleryHorizontalHeardCard3(Context context) {
        this(context,null);
    }

    public JingXuanGalleryHorizontalHeardCard3(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * View.inflate with this as root attaches the layout to this card and returns this card, so
     * initView searches the card's own children.
     */
    public JingXuanGalleryHorizontalHeardCard3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(View.inflate(context, R.layout.holder_one_header3,this));
    }

    /**
     * Edits the LayoutParams object the view already holds without calling setLayoutParams; this
     * takes effect because it runs from the constructor, before the first layout pass. The cast
     * requires the view's parent to be a RelativeLayout.
     */
    private void setViewWidth(int width, View view) {
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
        param1.width = width;
    }

    /**
     * Makes the icon square with side width, plus a bottom margin of 12 converted by
     * ScreenUtils.toPx.
     */
    private void setImageSquare(int width, ImageView image) {
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) image.getLayoutParams();
        param1.width = width;
        param1.height = width;
        param1.bottomMargin = ScreenUtils.toPx(12);
    }

    /**
     * Keeps the 264:168 design ratio, rounded; for a width of 135 the height is round(135*168/264)
     * = round(85.9) = 86.
     */
    private void setLayoutSize(int width, RelativeLayout view) {
        int height = Math.round(width * 168f / 264f);
        ViewGroup.LayoutParams param1 = view.getLayoutParams();
        param1.width = width;
        param1.height = height;
    }

    private void setTitleTopMargin(TextView view){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(18);
    }

    /**
     * The banner only receives the breadcrumb here, so a setIBreadcrumb call made after setData
     * reaches onClick but not the banner until setData runs again.
     */
    private void bindBigImages(List<JingXuanBigImg> listBig, AdCommonInfo mAdCommonInfo){
        bannerView.setData2(listBig,mAdCommonInfo);
        bannerView.setIBreadcrumb(breadcrumbName, breadcrumbPage);
    }

    /**
     * data must not be null. Only the first itemList entry fills the hero tile, since the loop
     * bound of 1 makes a single pass.
     */
    private void bindListData(JingXuanRightListData data) {
        List<JingXuanRightListInfo> itemList = data.getItemList();
        List<JingXuanRightListInfo> bigImgList = data.getBigImg();
        if(itemList !=null && itemList.size()>0){
            for (int i = 0; i < 1; i++) {
                heroRoot.setTag(itemList.get(i));
                heroTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                heroTitle.setText(itemList.get(i).getTitle());
                GlideTool.loadImage_16_9(appContext, itemList.get(i).getImgUrl(), heroImage);
            }
        }
        // Up to four bigImg entries fill category slots 0 to 3 by index, and the break at 4 skips
        // the rest. A slot without an entry keeps its previous tag, title and image.
        if(bigImgList!=null && bigImgList.size()>0){
            for (int i = 0; i < bigImgList.size(); i++) {
                if (i == 4) {
                    break;
                }
                JingXuanRightListInfo jingXuanRightListInfo = bigImgList.get(i);
                if (i==0) {
                    categoryLayout0.setTag(jingXuanRightListInfo);
                    gridTitle0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));
                    gridTitle0.setText(jingXuanRightListInfo.getTitle());
                    GlideTool.loadImage_grid(appContext, jingXuanRightListInfo.getImgUrl(), gridImage0);
                } else if (i==1) {
                    categoryLayout1.setTag(jingXuanRightListInfo);
                    gridTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));
                    gridTitle1.setText(jingXuanRightListInfo.getTitle());
                    GlideTool.loadImage_grid(appContext, jingXuanRightListInfo.getImgUrl(), gridImage1);
                } else if (i==2) {
                    categoryLayout2.setTag(jingXuanRightListInfo);
                    gridTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));
                    gridTitle2.setText(jingXuanRightListInfo.getTitle());
                    GlideTool.loadImage_grid(appContext, jingXuanRightListInfo.getImgUrl(), gridImage2);
                } else if (i==3) {
                    categoryLayout3.setTag(jingXuanRightListInfo);
                    gridTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));
                    gridTitle3.setText(jingXuanRightListInfo.getTitle());
                    GlideTool.loadImage_grid(appContext, jingXuanRightListInfo.getImgUrl(), gridImage3);
                }
            }
        }
    }

    /**
     * Height follows the 538:348 ratio, truncated; a width of 274 gives (int)(274*348/538) =
     * (int)177.2 = 177.
     */
    private void setWideCardSize(int width, View view) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view.getLayoutParams();
        param.width = width;
        param.height = (int) (width * 348f / 538f);
    }

    /**
     * Splits the content width, which is the screen width minus a converted 36 on each side, by a
     * 1976-unit design: 1390 for the banner, 538 for the hero column, 264 per category tile and 72
     * per icon. Supposing a screen width of 1080 and toPx(36) = 36, contentWidth is 1008, giving
     * 709, 274, 135 and 37.
     */
    private void applySizes() {
        int contentWidth = ScreenUtils.getSWidth() - ScreenUtils.toPx(36) * 2;
        int advW = Math.round(contentWidth * 1390f / 1976f);
        int hotW = Math.round(contentWidth * 538f / 1976f);
        Math.round((contentWidth - advW - hotW) / 2);
        int liveW = Math.round(contentWidth * 264f / 1976f);
        int grideD = Math.round(contentWidth * 72f / 1976f);

        setBannerSize(advW, bannerView);
        setHeroHeight(hotW, heroImage);
        setViewWidth(hotW, heroRoot);
        setWideCardSize(hotW, secondHeroRoot);
        setTitleTopMargin(heroTitle);
        setLayoutSize(liveW, categoryLayout0);
        setLayoutSize(liveW, categoryLayout1);
        setLayoutSize(liveW, categoryLayout2);
        setLayoutSize(liveW, categoryLayout3);
        setImageSquare(grideD, gridImage0);
        setImageSquare(grideD, gridImage1);
        setImageSquare(grideD, gridImage2);
        setImageSquare(grideD, gridImage3);
    }

    /**
     * A width of 274 gives a hero image height of (int)(274*304/538) = (int)154.8 = 154.
     */
    private static void setHeroHeight(int width, View image) {
        ViewGroup.LayoutParams param = image.getLayoutParams();
        param.width = width;
        param.height = (int) (width * (float) 304 / (float) 538);
    }

    /**
     * Keeps the banner at 1390:780; a width of 709 gives (int)397.9 = 397.
     */
    private void setBannerSize(int width, View view) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.width = width;
        param.height = (int) (width * (float) 780 / (float) 1390);
    }

    void layoutViews() {
        applySizes();
    }

    /**
     * Every other step reads the fields filled here. This method also sets this card's
     * appContext.
     */
    void findViews(View view) {
        appContext = view.getContext();
        bannerView = UIUtils.findView(view, R.id.MyCommonTopBigGalleryView2);
        heroImage = UIUtils.findView(view, R.id.hotImagel);
        heroTitle = UIUtils.findView(view, R.id.hotTitle1);
        heroRoot = UIUtils.findView(view, R.id.hotImage1Root);
        secondHeroRoot = UIUtils.findView(view, R.id.hotImage2Root);
        headerLayout = UIUtils.findView(view, R.id.rl_header);
        // Replaces all four paddings of the header: a converted 36 on top and zero on the other
        // sides, whatever the layout set.
        headerLayout.setPadding(0, ScreenUtils.toPx(36), 0, 0);

        categoryLayout0 = UIUtils.findView(view, R.id.liveCategory0);
        categoryLayout1 = UIUtils.findView(view, R.id.liveCategory1);
        categoryLayout2 = UIUtils.findView(view, R.id.liveCategory2);
        categoryLayout3 = UIUtils.findView(view, R.id.liveCategory3);

        gridImage0 = UIUtils.findView(view, R.id.image0);
        gridImage1 = UIUtils.findView(view, R.id.image1);
        gridImage2 = UIUtils.findView(view, R.id.image2);
        gridImage3 = UIUtils.findView(view, R.id.image3);

        gridTitle0 = UIUtils.findView(view, R.id.title0);
        gridTitle1 = UIUtils.findView(view, R.id.title1);
        gridTitle2 = UIUtils.findView(view, R.id.title2);
        gridTitle3 = UIUtils.findView(view, R.id.title3);
    }

    /**
     * The banner is not registered here; only the hero root and the four category layouts route
     * clicks to onClick.
     */
    void bindClicks() {
        heroRoot.setOnClickListener(this);
        categoryLayout0.setOnClickListener(this);
        categoryLayout1.setOnClickListener(this);
        categoryLayout2.setOnClickListener(this);
        categoryLayout3.setOnClickListener(this);
    }

    /**
     * Runs once from the three-argument constructor, before any data is set, so sizes and
     * listeners are in place before setData.
     */
    public void initView(View headerView) {
        findViews(headerView);
        layoutViews();
        bindClicks();
    }

    /**
     * Views whose tag is not a JingXuanRightListInfo, such as a tile clicked before setData, do
     * nothing. The NBSEventTraceEngine enter and exit calls bracket the handler for click tracing.
     */
    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (null != v.getTag() && v.getTag() instanceof JingXuanRightListInfo) {
            JingXuanRightListInfo bigInfo = (JingXuanRightListInfo) v.getTag();
            QuickOpenPageHelper.openVTypeDetails(v.getContext(), bigInfo, breadcrumbPage, breadcrumbName);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Binds the banner first, then the tiles; data must be non-null, while listBig and
     * mAdCommonInfo go straight to the banner.
     */
    public void setData(List<JingXuanBigImg> listBig, JingXuanRightListData data, AdCommonInfo mAdCommonInfo){
        bindBigImages(listBig, mAdCommonInfo);
        bindListData(data);
    }

    /**
     * The values are read when setData binds the banner and again on each click.
     */
    public void setIBreadcrumb(String name, TPage page) {
        this.breadcrumbName = name;
        this.breadcrumbPage = page;
    }

}
