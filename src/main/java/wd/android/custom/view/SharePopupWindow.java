/*
 * Shows a share card in a popup and routes each tap to QQ, Sina Weibo or WeChat sharing, guarded
 * by a network check and followed by an analytics event. The share text, link, image, title and
 * tracking ids live in fields filled from a SharePopupWindowBean, either in the constructor or
 * later through setSharePopupWindowBean. Result callbacks from each platform model are funnelled
 * through three adapters into the optional OnSharePopupWindowListener as success, failure or
 * cancel. Dismissing the popup tells each model that exists to unregister its broadcast receiver.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.solnemex.R;

import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.WXModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.card.ShareCardView;
import wd.android.util.util.MyLog;

/**
 * 描述:分享PopupWindow
 */

public class SharePopupWindow extends PopupWindow {


    /**
     * Optional outside observer; every adapter below checks it for null, so with none set, share
     * results are silently dropped.
     */
    OnSharePopupWindowListener mOnSharePopupWindowListener;
    Context mContext;
    private final ShareCardView mShareCardView;
    /**
     * Filled with the anchor's screen coordinates by both drop-down methods.
     */
    private int[] location = new int[2];
    /**
     * mWXModel stays null when the popup is built with the listener constructor; isAppInstall and
     * that constructor's dismiss listener allow for this.
     */
    QQModel mQQModel;
    WXModel mWXModel;
    SinaModel mSinaModel;

    /**
     * Share payload and tracking values; null until a bean supplies them, and passed unchanged to
     * the models and to PairAttr.
     */
    String mContent;
    String mShareUrl;
    String mVideoImageUrl;
    String mVideoTitle;
    String vodId;
    String page;
    String position;

    /**
     * Receives taps from the card; each share entry checks connectivity first, shows the
     * no-network toast if there is none, and otherwise starts the share and logs an event carrying
     * page, position and vodId.
     */
    private ShareCardView.OnShareListener mOnShareListener = new ShareCardView.OnShareListener() {

        @Override
        public void onCloseClick(View view) {
            dismiss();
        }

        @Override
        public void onQQSpace(View view) {
            if (!Utility.isNetworkAvailable(mContext)) {
                showToast();
            } else {
                // QQ and Sina take their result listener on each call, while WeChat reports
                // through the listener registered on mWXModel in the bean constructor.
                mQQModel.shareQQ(mContent, mShareUrl, mVideoImageUrl, mVideoTitle, mOnDoShareListener);
                PairAttr pair = PairAttr.create()
                        .setPage(SharePopupWindow.this.page)
                        .setColumn("")
                        .setPosition(SharePopupWindow.this.position)
                        .setType("分享_QQ空间")
                        .setContentID(SharePopupWindow.this.vodId);
                // The cast requires the popup to be built with an Activity context; any other
                // Context throws ClassCastException here, after the share has already started.
                CBoxAppAgent.onEvent((Activity) mContext, mVideoTitle, pair);
            }

        }

        @Override
        public void onSinaClick(View view) {
            if (!Utility.isNetworkAvailable(mContext)) {
                showToast();
            } else {
                mSinaModel.sinaShare(mContent, mShareUrl, mVideoImageUrl, mVideoTitle, mSinaModelListener);
                PairAttr pair = PairAttr.create()
                        .setPage(SharePopupWindow.this.page)
                        .setColumn("")
                        .setPosition(SharePopupWindow.this.position)
                        .setType("分享_新浪微博")
                        .setContentID(SharePopupWindow.this.vodId);
                CBoxAppAgent.onEvent((Activity) mContext, mVideoTitle, pair);
            }
        }

        @Override
        public void onWeiXinClick(View view) {
            if (!Utility.isNetworkAvailable(mContext)) {
                showToast();
            } else {
                // No callback is passed here; completion arrives through mOnShareWXListener, which
                // only the bean constructor registers.
                mWXModel.shareWeixin(mContent, mShareUrl, mVideoImageUrl, mVideoTitle);
                PairAttr pair = PairAttr.create()
                        .setPage(SharePopupWindow.this.page)
                        .setColumn("")
                        .setPosition(SharePopupWindow.this.position)
                        .setType("分享_微信")
                        .setContentID(SharePopupWindow.this.vodId);
                CBoxAppAgent.onEvent((Activity) mContext, mVideoTitle, pair);
            }
        }

        @Override
        public void onWeiXinFriendClick(View view) {
            if (!Utility.isNetworkAvailable(mContext)) {
                showToast();
            } else {
                mWXModel.shareWeiXinCircle(mContent, mShareUrl, mVideoImageUrl, mVideoTitle);
                PairAttr pair = PairAttr.create()
                        .setPage(SharePopupWindow.this.page)
                        .setColumn("")
                        .setPosition(SharePopupWindow.this.position)
                        .setType("分享_微信")
                        .setContentID(SharePopupWindow.this.vodId);
                CBoxAppAgent.onEvent((Activity) mContext, mVideoTitle, pair);
            }
        }
    };
    private ShareCardView.OnShareListener mOnShareListenerC;

    /**
     * Only the QQ and Sina models are created here, so the WeChat entries are hidden by
     * isAppInstall() and the dismiss listener must null-check each model.
     */
    public SharePopupWindow(Context mContext, ShareCardView.OnShareListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.mOnShareListenerC = listener;
        mShareCardView = new ShareCardView(mContext);
        mShareCardView.setOnShareListener(mOnShareListener);
        mShareCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Translucent black backdrop behind the card.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        this.setContentView(mShareCardView);
        // Outside touches together with focusability let a tap outside the card or the Back key
        // dismiss the popup, which then runs the dismiss listener below.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        mQQModel = new QQModel(mContext);
        mSinaModel = new SinaModel(mContext);
        isAppInstall();
        //设置setOnDismissListener同时注销分享回调广播接收者
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWXModel != null) {
                    mWXModel.unRegisterReceiver();
                }
                if (mQQModel != null) {
                    mQQModel.unRegisterReceiver();
                }
                if (mSinaModel != null) {
                    mSinaModel.unRegisterReceiver();
                }
            }
        });
    }

    /**
     * Builds all three models and copies the bean in one step; a null bean leaves the payload null
     * until setSharePopupWindowBean is called.
     */
    public SharePopupWindow(Context mContext, SharePopupWindowBean bean) {
        super(mContext);
        this.mContext = mContext;
        mShareCardView = new ShareCardView(mContext);
        mShareCardView.setOnShareListener(mOnShareListener);
        mShareCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        this.setContentView(mShareCardView);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        mQQModel = new QQModel(mContext);
        mWXModel = new WXModel(mContext);
        mSinaModel = new SinaModel(mContext);
        // Only this constructor wires WeChat results through to the outer listener.
        mWXModel.setOnShareWXListener(mOnShareWXListener);
        if (bean != null) {
            mContent = bean.getContent();
            mShareUrl = bean.getShareUrl();
            mVideoImageUrl = bean.getImgUrl();
            mVideoTitle = bean.getTitle();
            vodId = bean.getVodId();
            page = bean.getPage();
            position = bean.getPosition();
        }
        MyLog.e("mContent = " + mContent);
        MyLog.e("mShareUrl = " + mShareUrl);
        MyLog.e("mVideoImageUrl = " + mVideoImageUrl);
        MyLog.e("mVideoTitle = " + mVideoTitle);
        isAppInstall();
        //设置setOnDismissListener同时注销分享回调广播接收者
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // No null checks are needed because this constructor always creates all three
                // models before registering this listener.
                mWXModel.unRegisterReceiver();
                mQQModel.unRegisterReceiver();
                mSinaModel.unRegisterReceiver();
            }
        });
    }

    /**
     * Shows both WeChat entries only when a WXModel exists and reports WeChat installed; in every
     * other case both entries are hidden.
     */
    private void isAppInstall() {
        if (mShareCardView != null) {
            mShareCardView.setWXVisible(mWXModel != null && mWXModel.isInstallWeiXin());
            mShareCardView.setWXFriendVisible(mWXModel != null && mWXModel.isInstallWeiXin());
        }

    }

    /**
     * Called from each share entry when Utility.isNetworkAvailable reports no network; mContext
     * must be non-null for getString.
     */
    final void showToast() {
        Toast.makeText(mContext, mContext.getString(R.string.no_net1), Toast.LENGTH_SHORT).show();
    }

    public void setOnSharePopupWindowListener(OnSharePopupWindowListener onSharePopupWindowListener) {
        this.mOnSharePopupWindowListener = onSharePopupWindowListener;
    }

    /**
     * A null bean is ignored and keeps the previous payload; otherwise every field is overwritten,
     * including with any nulls the bean returns.
     */
    public void setSharePopupWindowBean(SharePopupWindowBean bean) {
        if (bean != null) {
            mContent = bean.getContent();
            mShareUrl = bean.getShareUrl();
            mVideoImageUrl = bean.getImgUrl();
            mVideoTitle = bean.getTitle();
            vodId = bean.getVodId();
            page = bean.getPage();
            position = bean.getPosition();
            MyLog.e("mContent = " + mContent);
            MyLog.e("mShareUrl = " + mShareUrl);
            MyLog.e("mVideoImageUrl = " + mVideoImageUrl);
            MyLog.e("mVideoTitle = " + mVideoTitle);
        }
    }




    @Override
    public void showAsDropDown(View anchor) {
        // Overrides the one-argument form; the three-argument call below is PopupWindow's own
        // overload, so this does not recurse.
        anchor.getLocationOnScreen(location);
        showAsDropDown(anchor, 0, 0);
        // The width is applied after showing, so the card ends up as wide as the anchor's measured
        // width, e.g. a 720 px anchor gives a 720 px card.
        if (mShareCardView != null) {
            ViewGroup.LayoutParams params = mShareCardView.getLayoutParams();
            params.width = anchor.getMeasuredWidth();
            mShareCardView.setLayoutParams(params);
        }
    }

    /**
     * Unlike showAsDropDown, a null anchor here simply shows nothing.
     */
    public void showAsDropDown2(View anchor) {
        if (anchor != null) {
            anchor.getLocationOnScreen(location);
            // A drop-down normally starts below the anchor's bottom edge; a y offset of minus the
            // anchor height, e.g. -120 for a 120 px anchor, moves it up so its top lines up with
            // the anchor's top and covers it.
            showAsDropDown(anchor, 0, -anchor.getMeasuredHeight());
            if (mShareCardView != null) {
                ViewGroup.LayoutParams params = mShareCardView.getLayoutParams();
                params.width = anchor.getMeasuredWidth();
                mShareCardView.setLayoutParams(params);
            }
        }
    }

    /**
     * Centers the popup in the window that holds anchor, so anchor must be non-null and attached.
     */
    public void showScreenCenter(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        if (mShareCardView != null) {
            ViewGroup.LayoutParams params = mShareCardView.getLayoutParams();
            // Uses a fixed width converted by ScreenUtils.toPx instead of the anchor's width.
            params.width = ScreenUtils.toPx(1260);
            mShareCardView.setLayoutParams(params);
        }
    }
    /**
     * Maps Sina outcomes: onComplete to success, onWeiboException to failure, onCancel to cancel.
     */
    SinaModel.onShareListener mSinaModelListener = new SinaModel.onShareListener() {
        @Override
        public void onComplete(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareSuccess();
            }
        }

        @Override
        public void onWeiboException(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareFail();
            }
        }

        @Override
        public void onCancel(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareCancel();
            }
        }
    };



    /**
     * Same mapping for QQ results; this instance is passed to shareQQ on each QQ-space tap.
     */
    QQModel.onDoShareListener mOnDoShareListener = new QQModel.onDoShareListener() {
        @Override
        public void onError(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareFail();
            }
        }

        @Override
        public void onComplete(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareSuccess();
            }
        }

        @Override
        public void onCancel(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareCancel();
            }
        }
    };
    /**
     * Registered only by the bean constructor, through setOnShareWXListener.
     */
    private WXModel.OnShareWXListener mOnShareWXListener = new WXModel.OnShareWXListener() {

        @Override
        public void onComplete(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareSuccess();
            }
        }

        @Override
        public void onCancel(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareCancel();
            }
        }


        @Override
        public void onError(String msg) {
            if (mOnSharePopupWindowListener != null) {
                mOnSharePopupWindowListener.onShareFail();
            }
        }
    };


    /**
     * Receives outcomes without the message string the platform models provide, and without saying
     * which platform produced them.
     */
    public interface OnSharePopupWindowListener {
        void onShareCancel();

        void onShareFail();

        void onShareSuccess();
    }

}
