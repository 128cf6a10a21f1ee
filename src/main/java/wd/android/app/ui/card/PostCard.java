/*
 * Shows a line of text in a fixed-size, screen-scaled box and forwards clicks on the box to an
 * OnPostCardListener. showView makes the box visible and posts message 1, delayed by timeout, to a
 * PostCardHandler bound to this card. Calling it again first removes the pending message, so the
 * countdown restarts. Detaching the card from its window also removes any pending message 1.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class PostCard extends FrameLayout implements View.OnClickListener {
    private View textContainer;
    private TextView textView;
    OnPostCardListener listener;
    /**
     * Sets the delay in milliseconds for the message posted by showView. It is 800 unless
     * setTimeout changes it, and a change affects only later showView calls.
     */
    private long timeout = 800;
    private MyHandler handler = new PostCardHandler(this);
    private Context context;

    public PostCard(Context context) {
        this(context, null);
    }

    public PostCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The order matters: the views must be found before applyStyle and bindListeners use them.
     */
    private void initView() {
        inflate(context, R.layout.card_post, this);
        textContainer = UIUtils.findView(this, R.id.fl_text);
        textView = (TextView) UIUtils.findView(this, R.id.text);
        applyStyle();
        bindListeners();
    }

    private void applyStyle() {
        ViewGroup.LayoutParams lp = textContainer.getLayoutParams();
        lp.width = ScreenUtils.toPx(540);
        lp.height = ScreenUtils.toPx(270);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
        textView.setPadding(ScreenUtils.toPx(20), 0, ScreenUtils.toPx(20), 0);
    }

    private void bindListeners() {
        textContainer.setOnClickListener(this);
    }

    /**
     * Hides only the text box; the card's own visibility is not touched.
     */
    final void hideView() {
        textContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clicks do nothing until a listener is set.
        if (listener != null) {
            listener.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the delayed message from being handled after the card has left the window.
        if(handler != null) {
            handler.getHandler().removeMessages(1);
        }
    }

    public void setContent(String text) {
        // Null or empty text leaves the previous content on screen.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public void setOnPostCardListener(OnPostCardListener listener) {
        this.listener = listener;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    // Shows the card and schedules it to hide after the timeout
    public void showView() {
        textContainer.setVisibility(VISIBLE);
        handler.getHandler().removeMessages(1);
        Message msg = handler.getHandler().obtainMessage(1);
        handler.getHandler().sendMessageDelayed(msg, timeout);
    }

    public interface OnPostCardListener {
        void onClick(View v);
        void hide();
    }
}
