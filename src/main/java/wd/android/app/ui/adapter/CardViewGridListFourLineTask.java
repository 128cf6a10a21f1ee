/*
 * Shrinks a TextView to exactly one line when its text occupies fewer than two lines, and leaves
 * it unchanged at two or more.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class CardViewGridListFourLineTask implements Runnable {
    final TextView view;
    final CardViewGridListFourAdapter adapter;

    CardViewGridListFourLineTask(CardViewGridListFourAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        // getLineCount returns 0 before the text has a layout, and that case also takes the
        // one-line branch.
        if (view.getLineCount() < 2) {
            view.setLines(1);
        }
    }
}
