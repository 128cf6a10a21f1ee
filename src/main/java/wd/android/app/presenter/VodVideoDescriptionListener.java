/*
 * Relays the model's description reply, the video info and its result flag, unchanged to the
 * view's showDescription. No checks are made, so a null info reaches the view as is.
 */
package wd.android.app.presenter;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVodVideoDescriptionModel;

class VodVideoDescriptionListener implements IVodVideoDescriptionModel.IVodVideoDescriptionModelListern
  {
	final VodVideoDescriptionPresenter presenter;

	VodVideoDescriptionListener(
	      VodVideoDescriptionPresenter vodvideodescriptionpresenter)
	  {
	    presenter = vodvideodescriptionpresenter;
	  }

	@Override
    public void getReponse(VodXuanJiVideoSetZeroInfo videoInfo,
                           boolean result)
    {
      presenter.view.showDescription(videoInfo, result);
    }
  }
