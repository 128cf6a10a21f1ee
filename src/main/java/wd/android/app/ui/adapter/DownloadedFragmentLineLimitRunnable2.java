/*
 * Sets a TextView to a single line when its current line count is below two, and leaves the
 * adapter it holds unread. An unlaid-out view reports 0 lines and is also collapsed.
 */
package wd.android.app.ui.adapter;

import android.widget.TextView;

class DownloadedFragmentLineLimitRunnable2 implements Runnable{
    final DownloadedFragmentAdapter adapter;
    final TextView textView;

    DownloadedFragmentLineLimitRunnable2(DownloadedFragmentAdapter adapter, TextView textView) {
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
