/*
 * Click listener that shows a short toast made of a fixed prefix and the title of the image info
 * given at construction, using the card view's context.
 */
package wd.android.app.ui.card;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.BigImgInfo;

@NBSInstrumented
class LeftBigImageRight8ImageCardViewTitleToastListener1 implements android.view.View.OnClickListener {

    final LeftBigImageRight8ImageCardView cardView;
    final BigImgInfo info;

    LeftBigImageRight8ImageCardViewTitleToastListener1(LeftBigImageRight8ImageCardView cardView, BigImgInfo info) {
        this.cardView = cardView;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);// 统计单击事件


        // The title is read at click time; a null title prints as the text null through string
        // concatenation.
        Toast.makeText(cardView.getContext(), "点击了" + info.getTitle(), Toast.LENGTH_SHORT).show();

        NBSEventTraceEngine.onClickEventExit();// 统计单击事件
    }


}
