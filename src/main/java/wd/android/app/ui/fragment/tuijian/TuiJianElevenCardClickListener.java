/*
 * Handles the card's onHuDongClick callback by showing a short toast with a fixed text, using the
 * context of the view that was clicked.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.View;
import android.widget.Toast;

import wd.android.app.ui.inteface.OnCardClickListener;

class TuiJianElevenCardClickListener implements OnCardClickListener {
    final TuiJianElevenFragment fragment;

    TuiJianElevenCardClickListener(TuiJianElevenFragment tuiJianElevenFragment) {
        this.fragment = tuiJianElevenFragment;
    }

    @Override
    public void onHuDongClick(View v) {
        Toast.makeText(v.getContext(), "跳转到互动", Toast.LENGTH_SHORT).show();
    }
}
