/*
 * Pins the title TextView to one line when it reports fewer than two lines, and zero lines before
 * layout also counts. The stored adapter is never read.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class CardSixTitleRunnable implements Runnable {
    final CardViewGridListSixAdapter adapter;
    final TextView textView;

    CardSixTitleRunnable(CardViewGridListSixAdapter adapter, TextView textView) {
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
