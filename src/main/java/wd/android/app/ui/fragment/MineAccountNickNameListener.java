/*
 * When AlterNickNameDialog reports a new name, shows a PostCardDialog with that input name as its
 * content through the fragment's helper. The name is not stored here.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.AlterNickNameDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

class MineAccountNickNameListener implements AlterNickNameDialog.OnAlterNameListener {

    final MineAccountFragment fragment;

    MineAccountNickNameListener(MineAccountFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void alterName(String inputName) {
        PostCardDialog postCard = new PostCardDialog();
        postCard.setContent(inputName);
        fragment.mFragmentHelper.showDialog(null, postCard);
    }
}
