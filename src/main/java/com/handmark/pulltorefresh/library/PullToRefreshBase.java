/*
 * Lays out three children in a LinearLayout: a header, a FrameLayout holding the subclass's
 * refreshable view, and a footer, with negative padding hiding the header and footer beyond the
 * edges. onInterceptTouchEvent takes over a gesture only when the subclass reports its view at the
 * pulled edge. onTouchEvent then feeds pullEvent, which scrolls the container by half the finger
 * distance and moves mState between PULL_TO_REFRESH and RELEASE_TO_REFRESH. On release, setState
 * either starts a refresh, animating the loading area fully in, or scrolls back to 0.
 */
package com.handmark.pulltorefresh.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.internal.Utils;

/**
 * A container that wraps one refreshable view. Pulling past the edge reveals a header (or footer);
 * releasing it far enough refreshes: the OnRefreshListener (or OnRefreshListener2) is called and the
 * header stays shown until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Finger distance is divided by this: a 240 px pull scrolls 120 px.
     */
    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    /**
     * Which edges may show a loading area; MANUAL_REFRESH_ONLY keeps the footer but rejects touch
     * pulls, so it refreshes only through setRefreshing.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * RESET is idle; the two pull states are set only by pullEvent, REFRESHING only by a touch
     * release and MANUAL_REFRESHING only by setRefreshing.
     */
    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    interface OnSmoothScrollFinishedListener {
        void onSmoothScrollFinished();
    }

    protected T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private TextView mHeaderLayout;
    private TextView mFooterLayout;
    private ProgressBar mHeaderProgress;
    private ProgressBar mFooterProgress;
    private LinearLayout mHeader;
    private LinearLayout mFooter;
    /**
     * Height of the header and footer (width when horizontal); also the hiding padding, the pull
     * distance that arms a refresh, and half the scroll limit.
     */
    private int mLoadingSize;

    private Mode mMode = Mode.PULL_FROM_START;
    /**
     * The edge that the current or last pull or refresh uses; setMode never leaves it as BOTH, and
     * it picks both the listener callback and the idle label.
     */
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    /**
     * At most one listener is set, because each setter clears the other.
     */
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private final int mTouchSlop;
    private boolean mIsBeingDragged;
    /**
     * The initial values are the touch-down point and stay fixed for the gesture; the last values
     * follow the finger, and pullEvent uses their difference.
     */
    private float mInitialMotionX, mInitialMotionY, mLastMotionX, mLastMotionY;
    /**
     * Only one scroll animation runs at a time; starting another cancels this one.
     */
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before init. init calls the abstract hooks, which run before any field
        // initialisers of the subclass, so those hooks must not depend on subclass fields.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context);
        // init has already laid out for PULL_FROM_START; setMode redoes the padding only when the
        // mode differs.
        setMode(mode);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, mode);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    private void init(Context context, AttributeSet attrs) {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Must be set before the loading layouts are built, since they size their spinner and
        // their layout params from it.
        mLoadingSize = Utils.toPx(120, Utils.getScreenScale(context));

        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mHeader = createLoadingLayout(context, vertical);
        // createLoadingLayout adds the spinner at index 0 and the label at index 1.
        mHeaderLayout = (TextView) mHeader.getChildAt(1);
        mHeaderProgress = (ProgressBar) mHeader.getChildAt(0);
        mFooter = createLoadingLayout(context, vertical);
        mFooterLayout = (TextView) mFooter.getChildAt(1);
        mFooterProgress = (ProgressBar) mFooter.getChildAt(0);

        // super.addView bypasses this class's addView, which would send the view into the
        // refreshable view instead.
        super.addView(mHeader, -1, loadingParams(vertical));
        // Weight 1 with zero size on the main axis lets the wrapper fill whatever the header and
        // footer leave.
        super.addView(mRefreshableViewWrapper, -1, vertical
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        super.addView(mFooter, -1, loadingParams(vertical));
        updateLabels();
        updatePadding();
    }

    private LinearLayout createLoadingLayout(Context context, boolean vertical) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // Perpendicular to the pull: for vertical pulls the spinner sits to the left of the label.
        layout.setOrientation(vertical ? HORIZONTAL : VERTICAL);
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        // With a loading size of 120, the spinner is 40 by 40.
        int size = mLoadingSize / 3;
        layout.addView(progress, size, size);
        layout.addView(new TextView(context));
        return layout;
    }

    private LayoutParams loadingParams(boolean vertical) {
        return vertical ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingSize)
                : new LayoutParams(mLoadingSize, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Children declared inside the pull-to-refresh view in a layout belong to the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    /**
     * Hides header and footer behind negative padding; scrolling reveals them.
     */
    private void updatePadding() {
        // Worked example with a loading size of 120 and BOTH: padding of -120 at both ends puts
        // the header and footer just outside the visible area, and a scroll of -120 or +120 shows
        // one of them fully. A hidden area gets padding 0 and GONE.
        int start = mMode.showHeaderLoadingLayout() ? -mLoadingSize : 0;
        int end = mMode.showFooterLoadingLayout() ? -mLoadingSize : 0;
        mHeader.setVisibility(mMode.showHeaderLoadingLayout() ? View.VISIBLE : View.GONE);
        mFooter.setVisibility(mMode.showFooterLoadingLayout() ? View.VISIBLE : View.GONE);
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            super.setPadding(0, start, 0, end);
        } else {
            super.setPadding(start, 0, end, 0);
        }
        post(new LayoutRequester(this));
    }

    /**
     * The container's own padding hides header and footer, so padding set by callers goes to the
     * refreshable view.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // mRefreshableView is null until init runs, so padding applied earlier falls through to
        // the container; updatePadding calls super.setPadding to reach the container directly.
        if (mRefreshableView != null) {
            mRefreshableView.setPadding(left, top, right, bottom);
        } else {
            super.setPadding(left, top, right, bottom);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            updatePadding();
            // Set after updatePadding; BOTH starts at PULL_FROM_START, and each pull then picks
            // its own edge.
            mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
        }
    }

    public final boolean isPullToRefreshEnabled() {
        return mMode.permitsPullToRefresh();
    }

    public void setPullToRefreshEnabled(boolean enable) {
        // Enabling always chooses PULL_FROM_START, so a previous PULL_FROM_END or BOTH is not
        // restored.
        setMode(enable ? Mode.PULL_FROM_START : Mode.DISABLED);
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Shows the header as refreshing and calls the refresh listener (after scrolling the header in
     * when doScroll is true).
     */
    public final void setRefreshing(boolean doScroll) {
        // Ignored while a refresh is running. The start edge is used unless only the footer shows,
        // so PULL_FROM_END and MANUAL_REFRESH_ONLY refresh at the end and DISABLED still uses the
        // start. The mode is not checked for permitting pulls, so this also works in DISABLED and
        // MANUAL_REFRESH_ONLY.
        if (!isRefreshing()) {
            mCurrentMode = mMode.showHeaderLoadingLayout() || !mMode.showFooterLoadingLayout()
                    ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    public final void onRefreshComplete() {
        // Does nothing unless a refresh is running; otherwise the labels reset and the container
        // scrolls back to 0.
        if (isRefreshing()) {
            setState(State.RESET, true);
        }
    }

    private void setState(State state, boolean doScroll) {
        mState = state;
        // Labels read mState, so mState must be set first.
        updateLabels();
        switch (state) {
            case REFRESHING:
            case MANUAL_REFRESHING:
                // A negative scroll shows the start area and a positive one the end area: with a
                // size of 120, the header needs -120 and the footer +120.
                int size = mCurrentMode == Mode.PULL_FROM_END ? mLoadingSize : -mLoadingSize;
                if (doScroll) {
                    // The callback is handed to smoothScrollTo, which calls it only if this
                    // animation is not cancelled by a later one.
                    smoothScrollTo(size, SMOOTH_SCROLL_DURATION_MS, 0, new BaseStateCallback(this));
                } else {
                    setHeaderScroll(size);
                    // Without animation, the listener is called at once, within the same call as
                    // setRefreshing or the release.
                    callRefreshListener();
                }
                break;
            case RESET:
                // Clears the drag flag, so the next gesture has to pass the interception test
                // again.
                mIsBeingDragged = false;
                smoothScrollTo(0, SMOOTH_SCROLL_DURATION_MS, 0, null);
                break;
            default:
                break;
        }
    }

    private void updateLabels() {
        String text;
        switch (mState) {
            case RELEASE_TO_REFRESH:
                text = "松开刷新";
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                text = "正在刷新...";
                break;
            default:
                // The idle label differs by edge; the header and footer always get the same text,
                // and the spinners show only while refreshing.
                text = mCurrentMode == Mode.PULL_FROM_END ? "上拉刷新" : "下拉刷新";
                break;
        }
        int progress = isRefreshing() ? View.VISIBLE : View.GONE;
        mHeaderLayout.setText(text);
        mFooterLayout.setText(text);
        mHeaderProgress.setVisibility(progress);
        mFooterProgress.setVisibility(progress);
    }

    /**
     * Package-private so that callbacks in this package can call it once a scroll finishes. With
     * OnRefreshListener2, the call is chosen by mCurrentMode; with neither listener set, nothing
     * happens.
     */
    void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                // For BOTH, either edge is enough; the move direction then decides which edge is
                // pulled.
                return isReadyForPullStart() || isReadyForPullEnd();
            default:
                // DISABLED and MANUAL_REFRESH_ONLY never start a pull.
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every event to the child, so while refreshing, touches scroll the
        // child and not the container.
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        // The start point is recorded only when the view is at an edge; a later move is checked
        // against isReadyForPull again before it can be intercepted.
        if (action == MotionEvent.ACTION_DOWN) {
            if (isReadyForPull()) {
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = mInitialMotionX = event.getX();
                mIsBeingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged && isReadyForPull()) {
            boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
            float diff = vertical ? event.getY() - mLastMotionY : event.getX() - mLastMotionX;
            float oppositeDiff = vertical ? event.getX() - mLastMotionX : event.getY() - mLastMotionY;
            // The move must exceed the touch slop and be larger along the pull axis than across
            // it: with a slop of 8, 20 px down and 5 across passes, but 20 down and 30 across
            // doesn't.
            if (Math.abs(diff) > mTouchSlop && Math.abs(diff) > Math.abs(oppositeDiff)) {
                // A positive diff (down or right) pulls the start edge and a negative one the end
                // edge; each also needs the subclass to report that edge ready.
                if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                    mCurrentMode = Mode.PULL_FROM_START;
                    mIsBeingDragged = true;
                } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                    mCurrentMode = Mode.PULL_FROM_END;
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    // Only the last point moves; the initial point stays at touch-down, so the
                    // slop distance counts toward the pull.
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                }
            }
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down event; returning true keeps the
                // following events coming here.
                if (!isReadyForPull()) {
                    return false;
                }
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = mInitialMotionX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // mIsBeingDragged is set only by onInterceptTouchEvent, so moves made before it
                // decides to intercept do nothing here.
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A refresh starts only if the pull passed the loading size and a listener
                    // exists; otherwise the container scrolls back.
                    if (mState == State.RELEASE_TO_REFRESH
                            && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        setState(State.REFRESHING, true);
                    } else {
                        setState(State.RESET, true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        float initial = vertical ? mInitialMotionY : mInitialMotionX;
        float last = vertical ? mLastMotionY : mLastMotionX;
        // Worked example, vertical, start edge, loading size 120: down at y 100 and the finger at
        // 340 make initial - last -240, halved to -120. That reaches 120 in size, so the state
        // becomes RELEASE_TO_REFRESH. Moving back past the start clamps the value to 0, and 0
        // leaves the state as it was.
        int value = mCurrentMode == Mode.PULL_FROM_END
                ? Math.round(Math.max(initial - last, 0) / FRICTION)
                : Math.round(Math.min(initial - last, 0) / FRICTION);
        setHeaderScroll(value);
        if (value != 0) {
            State state = Math.abs(value) >= mLoadingSize ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            if (state != mState) {
                // Labels update only when the state changes, not on every move.
                mState = state;
                updateLabels();
            }
        }
    }

    private void setHeaderScroll(int value) {
        // Clamped to twice the loading size in either direction: with 120, to the range -240 to
        // 240.
        value = Math.max(-mLoadingSize * 2, Math.min(mLoadingSize * 2, value));
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    private int getScrollValue() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL ? getScrollY() : getScrollX();
    }

    final void smoothScrollTo(int newScrollValue, long duration, long delayMillis,
                              final OnSmoothScrollFinishedListener listener) {
        if (mScrollAnimator != null) {
            // Cancelling the old animation stops it from moving the scroll or firing its finished
            // listener.
            mScrollAnimator.cancel();
        }
        mScrollAnimator = ValueAnimator.ofInt(getScrollValue(), newScrollValue);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.setStartDelay(delayMillis);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through setHeaderScroll, so animated values are clamped like
                // dragged ones.
                setHeaderScroll((Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what
            // keeps a cancelled scroll from reporting that it finished.
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onSmoothScrollFinished();
                }
            }
        });
        mScrollAnimator.start();
    }
}
