/*
 * Header card that shows one wide image: it inflates its layout into itself, sizes the image from
 * the screen width, and loads the image from a URL or hides it when the URL is empty. Construction
 * binds views, sizes the image and sets listeners in that order, and setIBreadcrumb only stores a
 * sign and a page on the card.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.UIUtils;

public class BigImageHeaderCard extends LinearLayout implements View.OnClickListener {

    private ImageView mImage;
    private RelativeLayout mLayout;

    private Context mContext;
    private String mSign;
    private TPage mPage;



    public BigImageHeaderCard(Context context) {
        this(context, null);
    }

    public BigImageHeaderCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageHeaderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(View.inflate(context, R.layout.holder_eleven_header, this));
    }

    /**
     * 调整图片大小
     */
    void adjustImageSize() {
        int width = ScreenUtils.getSWidth();
        int layoutImgWidth = width - ScreenUtils.toPx(36) * 2;
        // Height uses the full screen width, not the narrowed image width, times 302/1968; e.g. a
        // 2040px screen with toPx(36) giving 36 yields an image of 1968 by 313.
        int layoutImgHeight = (int) (width * 302f / 1968f);
        ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
        layoutParams.width = layoutImgWidth;
        layoutParams.height = layoutImgHeight;
        mImage.setLayoutParams(layoutParams);
    }

    void bindViews(View view) {
        mContext = view.getContext();
        mImage = (ImageView) UIUtils.findView(view, R.id.iv_bigImg);
        mLayout = (RelativeLayout) UIUtils.findView(view, R.id.rl_bigImg);
    }

    void setListeners() {
    }

    public void initView(View view) {
        bindViews(view);
        adjustImageSize();
        setListeners();
    }

    @Override
    public void onClick(View v) {
    }

    public void setData(String imgUrl) {
        // A null or empty URL hides the image layout; a later non-empty URL loads the image but
        // leaves that layout hidden.
        if(!TextUtils.isEmpty(imgUrl)){
            GlideTool.loadImageHorizontal(mContext, imgUrl, mImage);
        }else {
            mLayout.setVisibility(View.GONE);
        }

    }

    public void setIBreadcrumb(String sign, TPage tPage) {
        this.mSign = sign;
        this.mPage = tPage;
    }
}
