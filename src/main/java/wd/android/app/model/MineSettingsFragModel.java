/*
 * Reports whether there is image cache worth cleaning and fetches DiaoYanRequestInfo data from a
 * configured URL. Both answers go to the caller through listener callbacks.
 */
package wd.android.app.model;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.DiaoYanRequestInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IMineSettingsFragModel;
import wd.android.app.tool.FileSizeUtil;
import wd.android.app.tool.GlideTool;

public class MineSettingsFragModel implements IMineSettingsFragModel {

	private Context mContext ;


    public MineSettingsFragModel(Context context) {
        this.mContext = context;
    }

	@Override
	public void cleanCache(CleanCacheListener listener) {
			// 缓存路径
			String pathGlid =  GlideTool.getFileCachePath(mContext) ;
			// 获取缓存
			FileSizeUtil.getFileOrFilesSize(mContext.getCacheDir().getPath(), 3);

			// The size of the Glide cache path, measured with the argument 3 passed through to
			// FileSizeUtil, is the only value that decides which callback runs.
			double glideCache = FileSizeUtil.getFileOrFilesSize(pathGlid , 3);

		    // 缓存总大小
			double totalCacheSize = Double.parseDouble(String.format(Locale.US, "%.2f", glideCache));

			if (totalCacheSize > 0) {
				// 需要清理
				listener.needClean();
			} else {
				listener.noNeedClean();
			}
	}

	@Override
	public void getDiaoYanData(final OnDiaoYanListener listener) {
		HttpUtil.exec(UrlData.youjiangdiaoyan_url, new JsonHttpListener<DiaoYanRequestInfo>() {

			@Override
			protected void onFailure(Throwable error, DiaoYanRequestInfo typeResponse) {
			    // On failure the listener receives a fixed message text instead of the error.
			    listener.onFailure("获取调研信息失败");
			}

			@Override
			protected void onSuccess(int httpCode, Map<String, String> headers, DiaoYanRequestInfo typeResponse, JSONObject jsonObject, boolean isCache) {
			    // Only the data part of the reply is passed to the listener.
			    listener.onSucess(typeResponse.getData());
			}
		});

	}
}
