/*
 * Declares three asynchronous loads from URLs: a QiDongTuBean, an AdCboxIPad ad list and a Bitmap
 * picture. Each reports through its own listener with a success callback and a failure callback.
 */
package wd.android.app.model.interfaces;

import android.graphics.Bitmap;

import wd.android.app.bean.AdCboxIPad;
import wd.android.app.bean.QiDongTuBean;

public interface IGuidActivityModel {
	interface OnGetQDTListener {
		void onFailure(String code);

		void onSucess(QiDongTuBean qiDongTu);
	}

	interface OnGetAdListListener {
		void onSucess(AdCboxIPad list);

		void onFailure(String error);
	}

	public void getAdQiDongTu(String qiDongTuURL, OnGetQDTListener listener);

	void getAdListData(String adUrl, OnGetAdListListener listener);

	interface OnGetAdImgListener {
		void onSucess(Bitmap bitmap);
		void onFailure();
	}

	public void loadPicture(String url, OnGetAdImgListener listener);
}
