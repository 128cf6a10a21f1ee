/*
 * Footer card that inflates holder_foot_view, sizes its end logo as a fixed share of the screen
 * width, and gives its two spacer views a fixed height. Construction runs bindViews, applySizes
 * and bindListeners in that order, and the sizing depends on the lookups done first.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class FootCard extends RelativeLayout implements View.OnClickListener {
  private Context context;

  View[] spacerViews ;

  ImageView endLogo;


  public FootCard(Context context) {
    this(context, null);
  }

  public FootCard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FootCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Passing this as the root attaches the footer views to the card, so bindViews finds them by
    // id.
    View inflateView = inflate(context, R.layout.holder_foot_view, this);
    initView(inflateView);
  }

  public void initView(View inflateView) {
    bindViews(inflateView);
    applySizes();
    bindListeners();
  }


  void bindViews(View inflateView) {
    context = inflateView.getContext();
    // Index 0 is nullView0 and index 1 is nullView1, the order that layoutFootImage relies on.
    spacerViews = new View[] {
            UIUtils.findView(inflateView,R.id.nullView0),
            UIUtils.findView(inflateView,R.id.nullView1),
    };
    endLogo = (ImageView) UIUtils.findView(inflateView,R.id.common_list_end_big_logo);
  }

  void applySizes() {
    applyFootSize();
  }

  void bindListeners() {
    //nothing
  }

  private void applyFootSize() {
    int displayWidth = ScreenUtils.getSWidth();
    // Keeps the logo at 392/2048 of the screen width and in a 392:132 ratio. A 1920-wide screen
    // gives round(367.5) = 368 by round(123.9) = 124, and a 2048-wide screen gives exactly 392 by
    // 132.
    int targetWidth = Math.round(displayWidth * 392f / 2048);
    int targetHeight = Math.round(targetWidth * 132f / 392);
    layoutFootImage(targetWidth,targetHeight, endLogo);
  }

  private void layoutFootImage(int targetWidth, int targetHeight, ImageView endLogo) {
      ViewGroup.LayoutParams footpxParams = endLogo.getLayoutParams();
      footpxParams.width = targetWidth;
      footpxParams.height = targetHeight;
      // Both spacers get toPx(72), whatever targetHeight is.
      setFixedSpacerHeight(targetHeight,spacerViews[0]);
      setSpacerHeight(targetHeight,spacerViews[1]);
  }

  private void setSpacerHeight(int index, View spacerView) {
    int spacerHeight = ScreenUtils.toPx(72);
    ViewGroup.LayoutParams spacerLp = spacerView.getLayoutParams();
    spacerLp.height = spacerHeight;
  }

  private void setFixedSpacerHeight(int index, View spacerView) {
    int spacerHeight = ScreenUtils.toPx(72);
    ViewGroup.LayoutParams spacerLp = spacerView.getLayoutParams();
    spacerLp.height = spacerHeight;
  }

  @Override
  public void onClick(View v) {
    // No case matches, so a click only produces the trace enter and exit calls.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    switch (v.getId()) {
      default:
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
