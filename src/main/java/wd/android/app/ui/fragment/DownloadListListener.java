/*
 * Mirrors the download adapter's selection and running state onto PlayVideoDownloadingFragment,
 * updating its counts, its delete, select-all and start-all labels, and its allSelected and
 * allPaused flags.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.adapter.MyDownloadLinearnListAdapter;

class DownloadListListener implements MyDownloadLinearnListAdapter.OnDownloadListAdapterListern {

  final PlayVideoDownloadingFragment fragment;

  DownloadListListener(final PlayVideoDownloadingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void getSeletedNum(int num, int all) {
    fragment.selectedCount = num;
    fragment.totalCount = all;
    if (num > 0) {
      fragment.deleteText.setText("删除" + "(" + num + ")");
    } else {
      fragment.deleteText.setText("删除");
    }
    // The list counts as fully selected whenever num equals all, so an empty list, at 0 of 0, also
    // shows 取消全选.
    if (num == all) {
      fragment.selectAllText.setText("取消全选");
      fragment.allSelected = true;
    } else {
      fragment.selectAllText.setText("全选");
      fragment.allSelected = false;
    }
  }

  @Override
  public void isHaveDownloading(boolean currentType) {
    if (currentType) {
      fragment.allPaused = false;
      fragment.startAllText.setText("全部暂停");
    } else {
      fragment.allPaused = true;
      fragment.startAllText.setText("全部开始");
    }
  }
}
