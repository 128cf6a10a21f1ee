/*
 * Turns a VOD info lookup for VR playback into either playback of its HLS address or an error call
 * on the view.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.player.bean.VodVdnInfo;

class VodVRVideoInfoListener implements  IVodModel.GetVodVdnInfoListener
  {
	final VideoVRFragmentPresenter presenter;

	VodVRVideoInfoListener(VideoVRFragmentPresenter videovrfragmentpresenter)
	  {
	    presenter = videovrfragmentpresenter;
	  }

	@Override
    public void onFailure()
    {
      presenter.view.onVRVodInfoLoadedError();
    }

    @Override
  	public void onSuccess(VodVdnInfo result)
    {
      // A null result or an empty HLS URL is handled like a failed request, so the view gets
      // onVRVodInfoLoadedError instead of a play call with no address.
      if(result == null || TextUtils.isEmpty(result.getHls_url()))
      {
        presenter.view.onVRVodInfoLoadedError();
        return;
      } else
      {
        presenter.view.onPlayVRVideo(result.getHls_url(), false);
        return;
      }
    }
  }
