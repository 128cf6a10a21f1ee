/*
 * Provides the shared plumbing for the right-hand tabs. A handler posts the timed refresh, the
 * login check sits in front of any posting, and the login and post-card dialogs open through
 * mFragmentHelper. Subclasses set mRefreshTime and override isRefresh, onRefresh, onLoginSuccess
 * and onLoginFail, whose defaults do nothing. The listener is what the login dialog's show and
 * dismiss callbacks use to reach the player.
 */
package wd.android.app.ui.fragment;

import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.fragment.dialog.IsLoginDialog;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

/**
 * Base of the interactive-live right tabs (messages, topic, interact page). It refreshes the tab
 * every mRefreshTime ms while isRefresh holds, asks for login before posting, and pauses the
 * player while the login dialog is open.
 */
public abstract class VideoHuDongLiveRightBaseTagFragment extends MyBaseFragment {

    public interface OnVideoHuDongLiveRightBaseTagFragmentListener {
        void onPauseCBoxView();

        void onStartCBoxView();
    }

    /**
     * Zero or less turns the automatic refresh off.
     */
    protected long mRefreshTime;
    private final VideoHuDongLiveRightBaseTagHandler refreshHandler = new VideoHuDongLiveRightBaseTagHandler(this);
    private OnVideoHuDongLiveRightBaseTagFragmentListener listener;

    public OnVideoHuDongLiveRightBaseTagFragmentListener getOnVideoHuDongLiveRightBaseTagFragmentListener() {
        return listener;
    }

    public void setOnVideoHuDongLiveRightBaseTagFragmentListener(OnVideoHuDongLiveRightBaseTagFragmentListener listener) {
        this.listener = listener;
    }

    protected boolean isRefresh() {
        return false;
    }

    protected void onRefresh() {
    }

    /** Schedules the next automatic refresh, when the tab has a refresh time. */
    protected void startRefresh() {
        // Any pending message is cleared first, so repeated calls never queue two refreshes.
        stopRefresh();
        if (mRefreshTime > 0) {
            // Only one message with what 1 is queued; stopRefresh removes it by the same code.
            refreshHandler.sendEmptyMessageDelayed(1, mRefreshTime);
        }
    }

    void stopRefresh() {
        refreshHandler.getHandler().removeMessages(1);
    }

    /** True when logged in; otherwise offers the login dialog and returns false. */
    boolean isLogining() {
        if (LoginHelper.getInstance().isLoginSuccess()) {
            return true;
        }
        // Returns false without waiting for the dialog, so the caller must not post on this call.
        IsLoginDialog dialog = new IsLoginDialog(getContext());
        dialog.setListener(new IsLoginDialogConfirmListener(this, dialog));
        dialog.show();
        return false;
    }

    void showLoginDialog() {
        // Nothing is shown when mFragmentHelper is null.
        if (mFragmentHelper != null) {
            LoginDialog dialog = new LoginDialog(getContext(), mFragmentHelper,
                    new VideoHuDongLiveRightBaseTagShowListener(this),
                    new VideoHuDongLiveRightBaseTagDismissListener(this));
            dialog.setOnLoginListener(new VideoHuDongLiveRightBaseTagLoginListener(this));
            mFragmentHelper.showDialog(null, dialog);
        }
    }

    protected void onLoginSuccess() {
    }

    protected void onLoginFail() {
    }

    protected void showPostCardView(String content) {
        if (mFragmentHelper != null) {
            PostCardDialog dialog = new PostCardDialog();
            dialog.setContent(content);
            mFragmentHelper.showDialog(null, dialog);
        }
    }

    @Override
    public void onDestroy() {
        // The pending refresh is removed before teardown, so no refresh message reaches a
        // destroyed fragment.
        stopRefresh();
        super.onDestroy();
    }
}
