/*
 * Shows the AxiyouVideoDataBean list given to the constructor as a vertical RecyclerView with a
 * divider and marks the checked item as selected. initView creates the list and initData builds
 * the adapter, passes it the click listener and attaches it. initView must therefore run first,
 * and setOnVodDialogClickListener must be called before initData, because the adapter receives the
 * listener's value only once.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.ui.adapter.VodMenuAiXiYouFragmentAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.inteface.OnVodDialogClickListener;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * The data arrives through a constructor argument rather than fragment arguments, which is what
 * the suppressed lint check would flag.
 */
@SuppressLint("ValidFragment")
public class VodMenuAiXiYouFragment extends MyBaseFragment {

	private RecyclerView recyclerView;
	private List<AxiyouVideoDataBean> dataList;

	/**
	 * 构造方法
	 * @param dataList
	 * 爱喜优视频数据
	 */
	public VodMenuAiXiYouFragment(List<AxiyouVideoDataBean> dataList) {
		this.dataList = dataList;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {

		return null;
	}

	@Override
	public int getRootViewId() {

		return R.layout.fragment_vod_menu_aixiyou_grid;
	}
	private VodMenuAiXiYouFragmentAdapter adapter;

	@Override
	public void initData(Bundle savedInstanceState) {

		adapter = new VodMenuAiXiYouFragmentAdapter(getContext(), dataList);
		adapter.setRecyclerView(recyclerView);
		adapter.setOnVodDialogClickListener(clickListener);

		// 当前视频 在视频列表里面的下标
		if (dataList != null && dataList.size() > 0) {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).isCheck()) {
					adapter.setSelectorPosition(i);
				}
			}
		}

		recyclerView.setAdapter(adapter);
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		recyclerView = (RecyclerView) UIUtils.findView(view,
				R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				UIUtils.dipToPx(getContext(), 20),
				4);
		dividerItemDecoration.setTop(true);
		recyclerView.addItemDecoration(dividerItemDecoration);
	}

	/**
	 * 切换
	 *
	 * @param selectorPosition
	 *            下标
	 */
	public void notifyItemChanged(int selectorPosition) {
		// Positions outside 0 to itemCount-1, such as -1, are ignored. This only redraws that row
		// and does not change the adapter's selected index.
		if (adapter != null) {
			// 切换选中
			if (selectorPosition >= 0
					&& selectorPosition < adapter.getItemCount()) {
				adapter.notifyItemChanged(selectorPosition);
			}

		}
	}

	/**
	 * 点击爱喜优弹窗
	 */
	private OnVodDialogClickListener clickListener;// 点击爱喜优弹窗
	/**
	 * 设置爱喜优弹窗的点击
	 *
	 * @param clickListener
	 */
	public void setOnVodDialogClickListener(OnVodDialogClickListener clickListener) {
		// Call this before initData; a listener set later does not reach the adapter that initData
		// has already built.
		this.clickListener = clickListener;
	}

}
