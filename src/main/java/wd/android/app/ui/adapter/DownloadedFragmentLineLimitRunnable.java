/*
 * Forces a TextView to exactly one line whenever it lays out fewer than two lines, and reads
 * nothing from the held adapter. Before layout, getLineCount returns 0, which also takes this
 * branch.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class DownloadedFragmentLineLimitRunnable implements Runnable{
    final DownloadedFragmentAdapter adapter;
    final TextView textView;

    DownloadedFragmentLineLimitRunnable(DownloadedFragmentAdapter adapter, TextView textView) {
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
