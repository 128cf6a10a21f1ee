/*
 * Settings screen that stores three on/off switches, shows the size of the on-disk cache and lets
 * the user clear it, and forwards feedback, about and help taps to other screens. Each switch is
 * saved as the string "1" when checked and "0" when not, in the private preferences file
 * "setting_on_off", and initData reads it back the same way. Cache work runs off the main thread:
 * an AsyncTask measures the cache directory and a plain thread clears it. Both write mCacheSize
 * before the text view is updated on the main thread. The flag mIsRootViewEffective, cleared in
 * onDestroy, stops those late updates from touching the views.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.GuideActivity;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.constants.Constants;
import cn.solnemex.dialog.DeleteCommitDialog;
import cn.solnemex.push.AfmobiUtil;
import cn.solnemex.utils.GetFileSizeUtil;

import com.alnonia.mobiledissector.MobileAppTracker;

import java.io.File;

/**
 * Acts as the single checked-change listener for all three switches and tells them apart by view
 * id in onCheckedChanged.
 */
public class SettingFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private FragmentAboveCloseCallback mFragmentAboveCloseCallback;

    /**
     * True until onDestroy; both the handler and the size task check it before writing to
     * mDispalyCacheSizeTextView.
     */
    private boolean mIsRootViewEffective = true;
    /**
     * Written by background work and then read on the main thread: "0M" after a clear, the
     * formatted size after measuring, or an empty string if measuring failed.
     */
    private String mCacheSize;

    private CheckBox mTuiSongCheckBox;
    private CheckBox mAutoPlayCheckBox;
    private CheckBox mShareCheckBox;

    private TextView mDispalyCacheSizeTextView;
    private TextView mUserFeedbackTextView;
    private TextView mAboutTextView;

    private ImageView mUserFeedbackArrowImageView;
    private ImageView mAboutArrowImageView;

    private ShowMoreFragmentCallback mShowMoreFragmentCallback;

    private boolean mIsUserFeedbackViewShown = false;
    private boolean mIsAboutAppViewShown = false;

    private static final int MSG_CLEAR_CACHE_MEMORY_SIZE = 2;

    /**
     * Created without a looper argument, so it runs on the looper of the thread that builds the
     * fragment; the clearing thread uses it to bring the text update back onto that thread.
     * Messages with other codes go to the default handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mIsRootViewEffective) {
                switch (msg.what) {
                    case MSG_CLEAR_CACHE_MEMORY_SIZE:
                        mDispalyCacheSizeTextView.setText(mCacheSize);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the host activity does not implement the two
        // callback interfaces.
        mFragmentAboveCloseCallback = (FragmentAboveCloseCallback) activity;
        mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_fragment_layout, container, false);
        // Returning true consumes every touch on the root, so taps on empty areas do not reach
        // views beneath this layout.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initView(rootView);
        initData();
        return rootView;
    }

    private void initView(View rootView) {
        application = (MainApplication) getActivity().getApplication();
        Button closeImageButton = (Button) rootView.findViewById(R.id.close_image_button);
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is told which overlay to close through the key "setting".
                mFragmentAboveCloseCallback.onAboveFragmentClose("setting");
            }
        });
        mTuiSongCheckBox = (CheckBox) rootView.findViewById(R.id.push_check_box);
        mTuiSongCheckBox.setOnCheckedChangeListener(this);
        mAutoPlayCheckBox = (CheckBox) rootView.findViewById(R.id.auto_play_check_box);
        mAutoPlayCheckBox.setOnCheckedChangeListener(this);
        mShareCheckBox = (CheckBox) rootView.findViewById(R.id.share_check_box);
        mShareCheckBox.setOnCheckedChangeListener(this);

        LinearLayout cacheClearLinearLayout = (LinearLayout) rootView.findViewById(R.id.cache_display_linear_layout);
        mDispalyCacheSizeTextView = (TextView) rootView.findViewById(R.id.dispaly_cache_size_text_view);
        cacheClearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileAppTracker.trackEvent("清除缓存", "", "设置", 0, getActivity());
                // Opens the confirm dialog; nothing is deleted unless its confirm button is
                // pressed.
                clearCacheData();
            }
        });

        LinearLayout userFeedbackLinearLayout = (LinearLayout) rootView.findViewById(R.id.user_feedback_linear_layout);
        mUserFeedbackTextView = (TextView) rootView.findViewById(R.id.user_feedback_text_view);
        mUserFeedbackArrowImageView = (ImageView) rootView.findViewById(R.id.user_feedback_arrow_image_view);
        userFeedbackLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileAppTracker.trackEvent("用户意见反馈", "", "设置", 0, getActivity());
                // The host decides what to show; this fragment only passes the key "feedback", or
                // "about" in the next handler.
                mShowMoreFragmentCallback.onShowMoreFragmentCallback("feedback");
            }
        });

        LinearLayout aboutLinearLayout = (LinearLayout) rootView.findViewById(R.id.about_linear_layout);
        mAboutTextView = (TextView) rootView.findViewById(R.id.about_text_view);
        mAboutArrowImageView = (ImageView) rootView.findViewById(R.id.about_arrow_image_view);
        aboutLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileAppTracker.trackEvent("关于", "", "设置", 0, getActivity());
                mShowMoreFragmentCallback.onShowMoreFragmentCallback("about");
            }
        });

        LinearLayout helpLinearLayout = (LinearLayout) rootView.findViewById(R.id.help_linear_layout);

        helpLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileAppTracker.trackEvent("帮助", "", "设置", 0, getActivity());
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                // Tells GuideActivity that it was opened from help; the slide animation plays as
                // the new activity comes in.
                intent.putExtra("prePage", "HELP");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
            }
        });
    }

    private void initData() {
        // Starts measuring the cache before the switches are loaded; the result arrives later in
        // onPostExecute.
        new CalculateCacheSizeTask().execute();
        // Listeners were attached in initView, so each setChecked here that changes a box's state
        // fires onCheckedChanged. That call stores the same value again and repeats the switch's
        // side effects, including the push-service call and a tracking event. A missing key reads
        // as "" and leaves the box unchecked.
        SharedPreferences spt = getActivity().getSharedPreferences("setting_on_off", Context.MODE_PRIVATE);
        if (spt.getString("tuisong_on_off", "").equals("1")) {
            mTuiSongCheckBox.setChecked(true);
        } else {
            mTuiSongCheckBox.setChecked(false);
        }
        if (spt.getString("autoplay_on_off", "").equals("1")) {
            mAutoPlayCheckBox.setChecked(true);
        } else {
            mAutoPlayCheckBox.setChecked(false);
        }
        if (spt.getString("share_on_off", "").equals("1")) {
            mShareCheckBox.setChecked(true);
        } else {
            mShareCheckBox.setChecked(false);
        }
    }

    private void clearCacheData() {
        DeleteCommitDialog deleteCommitDialog = new DeleteCommitDialog(getActivity());
        deleteCommitDialog.setUserDefinedTitle(getResources().getString(R.string.clear_cache_msg));
        deleteCommitDialog.setOnCertainButtonClickListener(new DeleteCommitDialog.OnCertainButtonClickListener() {
            @Override
            public void onCertainButtonClick() {
                // Clearing runs on its own thread to keep disk work off the main thread; an
                // exception is ignored and the display still becomes "0M".
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            FinalBitmap.create(getActivity()).clearDiskCache();
                        } catch (Exception e) {
                        }
                        mCacheSize = "0M";
                        // The text view is not touched from this thread; the update goes through
                        // mHandler instead.
                        mHandler.sendEmptyMessage(MSG_CLEAR_CACHE_MEMORY_SIZE);
                    }
                };
                thread.start();
            }
        });
        deleteCommitDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences spt;
        spt = getActivity().getSharedPreferences("setting_on_off", Context.MODE_PRIVATE);
        // Push switch: checked saves "1", stops the push service and records "Off"; unchecked
        // saves "0", starts the service and records "On".
        if (buttonView.getId() == mTuiSongCheckBox.getId()) {
            if (isChecked) {
                spt.edit().putString("tuisong_on_off", "1").commit();
                AfmobiUtil.stopPushService(getActivity());
                MobileAppTracker.trackEvent("推送设置", "Off", "设置", 0, getActivity());
            } else {
                spt.edit().putString("tuisong_on_off", "0").commit();
                AfmobiUtil.startPushService(getActivity());
                MobileAppTracker.trackEvent("推送设置", "On", "设置", 0, getActivity());
            }
        } else if (buttonView.getId() == mAutoPlayCheckBox.getId()) {
            // Auto-play: checked saves "1" and records "Off", while unchecked saves "0" and
            // records "On"; the share switch below instead records "On" when checked.
            String autoPlayActionName = "";
            if (isChecked) {
                autoPlayActionName = "Off";
                spt.edit().putString("autoplay_on_off", "1").commit();
            } else {
                autoPlayActionName = "On";
                spt.edit().putString("autoplay_on_off", "0").commit();
            }
            MobileAppTracker.trackEvent("自动播放", autoPlayActionName, "设置", 0, getActivity());
        } else if (buttonView.getId() == mShareCheckBox.getId()) {
            String shareActionName = "";
            if (isChecked) {
                shareActionName = "On";
                spt.edit().putString("share_on_off", "1").commit();
            } else {
                shareActionName = "Off";
                spt.edit().putString("share_on_off", "0").commit();
            }
            MobileAppTracker.trackEvent("一键分享", shareActionName, "设置", 0, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point the handler and the size task skip their view updates, so work that
        // finishes late does not write to a destroyed screen.
        mIsRootViewEffective = false;
    }

    /**
     * Measures Constants.CACHE_DIR through GetFileSizeUtil on a worker thread and shows the
     * formatted result on the main thread.
     */
    private class CalculateCacheSizeTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                mCacheSize = GetFileSizeUtil.getInstance().FormetFileSize(
                        GetFileSizeUtil.getInstance().getFileSize(new File(Constants.CACHE_DIR)));
            } catch (Exception e) {
                // Any failure while measuring shows an empty size instead of an error.
                mCacheSize = "";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Skips the update if the fragment was destroyed while the size was being measured.
            if (mIsRootViewEffective) {
                mDispalyCacheSizeTextView.setText(mCacheSize);
            }
        }
    }
}
