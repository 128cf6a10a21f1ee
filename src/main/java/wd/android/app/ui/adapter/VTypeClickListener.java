/*
 * Opens the detail page for a card item. It copies the type, ids, title, list and category urls,
 * pc url, interact id and big image url from the captured JingXuanRightListInfo into a new
 * VTypeInfo. It then calls QuickOpenPageHelper.openVTypeDetails with the adapter's page and
 * sourceId.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;

class VTypeClickListener implements View.OnClickListener {
    final TemplateType6CardAdapter adapter;
    final JingXuanRightListInfo info;

    VTypeClickListener(TemplateType6CardAdapter adapter, JingXuanRightListInfo info) {
        this.adapter=adapter;
        this.info=info;
    }
    @Override
    public void onClick(View view) {
        VTypeInfo info2 = new VTypeInfo();
        info2.setVtype(info.getVtype());
        info2.setvSetCid(info.getVsetCid());
        info2.setTitle(info.getTitle());
        info2.setVodId(info.getVid());
        info2.setvSetId(info.getVsetId());
        info2.setListUrl(info.getListUrl());
        info2.setChannelId(info.getChannelId());
        // The item's big image url becomes the VTypeInfo image url.
        info2.setImgUrl(info.getBigImgUrl());
        info2.setPcUrl(info.getPcUrl());
        info2.setInteractid(info.getInteractid());
        info2.setCategoryId(info.getCategoryId());
        info2.setCategoryUrl(info.getCategoryUrl());
        // The page and sourceId come from the adapter, not the item, so every card in one adapter
        // shares them.
        QuickOpenPageHelper.openVTypeDetails(adapter.context,  info2, adapter.page, adapter.sourceId);
    }
}
