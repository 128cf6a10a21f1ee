/*
 * Maps a click on a PlayVideoBottomFragAdapter1 row to either a xuanji or a jingxuan video. It
 * highlights the row's name and hands the item and its display number to
 * commonFrag.goPlayWitchVideo. position is the bind-time adapter position, header rows included,
 * so headerCount is subtracted before either list is indexed.
 */
package wd.android.app.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XuanjiSetItemClickListener implements View.OnClickListener {
    final PlayVideoBottomFragAdapter1 adapter;
    final int position;
    final RecyclerView.ViewHolder holder;
    XuanjiSetItemClickListener(PlayVideoBottomFragAdapter1 adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Positions after the header map first into the xuanji list, then into the jingxuan list
        if (adapter.xuanjiList.size() > 0) {
            // A xuanjiLimit of 8 or less bounds the xuanji rows by the limit itself. Above 8, a
            // fixed bound of 8 is used instead.
            if (adapter.xuanjiLimit <= 8) {
                if (position <= adapter.xuanjiLimit) {
                    ((PlayVideoBottomFragAdapter1.MyViewHolder4) holder).videoName.setTextColor(Color.parseColor("#009be5"));
                    // With headerCount 1 and position 3, xuanjiList index 2 plays as number 3.
                    // Positions above the limit but not above xuanjiList.size() match neither
                    // branch and only trace the click.
                    adapter.commonFrag.goPlayWitchVideo(position - adapter.headerCount + 1, adapter.xuanjiList.get(position - adapter.headerCount));
                } else if (position > adapter.xuanjiList.size()) {
                    ((PlayVideoBottomFragAdapter1.MyViewHolder4) holder).videoName.setTextColor(Color.parseColor("#009be5"));
                    // % binds tighter than -, so the number is position - headerCount + 1 - (8 %
                    // xuanjiLimit). With limit 4, headerCount 1, 4 xuanji items and position 6,
                    // jingxuan index 1 plays as number 6.
                    adapter.commonFrag.goPlayWitchVideo((position - adapter.headerCount + 1) - 8 % adapter.xuanjiLimit, adapter.jingxuanList.get(position - adapter.headerCount - adapter.xuanjiList.size()));
                }
            } else {
                if (position <= 8) {
                    ((PlayVideoBottomFragAdapter1.MyViewHolder4) holder).videoName.setTextColor(Color.parseColor("#009be5"));
                    adapter.commonFrag.goPlayWitchVideo(position - adapter.headerCount + 1, adapter.xuanjiList.get(position - adapter.headerCount));
                } else if (position > adapter.xuanjiList.size()) {
                    ((PlayVideoBottomFragAdapter1.MyViewHolder4) holder).videoName.setTextColor(Color.parseColor("#009be5"));
                    // Here the number is (position - xuanji size) + xuanjiLimit. With 12 xuanji
                    // items, limit 12, headerCount 1 and position 14, jingxuan index 1 plays as
                    // number 14.
                    adapter.commonFrag.goPlayWitchVideo((position - adapter.xuanjiList.size()) + adapter.xuanjiLimit, adapter.jingxuanList.get(position - adapter.headerCount - adapter.xuanjiList.size()));
                }
            }
        } else {
            ((PlayVideoBottomFragAdapter1.MyViewHolder4) holder).videoName.setTextColor(Color.parseColor("#009be5"));
            // With no xuanji items, each row after the header indexes jingxuanList directly. With
            // headerCount 1 and position 2, index 1 plays as number 2.
            adapter.commonFrag.goPlayWitchVideo(position - adapter.headerCount + 1, adapter.jingxuanList.get(position - adapter.headerCount));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
