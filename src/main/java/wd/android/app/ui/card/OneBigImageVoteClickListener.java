/*
 * Click handler for a one-big-image card that opens the card's web address in WebActivity when its
 * template type is "vote"; with any other type the click only passes through the trace calls.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.ui.activity.WebActivity;

@NBSInstrumented
class OneBigImageVoteClickListener implements View.OnClickListener {
    final OnlyOneBigImageCardViewEx cardView;
    final AllChannelsInfo info;
    final Activity activity;


    OneBigImageVoteClickListener(final OnlyOneBigImageCardViewEx cardView, final AllChannelsInfo info, final Activity activity) {
        this.cardView = cardView;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // Both values are read from getOneBigImageOfOneColumn, which is dereferenced without a
        // null check, so the info must carry it.
        final String templateType = info.getOneBigImageOfOneColumn().getType();
        final String appPage = info.getOneBigImageOfOneColumn().getAppaddress();

        // The page opens only when the type is exactly "vote" and the address is non-empty; for
        // example, type "vote" with an empty address ends the click with no navigation.
        if (!TextUtils.isEmpty(templateType) && templateType.equals("vote")
                && !TextUtils.isEmpty(appPage)) {
            final Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("htmlUrlParam", appPage);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
