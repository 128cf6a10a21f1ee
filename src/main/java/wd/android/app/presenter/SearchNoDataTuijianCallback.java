/*
 * Builds the suggestion lists shown when a search finds nothing. The reply holds channel, video
 * set and video lists; each is cut to its first four items before all three go to the view.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.SearchNoResultAllInfoBean;
import wd.android.app.model.SearchNoDataFragmentModel;
import wd.android.util.util.ObjectUtil;

class SearchNoDataTuijianCallback implements SearchNoDataFragmentModel.OnGetSearchTuiJianDataListener {

	SearchNoDataTuijianCallback(SearchNoDataFragmentPresenter presenter){
		this.presenter = presenter;
	}
	
	final SearchNoDataFragmentPresenter presenter;

	@Override
	public void onSuccess(SearchNoResultAllInfoBean searchNoResultAllInfoBean) {
		List searchNoResultPdList = ObjectUtil.newArrayList();
		List searchNoResultJjList = ObjectUtil.newArrayList();
		List searchNoResultJcList = ObjectUtil.newArrayList();
		// Breaking at i == 4 keeps indices 0 to 3, so a list of 10 yields 4 items and a list of 2
		// yields 2. getData() and each list must be non-null.
		for(int i = 0;i < searchNoResultAllInfoBean.getData().getChannelList().size();i++){//频道
			if(i == 4){
				break;
			}else{
				searchNoResultPdList.add(searchNoResultAllInfoBean.getData().getChannelList().get(i));
			}
		}
		
		for(int i = 0;i < searchNoResultAllInfoBean.getData().getVideosetList().size();i++){//节目
			if(i == 4){
				break;
			}else{
				searchNoResultJjList.add(searchNoResultAllInfoBean.getData().getVideosetList().get(i));
			}
		}
		
		for(int i = 0;i < searchNoResultAllInfoBean.getData().getVideoList().size();i++){//精彩
			if(i == 4){
				break;
			}else{
				searchNoResultJcList.add(searchNoResultAllInfoBean.getData().getVideoList().get(i));
			}
		}
		// The loading view closes before the data is shown; on failure only the close happens.
		presenter.view.dispcloseLoadingView();
		presenter.view.dispTuiJianData(searchNoResultPdList,searchNoResultJjList,searchNoResultJcList);
	}

	@Override
	public void onFailure() {
		presenter.view.dispcloseLoadingView();
	}
}
