/*
 * Receives item clicks from the selection adapter of a VodMenuXuanjiFragment, holding the fragment
 * so that onClick can query its child-fragment listener through getOnVodMenuChildFragmentListener.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.ui.adapter.VodMenuXuanjiFragmentAdapter;

class VodMenuXuanjiAdapterListener implements VodMenuXuanjiFragmentAdapter.OnVodMenuXuanjiFragmentAdapterListener{
     final VodMenuXuanjiFragment vodMenuXuanjiFragment;

    VodMenuXuanjiAdapterListener(VodMenuXuanjiFragment vodMenuXuanjiFragment){
        this.vodMenuXuanjiFragment=vodMenuXuanjiFragment;
    }

    @Override
    public void onClick(View view, int position, VodXuanJiVideoListInfo item) {
        if (vodMenuXuanjiFragment.getOnVodMenuChildFragmentListener() != null) {
        }
    }
}
