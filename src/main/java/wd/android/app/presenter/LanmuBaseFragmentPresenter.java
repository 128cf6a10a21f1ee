/*
 * Loads column lists for a column tab, one page at a time, from LanmuBaseFragmentModel. Each
 * request pairs the model call with a listener that holds this presenter. Page state in page and
 * pageSize is shared by loadData and loadMoreData. The two reset methods set page to 1 or 2; this
 * class changes page nowhere else. Advert requests go to AdModel along with the item list and the
 * flags the listener needs.
 */
package wd.android.app.presenter;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.AdModel;
import wd.android.app.model.LanmuBaseFragmentModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.ILanmuBaseFragmentView;
import wd.android.framework.BasePresenter;

public class LanmuBaseFragmentPresenter extends BasePresenter {

	private String tag = LanmuBaseFragmentPresenter.class.getSimpleName();
	private Context context;

	/** 栏目tabbtn数据实体 */
	ILanmuBaseFragmentView view;

	/** MVP中的model层 */
	private LanmuBaseFragmentModel model;

	private AdModel adModel;

	/**
	 * 当前页的索引值
	 */
	int page = 1;
	/**
	 * 每页显示的数量
	 */
	int pageSize = 30;
	/**
	 * 网络是否可用标志位
	 */
	private boolean networkAvailable;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param view
	 *            view的实体
	 */
	public LanmuBaseFragmentPresenter(Context context, ILanmuBaseFragmentView view) {
		this.context = context;
		this.view = view;
		model = new LanmuBaseFragmentModel(context);
		adModel = new AdModel();
	}

	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParama(Context context, ILanmuBaseFragmentView view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int type) {
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void releaseData() {
	}

	/**
	 * 获取网络标志
	 * 
	 * @return 网络是否可用
	 */
	public boolean isNetworkAvailable() {
		return networkAvailable;
	}

	/**
	 * 加载栏目的数据
	 * 
	 * @param tabChannel
	 *            请求的数据id
	 */
	public void loadData(TabChannels tabChannel) {
		// Sends the current page and pageSize; a first load after resetFreshFlag requests page 1
		// with 30 items.
		model.getLanmuColumns(tabChannel, new LanmuColumnsListener(this), page, pageSize);
	}

	/**
	 * 加载栏目                   
	 * 往下拉时自动加载的数据
	 * 
	 * @param tabChannels
	 *            请求的数据id
	 */
	public void loadMoreData(TabChannels tabChannels) {
		// Identical request to loadData except for the listener type, so the page to fetch must
		// already have been moved on before this call.
		model.getLanmuColumns(tabChannels, new LanmuLoadMoreListener(this), page, pageSize);
	}

	/**
	 * 重置标志
	 */
	public void resetFreshFlag() {
		this.page = 1;
	}

	/**
	 * 重置标志
	 */
	public void resetSecondFreshFlag() {
		// Sets page to 2, so that the next load requests the second page directly.
		this.page = 2;
	}

	/**
	 * 推荐中中的精选栏目请求数据
	 */
	public void getJingXuanColumns(boolean refresh, boolean loadMore) {
		// The refresh and loadMore flags are not used here; they are carried to the listener so it
		// can decide how to apply the result.
		model.getJingXuanColumns(new JingXuanColumnsListener(this, refresh, loadMore));
	}

	public void getAd(List<ItemListInfo> subTabInfos, boolean loadMore, boolean jingxuan) {
		// 获取点播列表广告
		adModel.initdianboerjiye_icon_heng(ScreenUtils.toPx(320), ScreenUtils.toPx(240),
				new JingXuanAdListener(this, subTabInfos, loadMore, jingxuan));
	}
	
	/**
	 * 松手加载数据
	 * 
	 * @param itemPosition
	 * @param itemFormula
	 */

	public void loadLanmuItemDate(int itemPosition, String itemFormula) {
		// 异步执行请求，请求栏目数据
		model.requestLanmuItemDate(itemFormula, itemPosition,
				new LanmuItemListener(this, itemPosition));
	}
}
