/*
 * Saves play-history records locally through a RecordSyncModel and mirrors them to the server when
 * a user id is known. A record is identified by vsetid plus vid. Saving replaces any stored
 * record, and a position update changes only the position of the stored record. Server sync runs
 * after the local write and reports to a listener created with this helper and the record.
 */
package wd.android.app.helper;

import android.text.TextUtils;

import com.valtazo.greendao.dbean.Record;

import wd.android.app.model.RecordSyncModel;
import wd.android.app.tool.Utility;
import wd.android.custom.MainApp;

/**
 * 播放历史记录操作助手
 */
public class RecordHelper {
	private static RecordHelper instance;
	RecordSyncModel recordSyncModel = new RecordSyncModel();

	public static RecordHelper getInstance() {
		if (null == instance)
			instance = new RecordHelper();
		return instance;
	}

	private RecordHelper() {
	}

	public RecordSyncModel getRecordSyncModel() {
		return recordSyncModel;
	}

	/**
	 * 保存播放历史，已有记录则先删除再重新添加，登录时同步到服务器
	 * 
	 * @param
	 */
	public void saveRecordDBAndSync(Record record) {
		// 首先判断是否是一个合法的就播放历史记录
		if (recordSyncModel.isEffectRecord(record)) {
			
					// 有效数据先查询是否有历时记录，如果有，则修改记录
					Record savedRecord = recordSyncModel.getRecordDB(
							record.getVsetid(), record.getVid());
					
					// Replacing is delete-then-add, so the stored row takes every field of the new
					// record. Both branches stamp client "6", clienttype "3", the local IP and the
					// play time in whole seconds; for example, 12345678 ms gives "12345".
					if (savedRecord != null) { // 查询到历史播放记录，更新记录
						recordSyncModel.delRecordDB(savedRecord);

						/**
						 * 以下参数需要设置源为
						 * ott,播放时间 本机ip地址，以下参数需要设置源
						 */
						record.setClient("6");
						record.setClienttype("3");
						record.setIp(Utility.getLocalIpAddress(MainApp.context));
						record.setPlaytime(System.currentTimeMillis() / 1000 + "");
						if (LoginHelper.getInstance().isLoginSuccess()) {
							record.setUid(LoginHelper.getInstance().getUserId());
						} else {
							record.setUid("");
						}
						recordSyncModel.addRecordDB(record);

					} else { // 没有查询到更新记录

						/**
						 * 以下参数需要设置源为
						 * ott,播放时间 本机ip地址，以下参数需要设置源
						 */
						record.setClient("6");
						record.setClienttype("3");
						record.setIp(Utility.getLocalIpAddress(MainApp.context));
						record.setPlaytime(System.currentTimeMillis() / 1000 + "");
						if (LoginHelper.getInstance().isLoginSuccess()) {
							record.setUid(LoginHelper.getInstance().getUserId());
						} else {
							record.setUid("");
						}

						// 第一步更新本地播放历史数据
						recordSyncModel.addRecordDB(record);

					}

			// 未登录或非云同步服务记录目标，不执行账号云同步
					// uid为空，则无需进行服务器同步。
			if (!TextUtils.isEmpty(record.getUid())) {
				recordSyncModel.addRecordSync(record,
						new RecordAddSyncListener(this, record));
			}
		} else {
			return;
		}
	}

	/**
	 * 只更新播放位置，本地使用vid+vsetid唯一定位一个视频
	 * 
	 * @param vsetId
	 * @param vid
	 * @param position
	 */
	public void updateRecordDBAndSync(String vsetId, String vid, String position) {
		// 第一步更新本地播放历史数据
		Record record = recordSyncModel.getRecordDB(vsetId, vid);

		if (null != record) {
			// 更新视频播放位置,只更新位置，其别的参数都不管
			record.setPosition(position);
			// Changes the stored record in place and keeps its other fields. The method returns
			// early when nothing is stored, so no sync happens for a video without history.
			recordSyncModel.updateRecordDB(record);

		} else { // 历史记录为空
			return;
		}

		// 未登录或非云同步服务记录目标，不执行账号云同步
		if (!TextUtils.isEmpty(LoginHelper.getInstance().getLoginRes()
				.getUser_seq_id())) {
			// This sync needs only a stored user_seq_id. Saving, by contrast, sets the uid only
			// when isLoginSuccess also finds personal-centre data and a nickname.
			recordSyncModel.setRecordSyncPlayPosition(record,
					new RecordPositionSyncListener(this, record));
		}
	}
}
