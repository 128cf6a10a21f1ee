/*
 * Turns the server's reply to a nickname change into a dialog on the presenter's view, choosing
 * the message by the numeric code in the reply. Code 0 is the only one that uses the success
 * dialog, and each listed negative code uses the plain dialog with its own text.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.bean.AlterNickNameBean;
import wd.android.app.model.interfaces.ILoginModel;

class AlterNickNameCallback implements ILoginModel.OnAlterNickNameListener
{
    final AlterNickNameDialogPresenter    presenter;

    AlterNickNameCallback(AlterNickNameDialogPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure()
    {

    }

    @Override
    public void onSuccess(AlterNickNameBean bean)
    {
        // A null reply changes nothing on the view, just as onFailure does.
        if (bean != null)
        {
            Log.d("dbg","bean="+bean.getError());
            // Codes not listed here, for example -201, match no case and show nothing.
            switch (bean.getCode())
            {
                case 0:
                    this.presenter.view.dispSuccessDialog("你的新昵称已提交审核，请稍后再来确认吧");
                    break;
                case -200:
                    this.presenter.view.dispDialog("服务忙，请稍后再试！", false);
                    break;
                case -202:
                    this.presenter.view.dispDialog("你提交的新昵称与旧昵称相同，再想一个吧！", false);
                    break;
                case -203:
                    this.presenter.view.dispDialog("昵称已存在，再想一个吧！", false);
                    break;
                case -204:
                    this.presenter.view.dispDialog("昵称修改失败，请稍后再试！", false);
                    break;
                case -199:
                    this.presenter.view.dispDialog("新昵称不符合命名规范;昵称长度需为2-10个汉字(4-20个非汉字字符)。", false);
                    break;
                case -100:
                    // -100 is the only code that passes true as the second argument; every other
                    // error dialog passes false.
                    this.presenter.view.dispDialog("请重新登录", true);
                    break;
            }
        }

    }
}
