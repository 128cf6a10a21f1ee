/*
 * Handles the download alert dialog shown by JiXuanItemClickListener. Only the no-alert choice
 * does anything: it saves noAlert as true in the alert preferences, so later taps skip the dialog.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import wd.android.app.ui.fragment.dialog.DownloadAlertDialog;

class JiXuanAlertListener implements DownloadAlertDialog.ConfirmListener {

  final JiXuanItemClickListener parent;

  JiXuanAlertListener(final JiXuanItemClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onKnow() {

  }

  @Override
  public void onNoAlert() {
    final SharedPreferences.Editor editor =
        parent.fragment.getContext().getSharedPreferences("alert", Context.MODE_PRIVATE).edit();
    editor.putBoolean("noAlert", true);//默认为false 不显示
    editor.commit();
  }
}
