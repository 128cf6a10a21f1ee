/*
 * Runnable that hands the bottom fragment's currentTime to the pager page at its pendingIndex. It
 * reads adapter, viewPager, pendingIndex and currentTime only when it runs, so values changed
 * before then are the ones used.
 */
package wd.android.app.ui.fragment;

class BottomItemTimeRunnable implements Runnable {
        final VideoLiveBottomFragment fragment;

        BottomItemTimeRunnable(VideoLiveBottomFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Asks the adapter for the page at pendingIndex; a page that is not a
            // VideoLiveBottomItemFragment is left untouched.
            Object o = fragment.adapter.instantiateItem(fragment.viewPager, fragment.pendingIndex);
            if (o != null && o instanceof VideoLiveBottomItemFragment) {
                VideoLiveBottomItemFragment fragment1 = (VideoLiveBottomItemFragment) o;
                fragment1.setCurrentTime(fragment.currentTime);
            }
        }
    }
