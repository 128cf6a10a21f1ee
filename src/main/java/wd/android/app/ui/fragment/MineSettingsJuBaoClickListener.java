package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.ResultCard;

/**
 * Click listener for a result card in MineSettingsJuBaoFragment. It asks the fragment's presenter
 * for the JuBao types again and does nothing when no presenter is set. The NBSEventTraceEngine
 * enter and exit calls wrap the work for click tracing.
 */
@NBSInstrumented
class MineSettingsJuBaoClickListener implements ResultCard.OnResultCardListener {

    final MineSettingsJuBaoFragment fragment;

    MineSettingsJuBaoClickListener(MineSettingsJuBaoFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view,this);
        if (fragment.presenter != null) {
            fragment.presenter.getJuBaoTypes();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
