package cn.solnemex.activity.vod;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.adapter.vod.player.VodJIShuAdapter;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.player.HttpVideoInfoBean;
import cn.solnemex.beans.vod.player.VideoListBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.player.HttpVideoInfoCommand;
import cn.solnemex.command.vod.player.VideoListCommand;
import cn.solnemex.logs.Logs;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.play.VodPlay;
import com.weibo.sdk.android.net.RequestListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one on-demand video. It loads the JX list, picks the item to play, resolves its HLS
 * address and reports playback to the VodPlay tracker. Network callbacks are dropped once
 * mIsDestory is set, so they never touch views of a finished screen.
 */
public class VodPlayActivity extends BaseActivity implements RequestListener {

    private VodDetailItemBean mDetailBean;

    private VodPlayVideoItem mPlayVideoItem;
    private List<VodPlayVideoItem> mPlayVideoItems;
    private List<VodPlayVideoItem> mPlayJXVideoItems;

    private GridView mJxGridView, mSelectGridView;
    private Button mJxButton;
    private Button mSelecButton;
    private String mVideoTitle;
    private TextView mPlayBigTitle;
    private VodSelectAdapter mVodJxAdapter, mVodSelectAdapter;
    private VodJIShuAdapter mVodJIShuAdapter;

    private String mPid;
    private String mPlayUrl;
    private VodPlay vodPlay;
    private int eventIdUrl;

    private int mCountJX = 0;
    private int mTotalJX = 0;

    private String mTag;
    private String mWch;
    private Boolean isFromHis = false;
    private VideoInfo videoInfo;
    private boolean mIsDestory = false;
    private Boolean mIsClickListview = false;
    private long mCallNetworkNum;
    private long mBitNum;

    /**
     * Loads the JX list from path and chooses what to play. A history entry (isFromHis) is matched
     * by mPid. Otherwise the first item of the full list is used, then the first JX item. If both
     * lists are empty, the screen closes.
     */
    private void getJXInfo(String path) {
        VideoListCommand cmd = new VideoListCommand(path);
        cmd.addCallBack("VideoListDetailJXCallBack", new ICallBack<VideoListBean>() {
            @Override
            public void callBack(AbstractCommand<VideoListBean> command, VideoListBean result,
                                 Exception ex) {
                // A response that arrives after the activity is destroyed is ignored entirely.
                if (!mIsDestory) {
                    if (null != result) {
                        mDetailBean = result.getVideoSetItems();
                        mPlayJXVideoItems = new ArrayList<VodPlayVideoItem>();
                        mPlayJXVideoItems.addAll(result.getVideoItems());
                        mTotalJX = result.getVideoCount();
                        // Counts successful JX loads only. A null result does not increment it.
                        mCountJX++;
                        // mPlayVideoItems is filled elsewhere. When it is empty, the select tab is
                        // hidden and the JX list is treated as the one in use.
                        if (mPlayVideoItems != null && mPlayVideoItems.size() > 0) {
                            mSelecButton.setVisibility(View.VISIBLE);
                        } else {
                            mIsClickListview = true;
                            mSelecButton.setVisibility(View.GONE);
                        }
                        //VISIBLE：可见。INVISIBLE：不显示，占位。GONE：不显示，不占位
                        if (mPlayJXVideoItems != null && mPlayJXVideoItems.size() > 0) {
                            mVodJxAdapter = new VodSelectAdapter(VodPlayActivity.this);
                            mVodJxAdapter.setItems(mPlayJXVideoItems);
                            mJxGridView.setAdapter(mVodJxAdapter);
                            mJxGridView.setVisibility(View.VISIBLE);
                            mJxButton.setVisibility(View.VISIBLE);
                            mJxButton.setText(getString(R.string.play_jinxuan));
                        } else {
                            // An empty JX list overrides the flag set just above, even when the
                            // full list is also empty.
                            mIsClickListview = false;
                            mJxGridView.setVisibility(View.GONE);
                            mJxButton.setVisibility(View.GONE);
                        }

                        int secondPositon = -1;
                        // The history path returns early and never reaches the default first-item
                        // choice below.
                        if (isFromHis) {
                            // This loop runs only when the JX list has items, which is the only
                            // case where mVodJxAdapter was just created.
                            for (int i = 0; i < mPlayJXVideoItems.size(); i++) {
                                VodPlayVideoItem beanItem = mPlayJXVideoItems.get(i);
                                if (null != mPid && mPid.equals(beanItem.getVid())) {
                                    mVodJxAdapter.setPointer(i);
                                    mJxGridView.setSelection(i);
                                    secondPositon = i;   //在精选中找到了
                                    mPlayVideoItem = mPlayJXVideoItems.get(i);
                                    mVideoTitle = mPlayVideoItem.getT();
                                    mPlayBigTitle.setText(mVideoTitle + "");
                                    break;
                                }
                            }
                            // A match here overwrites mPlayVideoItem and the title found in the JX
                            // list. When the vid appears in both lists, this item is played but
                            // the JX tab is still shown afterwards.
                            for (int i = 0; i < mPlayVideoItems.size(); i++) {
                                VodPlayVideoItem beanItem = mPlayVideoItems.get(i);
                                if (null != mPid && mPid.equals(beanItem.getVid())) {
                                    // The pointer must go to whichever adapter backs
                                    // mSelectGridView, JIShu or the plain select list.
                                    if (isJiShuShow()) {
                                        mVodJIShuAdapter.setPointer(i);
                                    } else {
                                        mVodSelectAdapter.setPointer(i);
                                    }
                                    mSelectGridView.setSelection(i);
                                    mPlayVideoItem = mPlayVideoItems.get(i);
                                    mVideoTitle = mPlayVideoItem.getT();
                                    mPlayBigTitle.setText(mVideoTitle + "");
                                    mSelectGridView.setVisibility(View.VISIBLE);
                                    mJxGridView.setVisibility(View.GONE);
                                    // xuanji_p with text_selected marks the active tab, and
                                    // xuanji_n with white marks the inactive one.
                                    mJxButton.setTextColor(getResources().getColor(R.color.white));
                                    mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                                    mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
                                    mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                                    break;
                                }
                            }
                            // A JX match decides which tab is shown, even if the full list also
                            // matched.
                            if (secondPositon != -1) {
                                mIsClickListview = true;
                                mJxGridView.setVisibility(View.VISIBLE);
                                mSelectGridView.setVisibility(View.GONE);
                                mSelecButton.setTextColor(getResources().getColor(R.color.white));
                                mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                                mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
                                mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            } else {
                                mSelectGridView.setVisibility(View.VISIBLE);
                                mJxGridView.setVisibility(View.GONE);
                                mJxButton.setTextColor(getResources().getColor(R.color.white));
                                mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                                mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
                                mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            }
                            initVideoTj();
                            playVideo();
                            mPlayBigTitle.setText(mVideoTitle + "");
                            return;
                        }
                        // Without history, the first item of the full list wins over the JX list.
                        if (mPlayVideoItems.size() > 0) {
                            mPid = mPlayVideoItems.get(0).getVid();
                            mPlayVideoItem = mPlayVideoItems.get(0);
                            mVideoTitle = mPlayVideoItems.get(0).getT();
                            mJxButton.setTextColor(getResources().getColor(R.color.white));
                            mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                            mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
                            mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            mSelectGridView.setVisibility(View.VISIBLE);
                            mJxGridView.setVisibility(View.GONE);
                            if (isJiShuShow()) {
                                mVodJIShuAdapter.setPointer(0);
                                mVodJIShuAdapter.notifyDataSetChanged();
                            } else {
                                mVodSelectAdapter.setPointer(0);
                                mVodSelectAdapter.notifyDataSetChanged();
                            }
                            initVideoTj();
                            playVideo();
                        } else if (mPlayJXVideoItems != null && mPlayJXVideoItems.size() > 0) {
                            mPlayVideoItem = mPlayJXVideoItems.get(0);
                            mPid = mPlayJXVideoItems.get(0).getVid();
                            mVideoTitle = mPlayJXVideoItems.get(0).getT();
                            mSelecButton.setTextColor(getResources().getColor(R.color.white));
                            mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                            mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
                            mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            mSelectGridView.setVisibility(View.GONE);
                            mJxGridView.setVisibility(View.VISIBLE);
                            mVodJxAdapter.setPointer(0);
                            mVodJxAdapter.notifyDataSetChanged();

                            initVideoTj();
                            playVideo();
                        } else {
                            // Nothing is playable in either list, so the screen is closed.
                            DialogUtils.getInstance().showToast(VodPlayActivity.this, "暂无该视频集下相关视频");
                            VodPlayActivity.this.finish();
                        }
                        mPlayBigTitle.setText(mVideoTitle + "");
                    } else {
                        // A null result leaves the screen open with nothing selected.
                        DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
                    }
                }
            }
        });
        MainService.addTaskAtFirst(cmd);
    }

    /**
     * num is the caller's request token. A response is used only while mCallNetworkNum still
     * equals num, so when several URL lookups overlap, only the newest one plays.
     */
    private void getPlayUrl(final String paths, final long num) {
        // eventIdUrl is overwritten on every call. The endEvent below runs only for the response
        // that is still current, so it ends the event of the latest lookup.
        eventIdUrl = vodPlay.beginEvent("开始获取播放url");
        Logs.e("jsx=getPlayUrl==url", paths + "");
        HttpVideoInfoCommand cmd = new HttpVideoInfoCommand(paths);
        cmd.addCallBack("playCallBack", new ICallBack<HttpVideoInfoBean>() {
            @Override
            public void callBack(AbstractCommand<HttpVideoInfoBean> command, HttpVideoInfoBean result, Exception ex) {
                if (!mIsDestory) {
                    // A newer lookup has started since this one. Drop this result so an older
                    // video cannot replace the newer choice.
                    if (mCallNetworkNum != num) {
                        Logs.e("jsx==getPlayUrl", "mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num");
                    } else {
                        vodPlay.endEvent(eventIdUrl);
                        if (null != result) {
                            mPlayUrl = result.getHls_url();
                            // With no HLS address, nothing is played and only a toast is shown.
                            // The tracker event has already been ended above.
                            if (mPlayUrl == null) {
                                DialogUtils.getInstance().showToast(VodPlayActivity.this, "播放地址错误");
                            } else if (null != result.get_public() && !"".equals(result.get_public()) && "0".equals(result.get_public())) {
                                //0 不公开
                                Logs.e("jsx=getPlayUrl", "vod_no_public");
                                // A value of "0" from get_public blocks playback. Only this dialog
                                // appears, no stream is opened, and since it cannot be cancelled
                                // the user must press close.
                                AlertDialog.Builder builder = new AlertDialog.Builder(VodPlayActivity.this);
                                builder.setCancelable(false);
                                builder.setTitle(R.string.dialog_friend_hit).setMessage(R.string.vod_no_public)
                                        .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                // Any exception while filling videoInfo is swallowed, so tracking
                                // problems never stop playback. One example is an address with
                                // fewer than three '/'-separated parts, where index 2 below does
                                // not exist.
                                try {
                                    videoInfo.VideoID = mPid;  //视频id
                                    videoInfo.VideoName = mVideoTitle;  //视频名称
                                    videoInfo.VideoOriginalName = mVideoTitle;  //视频原始名
                                    videoInfo.VideoUrl = "http://" + mPlayUrl.split("/")[2];  //视频的播放地址
                                    // videoInfo is reused between videos, so a null mTag leaves
                                    // the previous tag in place.
                                    if (null != mTag) { //视频标签信息
                                        videoInfo.VideoTag = mTag;
                                    }

                                    videoInfo.VideoWebChannel = mWch;  //视频的栏目目录
                                    videoInfo.Cdn = result.getCdn();            //Cdn 统计
                                    Logs.e("jsx=mTag======", mTag + "");
                                    Logs.e("jsx=mWch======", mWch + "");
                                    Logs.e("jsx=track2", mPid + "");
                                    Logs.e("jsx=track3", videoInfo.VideoName + "");
                                    Logs.e("jsx=track4", videoInfo.VideoUrl + "");
                                    Logs.e("jsx=track5", videoInfo.Cdn + "");
                                    Logs.e("jsx=extendProperty4========", videoInfo.extendProperty4 + "");
                                    Logs.e("jsx=extendProperty6========", videoInfo.extendProperty6 + "");
                                    vodPlay.setVideoInfo(videoInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logs.e("jsx=mPlayUrl=====", mPlayUrl + "");

                                // The stream is opened off the UI thread, because Android rejects
                                // network I/O on the main thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            URL myURL = new URL(mPlayUrl);
                                            // The thread records its token before the blocking
                                            // connect. It is compared again after the connect,
                                            // since a newer lookup may have begun in the meantime.
                                            mBitNum = num;
                                            Logs.e("jsx==getInputStream==", "111111");
                                            URLConnection ucon = myURL.openConnection();
                                            InputStream is = ucon.getInputStream();
                                            Logs.e("jsx==getInputStream==", "2222222");
                                            Message msg = new Message();
                                            // playHandler receives the opened stream in obj under
                                            // what 4.
                                            msg.what = 4;
                                            msg.obj = is;
                                            // Only the stream of the still-current request reaches
                                            // playHandler.
                                            if (mBitNum != mCallNetworkNum) {
                                                Logs.e("jsx==getInputStream==", "mBitNum != num-----mBitNum != num-----mBitNum != num-----mBitNum != num");
                                            } else {
                                                playHandler.sendMessage(msg);
                                            }
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            }
                        } else {
                            DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
                        }
                    }
                }
            }
        });
        MainService.addTaskAtFirst(cmd);
    }
}
