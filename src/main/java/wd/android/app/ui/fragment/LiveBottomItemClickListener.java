/*
 * Handles clicks on program rows in the live bottom list. The action depends on the row's status
 * text, which matches one of four fixed labels: play back from the program start, return to live,
 * remove a reservation or add one. Each action except returning to live also sends an analytics
 * event tagged with the fragment's channelId.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.solnemex.R;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.VideoLiveBottomItemFragmentAdapter;
import wd.android.app.ui.utils.TimeUtils;

class LiveBottomItemClickListener implements VideoLiveBottomItemFragmentAdapter.OnVideoLiveBottomItemFragmentAdapterListener {
        final VideoLiveBottomItemFragment fragment;

        LiveBottomItemClickListener(VideoLiveBottomItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder) {
            // Clicks are ignored entirely while btnClick is false.
            if (fragment.btnClick) {
                VideoLiveBottomItemFragmentAdapter.MyViewHolder myViewHolder = (VideoLiveBottomItemFragmentAdapter.MyViewHolder) holder;
                // The branch is chosen from the text shown in the row, so a label change in the
                // adapter must be matched here.
                String status = myViewHolder.status.getText().toString();
                LiveProgramListInfo mLiveProgramListInfo = myViewHolder.mLiveProgramListInfo;
                if (TextUtils.equals("\u56de\u770b", status)) {
                    // The program start st is treated as seconds and scaled to milliseconds; for
                    // example st "3600" becomes 3600000.
                    long time = Utility.getLongFromString(mLiveProgramListInfo.getSt()) * 1000L;
                    // Marks the list position before telling the listener, so the list matches the
                    // playback request.
                    fragment.setCurrentTime(time);
                    if (fragment.listener != null) {
                        fragment.listener.onBackClick(mLiveProgramListInfo);
                    }
                    PairAttr pairAttr = PairAttr.create()
                            .setPage("\u76f4\u64ad\u5e95\u5c42\u9875")
                            .setColumn("")
                            .setPosition("\u56de\u770b")
                            .setType("\u70b9\u51fb")
                            .setContentID(fragment.channelId);

                    CBoxAppAgent.onEvent(fragment.mActivity, mLiveProgramListInfo.getT(), pairAttr);
                } else if (TextUtils.equals("\u76f4\u64ad\u4e2d", status)) {
                    // Returning to live marks the list at the current time; this branch sends no
                    // analytics event.
                    long time = TimeUtils.currentTimeMillis();
                    fragment.setCurrentTime(time);
                    if (fragment.listener != null) {
                        fragment.listener.onLiveClick();
                    }
                } else if (TextUtils.equals("\u5df2\u9884\u7ea6", status)) {
                    if (myViewHolder.mSubscribe != null) {
                        // Deletes the reservation and syncs it; notifyDataSetChanged then rebinds
                        // the rows so the status text reflects the change.
                        YuYueHelper.getInstance().deleteYuYueDBAndSync(myViewHolder.mSubscribe);
                        fragment.adapter.notifyDataSetChanged();
                        fragment.showPostCardDialog(fragment.mActivity.getString(R.string.text_yuyue_delete));
                    }
                    // The event is sent even when the row has no subscription and nothing was
                    // deleted.
                    PairAttr pairAttr = PairAttr.create()
                            .setPage("\u76f4\u64ad\u5e95\u5c42\u9875")
                            .setColumn("")
                            .setPosition("\u9884\u7ea6")
                            .setType("\u70b9\u51fb")
                            .setContentID(fragment.channelId);

                    CBoxAppAgent.onEvent(fragment.mActivity, mLiveProgramListInfo.getT(), pairAttr);

                } else if (TextUtils.equals("\u9884\u7ea6", status)) {
                    if (myViewHolder.mSubscribe != null) {
                        // Saves and syncs the reservation, then rebinds the rows and shows the
                        // saved message.
                        YuYueHelper.getInstance().saveYuYueDBAndSync(myViewHolder.mSubscribe);
                        fragment.adapter.notifyDataSetChanged();
                        fragment.showPostCardDialog(fragment.mActivity.getString(R.string.text_yuyue_save));
                    }
                    // Same event data as the removal branch, so adding and removing a reservation
                    // are reported alike.
                    PairAttr pairAttr = PairAttr.create()
                            .setPage("\u76f4\u64ad\u5e95\u5c42\u9875")
                            .setColumn("")
                            .setPosition("\u9884\u7ea6")
                            .setType("\u70b9\u51fb")
                            .setContentID(fragment.channelId);

                    CBoxAppAgent.onEvent(fragment.mActivity, mLiveProgramListInfo.getT(), pairAttr);
                }

            }
        }
    }
