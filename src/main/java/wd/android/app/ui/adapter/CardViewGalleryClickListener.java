/*
 * Click listener tied to a four-grid gallery adapter. Its onClick only opens and closes an
 * NBSEventTraceEngine click trace and takes no other action between the two calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardViewGalleryClickListener implements View.OnClickListener {
    final CardViewGalleryFourGridListAdapter galleryAdapter;
    CardViewGalleryClickListener(CardViewGalleryFourGridListAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
