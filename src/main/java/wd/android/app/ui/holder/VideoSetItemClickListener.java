/*
 * Forwards a tap on an episode cell of a paged video-set grid to the outer holder's item listener.
 * It passes the card info found at a fixed page and index, together with the card title. The
 * indices are captured when the cell is bound.
 */
package wd.android.app.ui.holder;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;

@NBSInstrumented
class VideoSetItemClickListener implements View.OnClickListener { final VideoSetNumHolder.VideoSetNumHolderAdapter adapter; final int groupPosition; final int childPosition;

    VideoSetItemClickListener(VideoSetNumHolder.VideoSetNumHolderAdapter videoSetNumHolderAdapter, int groupPosition, int childPosition) {
        this.adapter = videoSetNumHolderAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no listener set, the tap is ignored.
        if (this.adapter.outer.clickListener3 != null) {
            // pages holds one list per page: groupPosition picks the page and childPosition the
            // entry inside it. For example, group 1 and child 2 yield the third card on the second
            // page. The indices must still be in range when the tap happens.
            this.adapter.outer.clickListener3.onItemClick((VideoSetCardComInfo) ((List) this.adapter.outer.pages.get(this.groupPosition)).get(this.childPosition), this.adapter.outer.cartTitle);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
