/*
 * Sends a nickname change request: alterNickName hands the new name to a LoginModel, and an
 * AlterNickNameCallback built from this presenter receives the outcome. The view and context are
 * fixed at construction.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.LoginModel;
import wd.android.app.model.interfaces.ILoginModel;
import wd.android.app.ui.interfaces.IAlterNickNameDialog;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：AlterNickNameDialogPresenter.java
 * 类说明：AlterNickNameDialog的Presenter类
 * 类注释：
 ***********************************************/
public class AlterNickNameDialogPresenter extends BasePresenter {
    /**
     * model层接口对象
     */
    private ILoginModel model;
    /**
     * AlterNickNameDialogView 接口对象
     */
    IAlterNickNameDialog view;

    private Context context;

    public AlterNickNameDialogPresenter(IAlterNickNameDialog view, Context context) {
        this.context = context;
        this.view = view;
        // The model is held through the ILoginModel interface, and this presenter only calls
        // alterNickName on it, so any ILoginModel implementation could be assigned here.
        model = new LoginModel(context);
    }

    @Override
    protected void initData() {

    }

    /**
     * 修改昵称
     *
     * @param nickname
     */
    public void alterNickName(String nickname) {
        model.alterNickName(nickname, new AlterNickNameCallback(this));
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    @Override
    protected void releaseData() {

    }
}
