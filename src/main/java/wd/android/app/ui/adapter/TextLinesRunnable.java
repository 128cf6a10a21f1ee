/*
 * Limits a TextView to one line when its text takes fewer than two lines. getLineCount() returns 0
 * before layout, which also counts as fewer than two.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class TextLinesRunnable implements Runnable {
    final CardViewGridListFourAdapter adapter;
    final TextView view;

    TextLinesRunnable(CardViewGridListFourAdapter adapter, TextView view) {
        this.adapter=adapter;
        this.view=view;
    }

    @Override
    public void run() {
        if (view.getLineCount()<2){
            view.setLines(1);
        }
    }
}
