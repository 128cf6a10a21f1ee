/*
 * Singleton facade for M3U8 downloads. setDownloadManager must run first: it stores the context,
 * passes the manager to M3u8TsDownloadTool and creates the M3u8DownloadModel. Parsing and the
 * "added" or "downloading" checks go straight to M3u8TsDownloadTool. Listing, pausing, resuming
 * and cancelling go to the model and do nothing while it is null. Lookups by video id, vod id or
 * server URL request list type 2 and pass the tool and the key to a listener class that acts when
 * the list comes back.
 */
package wd.android.common.download;

import android.content.Context;
import android.text.TextUtils;

import com.m3u8.M3U8FileDownloadListInfo;
import com.m3u8.M3U8FileInfo;
import com.m3u8.M3u8DownloadModel;
import com.m3u8.M3u8TsDownloadTool;

import java.util.List;

import wd.android.util.util.ObjectUtil;

public class M3u8DownLoadTool {
	/**
	 * Static, so setDebugMode changes it for every caller, not just this instance.
	 */
	public static boolean debugMode = true;
	
	private static M3u8DownLoadTool instance;
	
	private Context context;
	private ApkDownloadManager apkDownloadManager;
	private M3u8DownloadModel downloadModel;

	private M3u8DownLoadTool() {
	}
		
	/**
	 * Created on first call without locking.
	 */
	public static M3u8DownLoadTool getInstance() {
		if (instance == null) {
			instance = new M3u8DownLoadTool();
			return instance;
		} else {
			return instance;
		}
	}
	
	
	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		M3u8DownLoadTool.debugMode = debugMode;
	}
	
	/**
	 * Returns null until setDownloadManager has created the model.
	 */
	public DownloadManagerPro getmDownloadManager() {
		if (downloadModel != null) {
			return downloadModel.getmDownloadManager();
		}
		
		return null;
	}
	
	/**
	 * The TS tool is configured before the model is created. Calling this again replaces the
	 * model.
	 */
	public void setDownloadManager(Context context, ApkDownloadManager apkDownloadManager) {
		this.context = context;
		this.apkDownloadManager = apkDownloadManager;
		M3u8TsDownloadTool.getInstance().setDownloadManager(context, apkDownloadManager);
		
		downloadModel = new M3u8DownloadModel(context);
	}
	
	public void setFragExit(boolean exit) {
		if (downloadModel != null) {
			downloadModel.setFragExit(exit);
		}
	}
	
	public void parseM3U8FileToDownload(M3U8FileInfo m3u8FileInfo, PutTsIntoStackListern putTsIntoListListern) {
		M3u8TsDownloadTool.getInstance().parseM3U8FileToDownload(m3u8FileInfo, putTsIntoListListern);
	}
	
	public void parseM3U8ToGetBandWidthAndResolutionList(M3U8FileInfo m3u8FileInfo, 
			Context context, OnGetBandWidthListener getBandWidthListern, PutTsIntoStackListern putTsIntoListListern) {
		M3u8TsDownloadTool.getInstance().parseM3U8ToGetBandWidthAndResolutionList(m3u8FileInfo, context, getBandWidthListern, putTsIntoListListern);
	}
	    
	public void parseM3U8FileToDownload(List<M3U8FileInfo> m3u8FileInfoList, PutTsIntoStackListern putTsIntoListListern) {
		M3u8TsDownloadTool.getInstance().parseM3U8FileToDownload(m3u8FileInfoList, putTsIntoListListern);
	}
	    
	
	
	/**
	 * When the model is null nothing happens and the listener is never called.
	 */
	public void getM3U8DowloadList(int type, GetM3U8DowloadListListern getM3U8DowloadListListern) {
		if (downloadModel != null) {
			downloadModel.getM3U8DowloadList(type, getM3U8DowloadListListern);
		}
	}
	
	/**
	 * An empty id is ignored and the listener is never called. The result arrives asynchronously
	 * through InfoLookupListener.
	 */
	public void getOneM3U8FileDownloadStatusInfo(String videoId, GetM3U8DowloadInfoListern getM3U8DowloadInfoListern) {
		if (!TextUtils.isEmpty(videoId)) {
			getM3U8DowloadList(2, new InfoLookupListener(this, videoId, getM3U8DowloadInfoListern));
		}
	}
	    
	    
	/**
	 * Both the id and the listener are required; if either is missing, no query runs and no answer
	 * is given.
	 */
	public void ifM3u8IsDownloadFinished(String videoId, GetDowloadFinishListern getDowloadFinishListern) {
		if (!TextUtils.isEmpty(videoId) && getDowloadFinishListern != null) {
			getM3U8DowloadList(2, new UrlFinishListener(this, videoId, getDowloadFinishListern));
		}
	}
	    
	    	    
	public void ifVodIsDownloadFinished(String vodId, GetDowloadFinishListern getDowloadFinishListern) {
		if (!TextUtils.isEmpty(vodId) && getDowloadFinishListern != null) {
			getM3U8DowloadList(2, new VodFinishListener(this, vodId, getDowloadFinishListern));
		}
	}
	    
	/**
	 * Uses the context stored by setDownloadManager, which is null before that call.
	 */
	public boolean ifM3u8FileAddIntoDownloadList(String url) {
		return M3u8TsDownloadTool.getInstance().ifM3u8FileAddIntoDownloadList(context, url);
	}
	
	public boolean ifVodAddIntoDownloadList(String vodId) {
		return M3u8TsDownloadTool.getInstance().ifVodAddIntoDownloadList(context, vodId);
	}
	
	public boolean ifM3u8FileIsDownloading(String videoMD5Id) {
		return M3u8TsDownloadTool.getInstance().ifM3u8FileIsDownloading(videoMD5Id);
	}
	
	public boolean ifVodIsDownloading(String vodId) {
		return M3u8TsDownloadTool.getInstance().ifVodIsDownloading(vodId);
	}
	    
	/**
	 * Wraps the single entry in a one-element list so it can reuse allPause; a null entry is
	 * ignored.
	 */
	public void pauseDownload(M3U8FileDownloadListInfo info) {
		if (downloadModel != null && info != null) {
			List<M3U8FileDownloadListInfo> mPlayerInfos = ObjectUtil.newArrayList();
			mPlayerInfos.add(info);
			downloadModel.allPause(mPlayerInfos);
		}
	}
	    	    
	public void pauseDownload(List<M3U8FileDownloadListInfo> infosList) {
		if (downloadModel != null) {
			downloadModel.allPause(infosList);
		}
	}
	    
	public void resumeDownload(M3U8FileDownloadListInfo tmpDownFileModel) {
		if (downloadModel != null && tmpDownFileModel != null) {
			List<M3U8FileDownloadListInfo> mPlayerInfos = ObjectUtil.newArrayList();
			mPlayerInfos.add(tmpDownFileModel);
			downloadModel.allStart(mPlayerInfos);
		}
	}
	    
	public void resumeDownload(List<M3U8FileDownloadListInfo> infosList) {
		if (downloadModel != null) {
			downloadModel.allStart(infosList);
		}
	}
	    
	    
	public void cancelDownload(M3U8FileDownloadListInfo tmpDownFileModel) {
		if (downloadModel != null && tmpDownFileModel != null) {
			List<M3U8FileDownloadListInfo> listInfo = ObjectUtil.newArrayList();
			listInfo.add(tmpDownFileModel);
			downloadModel.cancelDownload(listInfo);
		}
	}
	   
	    
	public void cancelDownload(List<M3U8FileDownloadListInfo> infosList) {
		if (downloadModel != null) {
			downloadModel.cancelDownload(infosList);
		}
	}
	
	    
	/**
	 * Asynchronous: the entry matching serverUrl is cancelled inside the listener once the list
	 * has been fetched.
	 */
	public void cancelDownload(String serverUrl) {
		if (!TextUtils.isEmpty(serverUrl)) {
			getM3U8DowloadList(2, new CancelDownloadListener(this, serverUrl));
		}
	}
	    
	public void pauseDownload(String serverUrl) {
		if (!TextUtils.isEmpty(serverUrl)) {
			getM3U8DowloadList(2, new PauseDownloadListener(this, serverUrl));
		}
	}
	   
	public void resumeDownload(String serverUrl) {
		if (!TextUtils.isEmpty(serverUrl)) {
			getM3U8DowloadList(2, new ResumeDownloadListener(this, serverUrl));
		}
	}
	    
	public interface OnGetBandWidthListener {
		void onSucess(List<M3U8FileInfo> mPlayerInfos);
	}
	
	
    public interface GetM3U8DowloadListListern {
		void responseData(List<DownFileModel> downList, List<M3U8FileDownloadListInfo> m3u8FileDownloadListInfoList);	
	}
    
	public interface GetM3U8DowloadInfoListern {
		void responseData(M3U8FileDownloadListInfo info);	
	}
	
	public interface GetDowloadFinishListern {
		void getResponse(boolean result);	
	}
	
	/**
	 * Callbacks from parsing: once for each playlist queued, once when all are queued, and on
	 * failure with a type label and an index.
	 */
	public interface PutTsIntoStackListern {
		void putOneM3u8IntoStackSuccess(M3U8FileInfo mPlayerInfo);
		void putAllM3u8IntoStackSuccess();
		void putIntoStackFail(M3U8FileInfo mPlayerInfo, String type, int index);
	}

}
