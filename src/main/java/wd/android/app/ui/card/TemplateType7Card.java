/*
 * Shows one column as a card: a left title, a "more" link and a horizontal row of items taken from
 * the column's resource list. Construction inflates the layout into the card, finds its child
 * views, sizes them and attaches the click listener. Callers then give the breadcrumb and page,
 * and after that the column data. The column's category control value drives both the visibility
 * of the more link and the page its click opens. A touch interceptor lets sideways drags stay with
 * the row.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.app.ui.activity.SpecialActivity;
import wd.android.app.ui.adapter.TemplateType7CardAdapter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class TemplateType7Card extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    private View moreView;
    private ImageView  titleImage;
    private ImageView  moreImage;
    private RelativeLayout subTitleLayout;
    private RecyclerView myRecyclerview;
    /**
     * Null until setData runs, and while it is null a click on the more link does nothing.
     */
    private JingXuanColumnListInfo columnInfo;
    private TemplateType7CardAdapter adapter;
    /**
     * Set by setIBreadcrumb. The adapter captures these values when setData builds it, whereas
     * onClick reads breadcrumb each time it runs.
     */
    private String breadcrumb;
    private TPage page;


    public TemplateType7Card(Context context) {
        this(context, null);
    }

    public TemplateType7Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateType7Card(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root adds the layout's views to the card and returns the card,
        // which initView then searches for the children.
        View view = inflate(context,R.layout.holder_template_type_6, this);
        this.initView(view);
    }

    private void prepareRecycler(RecyclerView recycler) {
        ViewGroup.LayoutParams params = recycler.getLayoutParams();
    }

    /**
     * Sets the more icon to a 50-unit square through ScreenUtils.toPx, editing the existing params
     * in place; a null icon is skipped.
     */
    private void sizeIcon(ImageView iconView) {
        if (iconView != null) {
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width  = ScreenUtils.toPx(50);
            params.height = ScreenUtils.toPx(50);
        }
    }

    private void setSubTitleMargins(RelativeLayout subTitle) {
        // The cast assumes a RelativeLayout parent, and there is no null check, so a missing
        // subTitle throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subTitle.getLayoutParams();
        params.topMargin    = ScreenUtils.toPx(72);
        params.bottomMargin = ScreenUtils.toPx(20);
    }

    /**
     * Gives the title marker a 10-unit width and a 40-unit height.
     */
    private void sizeTitleBar(ImageView titleImage) {
        if (titleImage != null) {
            RelativeLayout.LayoutParams params = (LayoutParams) titleImage.getLayoutParams();
            params.width  = ScreenUtils.toPx(10);
            params.height = ScreenUtils.toPx(40);
        }
    }

    private void applyDimensions() {
        sizeTitleBar(titleImage);
        sizeIcon(moreImage);
        setSubTitleMargins(subTitleLayout);
        prepareRecycler(myRecyclerview);
    }

    void layoutViews() {
        applyDimensions();
    }

    /**
     * The ids are assumed present; rightView and the recycler are dereferenced directly. INVISIBLE
     * hides the right title while keeping its room.
     */
    void bindViews(View view)       {
        context    = view.getContext();
        titleView  = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
        View rightView = UIUtils.findView(view, R.id.myRightTitle);
        rightView.setVisibility(View.INVISIBLE);
        moreView        = UIUtils.findView(view, R.id.rl_more);
        titleImage      = (ImageView) UIUtils.findView(view, R.id.iv_title);
        moreImage       = (ImageView) UIUtils.findView(view, R.id.iv_more);
        subTitleLayout  = (RelativeLayout) UIUtils.findView(view, R.id.subTitle);
        myRecyclerview  = (RecyclerView) UIUtils.findView(view, R.id.myRecyclerview);
        myRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing goes to the right of every item but the last. With 4 items, positions 0
                // to 2 get the gap and position 3 does not.
                int n = parent.getChildLayoutPosition(view);
                if (n != parent.getAdapter().getItemCount() - 1)
                    outRect.right = ScreenUtils.toPx(50);
            }
        });
        layoutViews();
    }

    void bindListeners()            {
        moreView.setOnClickListener(this);
    }

    /**
     * Binding comes first, because sizing and listener setup use the fields it fills.
     */
    public void initView(View view)    {
        bindViews(view);
        layoutViews();
        bindListeners();
    }

    @Override
    public void onClick(View view) {
        // Every path through the switch, including the break for a null column, reaches the
        // matching exit tracing call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_more:
                if(columnInfo==null){
                    break;
                }
                // Control "1" builds tab info from the column's category id, url, title, cid and
                // adid and opens the special page with the breadcrumb.
                if(TextUtils.equals("1",columnInfo.getCategoryControl())){
                    TuiJianTabInfo  jianTabInfo = new TuiJianTabInfo();
                    jianTabInfo.setCategory(columnInfo.getCategoryId());

                    if(TextUtils.equals("10",columnInfo.getCategoryId())){
                    }
                    jianTabInfo.setListUrl(columnInfo.getCategoryUrl());
                    jianTabInfo.setItemTitle(columnInfo.getTitle());
                    jianTabInfo.setCid(columnInfo.getCategoryCid());
                    jianTabInfo.setAdid(columnInfo.getCategoryAdid());
                    SpecialActivity.JumpInfo clickSpecialInfo = new SpecialActivity.JumpInfo();
                    clickSpecialInfo.tuiJianTabInfo = jianTabInfo;
                    clickSpecialInfo.iBreadcrumb = breadcrumb;

                    QuickOpenPageHelper.openSpecialActivity(context,clickSpecialInfo);
                }else if(TextUtils.equals("2",columnInfo.getCategoryControl())){
                    TabTuiJianItemInfo itemInfo = new TabTuiJianItemInfo();
                    itemInfo.setMoreUrl(columnInfo.getCategoryUrl());
                    itemInfo.setTitle(columnInfo.getTitle());
                    MoreActivity.JumpInfo moreJumpInfo = new MoreActivity.JumpInfo();
                    moreJumpInfo.tabTuiJianItemInfo = itemInfo;
                    moreJumpInfo.category = "11";
                    moreJumpInfo.mTuiJianTabInfo = null;
                    moreJumpInfo.iBreadcrumb = breadcrumb;
                    QuickOpenPageHelper.openMoreActivity(context,moreJumpInfo);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Screen coordinates keep the down and move positions comparable, whatever the card's own
        // position.
        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = y - downY;
                int moveX = x - downX;
                // Down at (50,50) then a move to (90,60) gives 40 > 10, so the parent is told not
                // to intercept. A mostly vertical or exactly diagonal move lets it intercept
                // again.
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Keeps the default return value, so the card itself never claims the gesture here.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Position recorded on ACTION_DOWN, used by each later ACTION_MOVE.
     */
    private int downY;
    private int downX;

    /**
     * 设置数据
     */
    public void setData(JingXuanColumnListInfo columnListInfo){
        this.columnInfo = columnListInfo;
        if(this.columnInfo!=null){
            String control = columnInfo.getCategoryControl();
            // Control "0", empty or null hides the link; any other value shows it.
            if(TextUtils.equals("0",control) ||  TextUtils.isEmpty(control)){
                moreView.setVisibility(View.INVISIBLE);
            }else{
                moreView.setVisibility(View.VISIBLE);
            }
            // An empty title leaves the previous text, size and margin in place; otherwise it sets
            // the text at a 40-unit pixel size with a 14-unit left margin.
            if(!TextUtils.isEmpty(this.columnInfo.getTitle())){
                titleView.setText(this.columnInfo.getTitle());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));
                RelativeLayout.LayoutParams textParams = (LayoutParams) titleView.getLayoutParams();
                textParams.leftMargin = ScreenUtils.toPx(14);
            }

            // The adapter and horizontal layout manager are replaced only when the resource list
            // has one or more entries. For a null or empty list the row keeps whatever it showed
            // before.
            if(this.columnInfo.getCaiNinXihuanNewResInfos()!=null && this.columnInfo.getCaiNinXihuanNewResInfos().size() >=1){
                adapter = new TemplateType7CardAdapter(context,breadcrumb,page);
                adapter.setData(this.columnInfo.getCaiNinXihuanNewResInfos());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                myRecyclerview.setLayoutManager(layoutManager);
                myRecyclerview.setAdapter(adapter);
            }
        }
    }

    /**
     * 设置当前播放面包屑
     */
    public void setIBreadcrumb(String columnListInfo, TPage card) {
        this.breadcrumb = columnListInfo;
        this.page = card;
    }

}
