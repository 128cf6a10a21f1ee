/*
 * Lets the user reorder the saved channel categories in a drag grid and returns the result to the
 * caller. initView finds the grid and the back control and sizes them, and initData loads the
 * categories through JingXuanCategoryModel, resets their click flags, marks the category named by
 * the incoming TuiJianTabInfo and fills a DragAdapter2. Both the back control and the Back key end
 * in returnWithChannels, while returnWithCategory also returns one chosen category. Each of these
 * first writes the adapter's current order through saveChannelOrder, then copies every category
 * into a TuiJianTabInfo list and finishes with result code 100.
 */
package wd.android.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.JingXuanCategory;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.JingXuanCategoryModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.DragAdapter2;
import wd.android.custom.view.DragGrid2;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 *<br> 功能简述: ChannelMgrActivity
 **/
@NBSInstrumented
public class ChannelMgrActivity extends MyBaseActivity implements View.OnClickListener,TraceFieldInterface
{

    /**
     * Assigned in initView, and both adjustLayout and initData depend on it being non-null.
     */
    private DragGrid2 channelGrid;
	private RelativeLayout backLayout;
	/**
	 * The inflated status bar background, hidden on API 23 and later.
	 */
	private View statusBarBg;
	/**
	 * The adapter's list is the single source of the order that gets saved and returned.
	 */
	DragAdapter2 channelAdapter;
	/**
	 * Created in initData, so saveChannelOrder may still find it null.
	 */
	JingXuanCategoryModel categoryModel;

	boolean channelsChanged =false;
	/**
	 * Replaced by the full list from getAllCategory in initData, after the click flags are
	 * updated.
	 */
	private List<JingXuanCategory> allCategories = new ArrayList<>();

	/**
	 * 排序之后保存这一次的序列
	 */
	private void saveChannelOrder()
	{
		// Either way, the adapter's current list is written; without a model, a temporary one is
		// built just for this save.
		if(categoryModel != null)
		{
			categoryModel.upDataCategoryList(channelAdapter.getChannnelLst());
		}
		else
		{
			JingXuanCategoryModel model = new JingXuanCategoryModel(this);
			model.upDataCategoryList(channelAdapter.getChannnelLst());
		}
	}
	/**
	 * 调整控件宽高
	 */
	private void adjustLayout(View contentView) {
		// Sizes the title bar, back controls, text and grid spacing from design values through
		// ScreenUtils.toPx.
		RelativeLayout topBg = (RelativeLayout) UIUtils.findView(contentView, R.id.title_bar);
		RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) topBg.getLayoutParams();
		relativeLayoutParams.height = ScreenUtils.toPx(88);

		RelativeLayout.LayoutParams backLogoParams = (RelativeLayout.LayoutParams) ((ImageView) UIUtils.findView(contentView, R.id.back_logo)).getLayoutParams();
		backLogoParams.height = ScreenUtils.toPx(50);
		backLogoParams.width = ScreenUtils.toPx(30);
		backLogoParams.leftMargin = ScreenUtils.toPx(40);

		TextView back_tv = (TextView) UIUtils.findView(contentView, R.id.back_tv);
		((RelativeLayout.LayoutParams)back_tv.getLayoutParams()).leftMargin = ScreenUtils.toPx(16);
		back_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

		TextView titleTv = (TextView) UIUtils.findView(contentView, R.id.title);
		titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

		LinearLayout subscribeMainLinearLayout = (LinearLayout) UIUtils.findView(contentView, R.id.subscribe_main_layout);
		// Applies 40 px of padding on the left and right and 28 px at the bottom, with none at the
		// top.
		subscribeMainLinearLayout.setPadding(ScreenUtils.toPx(40), 0, ScreenUtils.toPx(40), ScreenUtils.toPx(28));


		LinearLayout myCategoryTextLl = (LinearLayout) UIUtils.findView(contentView,R.id.my_category_text_ll);
		((LinearLayout.LayoutParams) myCategoryTextLl.getLayoutParams()).topMargin = ScreenUtils.toPx(60);

		TextView myCategoryTipText = (TextView) UIUtils.findView(contentView, R.id.my_category_tip_text);
		myCategoryTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));

		((LinearLayout.LayoutParams) channelGrid.getLayoutParams()).topMargin = ScreenUtils.toPx(47);

		// Uses equal horizontal and vertical spacing between grid cells.
		channelGrid.setHorizontalSpacing(ScreenUtils.toPx(50));
		channelGrid.setVerticalSpacing(ScreenUtils.toPx(50));

	}


    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // This screen uses no presenter, and the argument is ignored.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_subscribe;
    }

	/**
	 * 清除栏目的点击状态，将intent传入的TuiJianTabInfo按title对应的栏目标记为已点击，
	 * 然后用全部栏目初始化网格。
	 * @param savedInstanceState 未使用
	 */
    @Override
    public void initData(Bundle savedInstanceState) {
        categoryModel = new JingXuanCategoryModel(this);

		// Clears the flag on every category that getClickData returns, writing each one back,
		// before the category from the intent is marked.
		List<JingXuanCategory> clickCates = categoryModel.getClickData();
		if(clickCates!= null && clickCates.size()>0)
		{
			for(int i= 0;i < clickCates.size();i++)
			{
				JingXuanCategory category = clickCates.get(i);
				category.setIsClick(false);
				categoryModel.upDataCategory(category);
			}
		}
        // getTitle is called without a null check, so callers must supply the "TuiJianTabInfo"
        // extra; a title with no matching row just leaves nothing marked.
        TuiJianTabInfo clickTab = (TuiJianTabInfo) getIntent().getSerializableExtra("TuiJianTabInfo");
        //可以会找不到,如果是特殊情况
         JingXuanCategory clickCategory = categoryModel.getCategoryInDB(clickTab.getTitle());
        if(clickCategory != null)
        {
            clickCategory.setIsClick(true);
            categoryModel.upDataCategory(clickCategory);
        }
        // Reloads after the writes, so the adapter sees the updated click flags.
        allCategories = categoryModel.getAllCategory();
		channelAdapter = new DragAdapter2(this, allCategories);
        channelGrid.setAdapter(channelAdapter);
        // Item taps go to ChannelMgrItemClickListener, which is built with this activity.
        channelGrid.setOnItemClickListener(new ChannelMgrItemClickListener(this));
    }

	@Override
	public void initView(View contentView,Bundle savedInstanceState) {

		// The stub's height is set before it is inflated, so the placeholder matches the status
		// bar.
		if(Build.VERSION.SDK_INT >= 19 )
		{
			//使用StatusBar占位
			ViewStub statusBarStub = (ViewStub) UIUtils.findView(contentView, R.id.status_bar_stub);
			RelativeLayout.LayoutParams statLp = (RelativeLayout.LayoutParams) statusBarStub.getLayoutParams();
			statLp.height = ScreenUtils.getStatusBarHeight();

			View inflate = statusBarStub.inflate();
			statusBarBg = UIUtils.findView( inflate,R.id.bg_status);
			if (Build.VERSION.SDK_INT >= 23) {
				// 6.0及以上隐藏StatusBar占位背景
				if(statusBarBg!=null){
					statusBarBg.setVisibility(View.GONE);
				}
			}
		}

		channelGrid = (DragGrid2) UIUtils.findView(contentView, R.id.userGridView);
		backLayout = (RelativeLayout) UIUtils.findView(contentView, R.id.back);
		backLayout.setOnClickListener(this);
		adjustLayout(contentView);
	}

	@Override
	public void onBeforeContentView(Bundle savedInstanceState) {
		super.onBeforeContentView(savedInstanceState);
	}

	/**
	 * 点击R.id.back时调用returnWithChannels()方法
	 * @param v
     */
	@Override
	public void onClick(View v) {
		// Only R.id.back is handled, and the enter and exit trace calls wrap every click.
		NBSEventTraceEngine.onClickEventEnter(v,this);
		switch (v.getId()) {
		case R.id.back:
			returnWithChannels();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed and returns the channel list, and every other key goes to the
		// superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			returnWithChannels();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 栏目点击后保存排序，在Intent的extra里返回栏目列表tabChannels和所点击的栏目tabChannel，setResult,finish()
	 * @param categoryTmp 被点击的栏目
     */
	void returnWithCategory(JingXuanCategory categoryTmp)
	{
		// The order is saved before the list is built, so the stored order and the returned one
		// match.
		saveChannelOrder();
		List<TuiJianTabInfo> channelList = ObjectUtil.newArrayList();
		List<JingXuanCategory> cateList = channelAdapter.getChannnelLst();
		for (int i = 0; i < cateList.size(); i++)
		{
			JingXuanCategory category = cateList.get(i);
			TuiJianTabInfo channel = new TuiJianTabInfo();
			channel.setTitle(category.getTitle());
			channel.setImgUrl(category.getImgUrl());
			channel.setBigImgUrl(category.getBigImgUrl());
			channel.setCid(category.getCid());
			channel.setCategory(category.getCategory());
			channel.setAdid(category.getAdid());
			channel.setCornerStr(category.getCornerStr());
			channel.setCornerColour(category.getCornerColour());
			channel.setSign(category.getSign());
			// Order becomes a string by concatenation, so an order of 3 is sent as "3".
			channel.setOrder(category.getOrder() + "");
			channel.setIstop(category.getIstop());
			channel.setListUrl(category.getListUrl());
			channelList.add(channel);
		}
		// The chosen category is copied field by field into its own TuiJianTabInfo for the
		// "tabChannel" extra.
		TuiJianTabInfo channel = new TuiJianTabInfo();
		channel.setTitle(categoryTmp.getTitle());
		channel.setImgUrl(categoryTmp.getImgUrl());
		channel.setBigImgUrl(categoryTmp.getBigImgUrl());
		channel.setCid(categoryTmp.getCid());
		channel.setCategory(categoryTmp.getCategory());
		channel.setAdid(categoryTmp.getAdid());
		channel.setCornerStr(categoryTmp.getCornerStr());
		channel.setCornerColour(categoryTmp.getCornerColour());
		channel.setSign(categoryTmp.getSign());
		channel.setOrder(categoryTmp.getOrder() + "");
		channel.setIstop(categoryTmp.getIstop());
		channel.setListUrl(categoryTmp.getListUrl());
		Intent intent = new Intent();
		intent.putExtra("tabChannels",
				(java.io.Serializable) channelList);
		intent.putExtra("tabChannel", channel);
		// Both return paths use 100, and only this one adds "tabChannel".
		setResult(100, intent);
		finish();
	}
	private void returnWithChannels()
	{
		// Follows the same steps as returnWithCategory but with no chosen category, so the result
		// carries only "tabChannels".
		saveChannelOrder();
		List<TuiJianTabInfo> channelList = ObjectUtil.newArrayList();
		List<JingXuanCategory> cateList = channelAdapter.getChannnelLst();
		for (int i = 0; i < cateList.size(); i++)
		{
			JingXuanCategory category = cateList.get(i);
			TuiJianTabInfo channel = new TuiJianTabInfo();
			channel.setTitle(category.getTitle());
			channel.setImgUrl(category.getImgUrl());
			channel.setBigImgUrl(category.getBigImgUrl());
			channel.setCid(category.getCid());
			channel.setCategory(category.getCategory());
			channel.setAdid(category.getAdid());
			channel.setCornerStr(category.getCornerStr());
			channel.setCornerColour(category.getCornerColour());
			channel.setSign(category.getSign());
			channel.setOrder(category.getOrder() + "");
			channel.setIstop(category.getIstop());
			channel.setListUrl(category.getListUrl());
			channelList.add(channel);
		}
		Intent intent = new Intent();
		intent.putExtra("tabChannels",
				(java.io.Serializable) channelList);
		setResult(100, intent);
		finish();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// Reports the post-create event to NBSEventTraceEngine before the normal lifecycle step.
		NBSEventTraceEngine.onPostCreateEvent(getClass()
				.getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass()
				.getName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		// Reports the start to NBSApplicationStateMonitor before the normal onStart.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	public void onStop() {
		// Reports the stop to NBSApplicationStateMonitor before the normal onStop.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
