/*
 * Polls its owning scroll view: once more than 100 ms pass since the last recorded scroll change,
 * it resets that stamp to -1 and reports scroll end; otherwise it reposts itself after the owner's
 * delay.
 */
package wd.android.custom.view;

/**
 * 检测滚动结束：超过100ms没有新的滚动即视为结束
 */
class ScrollerTask implements Runnable {

    final ViewPagerScrollView owner;
    ScrollerTask(ViewPagerScrollView aOwner){//构造方法

        owner=aOwner;

    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - owner.lastScrollUpdate > 100) {
            owner.lastScrollUpdate = -1;
            owner.onScrollEnd();
        } else {
            owner.postDelayed(this, owner.delayMillis);
        }
    }
}
