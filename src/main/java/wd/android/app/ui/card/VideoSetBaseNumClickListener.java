/*
 * Click handler for the numbered tabs: it reads the clicked view's tag as the tab index and has
 * the card select that tab.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoSetBaseNumClickListener implements View.OnClickListener {
    final VideoSetBaseNumCard owner;
    VideoSetBaseNumClickListener(VideoSetBaseNumCard card){
        this.owner = card;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag must be an Integer: a null tag fails on unboxing, and a tag of any other type
        // fails the cast.
        int position = (Integer) v.getTag();
        owner.selectTab(position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
