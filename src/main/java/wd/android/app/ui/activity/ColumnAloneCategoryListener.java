/*
 * Applies the categories picked in a CategoryLayout to a ColumnAloneFilterActivity. It shows them
 * in screenView, rebuilds params so that each category tab maps to its TabChannels stype, and
 * calls select().
 */
package wd.android.app.ui.activity;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.custom.view.CategoryLayout;
import wd.android.util.util.ObjectUtil;

class ColumnAloneCategoryListener implements CategoryLayout.OnSelectCategoryListener {
        final ColumnAloneFilterActivity activity;

        ColumnAloneCategoryListener(ColumnAloneFilterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelectCategoryListener(List<CategoryLayout.Category> categories) {
            activity.screenView.setData(categories);

            // The map is replaced on every pick, so no earlier filter remains; for an empty list,
            // params stays empty, currentTab stays null, and select() still runs.
            activity.params = ObjectUtil.newHashMap();
            activity.currentTab = null;
            // After the loop, currentTab holds the channel of the last category; with picks A then
            // B, it ends as B's channel.
            for (int i = 0; i < categories.size(); i++) {
                CategoryLayout.Category category = categories.get(i);
                activity.currentTab = (TabChannels) category.getCategory();
                String tab = category.getCategoryTab();
                String stype = activity.currentTab.getStype();
                // A pair is added unless both tab and stype are null, and a repeated tab keeps
                // only its last stype.
                if (tab != null || stype != null) {
                    activity.params.put(tab, stype);
                }
            }
            activity.select();
        }
    }
