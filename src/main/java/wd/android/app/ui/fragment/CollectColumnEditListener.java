/*
 * Forwards each selection change in the column list's edit mode to the column fragment's listener,
 * as the adapter's selected count and item count; the position and list arguments are not used.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.listener.CollectEditListener;

class CollectColumnEditListener implements CollectEditListener {
    final MyCollectColumnFragment columnFragment;

    CollectColumnEditListener(MyCollectColumnFragment _v) {
        this.columnFragment = _v;
    }

    @Override
    public void onEditSelect(int position, List<Collect> collectList) {
        columnFragment.columnListener.getColumnFragment(columnFragment.adapter.getSelectedNum(), columnFragment.adapter.getItemCount());
    }
}
