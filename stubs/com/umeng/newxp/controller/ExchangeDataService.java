// Stand-in for the Umeng app-exchange (ad) SDK: names an ad slot; no ad server.
package com.umeng.newxp.controller;

public class ExchangeDataService {
	public final String slotId;

	public ExchangeDataService(String slotId) {
		this.slotId = slotId;
	}
}
