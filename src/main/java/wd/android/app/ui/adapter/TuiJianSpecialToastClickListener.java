/*
 * Shows a short toast on click, made of a fixed prefix followed by the text given at construction,
 * using the adapter's context.
 */
package wd.android.app.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianSpecialToastClickListener implements View.OnClickListener {
    final TuiJianSpecialFragmentAdapter adapter;
    final String text;

    TuiJianSpecialToastClickListener(TuiJianSpecialFragmentAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A null text shows as "null" after the prefix, because string concatenation converts it.
        Toast.makeText(adapter.context, "点击了" + text, Toast.LENGTH_SHORT).show();
        NBSEventTraceEngine.onClickEventExit();
    }
}
