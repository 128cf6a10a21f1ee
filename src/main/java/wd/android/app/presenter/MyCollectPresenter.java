/*
 * Reads Collect records from the shared CollectHelper sync model by category: live, episode,
 * column and program. Each category loader shows either the list or the no-data view. Deletion
 * removes the selected records locally, then through delCollectSyncList2. Cloud sync passes
 * collectFlag both to the model and into GetCollectSyncCallback, so the callback receives the flag
 * with the result.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.helper.CollectHelper;
import wd.android.app.model.interfaces.ICollectSyncModel;
import wd.android.app.ui.interfaces.IMyCollectView;
import wd.android.framework.BasePresenter;

public class MyCollectPresenter extends BasePresenter {

	IMyCollectView view;
	ICollectSyncModel model;

	/**
	 * Starts false and changes only through notifyNetworkAvailable; getIsNetworkAvailable exposes
	 * it to callers.
	 */
	private boolean networkAvailable;

	public MyCollectPresenter(IMyCollectView view) {
		this.view = view;
		model = CollectHelper.getInstance().getCollectSyncModel();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {
		this.networkAvailable = isAvailable;
	}

	public void getCollectFromDB() {
		List<Collect> CollectsList = null;
		CollectsList = model.getLiveFromDB();
		// A null and an empty list both lead to showNoData, so these loaders never hand the view
		// an empty list.
		if (CollectsList != null && CollectsList.size() > 0)
			view.dispCollecData(CollectsList);
		else
			view.showNoData();
	}

	public void getCollectEpiFromDB() {
		List<Collect> CollectsList = null;
		CollectsList = model.getEpisodeFromDB();
		if (CollectsList != null && CollectsList.size() > 0)
			view.dispCollecData(CollectsList);
		else
			view.showNoData();
	}

	public void getCollectColumnFromDB() {
		List<Collect> CollectsList = null;
		CollectsList = model.getColumnFromDB();
		if (CollectsList != null && CollectsList.size() > 0) {
			view.dispCollecData(CollectsList);
		} else
			view.showNoData();
	}

	public void getCollectProgramFromDB() {
		List<Collect> CollectsList = null;
		CollectsList = model.getProgramFromDB();
		if (CollectsList != null && CollectsList.size() > 0)
			view.dispCollecData(CollectsList);
		else
			view.showNoData();
	}

	public void deleteCollectFromDB(List<Collect> mSelectedCollectList) {
		model.delCollectDBList(mSelectedCollectList);
		model.delCollectSyncList2(mSelectedCollectList);
	}

	public void beginCloudSync(String userId, String deviceId,
			int collectFlag, int page, int pageSize) {
		// userId, deviceId, page and pageSize go to the model unchanged.
		model.getCollectSync(userId, deviceId, collectFlag, page, pageSize,
				new GetCollectSyncCallback(this, collectFlag));
	}

	public boolean getIsNetworkAvailable() {
		return this.networkAvailable;
	}

	public void setParams(IMyCollectView view) {
		this.view = view;
	}

}
