/*
 * Opens a VR video in UnityPlayerActivity, using a VideoVRDetailInfo passed in the arguments.
 * initData plays live items at once by their vid and asks the presenter for on-demand info for the
 * others. The loading view is shown and hidden through the view callbacks, and onPlayVRVideo
 * launches the player for a result, which onActivityResult can answer by closing the hosting
 * activity.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.solnemex.R;

import com.qiwei.stereoplayer.UnityPlayerActivity;
import com.qiwei.stereoplayer.VrTypeEnum;

import wd.android.app.bean.VideoVRDetailInfo;
import wd.android.app.presenter.VideoVRFragmentPresenter;
import wd.android.app.ui.interfaces.IVideoVRFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoVRFragment extends VideoFragment
        implements IVideoVRFragmentView {

    private VideoVRFragmentPresenter presenter;
    private View simpleLoadingView;

    public static VideoVRFragment newInstance(VideoVRDetailInfo videoDetailInfo) {
        VideoVRFragment fragment = new VideoVRFragment();
        Bundle args = new Bundle();
        args.putSerializable("VideoVRDetailInfo", videoDetailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new VideoVRFragmentPresenter(this);
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_vr;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getArguments()!=null){
            VideoVRDetailInfo videoDetailInfo = (VideoVRDetailInfo) getArguments().getSerializable("VideoVRDetailInfo");
            if(videoDetailInfo!=null){
                // Live items pass the vid straight to the player as its URL; for other items the
                // presenter is asked to look the vid up first.
                if(videoDetailInfo.isLiveVR()){
                    onPlayVRVideo(videoDetailInfo.getVid(),true);
                }else{
                    presenter.getVRVodInfo(videoDetailInfo.getVid());
                }
            }
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        simpleLoadingView = UIUtils.findView(contentView,R.id.loading_view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used in onPlayVRVideo, so only a return from that launch is
        // checked here.
        if(requestCode==123 && resultCode==321){
            //VR播放器返回该结果时结束当前Activity
            getActivity().finish();
        }
    }

     @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void onPlayVRVideo(String vrUrl,boolean isLive) {
        Intent intent = new Intent(getActivity(),UnityPlayerActivity.class);
        // The player reads its extras by the enum constant names. VR_TYPE is 1 when isLive and 0
        // otherwise.
        intent.putExtra(VrTypeEnum.VR_TYPE.name(),isLive? 1:0);
        intent.putExtra(VrTypeEnum.VR_TYPE_URL.name(),vrUrl);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onVRVodInfoLoadedError() {
        simpleLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onVRVodInfoLoading() {
        simpleLoadingView.setVisibility(View.VISIBLE);
    }
}
