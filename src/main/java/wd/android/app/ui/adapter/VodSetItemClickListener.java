/*
 * Handles a click on a recommended VOD set row. After guard checks, it finishes the current
 * Activity, copies the clicked set entry into a VideoVodDetailInfo and opens playback through
 * QuickOpenPageHelper. It then logs the breadcrumb and records a click event. Each early return
 * calls onClickEventExit itself, so the trace pair stays matched.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.util.util.MyLog;

@NBSInstrumented
class VodSetItemClickListener implements View.OnClickListener {
    final PlayVodVideoRightCommonFragAdapter.MyViewHolder2 holder;
    final int position;
    VodSetItemClickListener(PlayVodVideoRightCommonFragAdapter.MyViewHolder2 holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Without a context no toast, page or event can be produced, so the click is dropped.
        if (holder.adapter.context == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // When offline, a short no-network toast is shown and the current page stays open.
        if (!Utility.isNetworkAvailable(holder.adapter.context)) {
            Toast.makeText(holder.adapter.context, holder.adapter.context
                    .getString(R.string.network_no_available), Toast.LENGTH_SHORT)
                    .show();
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // A negative position cannot index sets. This check runs before finish(), so a bad row
        // never closes the page.
        if (position < 0) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // The current page closes before the new one opens. A context that is not an Activity
        // skips this step.
        if (holder.adapter.context instanceof Activity) {
            ((Activity) holder.adapter.context).finish();
        }
        // position must also be below sets.size() for this lookup.
        VodXuanJiVideoSetZeroInfo mAdapterInfo = holder.adapter.sets.get(position);
        VideoVodDetailInfo vodInfo = new VideoVodDetailInfo();
        vodInfo.setTitle(mAdapterInfo.getName());
        vodInfo.setImgUrl(mAdapterInfo.getImg());
        // Both the set id and the video id are copied, so the player receives the set and the
        // specific video.
        vodInfo.setvSetId(mAdapterInfo.getVsid());
        vodInfo.setVodId(mAdapterInfo.getVid());

        // Two appendCrumb calls nest three segments into one breadcrumb, which is attached to
        // vodInfo before the page is opened.
        String breadCrumb = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb
                ("播放页推荐", "点播"), "猜你喜欢");
        vodInfo.setBreadcrumb(breadCrumb);
        QuickOpenPageHelper.playVodVideo(holder.adapter.context, vodInfo);
        MyLog.e("面包屑路径：" + breadCrumb);
        PairAttr attr = PairAttr.create()
                .setPage("点播底层页")
                .setColumn("")
                .setPosition("")
                .setType("点击")
                .setContentID(mAdapterInfo.getVsid());
        // Expects an Activity context, because this cast is unconditional. The set id and name
        // identify the event.
        CBoxAppAgent.onEvent((Activity) holder.adapter.context, mAdapterInfo.getName(), attr);
        NBSEventTraceEngine.onClickEventExit();
    }
}
