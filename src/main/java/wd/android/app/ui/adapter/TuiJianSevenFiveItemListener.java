/*
 * Forwards a FiveItemCard request for lanmu item data at a position, index and card key to the
 * adapter's presenter, logging the position first.
 */
package wd.android.app.ui.adapter;

import android.util.Log;

import wd.android.app.ui.card.FiveItemCard;

class TuiJianSevenFiveItemListener implements FiveItemCard.OnOneItemCardListener {
    final TuiJianSevenFragmentAdapter adapter;

    TuiJianSevenFiveItemListener(TuiJianSevenFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void OnRequestLanmuItemDate(int position, int index, String cardKey) {
        if (adapter.presenter != null) {
            // The position is logged at error level under tag "xsr" only when a presenter exists,
            // and with none nothing is logged or loaded.
            Log.e("xsr", "mPosition = " + position);
            adapter.presenter.loadLanmuItemDate(position, index, cardKey);
        }
    }
}
