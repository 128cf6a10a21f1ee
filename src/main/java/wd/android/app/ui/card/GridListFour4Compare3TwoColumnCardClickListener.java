/*
 * Click handler bound to a GridListFour4Compare3TwoColumnCardViewEx. Its onClick only brackets the
 * event with the NBS trace engine's enter and exit calls. Any action added later must go between
 * them so the pair stays matched.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListFour4Compare3TwoColumnCardClickListener implements View.OnClickListener {

	final GridListFour4Compare3TwoColumnCardViewEx outerView;

	GridListFour4Compare3TwoColumnCardClickListener(GridListFour4Compare3TwoColumnCardViewEx gridlistfour4compare3twocolumnviewex) {
		outerView = gridlistfour4compare3twocolumnviewex;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}
}
