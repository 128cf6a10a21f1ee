/*
 * Handles a tap on a card's right-side "more" control by picking one action from the channel info:
 * a quick jump through the listener, a toast, or opening a vtype detail page. Column info is
 * checked before item info. Within the column info, the title "互动" takes precedence over template
 * type "8", which takes precedence over the category URL.
 */
package wd.android.app.ui.card;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.util.util.UIUtils;

@NBSInstrumented
class RightMoreClickListener implements View.OnClickListener {
    final LeftTitleAndRightTitleCardView cardView;
    final AllChannelsInfo info;
    final LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listener;

    RightMoreClickListener(final LeftTitleAndRightTitleCardView view, final AllChannelsInfo info, final LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listener) {
        this.cardView = view;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // When column info is present, the item info is never consulted, even if none of the
        // branches below acts.
        if (info.getRightMoreCloumnInfo() != null) {
            final String cateName = info.getRightMoreCloumnInfo().getCategoryUrl();
            final String templaType = info.getRightMoreCloumnInfo().getTemplateType();
            final String title = info.getName();

            // This branch tests the channel's own name, not the column info. With a null listener
            // it does nothing, and the later branches are not tried; for example, the name "互动"
            // with a category URL still opens nothing.
            if (!TextUtils.isEmpty(title) && title.equals("互动")) {
                if (listener != null) {
                    listener.quickEnterHudong();
                }
            } else if (!TextUtils.isEmpty(templaType) && templaType.equals("8")) {
                UIUtils.showToast(cardView.context, "待处理换一组视频");
            } else if (!TextUtils.isEmpty(cateName)) {

                // Built only when the category URL is non-empty; an empty URL ends the click with
                // no action. The model opens as a vtype "9" topic page.
                final CommonColumnGridListItemInfo model = new CommonColumnGridListItemInfo();
                model.setVtype("9");
                model.setTitle(info.getRightMoreCloumnInfo().getTitle());
                model.setHomePageTuiJianJingXuan(info.isHomePageTuiJianJingXuan());
                model.setTemplateType(info.getRightMoreCloumnInfo().getTemplateType());
                model.setCategoryUrl(cateName);
                model.setCategoryUrl(info.getRightMoreCloumnInfo().getCategoryUrl());
                model.setCategoryId(info.getRightMoreCloumnInfo().getCategoryId());
                model.setCategoryAid(info.getRightMoreCloumnInfo().getCategoryAdid());
                // Only vtype, title, category id and category URL are copied into the VTypeInfo
                // given to openVTypeDetails; the home-page flag, template type and category ad id
                // set on the model do not travel with it.
                VTypeInfo vTypeInfo = new VTypeInfo();
                vTypeInfo.setVtype(model.getVtype());
                vTypeInfo.setTitle(model.getTitle());
                vTypeInfo.setCategoryId(model.getCategoryId());
                vTypeInfo.setCategoryUrl(model.getCategoryUrl());
                QuickOpenPageHelper.openVTypeDetails(cardView.context, vTypeInfo);
            }

        } else if (info.getRightMoreItemInfo() != null) {
            // The item info is marked with vtype "9" in place, the same value the column branch
            // uses, and opens as that topic page from its own title, category id and category url.
            info.getRightMoreItemInfo().setVtype("9");
            QuickOpenPageHelper.openVTypeDetails(cardView.context, info.getRightMoreItemInfo());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
