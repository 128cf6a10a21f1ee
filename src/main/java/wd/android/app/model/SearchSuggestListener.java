/*
 * Turns the suggestion response text into a SearchUggestWordBean and passes its data to the
 * callback; a failed request produces no callback.
 */
package wd.android.app.model;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SearchUggestWordBean;
import wd.android.app.model.interfaces.ISearchActivityModel;

class SearchSuggestListener extends JsonHttpListener<String> {
	
	final SearchActivityModel model;
	final ISearchActivityModel.MessageCallBack messageCallBack;
	
	SearchSuggestListener(SearchActivityModel model,ISearchActivityModel.MessageCallBack messageCallBack){
		super();
		this.model = model;
		this.messageCallBack = messageCallBack;
	}

	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers,
			String t, JSONObject response, boolean isCache) {
		// The body is wrapped under a data key so it maps onto the bean's data property; a list
		// body such as ["a","b"] becomes {'data':["a","b"]}.
		String json = "{'data':"+t+"}";
		SearchUggestWordBean searchUggestWordBean = JSON.parseObject(json,SearchUggestWordBean.class);
		messageCallBack.onSuccess(searchUggestWordBean.getData());
	}

	@Override
	protected void onFailure(Throwable error, String t) {
		
	}

}
