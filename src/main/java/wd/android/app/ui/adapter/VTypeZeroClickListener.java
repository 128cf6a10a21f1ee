/*
 * Opens details for a video in a zero-type video set. It builds a minimal VTypeInfo holding only
 * vtype "1" and the item's vid as vod id, then calls openVTypeDetails with the adapter's page and
 * sourceId.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import wd.android.app.bean.VTypeInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.QuickOpenPageHelper;

class VTypeZeroClickListener implements View.OnClickListener {
    final TemplateType7CardAdapter adapter;
    final VodXuanJiVideoSetZeroInfo info;

    VTypeZeroClickListener(TemplateType7CardAdapter adapter, VodXuanJiVideoSetZeroInfo info) {
        this.adapter=adapter;
        this.info=info;
    }
    @Override
    public void onClick(View view) {
        VTypeInfo info2 = new VTypeInfo();
        // The type is always "1" here, whatever the item holds; all other VTypeInfo fields stay at
        // their defaults.
        info2.setVtype("1");
        info2.setVodId(info.getVid());
        QuickOpenPageHelper.openVTypeDetails(adapter.context,  info2, adapter.page, adapter.sourceId);
    }
}
