/*
 * Supplies the right-hand panel of the video detail page: the video description and the
 * guess-you-like list. Both models are built in initData and the view is set by its setter. Each
 * request shows the loading hint and then waits on a callback that holds this presenter. For the
 * guid variant, the request URL is the configured prefix, then the user tag from getZNTJUrl, then
 * the guid.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.PlayVodVideoRightCommonFragModel;
import wd.android.app.model.VideoPlayerOtherCommonFragModel;
import wd.android.app.tool.DeviceUtil;
import wd.android.app.ui.interfaces.IPlayVodVideoRightCommonFragView;
import wd.android.app.ui.utils.StringUtils;
import wd.android.framework.BasePresenter;

/**
 * 播放详情页右边猜你喜欢布局
 * 
 */
public class PlayVodVideoRightCommonFragPresenter extends BasePresenter {
	private PlayVodVideoRightCommonFragModel model;
	private VideoPlayerOtherCommonFragModel otherModel;
	private Context context;
	IPlayVodVideoRightCommonFragView view;

	public PlayVodVideoRightCommonFragPresenter(Context context) {
		this.context = context;
	}

	@Override
	protected void initData() {
		model = new PlayVodVideoRightCommonFragModel();
		otherModel = new VideoPlayerOtherCommonFragModel(null);
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {
	}

	public void setIPlayVodVideoRightCommonFragView(
			IPlayVodVideoRightCommonFragView view) {
		this.view = view;
	}

	/**
	 * 右边详细介绍数据取数
	 * 
	 * @param url 接口url
	 */
	public void getData(String url) {
		view.dispLoadingHint();
		// url goes to the model as the request address and also to the callback.
		model.getVodDescribation(url,
				new PlayVodRightDescribeCallback(this, url));

	}

	/**
	 * 取猜你喜欢数据
	 * 
	 * @param tabChannels 栏目
	 */
	public void getCainixihuanList(TabChannels tabChannels) {
		view.dispLoadingHint();
		otherModel.getNewCaiNinXiHuanList(tabChannels,
				new PlayVodRightCainixihuanDataListener(this));
	}

	/**
	 * 取猜你喜欢数据
	 * 
	 * @param url 存放的是guid,(猜你喜欢数据接口url拼接guid)
	 */
	public void getCainixihuanList(String url) {
		view.dispLoadingHint();
		TabChannels tabChannels = new TabChannels();
		tabChannels.setName("猜您喜欢");
		// An empty prefix leaves the request URL empty, rather than building it from the user tag
		// and guid alone.
		if (TextUtils.isEmpty(UrlData.pad_zntj_vset_url)) {
			tabChannels.setRequestURL("");
		} else {
			// For example, prefix p/ with logged-in user 42 and guid g gives p/42/g.
			tabChannels.setRequestURL(getZNTJUrl(UrlData.pad_zntj_vset_url)
					+ url);
		}
		tabChannels.setTabId(1);
		otherModel.getNewCaiNinXiHuanList(tabChannels,
				new PlayVodRightCainixihuanDataCallback(this));
	}

	/**
	 * 在url后拼接用户标识：已登录用用户id，否则用设备标识
	 * 
	 * @param url 接口url前缀
	 * @return 拼接后的url
	 */
	public String getZNTJUrl(String url) {
		// A logged-in user is tagged by user id. A guest is tagged by the MD5 of the first
		// non-empty value among device id, MAC address and Android id, or by -1 when all three are
		// empty. The result always ends in a slash, so a guest with only an Android id gets url +
		// md5(androidId) + /.
		String tagId = "";
		if (LoginHelper.getInstance().isLoginSuccess()) {
			tagId = LoginHelper.getInstance().getUserId();
		} else {
			String devieceId = DeviceUtil.getDeviceId(context);
			String deviceMacAddress = DeviceUtil.getMacAddress(context);
			String androidId = DeviceUtil.getAndroidId(context);
			if (!TextUtils.isEmpty(devieceId)) {
				tagId = StringUtils.getMD5(devieceId);
			} else if (!TextUtils.isEmpty(deviceMacAddress)) {
				deviceMacAddress = StringUtils.getMD5(deviceMacAddress);
			} else if (!TextUtils.isEmpty(androidId)) {
				androidId = StringUtils.getMD5(androidId);
			}
			if (TextUtils.isEmpty(tagId)) {
				if (!TextUtils.isEmpty(deviceMacAddress)) {
					tagId = deviceMacAddress;
				} else if (!TextUtils.isEmpty(androidId)) {
					tagId = androidId;
				} else {
					tagId = "-1";
				}
			}
		}
		return url + tagId + "/";
	}

}
