package wd.android.app.ui.fragment;

import wd.android.app.ui.adapter.MineYuYueFragmentAdapter2;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

/**
 * Adapter callbacks for MineYuYueFragmentAdapter2. A normal item click refreshes the fragment's
 * edit state. onYuItemClick shows a PostCardDialog with a fixed notice and opens nothing else.
 */
class MineYuYueItemClickListener implements MineYuYueFragmentAdapter2.OnItemClickListener {

    final MineYuYueFragment fragment;

    MineYuYueItemClickListener(MineYuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick() {
        fragment.refreshEditState();
    }

    @Override
    public void onYuItemClick() {
        PostCardDialog postCard = new PostCardDialog();
        postCard.setContent("您预约的节目还未开始");
        fragment.mFragmentHelper.showDialog(null, postCard);
    }
}
