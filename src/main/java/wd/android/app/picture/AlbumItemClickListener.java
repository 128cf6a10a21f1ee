/*
 * Click handler fixed to one position of AlbumAdapter. When clicked, it adds that item to the
 * shared Bimp.tempSelectBitmap collection. It then tells the adapter's listener, passing the full
 * list and the position. The NBSEventTraceEngine enter and exit calls surround the handling for
 * click tracing.
 */
package wd.android.app.picture;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.picture.util.Bimp;

@NBSInstrumented
class AlbumItemClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    AlbumItemClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The position was fixed at bind time, so the range check skips the click if the list has
        // shrunk since then. The item is added only when a listener is set.
        if (adapter.imageItems != null && adapter.onItemClickListener != null && position < adapter.imageItems.size()) {
            Bimp.tempSelectBitmap.add(adapter.imageItems.get(position));
            adapter.onItemClickListener.onItemClick(adapter.imageItems, position);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
