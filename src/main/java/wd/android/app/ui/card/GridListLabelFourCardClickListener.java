package wd.android.app.ui.card;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.BigImgInfo;

/**
 * Shows a short toast with the title of the item at the position fixed when this listener was
 * made.
 */
@NBSInstrumented
class GridListLabelFourCardClickListener implements View.OnClickListener {
	final GridListLabelFourCardView outerView;
	final int position;
	GridListLabelFourCardClickListener(GridListLabelFourCardView view, int position) {
		outerView = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Assumes itemList holds BigImgInfo; otherwise the cast throws. A position no longer in
		// the list at click time shows nothing.
		if (position < outerView.itemList.size()) {
			Toast.makeText(
					outerView.getContext(),
					"点击了"
							+ outerView.itemList.get(position)
									.getTitle(), Toast.LENGTH_SHORT).show();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
