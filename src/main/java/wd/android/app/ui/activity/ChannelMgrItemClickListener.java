/*
 * Handles a click on a row of the ChannelMgrActivity's channel list. It takes the JingXuanCategory
 * at the clicked position from the adapter and passes it to a JingXuanCategoryModel through
 * upDataCategory. It then hands the same category back to the activity through returnWithCategory.
 * It returns early when there is no adapter or the list is null or empty. Each return path closes
 * the item-click trace span first.
 */
package wd.android.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valtazo.greendao.dbean.JingXuanCategory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.model.JingXuanCategoryModel;

@NBSInstrumented
class ChannelMgrItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelMgrActivity activity;

    ChannelMgrItemClickListener(ChannelMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (activity.channelAdapter == null) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        List<JingXuanCategory> channnelLst = activity.channelAdapter
                .getChannnelLst();

        // A list with size below 1 means there is nothing to select, so get(position) is never
        // reached in that case.
        if (channnelLst == null || channnelLst.size() < 1) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // The model is created lazily on the first click that gets this far, then stored on the
        // activity and reused.
        if (activity.categoryModel == null) {
            activity.categoryModel = new JingXuanCategoryModel(
                    activity);
        }

        // position is used as a list index directly, so the adapter's rows must be in the same
        // order as getChannnelLst().
        JingXuanCategory jingXuanCategory = channnelLst.get(position);
        activity.categoryModel.upDataCategory(jingXuanCategory);
        // The model is updated before the activity is told, so the category is already updated in
        // the model when returnWithCategory runs.
        activity.returnWithCategory(channnelLst.get(position));
        NBSEventTraceEngine.onItemClickExit();
    }
}
