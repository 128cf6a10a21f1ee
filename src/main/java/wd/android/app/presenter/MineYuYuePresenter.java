/*
 * Manages Subscribe records from the shared YuYueHelper sync model. getYuYueFromDB removes records
 * whose begin time has passed from both the local database and the cloud, then hands the rest to
 * the view. deleteYuYueFromDB removes either everything or a selection, locally and remotely.
 * beginCloudSync fetches the cloud list in one large page, with results going to callbacks built
 * on this presenter.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.model.interfaces.IYuYueSyncModel;
import wd.android.app.ui.interfaces.IMineYuYueView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;

public class MineYuYuePresenter extends BasePresenter {

	IMineYuYueView view;
	IYuYueSyncModel model;

	public MineYuYuePresenter(IMineYuYueView view) {
		this.view = view;
		model = YuYueHelper.getInstance().getYuYueSyncModel();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void releaseData() {

	}

	public void getYuYueFromDB() {
		List<Subscribe> CollectsList = null;
		List<Subscribe> validSubscribeList = ObjectUtil.newArrayList();

		CollectsList = model.getAllYuYueFromDb();
		long currentTimeMillis = System.currentTimeMillis();
		// Begin times are compared as seconds times 1000 against milliseconds: item_begin 100
		// becomes 100000 and expires once the clock passes it. The 1000L keeps the product in long
		// arithmetic, so values above 2147483 cannot wrap.
		for (int i = 0; i < CollectsList.size(); i++) {
			// 已开始的预约从本地和云端删除，其余保留
			if (CollectsList.get(i).getItem_begin() * 1000L < currentTimeMillis) {
				// Each expired record sends its own cloud delete request with its own
				// DelYuYueCallback.
				model.delYuYueDB(CollectsList.get(i));
				removeCloudSubscribe(CollectsList.get(i));
			} else {
				validSubscribeList.add(CollectsList.get(i));
			}
		}
		// The view always gets a list, which is empty when nothing remains.
		view.onYuYueDataChanged(validSubscribeList);
	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {

	}

	/**
	 * removeAll 为 true 时清空本地预约，已登录则同时清空云端预约；
	 * 否则只删除所选预约。
	 * 
	 * @param mSelectedSubscribeList
	 * @param removeAll
	 */
	public void deleteYuYueFromDB(List<Subscribe> mSelectedSubscribeList,
			boolean removeAll) {

		if (removeAll) {
			// The local clear runs whether or not the user is logged in; the cloud clear only runs
			// for a logged-in user.
			model.clearYuYueDB();
			if (LoginHelper.getInstance().isLoginSuccess()) {
				model.clearAllYuYueSync(Integer.valueOf(LoginHelper
						.getInstance().getUserId()), new ClearYuYueCallback(
						this));
			}
		} else {
			// The selection is deleted locally first, then passed to delYuYueSyncList2 for the
			// cloud side without a callback.
			model.delYuYueDBList(mSelectedSubscribeList);
			model.delYuYueSyncList2(mSelectedSubscribeList);
		}
	}

	/**
	 * 删除云端的预约记录
	 * 
	 * @param sub
	 */
	private void removeCloudSubscribe(Subscribe sub) {
		model.delYuYueSync(sub, new DelYuYueCallback(this));
	}

	public void setParam(IMineYuYueView iMineYuYueView) {
		this.view = iMineYuYueView;
	}

	/**
	 * A single request for page 1 with up to 1000 records.
	 */
	public void beginCloudSync(String userId) {
		int page = 1;
		int pageSize = 1000;
		model.getYuYueSync(userId, page, pageSize, new GetYuYueSyncCallback(
				this));

	}
}
