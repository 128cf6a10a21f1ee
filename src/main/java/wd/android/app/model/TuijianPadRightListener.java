/*
 * Handles the big-image response for the pad recommendation page, and on every outcome asks
 * HomePageTuijianModel for the column data. A usable success builds one AllChannelsInfo of frag
 * type 3 and passes it inside TuijianPadRightColumnCallback, so the column data is added after it.
 * A failure uses TuijianPadRightFailureColumnCallback, which forwards the column data alone. The
 * haveGetTuijianJingXuan flag on the shared model stops later successes from loading again. The
 * final list always reaches listern through one of the two callbacks.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.LeftGalleryRight2BigImage;
import wd.android.app.bean.PadRightListInfoData;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.util.util.ObjectUtil;

/**
 * Loads the big-image block, then always goes on to load the column data, which is added after it.
 */
class TuijianPadRightListener extends JsonHttpListener<PadRightListInfoData> {
	final HomePageTuijianModel model;
	final TuiJianResponseInfoData tuiJianResponseInfoData;
	/**
	 * The final receiver; both callback classes reach it through this listener.
	 */
	final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

	TuijianPadRightListener(HomePageTuijianModel model,
			TuiJianResponseInfoData tuiJianResponseInfoData, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		this.model = model;
		this.tuiJianResponseInfoData = tuiJianResponseInfoData;
		this.listern = listern;
	}

	@Override
	protected void onFailure(Throwable error, PadRightListInfoData errorResponse) {
		// A failure does not set haveGetTuijianJingXuan, yet the column data is still requested,
		// so listern gets data without the big-image block.
		this.model
				.getColumnListData(new TuijianPadRightFailureColumnCallback(
						this));
	}

	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers,
			PadRightListInfoData response, JSONObject rawJsonResponse,
			boolean isCache) {
		// Only the first successful response is used. The flag is set before the data is checked,
		// and failures never set it.
		if (this.model.haveGetTuijianJingXuan) {
			return;
		}
		this.model.haveGetTuijianJingXuan = true;
		List<AllChannelsInfo> list = ObjectUtil.newArrayList();
		// Two items are needed: item 0 becomes the top image and item 1 the bottom. With fewer
		// items the section is left out, but the column data is still loaded.
		if ((response != null)
				&& (response.getData() != null)
				&& (response.getData().getItemList() != null)
				&& (response.getData().getItemList().size() > 1)) {
			AllChannelsInfo info = new AllChannelsInfo();
			info.setFragType(3);
			LeftGalleryRight2BigImage bigImage = new LeftGalleryRight2BigImage();
			bigImage.setTopBigImg(response.getData().getItemList()
					.get(0));
			bigImage.setBottomBigImg(response.getData()
					.getItemList().get(1));
			// The gallery images come from the earlier recommendation response, not from this one.
			bigImage.setLeftGalleryImageList(this.tuiJianResponseInfoData
					.getData().getBigImg());
			info.setLeftGalleryRight2BigImage(bigImage);
			list.add(info);
		}
		// list is empty or holds exactly one section at this point.
		this.model.getColumnListData(new TuijianPadRightColumnCallback(
				this, list));
	}
}
