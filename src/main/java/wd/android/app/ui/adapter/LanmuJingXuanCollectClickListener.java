/*
 * Toggles the collected state of one item from its collect button and keeps the adapter's card
 * view in step. If CollectHelper reports the item as collected, the button gets the uncollected
 * text, colour and icon, and the record is deleted and synced. Otherwise the collected look is
 * shown and the record is saved. In both branches the adapter's collectList is reloaded from the
 * database and passed to the card view. The card view's logged-out panel and top column panel are
 * then shown or hidden from the list size and the login state. Only the save branch sends a
 * tracking event.
 */
package wd.android.app.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.util.util.MyLog;

@NBSInstrumented
class LanmuJingXuanCollectClickListener implements View.OnClickListener {

    final LanmuJingXuanFragmentAdapter adapter;
    /**
     * Database record that each click either saves or deletes.
     */
    final Collect collect;
    /**
     * Must be a LanmuJingXuanFragmentAdapter.MyViewHolder3, because both branches cast it to reach
     * the collect text and icon.
     */
    final RecyclerView.ViewHolder holder;
    final StartPlayVideoInfo info;
    /**
     * Row position in the adapter, one past the matching itemList index.
     */
    final int position;

    LanmuJingXuanCollectClickListener(LanmuJingXuanFragmentAdapter adapter, Collect collect, RecyclerView.ViewHolder holder, StartPlayVideoInfo info, int position) {
        this.adapter = adapter;
        this.collect = collect;
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The state is read from CollectHelper at click time, not from the button, so the new text
        // and icon follow what is stored.
        if (CollectHelper.getInstance().isCollect(collect)) {
            ((LanmuJingXuanFragmentAdapter.MyViewHolder3) holder).collectText.setText("收藏");
            ((LanmuJingXuanFragmentAdapter.MyViewHolder3) holder).collectText.setTextColor(Color.parseColor("#8A8A8A"));
            ((LanmuJingXuanFragmentAdapter.MyViewHolder3) holder).collectIcon.setBackgroundResource(R.drawable.ic_collect);
            MyLog.e("收藏");
            // The record is deleted before the list is reloaded, so the reloaded collectList no
            // longer contains this item.
            CollectHelper.getInstance().deleteCollectDBAndSync(collect);
            // The new list replaces the adapter's field, so other adapter code sees it after this
            // click.
            adapter.collectList = CollectHelper.getInstance().getCollectSyncModel().getColumnFromDBRevert();
            // For a null or empty list, the card view still receives the list. Then a logged-in
            // user sees the top column panel with the logged-out panel hidden, and a logged-out
            // user sees the reverse.
            if (adapter.collectList == null || adapter.collectList.size() <= 0) {
                if (adapter.cardView != null) {
                    adapter.cardView.setCollecData(adapter.collectList);
                }
                if (LoginHelper.getInstance().isLoginSuccess()) {
                    if (adapter.cardView != null) {
                        if (!(adapter.cardView.rootview_unlogin == null || adapter.cardView.rootview_unlogin == null)) {
                            adapter.cardView.rootview_unlogin.setVisibility(View.INVISIBLE);
                        }
                        if (adapter.cardView.rootview_lanmujingxuan_top_lanmu != null) {
                            adapter.cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (!(adapter.cardView == null || adapter.cardView == null)) {
                    if (adapter.cardView.rootview_unlogin != null) {
                        adapter.cardView.rootview_unlogin.setVisibility(View.VISIBLE);
                    }
                    if (adapter.cardView.rootview_lanmujingxuan_top_lanmu != null) {
                        adapter.cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (adapter.cardView != null) {
                if (adapter.cardView != null) {
                    if (adapter.cardView.rootview_unlogin != null) {
                        adapter.cardView.rootview_unlogin.setVisibility(View.INVISIBLE);
                    }
                    if (adapter.cardView.rootview_lanmujingxuan_top_lanmu != null) {
                        adapter.cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.VISIBLE);
                    }
                }
                adapter.cardView.setCollecData(adapter.collectList);
            }
        } else {
            ((LanmuJingXuanFragmentAdapter.MyViewHolder3) holder).collectText.setText("已收藏");
            ((LanmuJingXuanFragmentAdapter.MyViewHolder3) holder).collectText.setTextColor(Color.parseColor("#009be5"));
            ((LanmuJingXuanFragmentAdapter.MyViewHolder3) holder).collectIcon.setBackgroundResource(R.drawable.ic_collect_s);
            // The record is saved before the list is reloaded, so the reloaded list includes this
            // item.
            CollectHelper.getInstance().saveCollectDb(collect);
            adapter.collectList = CollectHelper.getInstance().getCollectSyncModel().getColumnFromDBRevert();
            MyLog.e("已收藏");
            // The panel rules are the same as in the delete branch: they depend on the list being
            // empty and on the login state.
            if (adapter.collectList == null || adapter.collectList.size() <= 0) {
                if (adapter.cardView != null) {
                    adapter.cardView.setCollecData(adapter.collectList);
                }
                if (LoginHelper.getInstance().isLoginSuccess()) {
                    if (!(adapter.cardView == null || adapter.cardView == null)) {
                        if (adapter.cardView.rootview_unlogin != null) {
                            adapter.cardView.rootview_unlogin.setVisibility(View.INVISIBLE);
                        }
                        if (adapter.cardView.rootview_lanmujingxuan_top_lanmu != null) {
                            adapter.cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (!(adapter.cardView == null || adapter.cardView == null)) {
                    if (adapter.cardView.rootview_unlogin != null) {
                        adapter.cardView.rootview_unlogin.setVisibility(View.VISIBLE);
                    }
                    if (adapter.cardView.rootview_lanmujingxuan_top_lanmu != null) {
                        adapter.cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (adapter.cardView != null) {
                    if (adapter.cardView != null) {
                        if (adapter.cardView.rootview_unlogin != null) {
                            adapter.cardView.rootview_unlogin.setVisibility(View.INVISIBLE);
                        }
                        if (adapter.cardView.rootview_lanmujingxuan_top_lanmu != null) {
                            adapter.cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.cardView.setCollecData(adapter.collectList);
                }
            }
            // The event carries the adapter's tracker page triple, the type "收藏" and the set id
            // taken from info.
            PairAttr attr = PairAttr.create().setPage(adapter.trackerPage.first).setColumn(adapter.trackerPage.sencond).setPosition(adapter.trackerPage.three).setType("收藏").setContentID(info.getVsetId());
            // The title comes from itemList at position - 1. Position 3 reads index 2, and
            // position 0 would index -1 and throw.
            CBoxAppAgent.onEvent(adapter.activity, adapter.itemList.get(position - 1).getTitle(), attr);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
