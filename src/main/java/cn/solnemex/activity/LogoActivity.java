/*
 * Runs the splash screen: it fades in the logo while a worker thread fetches a configuration index
 * of named URLs, then checks for a newer app version and offers an update before moving on to the
 * guide or main screen. Background threads never touch views; they set flags and post codes to
 * mHandler, which does all UI work on the main thread. Control runs onCreate, then preGetBasePath,
 * then getBasepath, then the version check, then the start-image download. Navigation happens only
 * once both the fade path and the version-check path have marked themselves done, whichever
 * finishes second.
 */
package cn.solnemex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.StartImageBean;
import cn.solnemex.constants.Variables;
import cn.solnemex.exception.CntvException;
import cn.solnemex.utils.AppHelpUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.utils.JsonUtils;
import cn.solnemex.utils.LogoImageLoader;
import cn.solnemex.utils.LogoImageSharePreference;
import cn.solnemex.utils.StringTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LogoActivity extends BaseActivity {
    /**
     * Fade length in milliseconds; the picture step reuses the same 3000 as its display delay.
     */
    private static final int ALPHA_ANIMTION_TIME = 3 * 1000;

    /**
     * Posted by both the fade path and the update path; it only navigates when both readiness
     * flags are true, so the earlier arrival does nothing.
     */
    private static final int MSG_UPDATE_DONE = 1;
    private static final int MSG_CHECK_APPLICATION = 2;
    private static final int MSG_UPDATE_APPLICATION = 3;
    private static final int MSG_CONCENT_ERROR = 4;
    private static final int MSG_SHOW_UPDATE_PICTURE = 5;

    /**
     * Half of the navigation gate, set by the picture step after the fade ends.
     */
    private boolean mIsAlphaAnimDone = false;
    /**
     * Other half of the gate, set true by the version-check thread or by the update dialog's
     * cancel button.
     */
    private boolean mIsUpdateDone = false;
    /**
     * Filled by the version-check thread before it posts MSG_UPDATE_APPLICATION, and read later by
     * the update dialog on the main thread.
     */
    private String mVersionsUrl = null;
    private String mVersionsInfo = null;
    private ImageView mLogoImageView;
    protected MainApplication mMainApplication;
    /**
     * Cleared in finish so messages that background threads post after the activity closes are
     * ignored.
     */
    private boolean mIsActivityAlive = true;

    /**
     * Created without a Looper argument, so it binds to the thread building the activity, the main
     * thread, and every handler method below runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!mIsActivityAlive) {
                return;
            }
            switch (msg.what) {
            case MSG_UPDATE_DONE:
                if (mIsAlphaAnimDone && mIsUpdateDone) {
                    // Drops pending messages, such as the delayed done message from the picture
                    // step, so the handoff runs only once.
                    removeCallbacksAndMessages(null);
                    handleAppUpdateDoneMessage();
                }
                break;
            case MSG_CHECK_APPLICATION:
                handleCheckApplicationMessage();
                break;
            case MSG_UPDATE_APPLICATION:
                handleAppUpateMessage();
                break;
            case MSG_CONCENT_ERROR:
                handleNetWorkErrorMessage();
                break;
            case MSG_SHOW_UPDATE_PICTURE:
                handleShowUpdatePicture();
                break;
            default:
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Reads "version_url" from the path map that getBasepath stores, so it must only run after
     * MSG_CHECK_APPLICATION. The network call runs on a new thread because Android forbids network
     * I/O on the main thread.
     */
    private void handleCheckApplicationMessage() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String path = mMainApplication.getPaths().get("version_url");
                    String result = HttpTools.post(path
                            + "&applyName=YOUR_APP_ID");
                    JSONObject json = new JSONObject(result);
                    boolean isUpdate = false;
                    if (JsonUtils.isJsonDataEffective(json, "data")) {
                        JSONObject jsonData = json.getJSONObject("data");
                        if (JsonUtils.isJsonDataEffective(jsonData,
                                "versionsNum")) {
                            String vn = jsonData.getString("versionsNum");
                            int num = AppHelpUtils.getVersionCode(
                                    LogoActivity.this, "cn.solnemex");
                            // Server version "12" against an installed code of 11 marks an update;
                            // "11" against 11 does not.
                            if (Integer.parseInt(vn) > num) {
                                isUpdate = true;
                            }
                        }
                        if (isUpdate) {
                            if (JsonUtils.isJsonDataEffective(jsonData,
                                    "versionsUrl")) {
                                mVersionsUrl = jsonData.getString("versionsUrl");
                            }
                            if (JsonUtils.isJsonDataEffective(jsonData,
                                    "versionsinfo")) {
                                mVersionsInfo = jsonData
                                        .getString("versionsinfo");
                            } else {
                                mVersionsInfo = getString(R.string.dialog_update_msg);
                            }
                            // An update without a download URL is treated as no update, so the
                            // splash continues.
                            if (mVersionsUrl != null) {
                                mIsUpdateDone = false;
                                mHandler.sendEmptyMessage(MSG_UPDATE_APPLICATION);
                            } else {
                                mIsUpdateDone = true;
                                mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
                            }
                        } else {
                            mIsUpdateDone = true;
                            mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
                        }
                    } else {
                        mIsUpdateDone = true;
                        mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
                    }
                } catch (CntvException e) {
                    mIsUpdateDone = true;
                    mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
                } catch (JSONException e) {
                    mIsUpdateDone = true;
                    mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
                }
                // Runs after every outcome of the check, on yet another thread, even while the
                // update dialog is showing.
                downloadImageRequest();
            }
        };
        thread.start();
    }

    /**
     * Picks the next screen and closes this one.
     */
    private void handleAppUpdateDoneMessage() {
        final SharedPreferences sp = getSharedPreferences("guide_pre",
                MODE_PRIVATE);
        // A fresh install has no key, so the default 1 sends the user to the guide; 0 is written
        // below, so the guide shows only once.
        int firstStart = sp.getInt("firstStart", 1);
        boolean isFirstStart = firstStart == 1;
        Intent intent = new Intent();
        if (isFirstStart) {
            intent.setClass(LogoActivity.this, GuideActivity.class);
            intent.putExtra("prePage", "FIRST");
        } else {
            intent.setClass(LogoActivity.this, MainActivity.class);
            Intent notifyIntent = getIntent();
            if (notifyIntent != null) {
                String notify = notifyIntent.getStringExtra("isNotify");
                // Notification extras are forwarded to the main screen only when "isNotify" is
                // non-empty.
                if (StringTools.isNotEmpty(notify)) {
                    intent.putExtra("isNotify", notify);
                    intent.putExtras(notifyIntent.getExtras());
                }
            }
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Written after startActivity, so the flag is cleared only once the next screen has been
        // launched.
        sp.edit().putInt("firstStart", 0).commit();
        finish();
    }

    /**
     * The dialog can't be cancelled, so the user must choose. OK opens the URL in a viewer and
     * finishes without navigating; cancel marks the update done and resumes the normal handoff.
     */
    private void handleAppUpateMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LogoActivity.this);
        builder.setCancelable(false);
        builder.setTitle(R.string.dialog_update_title)
                .setMessage(mVersionsInfo)
                .setPositiveButton(R.string.dialog_update_btn_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(mVersionsUrl);
                                intent.setData(content_url);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton(R.string.dialog_update_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                                mIsUpdateDone = true;
                                mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
                            }
                        }).show();
    }

    /**
     * Shows the shared dialog whose only button closes the activity.
     */
    private void handleNetWorkErrorMessage() {
        showDialog(R.string.dialog_system_title, R.string.dialog_system_msg);
    }

    /**
     * Loads whatever URL downloadImageRequest last saved. When a bitmap loads, it is shown and the
     * done message is delayed 3000 ms so it stays visible; otherwise the splash proceeds at once.
     */
    private void handleShowUpdatePicture() {
        String url = LogoImageSharePreference.getLogoImageUrl(this);
        Bitmap bitmap = LogoImageLoader.getInstance().loadBitmap(url);
        if (bitmap != null) {
            mLogoImageView.setImageBitmap(bitmap);
            mIsAlphaAnimDone = true;
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_DONE, 3000);
        } else {
            mIsAlphaAnimDone = true;
            mHandler.sendEmptyMessage(MSG_UPDATE_DONE);
        }
    }

    /**
     * initView sets up the fade before preGetBasePath, which may show a dialog or start the
     * network thread, so both paths run in parallel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        mMainApplication = (MainApplication) getApplication();
        initView();
        preGetBasePath();
        initMetrics();
        mMainApplication.setCpu(AppHelpUtils.getCpuName());
        mMainApplication.setRam(AppHelpUtils.getTotalMemory());
        mMainApplication.setVersionName(AppHelpUtils.getVersionName(this,
                "cn.solnemex"));
    }

    /**
     * Fades the logo from half to full opacity; the end listener starts the picture step, which
     * sets mIsAlphaAnimDone.
     */
    private void initView() {
        mLogoImageView = (ImageView) findViewById(R.id.logo_image_view);
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setDuration(ALPHA_ANIMTION_TIME);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.sendEmptyMessage(MSG_SHOW_UPDATE_PICTURE);
            }
        });
        mLogoImageView.setAnimation(alpha);
    }

    /**
     * Stores the screen size in pixels in static Variables fields for other code to read.
     */
    private void initMetrics() {
        DisplayMetrics dms = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dms);
        Variables.screenW = dms.widthPixels;
        Variables.screenH = dms.heightPixels;
    }

    /**
     * With no network, a blocking dialog closes the app. On a network other than Wi-Fi, the user
     * must confirm before anything is fetched; cancel closes the activity.
     */
    private void preGetBasePath() {
        if (!AppHelpUtils.isNetworkAvailable(LogoActivity.this)) {
            showDialog(R.string.dialog_network_title,
                    R.string.dialog_network_msg);
        } else {
            if (!AppHelpUtils.isWifiNetwork(LogoActivity.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        LogoActivity.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.dialog_friend_hit)
                        .setMessage(R.string.dialog_friend_hit_first)
                        .setPositiveButton(R.string.dialog_update_btn_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        getBasepath();
                                    }
                                })
                        .setNegativeButton(R.string.dialog_update_btn_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        closeActivity();
                                    }
                                }).show();
            } else {
                getBasepath();
            }
        }
    }

    /**
     * Fetches the index with 10-second connect and read timeouts. Success posts
     * MSG_CHECK_APPLICATION; any failure posts MSG_CONCENT_ERROR.
     */
    private void getBasepath() {
        Thread thread = new Thread() {
            public void run() {
                try {
                    HttpParams params = new BasicHttpParams();
                    HttpConnectionParams.setConnectionTimeout(params, 10000);
                    HttpConnectionParams.setSoTimeout(params, 10000);
                    HttpClient client = new DefaultHttpClient(params);
                    ((DefaultHttpClient) client).setRoutePlanner(new SystemDefaultRoutePlanner(null));
                    HttpPost request = new HttpPost(
                            "http://serv.config.example/json/qita/yidongzhupeizhi/index.json");
                    HttpResponse response = client.execute(request);
                    if (response.getStatusLine().getStatusCode() == 200) {
                        // Server time is taken from the response's Date header
                        Header headers[] = response.getHeaders("date");
                        String value = null;
                        // When several Date headers exist, the last one wins. With none, value
                        // stays null, parse throws, and the catch reports a connection error.
                        for (Header header : headers) {
                            value = header.getValue();
                        }
                        // Parses the HTTP date format with Locale.UK, so English day and month
                        // names parse whatever the device locale is.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "EEE, dd MMM yyyy HH:mm:ss z", Locale.UK);
                        Date date = sdf.parse(value);
                        // Stored in seconds: a millisecond value of 5000 becomes 5, and timerClock
                        // then advances this server-based clock.
                        mMainApplication.setCurTime(date.getTime() / 1000);
                        mMainApplication.timerClock();
                        String result = EntityUtils.toString(
                                response.getEntity(), "UTF-8");
                        List<PathUrlBean> urls = PathUrlBean
                                .convertFromJsonObject(result);
                        // Maps each entry's title to its URL; a duplicate title keeps the later
                        // URL. Keys "version_url" and "qidong_url" are read later.
                        HashMap<String, String> paths = new HashMap<String, String>();
                        if (urls != null) {
                            for (PathUrlBean url : urls) {
                                paths.put(url.getTitle(), url.getUrl());
                            }
                            mMainApplication.setPaths(paths);
                            mHandler.sendEmptyMessage(MSG_CHECK_APPLICATION);
                        } else {
                            mHandler.sendEmptyMessage(MSG_CONCENT_ERROR);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MSG_CONCENT_ERROR);
                    }
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(MSG_CONCENT_ERROR);
                }
            }
        };
        thread.start();
    }

    /**
     * Builds a dialog that can't be cancelled; its only button closes the activity, so it is used
     * for failures the splash can't recover from.
     */
    private void showDialog(int title, int content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LogoActivity.this);
        builder.setCancelable(false);
        builder.setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.dialog_close,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                                closeActivity();
                            }
                        }).show();
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Fetches the start-image list and takes only the first entry's pad image. It loads the image
     * through LogoImageLoader and saves its URL for the picture step to read. Failures are
     * swallowed, so the splash goes on without the image.
     */
    private void downloadImageRequest() {
        Thread thread = new Thread() {
            public void run() {
                try {
                    String path = mMainApplication.getPaths()
                            .get("qidong_url");
                    String result = HttpTools.get(path);
                    List<StartImageBean> beans = StartImageBean
                            .convertFromJsonObject(result);
                    if (beans != null && beans.size() > 0) {
                        StartImageBean bean = beans.get(0);
                        LogoImageLoader.getInstance().loadBitmap(
                                bean.getPadImg());
                        LogoImageSharePreference.putLogoImageUrl(
                                LogoActivity.this, bean.getPadImg());
                    }
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    /**
     * Marks the activity dead, so mHandler ignores messages that threads still running post later.
     */
    @Override
    public void finish() {
        super.finish();
        mIsActivityAlive = false;
    }

    /**
     * Detaches the drawable's callback and clears the image and fields, so nothing keeps a
     * reference to this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLogoImageView != null) {
            if (mLogoImageView.getDrawable() != null) {
                mLogoImageView.getDrawable().setCallback(null);
            }
            mLogoImageView.setImageDrawable(null);
            mLogoImageView = null;
        }
        mMainApplication = null;
        mVersionsUrl = null;
        mVersionsInfo = null;
    }

}
