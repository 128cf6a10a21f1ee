/*
 * Sets one line on a TextView whose line count is below two, ignoring the adapter it keeps.
 * Because getLineCount is 0 before layout, running this early also yields a single line.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class DownloadingFragmentLineLimitRunnable2 implements Runnable{
    final DownloadingFragmentAdapter adapter;
    final TextView textView;

    DownloadingFragmentLineLimitRunnable2(DownloadingFragmentAdapter adapter, TextView textView) {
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
