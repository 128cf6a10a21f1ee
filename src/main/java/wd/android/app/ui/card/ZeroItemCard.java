/*
 * Tappable image card with a title, showing a CategoryListInfo. The constructor inflates the
 * layout and calls initView, which binds the views, sizes the image from the screen width and
 * makes the card the image's click listener. setData loads the image and title. A tap opens
 * SpecialActivity with the category and its list URL.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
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

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.activity.SpecialActivity;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class ZeroItemCard extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private CategoryListInfo categoryInfo;
    private TextView tv_title;
    private ImageView iv_item;


    public ZeroItemCard(Context context) {
        this(context, null);
    }

    public ZeroItemCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZeroItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = View.inflate(context, R.layout.holder_zero_item, this);
        initView(v);
    }

    private void resizeImage(int width, ImageView imgView) {
        // Keeps a 456:330 width-to-height ratio. A width of 239 gives 239 * 330 / 456 = 172.96,
        // which truncates to 172.
        int height = (int) ((float) width * 330 / 456);
        ViewGroup.LayoutParams imageParams = imgView.getLayoutParams();
        imageParams.height = height;
        imageParams.width = width;
    }


    void adjustImageSize(){
        // The image width is 456/1968 of the screen width minus both side margins. A 1080 px
        // screen with 24 px margins gives (1080 - 48) * 456 / 1968 = 239.1, which truncates to
        // 239.
        resizeImage((int)((float)(ScreenUtils.getSWidth() - 2*(int)context.getResources().getDimension(R.dimen.screen_left_right_margin))*456/1968), iv_item);


    }
    void bindViews(View v){
        // context is set here and adjustImageSize reads it, so bindViews must run first.
        context=v.getContext();
        iv_item= UIUtils.findView(v,R.id.iv_program );
        tv_title=UIUtils.findView(v,R.id.tv_program_title);
    }
    void bindClickListener(){
        iv_item.setOnClickListener(this);
    }

    public void initView(View v) {
        bindViews(v);
        adjustImageSize();
        bindClickListener();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // onClick reads categoryInfo without a null check, so setData must have been given a
        // non-null value before the image is tapped.
        TuiJianTabInfo t = new TuiJianTabInfo();
        // 获取配置信息
        t.setCategory(categoryInfo.getCategory());
        t.setListUrl(categoryInfo.getListUrl());

        SpecialActivity.JumpInfo jumpInfo = new SpecialActivity.JumpInfo();
        jumpInfo.tuiJianTabInfo = t;
        QuickOpenPageHelper.openSpecialActivity(context, jumpInfo);
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(CategoryListInfo categoryInfo) {

        this.categoryInfo=categoryInfo;
        if (categoryInfo != null) {
            GlideTool.loadImage(context, categoryInfo.getImgUrl(), iv_item,R.drawable.icon_gride);
            // An empty or null title skips both the size and the text update, so the view keeps
            // its previous text.
            if (!TextUtils.isEmpty(categoryInfo.getTitle())){
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38));
            tv_title.setText(categoryInfo.getTitle());
            }
        }
    }
}
