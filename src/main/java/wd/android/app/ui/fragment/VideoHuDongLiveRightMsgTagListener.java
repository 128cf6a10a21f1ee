/*
 * Moves the right fragment's pager to the message tab when the message tag fragment asks to send a
 * message.
 */
package wd.android.app.ui.fragment;

class VideoHuDongLiveRightMsgTagListener implements VideoHuDongLiveRightMsgTagFragment.OnVideoHuDongLiveRightMsgTagFragmentListener {

    VideoHuDongLiveRightMsgTagListener(VideoHuDongLiveRightFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveRightFragment fragment;

    @Override
    public void onClickSendMessage() {
        // A negative msgTabIndex is skipped, so the pager stays where it is.
        if (fragment.msgTabIndex >= 0) {
            fragment.viewPager.setCurrentItem(fragment.msgTabIndex);
        }
    }
}
