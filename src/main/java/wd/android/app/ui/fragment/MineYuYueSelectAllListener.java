package wd.android.app.ui.fragment;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Toggles select-all in MineYuYueFragment. It updates fragment.allSelected, the adapter's
 * select-all flag, the select box text and the delete button together, so the delete dialog and
 * confirm listener later read a matching allSelected.
 */
@NBSInstrumented
class MineYuYueSelectAllListener implements View.OnClickListener {


    final MineYuYueFragment fragment;

    MineYuYueSelectAllListener(MineYuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        if (fragment.allSelected) {
            // Turning off leaves the delete button unclickable, grey and without a count.
            fragment.allSelected = false;
            fragment.selectAllBox.setText("全选");
            fragment.deleteButton.setText("删除");
            fragment.deleteButton.setClickable(false);
            fragment.deleteButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.gray));
            fragment.adapter.setSelectAll(false);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.allSelected = true;
            fragment.selectAllBox.setText("取消全选");
            fragment.deleteButton.setClickable(true);
            fragment.adapter.setSelectAll(true);
            fragment.adapter.notifyDataSetChanged();
            // The count is read after setSelectAll(true), so the label shows the adapter's
            // selection count after the change.
            fragment.deleteButton.setText("删除(" + fragment.adapter.getSeltetedNum() + ")");
            fragment.deleteButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.blue));
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
