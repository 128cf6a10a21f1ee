/*
 * Shares an on-demand video from the full-screen player to WeChat, WeChat Moments, QQ and Sina
 * Weibo. Each share builds the same text from the danshipin_share_text1 resource, the title,
 * danshipin_share_text2 and then the URL, and passes the raw URL, image URL and description beside
 * it. The three models are built in initData, so every share relies on it having run.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.widget.Toast;

import cn.solnemex.R;

import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.WXModel;
import wd.android.framework.BasePresenter;

/**
 * 点播视频横屏播放页
 * 
 */
public class PlayVideoFullScreenActivityPresenter extends BasePresenter {
	Context context;
	private QQModel qqModel;
	private WXModel wxModel;
	private SinaModel sinaModel;

	public PlayVideoFullScreenActivityPresenter(Context context) {
		this.context = context;
	}

	@Override
	protected void initData() {
		qqModel = new QQModel(context);
		wxModel = new WXModel(context);
		sinaModel = new SinaModel(context);
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParams(Context context) {
		this.context = context;
	}

	public void shareWeixin(String title, String url, String imageurl,
			String description) {
		// The WeChat paths check that the client is installed and show a toast instead when it is
		// not; the QQ and Sina paths make no such check.
		if (wxModel.isInstallWeiXin()) {

			// For example, with title T and URL U the text is text1 + T + text2 + U, with no
			// separators added between the parts.
			String sharetitle = context.getResources().getString(
					R.string.danshipin_share_text1)
					+ title
					+ context.getResources().getString(
							R.string.danshipin_share_text2) + url;
			wxModel.shareWeixin(sharetitle, url, imageurl, description);
		} else {
			Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
		}
	}

	public void shareWeixinCircle(String title, String url, String imageurl,
			String description) {

		if (wxModel.isInstallWeiXin()) {

			String sharetitle = context.getResources().getString(
					R.string.danshipin_share_text1)
					+ title
					+ context.getResources().getString(
							R.string.danshipin_share_text2) + url;
			wxModel.shareWeiXinCircle(sharetitle, url, imageurl, description);
		} else {
			Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * The caller's listener is passed straight to QQModel, so the share result goes to the caller
	 * rather than to this presenter; shareSina does the same with SinaModel.
	 */
	public void shareQQ(String title, String url, String imageurl,
			String description, QQModel.onDoShareListener listener) {

		String sharetitle = context.getResources().getString(
				R.string.danshipin_share_text1)
				+ title
				+ context.getResources().getString(R.string.danshipin_share_text2)
				+ url;
		qqModel.shareQQ(sharetitle, url, imageurl, description, listener);
	}

	public void shareSina(String title, String url, String imageurl,
			String description, SinaModel.onShareListener listener) {
		String sharetitle = context.getResources().getString(
				R.string.danshipin_share_text1)
				+ title
				+ context.getResources().getString(R.string.danshipin_share_text2)
				+ url;
		sinaModel.sinaShare(sharetitle, url, imageurl, description, listener);
	}

}
