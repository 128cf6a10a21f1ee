/*
 * Passes each edit-mode selection change on the program list to the program fragment's listener,
 * as the adapter's selected count and item count; position and list are not read.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.listener.CollectEditListener;

class CollectProgramEditListener implements CollectEditListener {
    final MyCollectProgramFragment programFragment;

    CollectProgramEditListener(MyCollectProgramFragment _v) {
        this.programFragment = _v;
    }

    @Override
    public void onEditSelect(int position, List<Collect> collectList) {
        programFragment.listener.getProgramFragment(programFragment.adapter.getSelectedNum(), programFragment.adapter.getItemCount());
    }
}
