/*
 * Keeps RecordFragment's select-all text, delete label, label color, clickability and clearAll
 * flag in step with the adapter's selection count. Taps on single items do nothing here.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.ui.adapter.RecordFragmentAdpter2;

class RecordItemClickListener implements RecordFragmentAdpter2.OnItemClickListener {

  final RecordFragment fragment;

  RecordItemClickListener(final RecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final int positioin) {
  }

  @Override
  public void setSelect(final List<Record> l) {
    fragment.deleteText.setText("删除");
    int select = fragment.adapter.getSelecteNum();
    // The count comes from the adapter, not from the passed list. For example, with 5 records, 3
    // selected shows a blue 删除(3) and 全选, and 5 selected shows 删除(5) and 取消全选.
    if (select != 0 && select < fragment.presenter.getDataSize()) {
      fragment.clearAll = false;
      fragment.selectCheckBox.setText("全选");
      fragment.deleteText.setText("删除" + "(" + select + ")");
      fragment.deleteText.setTextColor(fragment.context.getResources().getColor(R.color.blue));
      fragment.deleteText.setClickable(true);
    } else if (select == fragment.presenter.getDataSize()) {
      fragment.clearAll = true;
      fragment.selectCheckBox.setText("取消全选");
      fragment.deleteText.setText("删除" + "(" + select + ")");
      fragment.deleteText.setTextColor(fragment.context.getResources().getColor(R.color.blue));
      fragment.deleteText.setClickable(true);
    }
    // This check runs after the chain above, so on an empty list, where 0 also equals the size,
    // the none-selected state wins: 删除 in gray and not clickable.
    if (select == 0) {
      fragment.clearAll = false;
      fragment.selectCheckBox.setText("全选");
      fragment.deleteText.setText("删除");
      fragment.deleteText.setTextColor(fragment.context.getResources().getColor(R.color.gray));
      fragment.deleteText.setClickable(false);
    }
  }
}
