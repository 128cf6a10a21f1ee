/*
 * Keeps a local greenDAO table of collected items in step with a remote collection service at
 * UrlData.collect_sync_url. Local methods query, insert, update and delete Collect rows by object
 * id, collect type and field. Remote methods post a fastjson-encoded "data" form value to
 * addCollection, delCollect, clearAll or getCollect and report back through listener callbacks.
 * The list walkers remove the head item and recurse from its callback, so requests run one after
 * another and the caller's list ends up empty. A row's status field drives uploads: 0 rows are
 * sent as adds and set to 1 on success, and -1 rows are sent as deletes.
 */
package wd.android.app.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.valtazo.greendao.CollectDao;
import com.valtazo.greendao.dbean.Collect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.DeleteQuery;
import org.json.JSONObject;

import wd.android.app.bean.AddCollectInfo;
import wd.android.app.bean.CollectCloud;
import wd.android.app.bean.CollectRequestInfo;
import wd.android.app.bean.DeleteCloudReponseInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.ICollectSyncModel;
import wd.android.custom.MainApp;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class CollectSyncModel implements ICollectSyncModel {
	String TAG = "CollectSyncModel";
	/**
	 * Taken once from the app-wide DAO session in the constructor and shared by every local query
	 * below.
	 */
	private  CollectDao collectDao = null;
	
	public CollectSyncModel(){
		collectDao = MainApp.getDaoSession().getCollectDao();	
	}

	@Override
	public Collect hasCollect(Collect collect){
		// Matches on object id alone; greenDAO's unique() expects at most one matching row, and
		// returns null when there is none.
		return collectDao.queryBuilder().where(CollectDao.Properties.Object_id.eq(collect.getObject_id())).unique();		
	}
	
	@Override
	public void addCollectList(List<Collect> list, final OnAddListListener listener){
		// The list is consumed from the front, and all three outcomes recurse, so one failed item
		// does not stop the rest; onFinish fires once the list is empty. addCollectSync gives no
		// callback for an item isCanSync rejects, which is why afterLoginSync filters those out
		// before calling this.
		if(list != null && list.size() >= 1){
			final Collect collect = list.remove(0);
			addCollectSync(collect, new OnAddCollectSyncListener() {
				@Override
				public void onUnSync() {
					addCollectList(list, listener);
				}
				
				@Override
				public void onSuccess(AddCollectInfo addCollectInfo) {
					addCollectList(list, listener);
				}
				
				@Override
				public void onFailure(String msg) {
					addCollectList(list, listener);
				}
			});
		}else{
			listener.onFinish();
		}
	}

	@Override
	public void addCollectSync(final Collect collect, final OnAddCollectSyncListener listener) {
		// Returns silently, with no callback, so a caller waiting on the listener gets nothing for
		// a null item or an unsyncable one.
		if(collect == null || listener == null || !isCanSync(collect)){
			return;
		}
		
		// After the guard above, this reduces to whether login succeeded; when it has not, the
		// else branch reports onUnSync and no request is made.
		if(collect != null && isCanSync(collect) && LoginHelper.getInstance().isLoginSuccess() ||listener == null){
			Map<String, Object> map = new HashMap<String, Object>();
			// user_id is sent only when present; Integer.valueOf throws NumberFormatException if
			// the stored id is not numeric.
			if(!TextUtils.isEmpty(LoginHelper.getInstance().getUserId())){
				map.put("user_id", Integer.valueOf(LoginHelper.getInstance().getUserId()));//用户id	
			}
			map.put("object_id", collect.getObject_id());
			map.put("object_title", collect.getObject_title());
			map.put("object_logo", collect.getObject_logo());
			map.put("object_url", collect.getObject_url());
			map.put("collect_date", collect.getCollect_date());
			// collect_type is held as a string and parsed here, so an empty or non-numeric value
			// throws before any request is built.
			map.put("collect_type", Integer.valueOf(collect.getCollect_type()));
			map.put("source", Integer.valueOf(collect.getSource()));
			map.put("product", Integer.valueOf(collect.getProduct()));
			map.put("object_type", Integer.valueOf(collect.getObject_type()));
			map.put("field", collect.getField());
			
			String json = JSON.toJSONString(map);
			
			RequestMap request = new RequestMap();
			request.put("data", json);

			// With no sync URL configured, this is reported as a failure with an empty message and
			// nothing is sent.
			if(TextUtils.isEmpty(UrlData.collect_sync_url)){
				if(listener != null){
					listener.onFailure("");
				}
				return;				
			}
			String url = UrlData.collect_sync_url+"/addCollection";
			Log.d("lsz", "addCollectSync ="+url);
			HttpUtil.exec(url, request, new JsonHttpListener<AddCollectInfo>(){
				@Override
				protected void onFailure(Throwable error, AddCollectInfo addCollectInfo) {
					if(listener != null){
						listener.onFailure(addCollectInfo != null ? addCollectInfo.getMsg() : "");
					}
				}
				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, AddCollectInfo addCollectInfo, JSONObject responseString, boolean cached) {
					// Only a body whose status is exactly "success" counts; any other reply,
					// including a null body, goes to onUnSync rather than onFailure, so callers
					// leave such rows unsynced.
					if(listener != null && addCollectInfo != null && "success".equals(addCollectInfo.getStatus())){
						Log.d("lsz", "======addCollectInfo onSuccess======"+addCollectInfo.toString());
						listener.onSuccess(addCollectInfo);
					}else{
						if(listener != null){
							listener.onUnSync();
						}
						return;
					}
				}
			});
		}else{
			listener.onUnSync();
		}
	}

	@Override
	public void clearDB(){
		collectDao.deleteAll();
	}
		
	@Override
	public void addCollectDB(Collect collect){
		// An existing row with the same object id is never overwritten; the new data is dropped
		// instead.
		if(isCollected(collect)){
			return ;
		}
		
		if(isEffectCollect(collect)){
			// these vType values are stored as already synced
			if(!TextUtils.isEmpty(collect.getVType())&& ( collect.getVType().equals("5") || collect.getVType().equals("6") || collect.getVType().equals("0"))){
				// The vType values here are the ones isCanSync refuses. Status 1 keeps these rows
				// out of the status-0 list that uploadAddCollectSync sends.
				collect.setStatus(1);
			}
			// Clears any row with the same key, or the same video pid and object id, so the insert
			// does not collide with a stale row.
			delCollectDB(collect);
			long id = collectDao.insert(collect);
			Log.d("lsz", "======getCollectSync insert========"+id);
		}
	}

	@Override
	public boolean isEffectCollect(Collect collect) {
		// A row is usable only with a non-empty object id, title and collect type; null counts as
		// unusable.
		if(collect != null && !TextUtils.isEmpty(collect.getObject_id()) && !TextUtils.isEmpty(collect.getObject_title()) && !TextUtils.isEmpty(collect.getCollect_type())){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isCollected(Collect collect){
		// False for null or an empty object id; otherwise true when a stored row has that object
		// id.
		if(collect != null && (collect == null || TextUtils.isEmpty(collect.getObject_id())?false:true) ){
			Collect isCollected = collectDao.queryBuilder().where(CollectDao.Properties.Object_id.eq(collect.getObject_id())).unique();
			return isCollected != null;
		}else{
			return false;
		}
	}

	@Override
	public void clearCollectDB(int collect_type){
		// Removes every row of the type in one delete statement, without loading them first.
		DeleteQuery<Collect> bd = collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq(collect_type)).buildDelete();
		if(bd != null){
			bd.executeDeleteWithoutDetachingEntities();
			MyLog.e("clearCollectDB======="+collect_type);
		}
	}
	
	@Override
	public void clearCollectDB(int collect_type, String field){
		// Same as above, narrowed to rows whose field also matches.
		DeleteQuery<Collect> bd = collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq(collect_type)).where(CollectDao.Properties.Field.eq(field)).buildDelete();
		if(bd != null){
			bd.executeDeleteWithoutDetachingEntities();
			MyLog.e("clearCollectDB======="+collect_type);
		}
	}

	@Override
	public List<Collect> getEpisodeFromDB() {
		// Episodes are type "2" rows with an empty field, and columns are type "2" rows with field
		// "1". Both come newest collect_date first.
		return collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq("2")).where(CollectDao.Properties.Field.eq("")).orderDesc(CollectDao.Properties.Collect_date).build().list();
	}
	
	@Override
	public List<Collect> getColumnFromDB() {
		return collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq("2")).where(CollectDao.Properties.Field.eq("1")).orderDesc(CollectDao.Properties.Collect_date).build().list();
	}
	
	/**
	 * Returns the same rows, in the same newest-first order, as getColumnFromDB.
	 */
	public List<Collect> getColumnFromDBRevert() {
		return collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq("2")).where(CollectDao.Properties.Field.eq("1")).orderDesc(CollectDao.Properties.Collect_date).build().list();
	}
	
	@Override
	public List<Collect> getProgramFromDB() {
		// Type "1" rows of any field, newest first.
		return collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq("1")).orderDesc(CollectDao.Properties.Collect_date).build().list();
	}
	
	@Override
	public List<Collect> getLiveFromDB() {
		// Type "3" rows of any field, newest first.
		return collectDao.queryBuilder().where(CollectDao.Properties.Collect_type.eq("3")).orderDesc(CollectDao.Properties.Collect_date).build().list();
	}
	
	@Override
	public List<Collect> getAllCollectFromDB() {
		// Every row of every type, newest first; afterLoginSync starts from this list.
		return collectDao.queryBuilder().orderDesc(CollectDao.Properties.Collect_date).build().list();
	}

	@Override
	public boolean isCanSync(Collect collect) {
		// The collect must be non-null. Type "3" is always syncable whatever its vType. For other
		// types, an empty vType is syncable and "5", "6" or "0" are not. Example: type "2" with
		// vType "6" gives false, and type "3" with vType "6" gives true.
		if("3".equals(collect.getCollect_type())){
			return true;
		}else if(TextUtils.isEmpty(collect.getVType())){
			return true;
		}else if(collect.getVType().equals("5") || collect.getVType().equals("6") || collect.getVType().equals("0")){
			return false;//不可同步
		}else{
			return true;
		}
	}
	
	@Override
	public void delCollectSync(final Collect collect, final OnDelCollectSyncListener listener) {
		// Returns silently, with no callback, on a null item or listener.
		if(collect == null || listener == null){
			return;
		}
		// Logged out is reported as onUnDeltete, the same callback as a transport failure, so
		// callers keep the row for a later try.
		if(!LoginHelper.getInstance().isLoginSuccess()){
			listener.onUnDeltete();
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("collect_id", collect.getCollect_id());
		// The id comes from the login result's user_seq_id, while the add request uses getUserId.
		map.put("user_id", Integer.valueOf(LoginHelper.getInstance().getLoginRes().user_seq_id));//用户id
		map.put("collect_type", collect.getCollect_type());
		
		String json = JSON.toJSONString(map);

		RequestMap request = new RequestMap();
		// The delete, clear and fetch requests add a "client" form value next to "data"; the add
		// request does not.
		request.put("client", "6");
		request.put("data", json);
		
		if(TextUtils.isEmpty(UrlData.collect_sync_url)){
			if(listener != null){
				listener.onUnDeltete();
			}
			return;				
		}
		String url = UrlData.collect_sync_url+"/delCollect";
		
		// Transport failure maps to onUnDeltete; a reply without status "success" maps to
		// onFailure with an empty message.
		HttpUtil.exec(url, request, new JsonHttpListener<DeleteCloudReponseInfo>(){
			@Override
			protected void onFailure(Throwable error, DeleteCloudReponseInfo deleteCloudReponseInfo) {
				if(listener != null){
					listener.onUnDeltete();
				}
			}
			@Override
			protected void onSuccess(int statusCode, Map<String, String> headers, DeleteCloudReponseInfo deleteCloudReponseInfo, JSONObject responseString, boolean cached) {
				Log.d("lsz", TAG+"delCollectSync onSuccess="+deleteCloudReponseInfo);
				if(listener != null){
					if(deleteCloudReponseInfo != null &&  "success".equals(deleteCloudReponseInfo.getStatus())){
						listener.onSuccess(deleteCloudReponseInfo.getMsg());
					}else{
						listener.onFailure("");
					}
				}
			}
		});
	}
	
	@Override
	public void delCollectList(final List<Collect> list){
		if(list != null && list.size()>0){
			// Same head-first sequential walk as addCollectList, but with no completion callback.
			// It stops early if delCollectSync returns without a callback, for example on a null
			// item.
			delCollectSync(list.remove(0), new OnDelCollectSyncListener() {
				@Override
				public void onUnDeltete() {
					delCollectList(list);
				}
				
				@Override
				public void onSuccess(String msg) {
					delCollectList(list);
				}
				
				@Override
				public void onFailure(String msg) {
					delCollectList(list);
				}
			});
		}
	}
	
	@Override
	public void delCollectSyncList2(final List<Collect> clist2){
		// Unlike delCollectList, this sends every delete at once without waiting, ignores the
		// results and leaves the list unchanged.
		if(clist2 == null || clist2 != null && clist2.size()<1){
			return;
		}
		for(int i = 0;i<clist2.size();i++){
			delCollectSync(clist2.get(i), new OnDelCollectSyncListener() {
				
				@Override
				public void onUnDeltete() {
					
				}
				
				@Override
				public void onSuccess(String msg) {
					
				}
				
				@Override
				public void onFailure(String msg) {
					
				}
			});
		}
	}

	@Override
	public void delCollectDB(Collect collect) {
		// getKey gives the entity's primary key when it has one. Unkeyed entities, such as those
		// built from server data, are matched by video pid and object id instead.
		Long key = collectDao.getKey(collect);
		if(key != null){
			collectDao.deleteByKey(key);
		}else{
			DeleteQuery<Collect> bd = collectDao.queryBuilder().where(CollectDao.Properties.Video_pid.eq(collect.getVideo_pid()),CollectDao.Properties.Object_id.eq(collect.getObject_id())).buildDelete();
			if(bd != null ){
				bd.executeDeleteWithoutDetachingEntities();
			}
		}
	}

	@Override
	public void delCollectDBList(List<Collect> list) {
		// Local only; no request is sent for these rows.
		if(list != null && list.size() > 0){
			for(int i = 0; i < list.size(); i++){
				delCollectDB(list.get(i));
			}
		}
	}

	@Override
	public void clearCollectSync(int user_id, int collect_type, final OnDelAllCollectListener listener) {
		// Negative ids or a null listener return with no callback.
		if(user_id < 0 || collect_type < 0 || listener == null){
			return;
		}
		if(!LoginHelper.getInstance().isLoginSuccess()){
			listener.onFailure("");
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", user_id);//用户id
		map.put("collect_type", collect_type);
		
		String json = JSON.toJSONString(map);

		RequestMap request = new RequestMap();
		request.put("client", "6");
		request.put("data", json);
		
		if(TextUtils.isEmpty(UrlData.collect_sync_url)){
			if(listener != null){
				listener.onFailure("");
			}
			return;				
		}
		
		// Any reply that reaches onSuccess is passed on as raw text; no status field is checked
		// here.
		HttpUtil.exec(UrlData.collect_sync_url+"/clearAll", request, new JsonHttpListener<String>(){

			@Override
			protected void onFailure(Throwable error, String response) {
				if(listener != null){
					listener.onFailure(response);
				}
			}

			@Override
			protected void onSuccess(int statusCode, Map<String, String> headers, String response, JSONObject responseString, boolean cached) {
				if(listener != null){
					listener.onSuccess(response);
				}
			}
		});
	}
	
	@Override
	public void upDataCollect(Collect collect){
		// Only rows that already carry a primary key are updated; others are ignored.
		Long key = collectDao.getKey(collect);
		if(key != null){
			collectDao.update(collect);
		}
	}

	@Override
	public List<Collect> getCollectsFromCollectStatus(int status) {
		// Callers use 0 for rows waiting to be added remotely and -1 for rows waiting to be
		// deleted.
		return collectDao.queryBuilder().where(CollectDao.Properties.Status.eq(status)).build().list();
	}
	
	@Override
	public void uploadCollectSync(final OnUploadCollectSyncListener listener) {

		// Both uploads share these two flags, and whichever finishes second sees the other's flag
		// set, so onFinish fires once. Example: with both lists empty, the add walk finishes at
		// once with ADD true and DEL false, then the delete walk sets DEL and, seeing ADD true,
		// calls onFinish.
		final Map<String, Boolean> map = new HashMap<String, Boolean>();
		map.put("ADD", false);
		map.put("DEL", false);
		
		uploadAddCollectSync(getCollectsFromCollectStatus(0), map, new OnUploadAddCollectSyncListener() {
			
			@Override
			public void onFinish(Map<String, Boolean> map) {
				map.put("ADD", true);
				// Both keys are preset above, so unboxing never meets null.
				if(map.get("DEL")){
					listener.onFinish();
				}
			}
		});
		uploadDelCollectSync(getCollectsFromCollectStatus(-1), map, new OnUploadDelCollectSyncListener() {
			@Override
			public void onFinish(Map<String, Boolean> map) {
				map.put("DEL", true);
				if(map.get("ADD")){
					listener.onFinish();
				}
			}
		});
	}
	
	@Override
	public void uploadAddCollectSync(final List<Collect> list, final Map<String, Boolean> map , final OnUploadAddCollectSyncListener listener) {
		// Only a confirmed add moves the row to status 1 and saves it. onUnSync and onFailure
		// leave it at 0 to be sent again on the next upload.
		if (list != null && list.size() >= 1) {
			final Collect collect = list.remove(0);
			addCollectSync(collect, new OnAddCollectSyncListener() {

				@Override
				public void onUnSync() {
					uploadAddCollectSync(list, map, listener);
				}

				@Override
				public void onSuccess(AddCollectInfo addCollectInfo) {
					collect.setStatus(1);
					upDataCollect(collect);
					uploadAddCollectSync(list, map, listener);
				}

				@Override
				public void onFailure(String msg) {
					uploadAddCollectSync(list, map, listener);
				}
			});
		} else {
			listener.onFinish(map);
		}
	}

	@Override
	public void uploadDelCollectSync(final List<Collect> list, final Map<String, Boolean> map,
			final OnUploadDelCollectSyncListener listener) {
		// A server reply removes the local row whether it succeeded or not. Only onUnDeltete
		// (logged out, no URL, or transport failure) leaves the row at -1.
		if(list != null && list.size()>=1){
			final Collect collect = list.remove(0);
			delCollectSync(collect, new OnDelCollectSyncListener() {
				
				@Override
				public void onUnDeltete() {
					uploadDelCollectSync(list, map, listener);
				}
				@Override
				public void onSuccess(String msg) {
					delCollectDB(collect);
					uploadDelCollectSync(list, map, listener);
				}
				@Override
				public void onFailure(String msg) {
					delCollectDB(collect);
					uploadDelCollectSync(list, map, listener);
				}
			});
		}else{
			listener.onFinish(map);
		}
	}

	@Override
	public void afterLoginSync(final String userId, final OnAfterLoginSyncFinishListener listener) {
		// Splits stored rows into syncable and unsyncable ones, uploads the syncable ones one at a
		// time, then fetches each type from the cloud through getAllCollect once the upload ends.
		List<Collect> allCollectFromDB = getAllCollectFromDB();
		if (allCollectFromDB != null || allCollectFromDB.size()>0) {
			List<Collect> unCanSyncCollect = ObjectUtil.newArrayList();
			for(int i = 0;i<allCollectFromDB.size();i++){
				Collect c = allCollectFromDB.get(i);
				if(!isCanSync(c)){
					unCanSyncCollect.add(c);
				}
			}
			// removeAll leaves only syncable rows, and addCollectList then empties this list as it
			// uploads.
			allCollectFromDB.removeAll(unCanSyncCollect);
			addCollectList(allCollectFromDB, new OnAddListListener() {
				@Override
				public void onFinish() {
					MyLog.d("====CollectModel addList onFinish======");
					getAllCollect(userId, listener);
				}
			});
			for(int i = 0;i<unCanSyncCollect.size();i++){//将不可同步数据加入数据库
				// These rows were just read from the table, so addCollectDB normally finds them by
				// object id and returns without changes.
				addCollectDB(unCanSyncCollect.get(i));
			}
			
		} else {
			getAllCollect(userId, listener);
			MyLog.d("====CollectModel allCollectFromDB.size()>0======");
		}
	}

	public void getAllCollect(final String userId, final OnAfterLoginSyncFinishListener listener) {
		// One flag per collect type, set as each fetch ends. Fetches chain in order: live type 3,
		// then column type 2, then program type 1, then onFinish.
		final Map<String, Boolean> collects = ObjectUtil.newHashMap();
		
		collects.put("1",false);
		collects.put("2",false);
		collects.put("3",false);
		int pageNum = 1;
		// A single page of up to 1000 items per type is requested; any further items are not
		// fetched.
		int pageSize = 1000;
		
		// 登录获取直播收藏
		getCollectSync("1", userId, 3, pageNum, pageSize, new OnGetCollectSyncListener() {
			@Override
			public void onFailure(String msg) {
				getColumnCollect(userId,collects, listener);
			}

			@Override
			public void onSuccess(List<Collect> list) {
				MyLog.d("====CollectModel getAllCollect onSuccess======");
				if (list != null && list.size() > 0) {
					// 登录成功之后清空直播数据，由云端同步数据
					clearCollectDB(3);
					for (int i = 0; i < list.size(); i++) {
						Collect c = list.get(i);
						addCollectDB(c);
						Log.d("lsz", "======getCollectSync3========");
					}
				}
				collects.put("3", true);
				getColumnCollect(userId, collects, listener);
			}
		});
	}
	
	public void getProgramCollect(final String userId, final Map<String, Boolean> collects, final OnAfterLoginSyncFinishListener listener){
		int pageNum = 1;
		int pageSize = 1000;
		getCollectSync("1", userId, 1, pageNum, pageSize, new OnGetCollectSyncListener() {
			
			@Override
			public void onSuccess(List<Collect> list) {
				// Same replace-if-non-empty rule as the live fetch, for type 1.
				if (list != null && list.size() > 0) {
					//登录成功之后清空本地数据，由云端同步数据
					clearCollectDB(1);
					for (int i = 0; i < list.size(); i++) {
						Collect c = list.get(i);
						addCollectDB(c);
					}
				}
				collects.put("1", true);
				// End of the chain: success and failure both finish here.
				listener.onFinish();
			}
			
			@Override
			public void onFailure(String msg) {
				collects.put("1", true);
				listener.onFinish();
			}
		});
	}
	
	public void getColumnCollect(final String userId,final Map<String, Boolean> collects,final OnAfterLoginSyncFinishListener listener){
		int pageSize = 1000;
		int pageNum = 1;
		// 登录获取栏目类型收藏
		getCollectSync("1", userId, 2, pageNum, pageSize, new OnGetCollectSyncListener() {
			@Override
			public void onSuccess(List<Collect> list) {
				if (list != null && list.size() > 0) {
					// 登录成功之后清空本地数据，由云端同步数据
					clearCollectDB(2);
					for (int i = 0; i < list.size(); i++) {
						Collect c = list.get(i);
						addCollectDB(c);
					}
				}
				collects.put("2", true);
				getProgramCollect(userId,collects, listener);
			}

			@Override
			public void onFailure(String msg) {
				collects.put("2", true);
				getProgramCollect(userId,collects, listener);
			}
		});
	}
	
	@Override
	public void getCollectSync(String field, String user_id, int collect_type, int pagenum, int pagesize,final OnGetCollectSyncListener listener) {
		// Returns with no callback on an empty field or user id, a negative type or a null
		// listener. field is checked here but not put into the request.
		if(TextUtils.isEmpty(field) || TextUtils.isEmpty(user_id) || collect_type < 0 || listener == null){
			return;
		}
		if(!LoginHelper.getInstance().isLoginSuccess()){
			listener.onFailure("");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("collect_date", 1);
		// user_id must be numeric, or Integer.valueOf throws before the request is sent.
		map.put("user_id", Integer.valueOf(user_id));//用户id
		map.put("collect_type", collect_type);
		map.put("pagenum", pagenum);
		map.put("pagesize", pagesize);
		String json = JSON.toJSONString(map);
		RequestMap request = new RequestMap();
		request.put("client", "6");
		request.put("data", json);
		if(TextUtils.isEmpty(UrlData.collect_sync_url)){
			if(listener != null){
				listener.onFailure("");
			}
			return;				
		}
		String url = UrlData.collect_sync_url+"/getCollect";
		String urlqu = url + "/data/"+json;
		HttpUtil.exec(url, request, new JsonHttpListener<CollectRequestInfo>(){

			@Override
			protected void onFailure(Throwable error, CollectRequestInfo collectRequestInfo) {
				if(listener != null){
					listener.onFailure(collectRequestInfo != null ? collectRequestInfo.getMsg() : "");
				}
			}

			@Override
			protected void onSuccess(int statusCode, Map<String, String> headers, CollectRequestInfo collectRequestInfo, JSONObject responseString, boolean cached) {
				if(listener != null){
					// The status is trimmed before comparing, and data must be present. An empty
					// data list still reaches onSuccess as an empty list, which the login fetches
					// treat as leaving local rows untouched.
					if(collectRequestInfo != null && collectRequestInfo.getStatus() != null && "success".equals(collectRequestInfo.getStatus().trim()) && collectRequestInfo.getData() != null){
						List<CollectCloud> collectClouds = collectRequestInfo.getData();
						List<Collect> lis = ObjectUtil.newArrayList();
						for(int i = 0; i < collectClouds.size(); i++){
							// Each cloud record is unwrapped to its Collect, in the order the
							// server returned them.
							lis.add(collectClouds.get(i).getCollect());
						}
						listener.onSuccess(lis);
					}else{
						listener.onFailure("");
					}
				}
			}
		});
	}
	
}
