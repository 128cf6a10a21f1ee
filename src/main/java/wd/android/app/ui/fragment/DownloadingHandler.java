/*
 * Applies status messages for PlayVideoDownloadingFragment. Code 100 starts a delete, 101 clears
 * the selection labels and reloads the downloading list, and 103, 105 and 106 set the start-all
 * label.
 */
package wd.android.app.ui.fragment;

import android.os.Message;
import android.util.Log;

import wd.android.framework.util.MyHandler;

class DownloadingHandler extends MyHandler {

  final PlayVideoDownloadingFragment fragment;

  DownloadingHandler(final PlayVideoDownloadingFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(final Message msg) {
    // A code not listed here matches no case and is ignored.
    switch (msg.what) {
      case 100:
        fragment.onDeleteStarted();
        break;
      case 101:
        Log.e("xsr2222", "删除完成");
        fragment.selectedCount = 0;
        fragment.deleteText.setText("删除");
        fragment.selectAllText.setText("全选");
        fragment.presenter.getDownloadingVideoList();
        break;
      case 103:
        fragment.startAllText.setText("全部暂停");
        break;
      case 105:
        fragment.startAllText.setText("全部开始");
        break;
      // For 106 the label is worked out again from allPaused, which DownloadListListener keeps up
      // to date.
      case 106:
        if (fragment.allPaused) {
          fragment.startAllText.setText("全部开始");
        } else {
          fragment.startAllText.setText("全部暂停");
        }
        break;
    }
  }
}
