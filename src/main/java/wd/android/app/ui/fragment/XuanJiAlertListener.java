/*
 * Handles the download alert dialog shown by XuanJiItemClickListener. The know choice does
 * nothing, while the no-alert choice stores noAlert as true in the alert preferences, which that
 * listener checks before showing the dialog.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import wd.android.app.ui.fragment.dialog.DownloadAlertDialog;

class XuanJiAlertListener implements DownloadAlertDialog.ConfirmListener {

  final XuanJiItemClickListener parent;

  XuanJiAlertListener(final XuanJiItemClickListener parent) {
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
