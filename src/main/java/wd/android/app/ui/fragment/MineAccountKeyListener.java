package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import wd.android.app.helper.LoginHelper;

/**
 * Only a delete (KeyEvent.KEYCODE_DEL) pressed while the username field is already
 * empty clears the stored account.
 */
class MineAccountKeyListener implements View.OnKeyListener {

    final MineAccountFragment fragment;

    MineAccountKeyListener(MineAccountFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.d("lsz","keyCode="+keyCode);
        // Deleting on an already empty account field clears the stored account
        if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
            if(TextUtils.isEmpty(fragment.userNameInput.getText().toString())){
                LoginHelper.getInstance().putUserAccount("");
            }
        }
        // Returning false lets the field still process the key.
        return false;
    }
}
