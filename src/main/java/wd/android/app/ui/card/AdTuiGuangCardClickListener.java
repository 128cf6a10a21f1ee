/*
 * Opens the card's template URL as an HTML5 page on a tap. The card's data is read at click time,
 * not when the listener is built.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class AdTuiGuangCardClickListener implements View.OnClickListener {

	final AdTuiGuangCard card;

	AdTuiGuangCardClickListener(AdTuiGuangCard adTuiGuangCard) {
		card = adTuiGuangCard;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// If no data is bound yet, the tap does nothing, but the trace exit call still runs.
		if (card.mData != null) {
			QuickOpenPageHelper.openHtml5Page(card.mContext,
					card.mData.getTemplateUrl());
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
