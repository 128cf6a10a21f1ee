/*
 * Renders one column as a card with a left title, a "more" link and a horizontally scrolling row
 * of items filled by an adapter. The constructor inflates the layout into the card, finds the
 * child views, sizes them and wires the more link. After that, setIBreadcrumb and then setData
 * fill the card. The column's category control value decides both whether the more link shows and
 * which page a click on it opens. Touch interception lets horizontal drags reach the row rather
 * than an enclosing scroller.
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
import wd.android.app.ui.adapter.TemplateType6CardAdapter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class TemplateType6Card extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    private View moreView;
    private ImageView  titleImage;
    private ImageView  moreImage;
    private RelativeLayout subTitleLayout;
    private RecyclerView myRecyclerview;
    /**
     * Column last given to setData; it stays null until then, and onClick does nothing while it is
     * null.
     */
    private JingXuanColumnListInfo columnInfo;
    private TemplateType6CardAdapter adapter;
    /**
     * Set by setIBreadcrumb. The adapter receives breadcrumb and page as they are when setData
     * runs, while onClick reads breadcrumb at click time.
     */
    private String breadcrumb;
    private TPage page;


    public TemplateType6Card(Context context) {
        this(context, null);
    }

    public TemplateType6Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateType6Card(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the layout's children to the card, so the returned view is
        // the card itself and initView searches it for the children.
        View view = inflate(context,R.layout.holder_template_type_6, this);
        this.initView(view);
    }

    private void prepareRecycler(RecyclerView recycler) {
        ViewGroup.LayoutParams params = recycler.getLayoutParams();
    }

    /**
     * Makes the more icon a square 50 units per side, converted through ScreenUtils.toPx. The
     * params object is edited in place and is read when the view is next measured.
     */
    private void sizeIcon(ImageView iconView) {
        if (iconView != null) {
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width  = ScreenUtils.toPx(50);
            params.height = ScreenUtils.toPx(50);
        }
    }

    private void setSubTitleMargins(RelativeLayout subTitle) {
        // The cast requires subTitle to sit inside a RelativeLayout, and a null subTitle throws
        // here, unlike the null-checked icon helpers.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subTitle.getLayoutParams();
        params.topMargin    = ScreenUtils.toPx(72);
        params.bottomMargin = ScreenUtils.toPx(20);
    }

    /**
     * Sizes the title marker image to 10 units wide by 40 high; a null image is skipped.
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
     * Each lookup assumes the id exists in the inflated layout; rightView and myRecyclerview are
     * used without null checks. The right title is made INVISIBLE, so it still takes up its space.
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
                // Adds right spacing after every item except the last. With 3 items, positions 0
                // and 1 get the gap and position 2 gets none, so the row has no trailing space.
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
     * Views must be bound first, because the sizing and listener steps read the fields that
     * bindViews sets.
     */
    public void initView(View view)    {
        bindViews(view);
        layoutViews();
        bindListeners();
    }

    @Override
    public void onClick(View view) {
        // The enter and exit tracing calls bracket the whole switch, so every path reaches the
        // exit call, including the early break for a null column.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_more:
                if(columnInfo==null){
                    break;
                }
                // Control "1" opens the special page, built from the column's category id, url,
                // title, cid and adid, plus the stored breadcrumb.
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
                    QuickOpenPageHelper.openMoreActivity(context, moreJumpInfo);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw coordinates are screen-based, so they do not depend on where this card sits.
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
                // Claims horizontal drags for this card's subtree. For a down at (100,200) and a
                // move to (130,210), 30 > 10, so the parent may not intercept. A move to (110,230)
                // gives 10 < 30, which hands interception back. Equal offsets also hand it back.
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Returns the default result, so this method only changes the parent's permission and
        // never takes the gesture itself.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Screen position of the latest ACTION_DOWN, against which each move is measured.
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
            // A control of "0", empty or null hides the link with INVISIBLE, which keeps its space
            // in the layout.
            if(TextUtils.equals("0",control) ||  TextUtils.isEmpty(control)){
                moreView.setVisibility(View.INVISIBLE);
            }else{
                moreView.setVisibility(View.VISIBLE);
            }
            // Title text, a 40-unit pixel size and a 14-unit left margin are applied only for a
            // non-empty title; otherwise the earlier text remains.
            if(!TextUtils.isEmpty(this.columnInfo.getTitle())){
                titleView.setText(this.columnInfo.getTitle());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));
                RelativeLayout.LayoutParams textParams = (LayoutParams) titleView.getLayoutParams();
                textParams.leftMargin = ScreenUtils.toPx(14);
            }

            // The row is rebuilt only when the right-list data has at least one item. A null or
            // empty list leaves any earlier adapter in place. Each rebuild makes a new adapter and
            // a horizontal layout manager.
            if(this.columnInfo.getJingXuanRightListData()!=null && this.columnInfo.getJingXuanRightListData().getItemList()!=null && this.columnInfo.getJingXuanRightListData().getItemList().size() >=1){
                adapter = new TemplateType6CardAdapter(context,breadcrumb,page);
                adapter.setData(this.columnInfo.getJingXuanRightListData().getItemList());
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
