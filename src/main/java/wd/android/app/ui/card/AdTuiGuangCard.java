/*
 * Promotional ad card that inflates its layout into itself, sizes the ad image from the screen
 * width and loads the image URL of a JingXuanColumnListInfo through GlideTool. All constructors
 * lead to the three-argument one, which binds views, sizes them and sets listeners in that order;
 * setData may then be called repeatedly.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

/**
 * 列表的推广卡片
 */
public class AdTuiGuangCard extends LinearLayout {

    private ImageView mAdImage;
    private TextView mAdText;
    private RelativeLayout mAdLayout;

    JingXuanColumnListInfo mData;

    Context mContext;

    public AdTuiGuangCard(Context context) {
        this(context, null);
    }

    public AdTuiGuangCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTuiGuangCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this card as root attaches the layout and returns the card, so views are
        // found inside it.
        initView(View.inflate(context, R.layout.holder_ad_tuiguang, this));
    }

    void adjustLayoutSize() {
        //图片
        int layoutImgWidth = ScreenUtils.getSWidth() - ScreenUtils.toPx(36) * 2;//减去左右各36的距离
        // Height keeps a 1968:160 ratio to the width; e.g. on a 2040px screen with toPx(36) giving
        // 36, the image is 1968 by 160.
        int layoutImgHeight = (int) (layoutImgWidth * 160f / 1968f);
        ViewGroup.LayoutParams layoutParams = mAdImage.getLayoutParams();
        layoutParams.width = layoutImgWidth;
        layoutParams.height = layoutImgHeight;
        mAdImage.setLayoutParams(layoutParams);

        //获取父布局，对父布局的大小进行修改设置
        LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) mAdLayout.getLayoutParams();
        //父布局距离顶部72px
        parentLayoutParams.topMargin = ScreenUtils.toPx(72);
    }

    void bindViews(View view) {
        mContext = view.getContext();
        mAdImage = (ImageView) UIUtils.findView(view, R.id.iv_ad);
        mAdLayout = (RelativeLayout) UIUtils.findView(view, R.id.rl_ad);
        mAdText = (TextView) UIUtils.findView(view, R.id.tv_ad);

        // Size is set in pixels, so it scales through ScreenUtils like the other sizes and not
        // with the system font scale.
        mAdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        mAdText.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2),
                ScreenUtils.toPx(12), ScreenUtils.toPx(2));

        mAdLayout.setOnClickListener(new AdTuiGuangCardClickListener(this));
    }

    void setListeners() {
    }

    public void initView(View view) {
        bindViews(view);
        adjustLayoutSize();
        setListeners();
    }

    /**
     * Null data hides the ad layout; non-null data loads the image but does not make the layout
     * visible again.
     */
    public void setData(JingXuanColumnListInfo data) {
        mData = data;
        if (data != null) {
            String imageUrl = data.getAdImgUrl();
            GlideTool.loadImage_default_1968_160(mContext, imageUrl, mAdImage);
        } else {
            mAdLayout.setVisibility(View.GONE);
        }
    }
}
