/*
 * Decides whether a click on a PlayVideoBottomFragTejiAdapter row opens the full teji xuanji list
 * or the full jingxuan list. The choice depends on the row's layout position and on the size of
 * xuanjiDatas. Rows at other positions open nothing.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TejiMoreXuanjiClickListener implements View.OnClickListener {
    final PlayVideoBottomFragTejiAdapter adapter;
    final RecyclerView.ViewHolder holder;
    TejiMoreXuanjiClickListener(PlayVideoBottomFragTejiAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Layout position at click time, compared against fixed positions. With any xuanji data,
        // position 4 opens more teji xuanji.
        int positions = holder.getLayoutPosition();
        if (adapter.xuanjiDatas.size() > 0) {
            if (positions == 4) {
                adapter.bottomFrag.openMoreTejiXuanji();
            }
        }
        // The jingxuan 'more' row sits after the xuanji block. Eight xuanji entries put it at 12,
        // four put it at 8, and none put it at 4. Any other xuanji count opens nothing. Example: 8
        // entries and position 12 call openMoreJingxuan.
        if (adapter.jingxuanDatas.size() > 0) {
            if (adapter.xuanjiDatas.size() == 8) {
                if (positions == 12) {
                    adapter.bottomFrag.openMoreJingxuan();
                }
            } else if (adapter.xuanjiDatas.size() == 4) {
                if (positions == 8) {
                    adapter.bottomFrag.openMoreJingxuan();
                }
            } else if (adapter.xuanjiDatas.size() == 0) {
                if (positions == 4) {
                    adapter.bottomFrag.openMoreJingxuan();
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
