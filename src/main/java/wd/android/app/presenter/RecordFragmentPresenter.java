/*
 * Backs the watch-history page. It combines the local record database with synced history through
 * the IRecordSyncModel taken from RecordHelper. getRecordFromDB reads every record but keeps at
 * most the first 50 in selectedRecords, which is what the view shows and what getDataSize counts.
 * Deletions first shrink that shown list, then delete in the database and the sync model.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.util.Log;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.model.interfaces.IRecordSyncModel;
import wd.android.app.ui.interfaces.IRecordFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;

/**
 * 观看记录页面，本地历史和同步历史
 * 
 */
public class RecordFragmentPresenter extends BasePresenter {
	private Context context;
	// 从数据库中取出的数据
	private List<Record> records = ObjectUtil.newArrayList();
	// 传递给view的实际在显示的记录，最大值不超过50
	private List<Record> selectedRecords = ObjectUtil.newArrayList();
	IRecordFragmentView view;
	// 本地历史和同步历史model
	private IRecordSyncModel syncModel;

	public RecordFragmentPresenter(Context context, IRecordFragmentView view) {
		this.context = context;
		this.view = view;
		syncModel = RecordHelper.getInstance().getRecordSyncModel();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	/**
	 * 删除指定记录
	 * 
	 * @param recordList  要删除的记录
	 * @param isSelectAll 是否全选
	 */
	public void deleteRecordFromDB(List<Record> recordList, boolean isSelectAll) {
		Log.d("RecordFragmentPresenter", "======= deleteRecordFromDB isSelectAll======="
				+ isSelectAll);
		// 删除
		selectedRecords.removeAll(recordList);
		// 全选
		if (isSelectAll) {
			// Select-all clears the local table, and clears synced history only for a logged-in
			// user. A partial delete calls both the local and the sync delete without checking
			// login.
			syncModel.clearRecordDB();
			// 已经登陆，调用同步历史删除
			if (LoginHelper.getInstance().isLoginSuccess()) {
				syncModel.deleteAllRecordSync();
			}

		} else {
			// 删除选中的记录
			syncModel.delRecordDBList(recordList);
			syncModel.onDelRecordSyncList2(recordList);
		}
		// 没有剩余记录时显示无数据
		if (selectedRecords.size() < 1) {
			view.dispNoData();
		}

	}

	/**
	 * 设置view
	 * 
	 * @param view
	 */
	public void setParam(IRecordFragmentView view) {
		this.view = view;

	}

	/**
	 * 获取当前显示的记录条数
	 * 
	 * @return 记录条数
	 */
	public int getDataSize() {
		return selectedRecords.size();
	}

	/**
	 * 从数据库取出观看历史数据，最多显示50条
	 * 
	 * @return 数据库中的全部记录
	 */
	public List<Record> getRecordFromDB() {
		records = syncModel.getAllRecordFromDb();
		if (records == null || records.size() <= 0) {
			view.dispNoData();
		} else {
			// The shown list is reused across loads, so it is emptied before refilling; otherwise
			// a second load would stack duplicates.
			if (selectedRecords != null && selectedRecords.size() > 0) {
				selectedRecords.clear();
			}
			// For example, 73 records show the first 50 in database order, and 30 records show all
			// 30. The full list is returned either way.
			if (records.size() > 50) {
				for (int i = 0; i < 50; i++) {
					selectedRecords.add(records.get(i));
				}
				view.dispRecord(selectedRecords);
			} else {
				selectedRecords.addAll(records);
				view.dispRecord(selectedRecords);

			}
		}
		return records;
	}

	/**
	 * 同步历史数据刷新
	 */
	public void refresh() {
		syncModel.onRefreshSync(new RecordSyncFinishCallback(this));
	}

}
