/*
 * Builds a title bar of four icon buttons (collect, share, download video, listen TV) from an
 * inflated layout, sizes them in code, and sends each click to one registered listener. Collect
 * and listen TV act as toggles. The card holds their selected state, swaps their background to
 * match, and passes the new state to the listener. The two background setters let outside code
 * push a state in, so the next tap flips from that value. Until a listener is set, taps change
 * nothing, and the listen TV button stays hidden until setListenBtnVisible(true).
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class FragmentTitleCard extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private View collectView;
    private View shareView;
    private View downloadVideoView;
    private View listenTvView;

    /**
     * Toggle state for the two stateful buttons. Both start unselected and change only through
     * onClick and the two background setters.
     */
    private boolean collectSelected = false;
    private boolean listenSelected = false;

    private OnFragmentTitleCardListener l;

    public FragmentTitleCard(Context context) {
        this(context, null);
    }

    public FragmentTitleCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentTitleCard(Context context, AttributeSet defStyleAttr,
                             int defStyleStr) {
        super(context, defStyleAttr, defStyleStr);

        // Every child view is found, sized and wired here, so the getters and setters can be used
        // as soon as construction returns.
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.card_fragment_title, this);

        rootView = UIUtils.findView(this, R.id.root);
        collectView = UIUtils.findView(this, R.id.collect);
        shareView = UIUtils.findView(this, R.id.share);
        downloadVideoView = UIUtils.findView(this, R.id.download_video);
        listenTvView = UIUtils.findView(this, R.id.listenTV);
        // INVISIBLE rather than GONE, so the button still takes its space in the layout while
        // hidden.
        listenTvView.setVisibility(INVISIBLE);
        adjustLayoutParams();
        bindClickListeners();
    }

    private void adjustLayoutParams() {

        rootView.getLayoutParams().height = ScreenUtils
                .toPx(96);

        // These casts require each button's parent in card_fragment_title to be a RelativeLayout;
        // otherwise a ClassCastException is thrown. Each button is a 72-unit square from
        // ScreenUtils.toPx, the first 32 units from the left and the others 20 apart.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) collectView
                .getLayoutParams();
        param.width = ScreenUtils.toPx(72);
        param.height = ScreenUtils.toPx(72);
        param.leftMargin = ScreenUtils.toPx(32);
        param = (RelativeLayout.LayoutParams) shareView
                .getLayoutParams();
        param.width = ScreenUtils.toPx(72);
        param.height = ScreenUtils.toPx(72);
        param.leftMargin = ScreenUtils.toPx(20);
        param = (RelativeLayout.LayoutParams) downloadVideoView
                .getLayoutParams();
        param.width = ScreenUtils.toPx(72);
        param.height = ScreenUtils.toPx(72);
        param.leftMargin = ScreenUtils.toPx(20);
        param = (RelativeLayout.LayoutParams) listenTvView
                .getLayoutParams();
        param.width = ScreenUtils.toPx(72);
        param.height = ScreenUtils.toPx(72);
        param.leftMargin = ScreenUtils.toPx(20);
    }

    private void bindClickListeners() {
        collectView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        downloadVideoView.setOnClickListener(this);
        listenTvView.setOnClickListener(this);
    }

    public View getCollect() {
        return collectView;
    }

    public View getDownload_video() {
        return downloadVideoView;
    }

    public View getListenTV() {
        return listenTvView;
    }

    public View getShare() {
        return shareView;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Without a listener the click is dropped before the switch, so the toggles keep their old
        // state and background. The trace exit call must still run on this early return to pair
        // with the enter call.
        if (null == this.l) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        switch (view.getId()) {
            case R.id.collect:
                // Flip, redraw, then notify. From unselected, a tap sets collectSelected to true,
                // shows the selected drawable and passes true to onCollectClick.
                collectSelected = !collectSelected;
                setCollectBtnBg(collectSelected);
                l.onCollectClick(view, collectSelected);
                break;
            case R.id.share:
                l.onShareClick(view);
                break;
            case R.id.download_video:
                l.onDownloadClick(view);
                break;
            case R.id.listenTV:
                listenSelected = !listenSelected;
                setListenerBtnBg(listenSelected);
                l.onListenTVClick(view, listenSelected);
                break;
        }

        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Stores the flag as well as swapping the drawable, so a state pushed from outside is the one
     * the next tap inverts.
     */
    public void setCollectBtnBg(boolean flag){
        collectSelected = flag;
        if (flag){
            collectView.setBackgroundResource(R.drawable.ic_paybox_collect_s);
        }else{
            collectView.setBackgroundResource(R.drawable.ic_paybox_collect);

        }
    }

    public void setListenBtnVisible(boolean flag){
        listenTvView.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    /**
     * Same pattern as setCollectBtnBg for the listen TV button, with its own pair of drawables,
     * keeping listenSelected in step for the next tap.
     */
    public void setListenerBtnBg(boolean flag){
        listenSelected = flag;
        if (flag){
            listenTvView.setBackgroundResource(R.drawable.tv_look_selector);
        }else{
            listenTvView.setBackgroundResource(R.drawable.listener_tv_selector);

        }
    }

    public void setOnFragmentTitleCardListener(OnFragmentTitleCardListener l) {
        this.l = l;
    }

    public interface OnFragmentTitleCardListener {
        public void onCollectClick(View view, boolean isSelected);

        public void onShareClick(View view);

        public void onDownloadClick(View view);
        public void onListenTVClick(View view, boolean isSelected);
    }
}
