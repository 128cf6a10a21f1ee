/*
 * Reports the text-message request: a network failure shows a fixed toast, and a reply is compared
 * with a fixed success text to choose the view path.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IRegistModel;

class PhoneEmailRegistMessageCallback implements IRegistModel.getMessageListener {

	PhoneEmailRegistMessageCallback(PhoneEmailRegistPresenter presenter) {
		this.presenter = presenter;
	}

	final PhoneEmailRegistPresenter presenter;

	@Override
	public void onFailure() {
		presenter.view.showToast("获取短信失败");
	}

	@Override
	public void onSucess(String sendResult) {
		// Any other text, null included, is treated as an image verify code failure and goes to
		// dispImgVerifycodeFaile.
		if ("发送成功".equals(sendResult)) {
			presenter.view.showToast(sendResult);
			presenter.view.dispOnGetMessageSuccess(sendResult);
		} else {
			presenter.view.dispImgVerifycodeFaile(sendResult);
		}
	}
}
