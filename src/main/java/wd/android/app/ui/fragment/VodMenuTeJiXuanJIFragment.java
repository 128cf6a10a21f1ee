/*
 * Shows the LiyueaoyunDataItemListBean entries in a vertical list and marks the checked entry as
 * selected. It reuses the layout of the AiXiYou menu and gives the adapter a click listener built
 * with this fragment. A separate OnVodMenuTeJiXuanJIFragmentListener can be stored on the
 * fragment. initView must run before initData, because the adapter is attached to the RecyclerView
 * found there.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.ui.adapter.VodMenuTeJiXuanJiFragmentAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VodMenuTeJiXuanJIFragment extends MyBaseFragment {

	private RecyclerView recyclerView;
	private List<LiyueaoyunDataItemListBean> dataList;

	/**
	 * 构造方法
	 * @param dataList
	 * 特辑选集数据
	 */
	public VodMenuTeJiXuanJIFragment(List<LiyueaoyunDataItemListBean> dataList) {
		this.dataList = dataList;

	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {

		return null;
	}

	@Override
	public int getRootViewId() {

		// Same layout resource as VodMenuAiXiYouFragment, so initView expects R.id.recyclerView to
		// exist in it.
		return R.layout.fragment_vod_menu_aixiyou_grid;
	}
	private VodMenuTeJiXuanJiFragmentAdapter adapter;

	@Override
	public void initData(Bundle savedInstanceState) {
		adapter = new VodMenuTeJiXuanJiFragmentAdapter(getContext(), dataList);
		adapter.setRecyclerView(recyclerView);
		// The adapter gets a new click-listener object wrapping this fragment, not the stored
		// listener field itself.
		adapter.setOnVodMenuTeJiXuanJiFragmentAdapterListener(new VodMenuTeJiXuanJiClickListener(this));
		// The last checked entry wins: with checks at 0 and 2, position 2 is selected; with no
		// checked entry, the adapter default stays.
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
		// Out-of-range positions are ignored, and only the row at the given position is redrawn;
		// the selected index is left as it is.
		if (adapter != null) {
			// 切换选中
			if (selectorPosition >= 0
					&& selectorPosition < adapter.getItemCount()) {
				adapter.notifyItemChanged(selectorPosition);
			}

		}
	}

	/**
	 * 特辑选集的点击监听
	 */
	OnVodMenuTeJiXuanJIFragmentListener listener;

	/**
	 * 设置弹窗的点击
	 *
	 * @param listener
	 */
	public void setOnVodMenuTeJiXuanJIFragmentListener(OnVodMenuTeJiXuanJIFragmentListener listener) {
		// Stored in a package-private field, so classes in the same package, such as the click
		// listener built in initData, can read it.
		this.listener = listener;
	}

	/**
	 * Callback with the clicked view, a position and the bean for that entry.
	 */
	public interface OnVodMenuTeJiXuanJIFragmentListener {

		/**
		 * 点击视频
		 *
		 * @param view
		 * @param position
		 * @param object
		 */
		void onClick(View view, int position, LiyueaoyunDataItemListBean object);

	}

}
