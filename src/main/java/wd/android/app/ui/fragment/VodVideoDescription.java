/*
 * Loads and shows the text description of a video. getPresenter creates the presenter or takes the
 * one given, initView finds the text view, and initData asks the presenter for the description
 * using the video's list URL, with the result coming back through showDescription. initData calls
 * presenter directly, so getPresenter must have run before it.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.presenter.VodVideoDescriptionPresenter;
import wd.android.app.ui.interfaces.IVodVideoDescriptionView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VodVideoDescription extends MyBaseFragment implements IVodVideoDescriptionView{
    private StartPlayVideoInfo videoInfo;

    private VodVideoDescriptionPresenter presenter;

    private TextView descriptionText;
    private FragmentHelper fragmentHelper;

    public VodVideoDescription(Context context, StartPlayVideoInfo videoInfo, FragmentHelper fragmentHelper) {
        this.fragmentHelper = fragmentHelper;
        this.videoInfo = videoInfo;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public BasePresenter getPresenter(BasePresenter present) {
        if (present == null) {
            presenter = new VodVideoDescriptionPresenter(this, getActivity());
        } else {
            presenter = (VodVideoDescriptionPresenter) present;
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.vod_video_description;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without video info no request is made and the text view keeps its layout content.
        if (videoInfo != null) {
            presenter.getVodDescription(videoInfo.getListUrl());
        }
    }

    @Override
    public void initView(View view, Bundle bundle) {
        descriptionText = (TextView) UIUtils.findView(view, R.id.videoDescrition);
    }

    @Override
    public void showDescription(final VodXuanJiVideoSetZeroInfo data, boolean success) {
        if (data != null) {
            // A null result or an empty description leaves the current text unchanged.
            if (!TextUtils.isEmpty(data.getDesc())){
                descriptionText.setText(data.getDesc());
            }
        }
    }
}
