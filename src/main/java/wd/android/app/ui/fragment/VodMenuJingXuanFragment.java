/*
 * Lists the VodXuanJiVideoListInfo items given to the constructor in a vertical RecyclerView,
 * using the same divider setup as the other menu lists. It is a VodMenuChildFragment, so it
 * carries that class's type and listener. Both selection methods act only through the adapter
 * field and do nothing while it is null.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.ui.adapter.VodMenuJingXuanFragmentAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VodMenuJingXuanFragment extends VodMenuChildFragment {

	private RecyclerView recyclerView;

	private List<VodXuanJiVideoListInfo> dataList;

	/**
	 * 构造方法
	 * @param dataList
	 * 精选的更多视频数据
	 */
	public VodMenuJingXuanFragment(List<VodXuanJiVideoListInfo> dataList) {
		this.dataList = dataList;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {

		return null;
	}

	@Override
	public int getRootViewId() {

		return R.layout.fragment_vod_menu_jingxuan_grid;
	}

	private VodMenuJingXuanFragmentAdapter adapter;

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		recyclerView = (RecyclerView) UIUtils.findView(view,
				R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		// The divider gets a size of 20 dp converted to pixels and the value 4, and setTop(true)
		// is called on it before it is added, the same as in the other menu fragments.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				UIUtils.dipToPx(getContext(), 20),
				4);
		dividerItemDecoration.setTop(true);
		recyclerView.addItemDecoration(dividerItemDecoration);
	}

	@Override
	public void clearAllSelector() {
		// The log call reads the old selector position before the adapter clears it.
		if (adapter != null) {
			Log.e("lmfc", "mVodMenuJingXuanFragmentAdapter.getSelectorPosition() = "
					+ adapter.getSelectorPosition());
			adapter.clearAllSelector();
		}
	}

	/**
	 * 切换
	 *
	 * @param selectorPosition
	 *            下标
	 */
	public void notifyItemChanged(int selectorPosition) {
		if (adapter != null) {
			// Unlike the other menu fragments, this sets the adapter's selected position directly
			// and does not check the range, so handling a bad index is left to the adapter.
			adapter.setSelectorPosition(selectorPosition);
		}
	}

}
