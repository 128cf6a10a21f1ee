// Stand-in for the Umeng app-exchange (ad) SDK: no ad server, so no ads are added to the given views.
package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
	public ExchangeViewManager(Context context, ExchangeDataService service) {
	}

	public void addView(ViewGroup parent, ListView listView) {
	}
}
