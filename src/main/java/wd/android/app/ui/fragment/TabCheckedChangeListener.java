/*
 * Switches LivePlayLikeFragment between its program and chat tabs. Cached data (programInfo or
 * chatInfo) is shown directly; a tab is loaded only when its cache is null. A card refresh clears
 * that cache and forces the next load.
 */
package wd.android.app.ui.fragment;

import android.widget.RadioGroup;

import cn.solnemex.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LivePlayLikeFragment fragment;

    TabCheckedChangeListener(LivePlayLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int tabIndex) {
        // tabIndex is the id of the checked RadioButton. Ids other than rb_left and rb_right are
        // ignored.
        switch (tabIndex) {
            case R.id.rb_left:
                if (this.fragment.programInfo == null) {
                    this.fragment.loadProgramTab();
                    return;
                } else {
                    this.fragment.dispVideoPlayOtherCommonListCardViewEx(this.fragment.programInfo);
                    return;
                }
            case R.id.rb_right:
                // A null chatInfo means the chat tab is fetched; otherwise the held data is
                // redisplayed without a request.
                if (this.fragment.chatInfo == null) {
                    this.fragment.loadChatTab();
                    return;
                } else {
                    this.fragment.dispVideoPlayChatListCardViewEx(this.fragment.chatInfo);
                    return;
                }
            default:
                return;
        }
    }
}
