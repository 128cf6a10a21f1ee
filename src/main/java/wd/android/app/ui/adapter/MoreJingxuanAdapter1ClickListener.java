/*
 * Decides whether a click on a PlayVideoBottomFragAdapter1 row opens the full xuanji list or the
 * full jingxuan list. The choice depends on the row's layout position and on how many xuanji items
 * the adapter holds. Rows at other positions open nothing.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MoreJingxuanAdapter1ClickListener implements View.OnClickListener {
    final PlayVideoBottomFragAdapter1 adapter;
    final RecyclerView.ViewHolder holder;
    MoreJingxuanAdapter1ClickListener(PlayVideoBottomFragAdapter1 adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Layout position at click time, compared against fixed positions. With any xuanji items,
        // position 4 opens more xuanji.
        int positions = holder.getLayoutPosition();
        if (adapter.xuanjiList.size() > 0) {
            if (positions == 4) {
                adapter.commonFrag.openMoreXuanji();
            }
        }
        // The jingxuan 'more' row follows the xuanji block. Eight xuanji items put it at 12, four
        // put it at 8, and none put it at 4. Other xuanji sizes open nothing. Example: 4 xuanji
        // items and position 8 call openMoreJingxuan.
        if (adapter.jingxuanList.size() > 0) {
            if (adapter.xuanjiList.size() == 8) {
                if (positions == 12) {
                    adapter.commonFrag.openMoreJingxuan();
                }
            } else if (adapter.xuanjiList.size() == 4) {
                if (positions == 8) {
                    adapter.commonFrag.openMoreJingxuan();
                }
            } else if (adapter.xuanjiList.size() == 0) {
                if (positions == 4) {
                    adapter.commonFrag.openMoreJingxuan();
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
