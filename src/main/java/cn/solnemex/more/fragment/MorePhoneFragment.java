/*
 * Runs a register-by-phone screen in three network steps, each on its own background thread. An
 * image captcha is fetched when the view is built or the image is tapped, and the JSESSIONID
 * cookie from that fetch is stored in MainApplication. The SMS-code request sends that cookie with
 * the phone number and the typed captcha. Committing posts the phone, SMS code and password.
 * Worker threads never touch views: they post what-codes to mHandler, which shows toasts, draws
 * the image, starts the 180-second countdown or returns to the parent, unless onDestroy has
 * cleared mIsActivityAlive.
 */
package cn.solnemex.more.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class MorePhoneFragment extends BaseFragment{

    /**
     * Set in onAttach from the host activity and used for every return to the parent screen,
     * whether from the back button or after a successful registration.
     */
    private ShowMoreFragmentCallback mShowMoreFragmentCallback;
    private EditText mPhoneEditText;
    private EditText mCaptchaEditText;
    private EditText mMessageEditText;
    private EditText mInputPasswordEditText;
    private EditText mReInputPasswordEditText;
    private ImageView mCaptchaImageView;
    private TextView mGetCaptchaMessageTextView;
    private TextView mTimeCountTextView;
    private Button mCommitButton;

    /**
     * Raw bytes of the latest captcha image, written on a worker thread just before
     * MSG_GET_CAPTCHA_IMAGE is posted and decoded on the main thread when that message is handled.
     */
    private byte[] mCaptchaBytes;

    /**
     * These strings are snapshots taken by the check methods on the main thread just before a
     * worker thread starts, so the workers read these fields instead of the EditText views.
     */
    private String mPhoneString;
    private String mMessageString;
    private String mCaptchaEditTextString;
    private String mPasswordString;
    private String mRePasswordString;

    /**
     * What-codes for mHandler, one per branch of handleMessage. MSG_LOGIN_IN_ERROR carries
     * failures of the SMS-code request and also triggers a fresh captcha image;
     * MSG_SETTING_PASSWORD_STATUS carries the results of the registration post.
     */
    private final static int MSG_GET_SMS_CAPTCHA_SUCCESS = 100;
    private final static int MSG_GET_CAPTCHA_IMAGE = 101;
    private final static int MSG_LOGIN_IN_ERROR = 102;
    private final static int MSG_SETTING_PASSWORD_STATUS = 103;
    private final static int MSG_REGISTER_SUCCESS =  104;
    private final static int MSG_BACK_TO_PARENT = 105;
    private final static int MSG_GET_CAPTCHA_ERROR = 106;

    /**
     * Cleared in onDestroy; mHandler and the countdown timer check it so that late messages and
     * ticks do not touch views or getActivity() after the fragment is gone.
     */
    private boolean mIsActivityAlive = true;

    /**
     * Created with no Looper argument, so it handles messages on the thread that builds the
     * fragment, which lets the worker threads hand results to view code through it.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Any message that arrives after destruction is dropped without effect, including a
            // pending MSG_BACK_TO_PARENT.
            if(mIsActivityAlive) {
                if (msg.what == MSG_GET_SMS_CAPTCHA_SUCCESS){
                    handleGetSmsCaptchaSuccessMessage((String)msg.obj);
                }else if (msg.what == MSG_GET_CAPTCHA_IMAGE){
                    handleCaptchaImage();
                }else if (msg.what == MSG_LOGIN_IN_ERROR){
                    handleLogInErrorMessage((String) msg.obj);
                }else if (msg.what == MSG_SETTING_PASSWORD_STATUS){
                    handleSettingPasswordStatus((String)msg.obj);
                }else if (msg.what == MSG_REGISTER_SUCCESS){
                    handleRegisterSuccessMessage((String)msg.obj);
                }else if (msg.what == MSG_BACK_TO_PARENT){
                    handleBackToParentMessage();
                }else if (msg.what == MSG_GET_CAPTCHA_ERROR){
                    DialogUtils.getInstance().showToast(getActivity(), (String) msg.obj);
                }
            }
        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ShowMoreFragmentCallback; any other host makes this
        // cast throw ClassCastException during attach.
        mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_of_phone, container, false);
        // Returning true consumes every touch that reaches the root view, so taps on empty areas
        // are not passed to views lying beneath this fragment.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initView(rootView);
        initData();
        // The first captcha fetch starts as soon as the view exists, so the image and the session
        // cookie are ready before the user asks for an SMS code.
        getCaptchaImage();
        return rootView;
    }

    private void initView(View rootView) {
        Button backButton = (Button)rootView.findViewById(R.id.head_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback and argument as handleBackToParentMessage, so manual back and
                // post-registration return take the same path.
                mShowMoreFragmentCallback.onBackMoreFragmentCallback("count");
            }
        });

        mPhoneEditText = (EditText)rootView.findViewById(R.id.phone_edit_text);

        mCaptchaEditText = (EditText)rootView.findViewById(R.id.captcha_edit_text);

        mCaptchaImageView = (ImageView)rootView.findViewById(R.id.captcha_image_view);
        mCaptchaImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new fetch, which replaces both the shown image and the stored
                // session cookie.
                getCaptchaImage();
            }
        });

        mMessageEditText = (EditText)rootView.findViewById(R.id.captcha_message_edit_text);

        mGetCaptchaMessageTextView = (TextView)rootView.findViewById(R.id.get_captcha_message_text_view);
        mGetCaptchaMessageTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mGetCaptchaMessageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetMessageCaptchaTextViewClicked();
            }
        });

        mTimeCountTextView = (TextView)rootView.findViewById(R.id.time_count_text_view);

        mInputPasswordEditText = (EditText)rootView.findViewById(R.id.input_password_edit_text);

        mReInputPasswordEditText = (EditText)rootView.findViewById(R.id.reinput_password_edit_text);

        mCommitButton = (Button)rootView.findViewById(R.id.commit_button);
        mCommitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitButtonClick();
            }
        });
    }

    private void onCommitButtonClick() {
        // The checks run in order and stop at the first failure, which shows its own toast. Phone
        // and image captcha are checked again here, so the stored values reflect the current
        // fields. The image captcha must be filled in to commit, although the registration form
        // below does not send it.
        if(checkUserName() && checkCaptcha() && checkSmsCaptcha() && checkPassword()) {
            Thread thread = new Thread(new SettingPasswordRunnable());
            thread.start();
        }
    }

    /**
     * Runs on a SettingPasswordRunnable thread. It posts the registration form, then maps the
     * response body to one status message for mHandler. Only a success moves on to leaving the
     * screen; every other outcome only shows a toast.
     */
    private void sendPasswordHttpMessage() throws IOException {
        MainApplication mainApplication = (MainApplication)getActivity().getApplication();

        String phoneRegUrl = mainApplication.getPaths().get("phonereg_url");

        String refer = "http://mobile-client.example";

        // Unlike the SMS-code request, this form carries neither the image captcha nor the session
        // cookie. It sends the SMS code, the password and the type value "1", encoded as UTF-8
        // form data.
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("method", "saveMobileRegisterM"));
        form.add(new BasicNameValuePair("mobile", mPhoneString));
        form.add(new BasicNameValuePair("verfiCode", mMessageString));
        form.add(new BasicNameValuePair("passWd", mPasswordString));
        form.add(new BasicNameValuePair("verfiCodeType", "1"));
        form.add(new BasicNameValuePair("addons", refer));

        HttpPost httpPost = new HttpPost(phoneRegUrl);
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
            // Header values go through URLEncoder, so they are sent percent-encoded: for instance
            // ':' becomes %3A and '/' becomes %2F.
            httpPost.addHeader("Referer", URLEncoder.encode(refer, "UTF-8"));
            httpPost.addHeader("User-Agent", URLEncoder.encode("YOUR_APP_CLIENT_ID", "UTF-8"));

            DefaultHttpClient httpClient = new DefaultHttpClient();
            // A null ProxySelector makes SystemDefaultRoutePlanner fall back to the platform
            // default selector, so requests follow the system proxy settings.
            httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));

            HttpResponse httpResponse = httpClient.execute(httpPost);
            // The body is read only for HTTP 200; any other status gives the generic send-failure
            // message.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 请求成功接受状态信息
                String strResult = EntityUtils.toString(httpResponse.getEntity());
                // Results are matched by the suffix of the body, in the order written, and the
                // first match wins. A 200 body that ends with none of these suffixes sends no
                // message, so the user sees nothing.
                if (strResult.endsWith("success")) {
                    Message msg = mHandler.obtainMessage(MSG_REGISTER_SUCCESS);
                    msg.obj = "注册成功";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("registered")) {
                    Message msg = mHandler.obtainMessage(MSG_SETTING_PASSWORD_STATUS);
                    msg.obj = "该手机号已注册";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("error")) {
                    Message msg = mHandler.obtainMessage(MSG_SETTING_PASSWORD_STATUS);
                    msg.obj = "验证码输入有误";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("mobilenull")) {
                    Message msg = mHandler.obtainMessage(MSG_SETTING_PASSWORD_STATUS);
                    msg.obj = "手机号为空";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("timeout")) {
                    Message msg = mHandler.obtainMessage(MSG_SETTING_PASSWORD_STATUS);
                    msg.obj = "校验码已超过有效时间";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("passwordnull")) {
                    Message msg = mHandler.obtainMessage(MSG_SETTING_PASSWORD_STATUS);
                    msg.obj = "密码为空";
                    mHandler.sendMessage(msg);
                }
            }else{
                Message msg = mHandler.obtainMessage(MSG_SETTING_PASSWORD_STATUS);
                msg.obj = "发送失败";
                mHandler.sendMessage(msg);
            }
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        }
    }

    private void initData() {

    }

    private void handleBackToParentMessage() {
        mShowMoreFragmentCallback.onBackMoreFragmentCallback("count");
    }

    /**
     * Shows the success toast, then posts MSG_BACK_TO_PARENT 200 ms later through the handler, so
     * the return is skipped if the fragment is destroyed during that delay.
     */
    private void handleRegisterSuccessMessage(String type) {
        DialogUtils.getInstance().showToast(getActivity(), type);
        Message msg = mHandler.obtainMessage(MSG_BACK_TO_PARENT);
        mHandler.sendMessageDelayed(msg, 200);
    }

    private void handleSettingPasswordStatus(String type) {
        DialogUtils.getInstance().showToast(getActivity(), type);
    }

    /**
     * Decodes the bytes left by sendCaptchaHttpMessage through ImageUtil and shows the result as
     * the view's background.
     */
    private void handleCaptchaImage() {
        Drawable bitmap = ImageUtil.byteToDrawable(mCaptchaBytes);
        mCaptchaImageView.setBackgroundDrawable(bitmap);
    }

    private void handleGetSmsCaptchaSuccessMessage(String successType) {
        // 180000 ms with 1000 ms ticks gives about 180 updates of mTimeCountTextView. The timer is
        // created on the handler's thread, so its callbacks can set view text directly.
        MyCountTimeTick myCountTimeTick = new MyCountTimeTick(180000,1000);
        myCountTimeTick.start();
        DialogUtils.getInstance().showToast(getActivity(), successType);
    }

    /**
     * Any failure of the SMS-code request also fetches a new captcha image and cookie through
     * resetView.
     */
    private void handleLogInErrorMessage(String errType) {
        DialogUtils.getInstance().showToast(getActivity(), errType);
        resetView();
    }

    private void resetView() {
        getCaptchaImage();
    }

    private void getCaptchaImage(){
        // Every call starts a fresh thread; nothing limits how many fetches run at once.
        Thread thread = new Thread(new CaptchaRunnable());
        thread.start();
    }

    private class CaptchaRunnable implements Runnable {
        @Override
        public void run(){
            sendCaptchaHttpMessage();
        }
    }

    /**
     * Runs on a RegisterByPhoneRunnable thread. The query is appended straight onto the configured
     * smscode_url with no separator added, so that value must already end with '?' or '&'. For
     * example, a base of "U?" gives "U?method=getRequestVerifiCodeM&mobile=...".
     */
    private void sendCaptchaSmsHttpMessage() {
        MainApplication mainApplication = (MainApplication)getActivity().getApplication();

        String smsCodeUrl = mainApplication.getPaths().get("smscode_url");

        String refer = "http://mobile-client.example";

        HttpGet httpGet = null;
        try {
            StringBuilder url = new StringBuilder(String.valueOf(smsCodeUrl));
            // The phone and the typed captcha are URL-encoded as UTF-8, so an input such as "+86
            // 138" is sent as "%2B86+138".
            url.append("method=getRequestVerifiCodeM").append("&mobile=").append(URLEncoder.encode(mPhoneString, "UTF-8"))
                    .append("&verfiCodeType=1")
                    .append("&verificationCode=").append(URLEncoder.encode(mCaptchaEditTextString, "UTF-8"));

            httpGet = new HttpGet(url.toString());
            httpGet.addHeader("Referer", URLEncoder.encode(refer, "UTF-8"));
            httpGet.addHeader("User-Agent", URLEncoder.encode("YOUR_APP_CLIENT_ID", "UTF-8"));
            // Sends the session id that sendCaptchaHttpMessage last stored in the static
            // MainApplication.JSESSIONID field, pairing this request with the most recently
            // fetched captcha image.
            httpGet.addHeader("Cookie", "JSESSIONID=" + MainApplication.JSESSIONID);

            DefaultHttpClient httpClient = new DefaultHttpClient();
            httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));

            HttpResponse httpResponse = httpClient.execute(httpGet);
            // A non-200 status is reported through MSG_LOGIN_IN_ERROR, so it also replaces the
            // captcha image.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 请求成功接受状态信息
                String strResult = EntityUtils.toString(httpResponse.getEntity());
                if (strResult.endsWith("success")) {
                    Message msg = mHandler.obtainMessage(MSG_GET_SMS_CAPTCHA_SUCCESS);
                    msg.obj = "发送成功";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("registered")) {
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                    msg.obj = "该手机号已注册";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("sendfailure")) {
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                    msg.obj = "验证码发送失败";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("sendagain")) {
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                    msg.obj = "两分钟内频繁发送短信";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("ipsendagain")) {
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                    msg.obj = "同一IP用户请求校验码超过5次";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("mobileoften")) {
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                    msg.obj = "同一手机号用户请求校验码超过3次";
                    mHandler.sendMessage(msg);
                }else if (strResult.endsWith("mobilecodeerror")) {
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                    msg.obj = "验证码不正确";
                    mHandler.sendMessage(msg);
                }
            }else{
                Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
                msg.obj = "验证码发送失败";
                mHandler.sendMessage(msg);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a CaptchaRunnable thread. It fetches the captcha image, keeps the session cookie
     * from the response and posts either the image message or a system-error toast.
     */
    private void sendCaptchaHttpMessage(){

        MainApplication mainApplication = (MainApplication)getActivity().getApplication();

        String verifyCodeUrl = mainApplication.getPaths().get("verifycode_url");

        String refer = "http://mobile-client.example";

        String currentTime = String.valueOf(System.currentTimeMillis());

        StringBuilder url = new StringBuilder(String.valueOf(verifyCodeUrl));
        // The current time in milliseconds as the r parameter makes each request URL different, so
        // no earlier cached image is reused.
        url.append("?r=").append(currentTime);

        HttpGet httpGet = new HttpGet(url.toString());
        try {
            httpGet.addHeader("Referer", URLEncoder.encode(refer, "UTF-8"));
            httpGet.addHeader("User-Agent", URLEncoder.encode("YOUR_APP_CLIENT_ID", "UTF-8"));

            DefaultHttpClient httpClient = new DefaultHttpClient();
            httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));

            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 请求成功接受状态信息
                CookieStore cs = httpClient.getCookieStore();
                List<Cookie> cookies = cs.getCookies();
                int size = cookies.size();
                for (int i = 0; i < size; i++) {
                    Cookie cookie = cookies.get(i);
                    if ("JSESSIONID".equals(cookie.getName())) {
                        MainApplication.JSESSIONID = cookie.getValue();
                        break;
                    }
                }
                // The whole body is read into memory before the message is posted, so
                // handleCaptchaImage always finds the complete image bytes.
                mCaptchaBytes = EntityUtils.toByteArray(httpResponse.getEntity());
                mHandler.sendEmptyMessage(MSG_GET_CAPTCHA_IMAGE);
            }else{
                // A non-200 status and both exception branches post the same system_error text,
                // and the old image stays on screen.
                Message msg = mHandler.obtainMessage(MSG_GET_CAPTCHA_ERROR);
                msg.obj = mainApplication.getString(R.string.system_error);
                mHandler.sendMessage(msg);
            }
        } catch (ClientProtocolException e) {
            Message msg = mHandler.obtainMessage(MSG_GET_CAPTCHA_ERROR);
            msg.obj = mainApplication.getString(R.string.system_error);
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = mHandler.obtainMessage(MSG_GET_CAPTCHA_ERROR);
            msg.obj = mainApplication.getString(R.string.system_error);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Updates mTimeCountTextView once per second during the wait after a successful SMS-code
     * request.
     */
    private class MyCountTimeTick extends CountDownTimer{
        public MyCountTimeTick(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if(mIsActivityAlive) {
                String notify = "180秒后重新获取短信验证码";
                mTimeCountTextView.setText(notify);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(mIsActivityAlive) {
                // Integer division truncates, so 179850 ms remaining is shown as 179.
                String notify = String.valueOf(millisUntilFinished / 1000) + "秒后重新获取短信验证码";
                mTimeCountTextView.setText(notify);
            }
        }
    }

    /**
     * The IOException declared by sendPasswordHttpMessage is only printed here.
     */
    private class SettingPasswordRunnable implements Runnable {
        @Override
        public void run(){
            try {
                sendPasswordHttpMessage();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asking for an SMS code needs only a phone number and the image captcha; both checks also
     * store the values that the worker thread will send.
     */
    private void onGetMessageCaptchaTextViewClicked() {
        if(checkUserName() && checkCaptcha()) {
            Thread loginThread = new Thread(new RegisterByPhoneRunnable());
            loginThread.start();
        }
    }

    private class RegisterByPhoneRunnable implements Runnable {
        @Override
        public void run(){
            sendCaptchaSmsHttpMessage();
        }
    }

    /**
     * Both fields must be non-empty and exactly equal. No trimming is done, so "abc" and "abc "
     * count as different and show the mismatch toast.
     */
    private boolean checkPassword() {
        mPasswordString = mInputPasswordEditText.getText().toString();
        if(mPasswordString == null || "".equals(mPasswordString)){
            DialogUtils.getInstance().showToast(getActivity(), "请输入密码");
            return false;
        }else{
            mRePasswordString =  mReInputPasswordEditText.getText().toString();
            if(mRePasswordString == null || "".equals(mRePasswordString)){
                DialogUtils.getInstance().showToast(getActivity(), "请输入确认密码");
                return false;
            }else{
                if(!mRePasswordString.equals(mPasswordString)){
                    DialogUtils.getInstance().showToast(getActivity(), "密码输入不一致");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rejects only an empty field; the code's length and format are left for the server to judge.
     */
    private boolean checkSmsCaptcha() {
        mMessageString = mMessageEditText.getText().toString();
        if(mMessageString == null || "".equals(mMessageString)){
            DialogUtils.getInstance().showToast(getActivity(), "请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * Stores the text before testing it and rejects only an empty field, so any non-empty text,
     * such as "12", passes here.
     */
    private boolean checkUserName(){
        mPhoneString = mPhoneEditText.getText().toString();
        if(mPhoneString == null || "".equals(mPhoneString)){
            DialogUtils.getInstance().showToast(getActivity(), "请输入手机号码");
            return false;
        }
        return true;
    }

    /**
     * The stored value is sent as verificationCode by the SMS-code request.
     */
    private boolean checkCaptcha(){
        mCaptchaEditTextString = mCaptchaEditText.getText().toString();
        if(mCaptchaEditTextString == null || "".equals(mCaptchaEditTextString)){
            DialogUtils.getInstance().showToast(getActivity(), "请输入图片验证码");
            return false;
        }
        return true;
    }

    private void shakeViewToNotifyUser(View view) {
        // Moves the view up to 15 px to the right. CycleInterpolator(3) makes it swing back and
        // forth three times within 300 ms and end where it started.
        Animation shake = new TranslateAnimation(0, 15, 0, 0);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setDuration(300);
        view.startAnimation(shake);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Background threads that are still running go on to completion, but their messages and
        // any remaining timer ticks do nothing once this flag is false.
        mIsActivityAlive = false;
    }
}
