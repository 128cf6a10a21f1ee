/*
 * Implements the subscription model interface and keeps the Context passed in at construction.
 * getYuyueData returns null, and getYuYueDataFromService reads the logged-in user's sequence id
 * from LoginHelper.
 */
package wd.android.app.model;

import android.content.Context;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.IMineYuYueFragModel;
import wd.android.util.util.ObjectUtil;

public class MineYuYueFragModel implements IMineYuYueFragModel {
	private Context mContext;

	public MineYuYueFragModel(Context context) {
		this.mContext = context;
	}

	@Override
	public List<Subscribe> getYuyueData() {
		return null;
	}

	@Override
	public void getYuYueDataFromService(onGetYuYueServiceDataListener listener) {
		String userId = LoginHelper.getInstance().getLoginRes().user_seq_id;
		ObjectUtil.newArrayList();
	}

}
