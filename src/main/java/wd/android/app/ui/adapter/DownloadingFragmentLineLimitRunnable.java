/*
 * Collapses a TextView to one line if it currently shows fewer than two lines; the held adapter is
 * never read. A TextView with no layout yet reports 0 lines and falls into that case too.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class DownloadingFragmentLineLimitRunnable implements Runnable{
    final DownloadingFragmentAdapter adapter;
    final TextView textView;

    DownloadingFragmentLineLimitRunnable(DownloadingFragmentAdapter adapter, TextView textView) {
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
