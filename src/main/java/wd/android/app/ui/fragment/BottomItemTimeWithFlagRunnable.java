/*
 * Runnable that passes the bottom fragment's currentTime, together with the flag fixed at
 * construction, to the pager page at pendingIndex. The fragment's fields are read when run()
 * executes, not when the runnable is built.
 */
package wd.android.app.ui.fragment;

class BottomItemTimeWithFlagRunnable implements Runnable {
        final VideoLiveBottomFragment fragment;
        final boolean flag;

        BottomItemTimeWithFlagRunnable(VideoLiveBottomFragment fragment, boolean flag) {
            this.fragment = fragment;
            this.flag = flag;
        }


        @Override
        public void run() {
            Object o = fragment.adapter.instantiateItem(fragment.viewPager, fragment.pendingIndex);
            if (o != null && o instanceof VideoLiveBottomItemFragment) {
                VideoLiveBottomItemFragment fragment1 = (VideoLiveBottomItemFragment) o;
                // Uses the two-argument setCurrentTime, so the flag is forwarded unchanged.
                fragment1.setCurrentTime(fragment.currentTime, flag);
            }
        }
    }
