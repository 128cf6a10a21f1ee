/*
 * Same check as CardSixTitleRunnable: a title with fewer than two lines (zero before layout) is
 * fixed to one line. The adapter field is kept but not used.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class CardSixTitleRunnable2 implements Runnable {
    final CardViewGridListSixAdapter adapter;
    final TextView textView;

    CardSixTitleRunnable2(CardViewGridListSixAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void run() {
        if (textView.getLineCount() < 2) {
            textView.setLines(1);
        }
    }
}
