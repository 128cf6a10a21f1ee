/*
 * Updates an AllColumnsActivity from the categories picked in a CategoryLayout. It shows the picks
 * in screenView, rebuilds filterParams as a map from each category's tab to its channel's stype,
 * and then calls select() on the activity to apply the filter.
 */
package wd.android.app.ui.activity;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.custom.view.CategoryLayout;
import wd.android.util.util.ObjectUtil;

class AllColumnsCategoryListener implements CategoryLayout.OnSelectCategoryListener {
    final AllColumnsActivity activity;

    AllColumnsCategoryListener(AllColumnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectCategoryListener(List<CategoryLayout.Category> categories) {
        activity.screenView.setData(categories);
        // A new map is made on each pick, so tabs from an earlier pick never remain; an empty list
        // leaves filterParams empty and pendingChannels null, but select() still runs.
        activity.filterParams = ObjectUtil.newHashMap();
        activity.pendingChannels = null;
        for (int i = 0; i < categories.size(); i++) {
            CategoryLayout.Category category = categories.get(i);
            // This is overwritten on each pass, so after the loop pendingChannels is the last
            // category's channel.
            activity.pendingChannels = (TabChannels) category.getCategory();
            String tab = category.getCategoryTab();
            String stype = activity.pendingChannels.getStype();
            // A pair is skipped only when both values are null; a repeated tab overwrites the
            // earlier stype.
            if (tab != null || stype != null) {
                activity.filterParams.put(tab, stype);
            }
        }
        activity.select();
    }
}
