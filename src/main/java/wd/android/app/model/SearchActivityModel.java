/*
 * Builds the search suggestion URL from the typed text and requests it through HttpUtil, with
 * SearchSuggestListener delivering the result to the callback.
 */
package wd.android.app.model;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ISearchActivityModel;

/**
 * 功能描述：搜索界面数据层
 *
 */
public class SearchActivityModel{
	private Context context;

	public SearchActivityModel(Context context) {
		this.context = context;
		
	}

	public void getData(String message, final ISearchActivityModel.MessageCallBack messageCallBack) {
		
		String url;
		try {
			url = UrlData.webtvsuggest_url + "?q=" + URLEncoder.encode(message, "UTF-8") + "&format=json";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		// A null callback means no request is sent; an encoding failure above also returns with no
		// callback.
		if (null != messageCallBack) {
			HttpUtil.exec(url , new SearchSuggestListener(this,messageCallBack));
		}
		
	}

}
