/*
 * After the offline video dialog deletes an item, asks DownloadedFragment's presenter to reload
 * the downloaded video list so the screen shows what remains.
 */
package wd.android.app.ui.fragment;

import android.util.Log;

import wd.android.app.ui.fragment.dialog.OfflineVideoDialog;

class OfflineDeleteListener implements OfflineVideoDialog.OnDeleteListener {

  final DownloadedFragment fragment;

  OfflineDeleteListener(final DownloadedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void del() {
    Log.e("xsr", "del");
    fragment.presenter.getDownloadedVideoList();
  }
}
