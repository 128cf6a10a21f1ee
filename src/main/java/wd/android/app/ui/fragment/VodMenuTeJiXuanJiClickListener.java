/*
 * Forwards item clicks from the TeJiXuanJi adapter to the listener set on the
 * VodMenuTeJiXuanJIFragment, passing the view, position and item unchanged.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.ui.adapter.VodMenuTeJiXuanJiFragmentAdapter;

class VodMenuTeJiXuanJiClickListener implements VodMenuTeJiXuanJiFragmentAdapter.OnVodMenuTeJiXuanJiFragmentAdapterListener {

    final VodMenuTeJiXuanJIFragment vodMenuTeJiXuanJiFragment;

    VodMenuTeJiXuanJiClickListener(VodMenuTeJiXuanJIFragment vodMenuTeJiXuanJiFragment){
        this.vodMenuTeJiXuanJiFragment=vodMenuTeJiXuanJiFragment;
    }
    @Override
    public void onClick(View view, int position, LiyueaoyunDataItemListBean item) {
        // The listener is read at click time, so a null listener drops the click, and a listener
        // set later still receives the clicks that follow.
        if (vodMenuTeJiXuanJiFragment.listener != null) {
            vodMenuTeJiXuanJiFragment.listener.onClick(view, position, item);
        }
    }
}
