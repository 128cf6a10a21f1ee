/*
 * Toggles select-all on RecordFragment's list, using clearAll as the current state. Each click
 * flips the flag, swaps the select-all text, and turns the delete label on in blue or off in gray.
 * It then tells the adapter to select or clear every item and redraws.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RecordSelectAllClickListener implements View.OnClickListener {

  final RecordFragment fragment;

  RecordSelectAllClickListener(final RecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    //全选
    if (fragment.clearAll) {
      fragment.clearAll = false;
      fragment.selectCheckBox.setText("全选");
      fragment.deleteText.setText("删除");
      fragment.deleteText.setClickable(false);
      fragment.deleteText.setTextColor(fragment.getActivity().getResources().getColor(R.color.gray));
      fragment.adapter.setSelectAll(false);
      fragment.adapter.notifyDataSetChanged();
    } else {
      fragment.clearAll = true;
      fragment.selectCheckBox.setText("取消全选");
      fragment.deleteText.setClickable(true);
      fragment.deleteText.setTextColor(fragment.getActivity().getResources().getColor(R.color.blue));
      fragment.adapter.setSelectAll(true);
      fragment.adapter.notifyDataSetChanged();
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
