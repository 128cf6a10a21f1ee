/*
 * Static helper that turns list-item beans, favourites, watch history and subscriptions into
 * Intents that start the player, web, special-topic, main and other screens. Every list-item
 * overload of openVTypeDetails copies its bean into a fresh VTypeInfo. It then calls the VTypeInfo
 * dispatcher, which switches on the Vtype string to a private handler. Each handler fills a detail
 * bean, passes it to a public launcher such as playVideoSet or playVodVideo, and, when a TPage is
 * given, reports a click event through CBoxAppAgent. Most launchers show a toast and return when
 * offline, and put the detail bean under the "intent_page" extra. No state is kept between calls;
 * the HlsOfflineHelper singleton is consulted so that completed downloads play from local files.
 */
package wd.android.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.HlsOffline;
import com.valtazo.greendao.dbean.Record;
import com.valtazo.greendao.dbean.Subscribe;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.GridListItemInfo;
import wd.android.app.bean.HudongListDataInfo;
import wd.android.app.bean.ImageViewInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveHuDongDetailInfo;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.bean.TuiJianSevenItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.bean.VideoLocalDetailInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVRDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.CaptureActivity;
import wd.android.app.ui.activity.ImageViewActivity;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.app.ui.activity.NewUnitTestActivity;
import wd.android.app.ui.activity.QQLoginWebActivity;
import wd.android.app.ui.activity.SearchActivity;
import wd.android.app.ui.activity.SpecialActivity;
import wd.android.app.ui.activity.StartAdHtmlActivity;
import wd.android.app.ui.activity.SurveyActivity;
import wd.android.app.ui.activity.TranslationHuatiDetailsActivity;
import wd.android.app.ui.activity.UnitTestActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.activity.WebActivity;
import wd.android.util.util.MyLog;

/**
 * 快速打开某个界面,方便跳转
 */
public class QuickOpenPageHelper {


    /**
     * Handles Vtype 1. The dispatcher calls it before its own network check, so a completed
     * download can play with no connection; only the streaming branch meets a network check,
     * inside playVodVideo. The tracked title and content ID come from the offline record in the
     * local branch and from vTypeInfo in the streaming branch.
     */
    private static void playVodOrOffline(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        String vodId = vTypeInfo.getVodId();
        // Asks the HlsOfflineHelper singleton whether vodId has finished downloading. When it has,
        // the local branch relies on getHlsOffline returning the matching record for the same
        // vodId, because fold, file and title are read from it directly.
        boolean downloadCompletedStatus = HlsOfflineHelper.getInstance().getDownloadCompletedStatus(vodId);
        if (downloadCompletedStatus) {//本地
            HlsOffline hlsOffline = HlsOfflineHelper.getInstance().getHlsOffline(vodId);
            String fold = hlsOffline.getFold();
            String file = hlsOffline.getFile();
            // The local path is plain string concatenation, so fold must already end with a
            // separator: fold "/data/dl/" and file "v.m3u8" give "/data/dl/v.m3u8".
            String filePath = fold + file;
            VideoLocalDetailInfo detailInfo = new VideoLocalDetailInfo();
            detailInfo.setTitle(hlsOffline.getTitle());
            detailInfo.setVodUrl(filePath);
            detailInfo.setVodId(hlsOffline.getVodId());
            detailInfo.setBreadcrumb(breadcrumb);//点播播放，填充breadcrumb
            playLocalVideo(context, detailInfo);//点击播放本地点播视频

            PairAttr pairAttr;
            // Tracking is only sent when the caller supplied a TPage; the deprecated overloads
            // pass null and so skip it. The event call casts context to Activity, so any caller
            // that passes a page must also pass an Activity.
            if(page!=null) {
                pairAttr=PairAttr.create()
                        .setPage(page.first)
                        .setColumn(page.sencond)
                        .setPosition(page.three)
                        .setType("点击")
                        .setContentID(hlsOffline.getVodId());
                CBoxAppAgent.onEvent((Activity) context, hlsOffline.getTitle(),pairAttr);
            }

        } else {//播放

            // Streaming branch: the fields are staged in a MyStartPlayVideoSetInfo.
            // playVodVideo(Context, MyStartPlayVideoSetInfo, String) copies only title, vodId,
            // adId, imgUrl, playPosition and vSetId into the VideoVodDetailInfo, so the vSetCid,
            // listUrl and vType "1" set here do not reach the player.
            MyStartPlayVideoSetInfo detailInfo = new MyStartPlayVideoSetInfo();
            detailInfo.setVodId(vTypeInfo.getVodId());
            detailInfo.setvSetId(vTypeInfo.getvSetId());
            detailInfo.setvSetCid(vTypeInfo.getvSetCid());
            detailInfo.setListUrl(vTypeInfo.getListUrl());
            detailInfo.setTitle(vTypeInfo.getTitle());
            detailInfo.setImgUrl(vTypeInfo.getImgUrl());
            detailInfo.setvType("1");
            playVodVideo(context, detailInfo, breadcrumb);
            PairAttr pairAttr;
            if(page!=null) {
                pairAttr=PairAttr.create()
                        .setPage(page.first)
                        .setColumn(page.sencond)
                        .setPosition(page.three)
                        .setType("点击")
                        .setContentID(vTypeInfo.getVodId());// 单个视频ID
                CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
            }

        }
    }


    /**
     * Handles Vtype 2. It builds a VideoSetDetailInfo from the set fields, stamps vType "2" and
     * hands it to playVideoSet, which repeats the network check. Its body matches the Vtype 3
     * handler except for the vType value, and the Vtype 6 handler except for vType and the tracked
     * content ID.
     */
    private static void playVideoSetTypeTwo(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
        detailInfo.setvSetId(vTypeInfo.getvSetId());
        detailInfo.setTitle(vTypeInfo.getTitle());
        detailInfo.setAdId(vTypeInfo.getAdId());  // 广告信息
        detailInfo.setvSetCid(vTypeInfo.getvSetCid());
        detailInfo.setListUrl(vTypeInfo.getListUrl());
        detailInfo.setvType("2");
        detailInfo.setImgUrl(vTypeInfo.getImgUrl());
        detailInfo.setBreadcrumb(breadcrumb);//剧集，传入breadcrumb
        playVideoSet(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getvSetId());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * Handles Vtype 3. It is identical to the Vtype 2 handler apart from writing vType "3", so the
     * player receives the type the item was opened with.
     */
    private static void playVideoSetTypeThree(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
        detailInfo.setvSetId(vTypeInfo.getvSetId());
        detailInfo.setTitle(vTypeInfo.getTitle());
        detailInfo.setAdId(vTypeInfo.getAdId());  // 广告信息
        detailInfo.setvSetCid(vTypeInfo.getvSetCid());
        detailInfo.setListUrl(vTypeInfo.getListUrl());
        detailInfo.setvType("3");
        detailInfo.setImgUrl(vTypeInfo.getImgUrl());
        detailInfo.setBreadcrumb(breadcrumb);//剧集，传入breadcrumb
        playVideoSet(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getvSetId());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }
    }

    /**
     * Handles Vtype 5. Unlike the other set handlers, it ignores the item's own vSetCid and always
     * writes the literal "aixiyou", with vType "5".
     */
    private static void playAixiyouVideoSet(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
        detailInfo.setvSetId(vTypeInfo.getvSetId());
        detailInfo.setTitle(vTypeInfo.getTitle());
        detailInfo.setAdId(vTypeInfo.getAdId());  // 广告信息
        detailInfo.setvSetCid("aixiyou");
        detailInfo.setListUrl(vTypeInfo.getListUrl());
        detailInfo.setvType("5");
        detailInfo.setImgUrl(vTypeInfo.getImgUrl());
        detailInfo.setBreadcrumb(breadcrumb);//剧集，传入breadcrumb
        playVideoSet(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getvSetId());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * Handles Vtype 6 the same way as Vtypes 2 and 3, but the click event reports listUrl as the
     * content ID instead of vSetId.
     */
    private static void playVideoSetTypeSix(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
        detailInfo.setvSetId(vTypeInfo.getvSetId());
        detailInfo.setTitle(vTypeInfo.getTitle());
        detailInfo.setAdId(vTypeInfo.getAdId());  // 广告信息
        detailInfo.setvSetCid(vTypeInfo.getvSetCid());
        detailInfo.setListUrl(vTypeInfo.getListUrl());
        detailInfo.setvType("6");
        detailInfo.setImgUrl(vTypeInfo.getImgUrl());
        detailInfo.setBreadcrumb(breadcrumb);//剧集，传入breadcrumb
        playVideoSet(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getListUrl());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * Handles Vtype 7. vTypeInfo and its pcUrl are read directly, so both must be non-null. A URL
     * containing UrlData.vrh5_sub_str goes to the system through an ACTION_VIEW intent, and any
     * other URL opens inside WebActivity. The URL itself is the tracked content ID.
     */
    private static void openPcUrlPage(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        String pcUrl = vTypeInfo.getPcUrl();
        if (pcUrl.contains(UrlData.vrh5_sub_str)) {
            openNativeHtml5Page(context, pcUrl);
        } else {
            openHtml5Page(context, pcUrl);
        }
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(pcUrl);
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }


    }

    /**
     * Handles Vtype 9. The item's categoryId becomes the tab category and its categoryUrl becomes
     * the list URL of a TuiJianTabInfo. That bean is wrapped, with the breadcrumb, in a
     * SpecialActivity.JumpInfo and opened through openSpecialActivity, which checks the network
     * again.
     */
    private static void openTuiJianTab(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        TuiJianTabInfo detailInfo = new TuiJianTabInfo();
        detailInfo.setCategory(vTypeInfo.getCategoryId());
        detailInfo.setListUrl(vTypeInfo.getCategoryUrl());
        detailInfo.setTitle(vTypeInfo.getTitle());
        SpecialActivity.JumpInfo jumpInfo = new SpecialActivity.JumpInfo();
        jumpInfo.tuiJianTabInfo = detailInfo;
        jumpInfo.iBreadcrumb = breadcrumb;
        QuickOpenPageHelper.openSpecialActivity(context, jumpInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getCategoryUrl());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * 跳转到搜索页面
     * @param context
     */
    public static void goSearch(Context context){
        // A null context is ignored. Unlike most launchers in this class, this one makes no
        // network check and sends no payload.
        if(context!=null){
            context.startActivity(new Intent(context, SearchActivity.class));
        }

    }

    /**
     * Handles Vtype 11. The interact id field is used as the page URL and opened through
     * openHtml5Page, which also ignores an empty URL. The breadcrumb is not used.
     */
    private static void openInteractHtml5Page(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        openHtml5Page(context, vTypeInfo.getInteractid());
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getInteractid());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * Handles Vtype 12. It opens the same page as the Vtype 11 handler; the only difference is
     * that the tracking event is labelled with the interact id rather than the title.
     */
    private static void openInteractHtml5PageWithTitle(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        openHtml5Page(context, vTypeInfo.getInteractid());
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getInteractid());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getInteractid(),pairAttr);
        }

    }


    /**
     * Handles Vtype 14. It opens the chat detail screen with the interact id as chat_id and is_end
     * fixed to false, relying on the dispatcher's network check. vTypeInfo is read without a null
     * check. The tracking label is the fixed string 边看边聊 rather than the item title.
     */
    private static void openHuatiChat(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        Intent intent = new Intent(context, TranslationHuatiDetailsActivity.class);
        intent.putExtra("chat_id", vTypeInfo.getInteractid());
        intent.putExtra("is_end", false);
        context.startActivity(intent);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getInteractid());
            CBoxAppAgent.onEvent((Activity) context, "边看边聊",pairAttr);
        }

    }

    /**
     * Handles Vtype 16, with the same body as the Vtype 17 handler. The incoming Vtype is copied
     * into the LiveHuDongDetailInfo, so that value is what distinguishes the two once the bean
     * reaches VideoActivity. The interact id is passed as the detail URL and the live id comes
     * from getHuDongLiveId.
     */
    private static void playHuDongVideoDetail(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        LiveHuDongDetailInfo detailInfo = new LiveHuDongDetailInfo();
        detailInfo.setDetailUrl(vTypeInfo.getInteractid());
        detailInfo.setVtype(vTypeInfo.getVtype());
        detailInfo.setLiveId(vTypeInfo.getHuDongLiveId());
        detailInfo.setBreadcrumb(breadcrumb);//直播_回看，传入breadcrumb
        playVideoHuDong(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getInteractid());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }



    /**
     * Handles Vtype 17. It builds the same bean from the same fields as the Vtype 16 handler, and
     * only the copied Vtype differs.
     */
    private static void playHuDongLiveDetail(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        LiveHuDongDetailInfo detailInfo = new LiveHuDongDetailInfo();
        detailInfo.setDetailUrl(vTypeInfo.getInteractid());
        detailInfo.setVtype(vTypeInfo.getVtype());
        detailInfo.setLiveId(vTypeInfo.getHuDongLiveId());
        detailInfo.setBreadcrumb(breadcrumb);//直播_回看，传入breadcrumb
        playVideoHuDong(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getInteractid());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * Handles Vtype 19. It switches MainActivity to its 直播 tab, using the interact id as the
     * second-level tab key; the breadcrumb is not used.
     */
    private static void openLiveMainTab(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        openMainActivity_Main(context, "直播", vTypeInfo.getInteractid());
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getInteractid());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }


    }

    /**
     * Handles Vtype 21: a VR bean flagged as live, with the item's vodId as its vid. playVRVideo
     * may still refuse it on Android versions below KitKat.
     */
    private static void playLiveVRVideo(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        VideoVRDetailInfo detailInfo = new VideoVRDetailInfo();
        detailInfo.setLiveVR(true);
        detailInfo.setVid(vTypeInfo.getVodId());
        playVRVideo(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getVodId());// 单个视频ID
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }

    /**
     * Handles Vtype 22. It is the same as the Vtype 21 handler except that the live flag is false.
     */
    private static void playVodVRVideo(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        VideoVRDetailInfo detailInfo = new VideoVRDetailInfo();
        detailInfo.setLiveVR(false);
        detailInfo.setVid(vTypeInfo.getVodId());
        playVRVideo(context, detailInfo);
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getVodId());// 单个视频ID
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }


    /**
     * Opens a URL in WebActivity. The network check comes first, so an offline caller always sees
     * the toast, even with a null context or an empty URL, which are otherwise ignored silently.
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing WebActivity in the task
     * rather than stacking another copy.
     */
    public static void openHtml5Page(Context context, String htmlUrl) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || TextUtils.isEmpty(htmlUrl)) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("htmlUrlParam", htmlUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Shows the image screen for info, passed under intent_page. The offline toast here lasts 1000
     * ms against 3000 ms elsewhere, and neither context nor info is checked for null.
     */
    public static void openImgActivity(Context context, ImageViewInfo info) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 1000);
            return;
        }
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("intent_page", info);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Opens a video set marked with VideoSetBottomType.LANMU. It is like the set handlers but sets
     * neither listUrl nor vType. Tracking is sent unconditionally and reads page's fields, so page
     * must be non-null and context must be an Activity.
     */
    public static void openLanmuVideo(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (!Utility.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (vTypeInfo == null) return;
        VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();

        detailInfo.setvSetId(vTypeInfo.getvSetId());
        detailInfo.setTitle(vTypeInfo.getTitle());
        detailInfo.setAdId(vTypeInfo.getAdId());  // 广告信息
        detailInfo.setvSetCid(vTypeInfo.getvSetCid());
        detailInfo.setVideoSetBottomType(VideoSetBottomType.LANMU);
        detailInfo.setImgUrl(vTypeInfo.getImgUrl());
        detailInfo.setBreadcrumb(breadcrumb);
        QuickOpenPageHelper.playVideoSet(context, detailInfo);

        PairAttr pairAttr;
        pairAttr=PairAttr.create()
                .setPage(page.first)
                .setColumn(page.sencond)
                .setPosition(page.three)
                .setType("点击")
                .setContentID(vTypeInfo.getvSetId());
        CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题

    }

    /**
     * flag is set to 1, and tab and secondTab name the tab MainActivity should show; the bean
     * travels under intent_page. No null or network check is made.
     */
    public static void openMainActivity_Main(Context context, String tab, String secondTab) {
        MainJumpInfo mainJumpInfo = new MainJumpInfo();
        mainJumpInfo.flag = 1;
        mainJumpInfo.tab = tab;
        mainJumpInfo.secondTab = secondTab;


        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent_page", mainJumpInfo);
        context.startActivity(intent);

    }

    /**
     * A null context is rejected before the network check here, the opposite order from
     * openHtml5Page, so no toast is attempted without a context.
     */
    public static void openMoreActivity(Context context, MoreActivity.JumpInfo jumpInfo) {
        if (context == null) return;
        if (!Utility.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        Intent intent = new Intent(context, MoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", jumpInfo);
        context.startActivity(intent);
    }

    /**
     * Hands nativeHtml to whatever handles ACTION_VIEW for its URI, instead of the in-app
     * WebActivity. No target class or flags are set, so the system chooses the handler.
     */
    public static void openNativeHtml5Page(Context context, String nativeHtml) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || TextUtils.isEmpty(nativeHtml)) return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(nativeHtml);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * 按互动列表项的类别打开对应页面
     */
    public static void openNextPage(Context context, HudongListDataInfo mHudongListDataInfo) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (mHudongListDataInfo == null || context == null) return;
        MyLog.d("== call QuickOpenPageHelper openNextPage,mHudongListDataInfo=" + mHudongListDataInfo.toString());
        String type = mHudongListDataInfo.getType();
        String appaddress = mHudongListDataInfo.getAppaddress();
        String title = mHudongListDataInfo.getTitle();
        // The "other" check is a separate if that sits ahead of the chain below. Because "other"
        // matches none of the later branches, at most one screen starts per call. Unlike the later
        // web types, "other" opens WebActivity even when appaddress is empty.
        if (TextUtils.isEmpty(type) == false && type.equals("other")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("htmlUrlParam", appaddress);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("htmlTitleParam", title);
            context.startActivity(intent);
        }

        // chat opens the chat detail screen with the item's chat_id and its own end flag, whereas
        // the Vtype 14 path always passes false.
        if (TextUtils.isEmpty(type) == false && type.equals("chat")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            Intent intent = new Intent(context, TranslationHuatiDetailsActivity.class);
            intent.putExtra("chat_id", mHudongListDataInfo.getChat_id());
            intent.putExtra("is_end", mHudongListDataInfo.isEnd());
            context.startActivity(intent);
        } else if (TextUtils.isEmpty(type) == false && type.equals("answer")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            // answer, vote, prize, guess and form all open appaddress in WebActivity with the
            // title, and each does nothing when appaddress is empty. Any other type value,
            // including null or empty, starts nothing.
            if (TextUtils.isEmpty(appaddress) == false) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("htmlUrlParam", appaddress);
                intent.putExtra("htmlTitleParam", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }


        } else if (TextUtils.isEmpty(type) == false && type.equals("vote")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            if (TextUtils.isEmpty(appaddress) == false) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("htmlTitleParam", title);
                intent.putExtra("htmlUrlParam", appaddress);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        } else if (TextUtils.isEmpty(type) == false && type.equals("prize")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            if (TextUtils.isEmpty(appaddress) == false) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("htmlTitleParam", title);
                intent.putExtra("htmlUrlParam", appaddress);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        } else if (TextUtils.isEmpty(type) == false && type.equals("guess")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            if (TextUtils.isEmpty(appaddress) == false) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("htmlTitleParam", title);
                intent.putExtra("htmlUrlParam", appaddress);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        } else if (TextUtils.isEmpty(type) == false && type.equals("form")) {//类别 聊天-chat，答题-answer,投票-vote,抽奖-prize,竞猜-guess,表单-form,其他-other
            if (TextUtils.isEmpty(appaddress) == false) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("htmlTitleParam", title);
                intent.putExtra("htmlUrlParam", appaddress);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        }


    }

    /**
     * Same order of checks as openHtml5Page, but the URL goes to QQLoginWebActivity.
     */
    public static void openQQLoginHtml5Page(Context context, String qqLoginHtml) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || TextUtils.isEmpty(qqLoginHtml)) return;
        Intent intent = new Intent(context, QQLoginWebActivity.class);
        intent.putExtra("htmlUrlParam", qqLoginHtml);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * No network check is made here; only a null context is rejected.
     */
    public static void openScanQRCode(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK rather than CLEAR_TOP, which lets a non-Activity context start
     * this screen. jumpInfo travels under intent_page.
     */
    public static void openSpecialActivity(Context context, SpecialActivity.JumpInfo jumpInfo) {
        if (context == null) return;
        if (!Utility.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }

        Intent intent = new Intent(context, SpecialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_page", jumpInfo);
        context.startActivity(intent);
    }


    /**
     * The URL string itself goes under the intent_page key, the same key the other launchers use
     * for detail beans. No null, empty or network checks are made.
     */
    public static void openStartAdHtmlActivity(Context context, String url) {
        Intent intent = new Intent(context, StartAdHtmlActivity.class);
        intent.putExtra("intent_page", url);
        context.startActivity(intent);
    }


    /**
     * Same order of checks as openHtml5Page, launching SurveyActivity with the URL under
     * htmlUrlParam.
     */
    public static void openSurveyPage(Context context, String url) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra("htmlUrlParam", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Copies the twelve routing fields of a BigImgInfo2 into a fresh VTypeInfo and delegates to
     * the VTypeInfo dispatcher, so every Vtype handler finds its inputs. A null bean is dropped
     * here.
     */
    public static void openVTypeDetails(Context context, BigImgInfo2 bigImgInfo2, TPage page, String breadcrumb) {
        if (bigImgInfo2 == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();
        String Vtype = bigImgInfo2.getVtype();
        String Vid = bigImgInfo2.getVid();
        String VsetCid = bigImgInfo2.getVsetCid();
        String Title = bigImgInfo2.getTitle();
        String ImgUrl = bigImgInfo2.getImgUrl();
        String VsetId = bigImgInfo2.getVsetId();
        String ListUrl = bigImgInfo2.getListUrl();
        String PcUrl = bigImgInfo2.getPcUrl();
        String CategoryId = bigImgInfo2.getCategoryId();
        String CategoryUrl = bigImgInfo2.getCategoryUrl();
        String channel = bigImgInfo2.getChannelId();
        String interactid = bigImgInfo2.getInteractid();

        vTypeInfo.setVtype(Vtype);
        vTypeInfo.setVodId(Vid);
        vTypeInfo.setvSetCid(VsetCid);
        vTypeInfo.setTitle(Title);
        vTypeInfo.setImgUrl(ImgUrl);
        vTypeInfo.setvSetId(VsetId);
        vTypeInfo.setListUrl(ListUrl);
        vTypeInfo.setCategoryUrl(CategoryUrl);
        vTypeInfo.setCategoryId(CategoryId);
        vTypeInfo.setPcUrl(PcUrl);
        vTypeInfo.setChannelId(channel);
        vTypeInfo.setInteractid(interactid);
        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, page, breadcrumb);


    }

    /**
     * Deprecated. It passes a null page and breadcrumb, so no click event is tracked and no
     * breadcrumb reaches the player.
     */
    @Deprecated
    public static void openVTypeDetails(Context context, GridListItemInfo gridListItemInfo) {
        openVTypeDetails(context, gridListItemInfo, null, null);
    }

    /**
     * Performs the same twelve-field copy as the BigImgInfo2 overload, for grid items, and keeps
     * the caller's page and breadcrumb.
     */
    public static void openVTypeDetails(Context context, GridListItemInfo gridListItemInfo, TPage page, String breadcrumb) {
        if (gridListItemInfo == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();
        String Vtype = gridListItemInfo.getVtype();
        String Vid = gridListItemInfo.getVid();
        String VsetCid = gridListItemInfo.getVsetCid();
        String Title = gridListItemInfo.getTitle();
        String ImgUrl = gridListItemInfo.getImgUrl();
        String VsetId = gridListItemInfo.getVsetId();
        String ListUrl = gridListItemInfo.getListUrl();
        String PcUrl = gridListItemInfo.getPcUrl();
        String interactid = gridListItemInfo.getInteractid();

        String categoryId = gridListItemInfo.getCategoryId();
        String categoryUrl = gridListItemInfo.getCategoryUrl();
        String channel = gridListItemInfo.getChannelId();

        vTypeInfo.setVtype(Vtype);
        vTypeInfo.setVodId(Vid);
        vTypeInfo.setvSetCid(VsetCid);
        vTypeInfo.setTitle(Title);
        vTypeInfo.setImgUrl(ImgUrl);
        vTypeInfo.setvSetId(VsetId);
        vTypeInfo.setListUrl(ListUrl);
        vTypeInfo.setCategoryUrl(categoryUrl);
        vTypeInfo.setCategoryId(categoryId);
        vTypeInfo.setPcUrl(PcUrl);
        vTypeInfo.setInteractid(interactid);
        vTypeInfo.setChannelId(channel);
        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, page, breadcrumb);
    }

    /**
     * Deprecated. Like the other deprecated overloads, it sends a null page and breadcrumb, so
     * nothing is tracked.
     */
    @Deprecated
    public static void openVTypeDetails(Context context, ItemListInfo itemListInfo) {
        openVTypeDetails(context, itemListInfo, null, null);
    }

    /**
     * Performs the same twelve-field copy as the BigImgInfo2 overload, for list items.
     */
    public static void openVTypeDetails(Context context, ItemListInfo itemListInfo, TPage page, String breadcrumb) {
        if (itemListInfo == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();

        String title = itemListInfo.getTitle();
        String Vtype = itemListInfo.getVtype();
        String Vid = itemListInfo.getVid();
        String VsetCid = itemListInfo.getVsetCid();
        String ImgUrl = itemListInfo.getImgUrl();
        String VsetId = itemListInfo.getVsetId();
        String ListUrl = itemListInfo.getListUrl();
        String PcUrl = itemListInfo.getPcUrl();
        String channel = itemListInfo.getChannelId();
        String interacid = itemListInfo.getInteractid();

        String CategoryId = itemListInfo.getCategoryId();
        String CategoryUrl = itemListInfo.getCategoryUrl();

        vTypeInfo.setVtype(Vtype);
        vTypeInfo.setVodId(Vid);
        vTypeInfo.setvSetCid(VsetCid);
        vTypeInfo.setTitle(title);
        vTypeInfo.setImgUrl(ImgUrl);
        vTypeInfo.setvSetId(VsetId);
        vTypeInfo.setListUrl(ListUrl);
        vTypeInfo.setCategoryId(CategoryId);
        vTypeInfo.setCategoryUrl(CategoryUrl);
        vTypeInfo.setPcUrl(PcUrl);
        vTypeInfo.setChannelId(channel);
        vTypeInfo.setInteractid(interacid);

        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, page, breadcrumb);


    }

    /**
     * Performs the same twelve-field copy as the BigImgInfo2 overload, for the large-image banner
     * items.
     */
    public static void openVTypeDetails(Context context, JingXuanBigImg mainBigImgs, TPage page, String breadcrumb) {
        if (mainBigImgs == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();
        String mVtype = mainBigImgs.getVtype();
        String mVid = mainBigImgs.getVid();
        String mVsetCid = mainBigImgs.getVsetCid();
        String mTitle = mainBigImgs.getTitle();
        String mImgUrl = mainBigImgs.getImgUrl();
        String mVsetId = mainBigImgs.getVsetId();
        String mListUrl = mainBigImgs.getListUrl();
        String mPcUrl = mainBigImgs.getPcUrl();
        String mCategoryId = mainBigImgs.getCategoryId();
        String mCategoryUrl = mainBigImgs.getCategoryUrl();
        String mChannel = mainBigImgs.getChannelId();
        String mInteractid = mainBigImgs.getInteractid();

        vTypeInfo.setVtype(mVtype);
        vTypeInfo.setVodId(mVid);
        vTypeInfo.setvSetCid(mVsetCid);
        vTypeInfo.setTitle(mTitle);
        vTypeInfo.setImgUrl(mImgUrl);
        vTypeInfo.setvSetId(mVsetId);
        vTypeInfo.setListUrl(mListUrl);
        vTypeInfo.setPcUrl(mPcUrl);
        vTypeInfo.setCategoryId(mCategoryId);
        vTypeInfo.setCategoryUrl(mCategoryUrl);
        vTypeInfo.setChannelId(mChannel);
        vTypeInfo.setInteractid(mInteractid);

        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, page, breadcrumb);
    }

    /**
     * Deprecated. It sends a null page and breadcrumb, so nothing is tracked.
     */
    @Deprecated
    public static void openVTypeDetails(Context context, JingXuanRightListInfo jingXuanRightListInfo) {
        openVTypeDetails(context, jingXuanRightListInfo, null, null);
    }

    public static void openVTypeDetails(Context context, JingXuanRightListInfo jingXuanRightListInfo, TPage page, String breadcrumb) {
        if (jingXuanRightListInfo == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();
        vTypeInfo.setTitle(jingXuanRightListInfo.getTitle());
        vTypeInfo.setChannelId(jingXuanRightListInfo.getChannelId());
        vTypeInfo.setVtype(jingXuanRightListInfo.getVtype());
        // This overload also carries bigImgUrl, which the other overloads leave unset.
        vTypeInfo.setBigImgUrl(jingXuanRightListInfo.getBigImgUrl());
        vTypeInfo.setvSetCid(jingXuanRightListInfo.getVsetCid());
        vTypeInfo.setvSetId(jingXuanRightListInfo.getVsetId());
        vTypeInfo.setListUrl(jingXuanRightListInfo.getListUrl());
        vTypeInfo.setCategoryUrl(jingXuanRightListInfo.getCategoryUrl());
        vTypeInfo.setPcUrl(jingXuanRightListInfo.getPcUrl());
        vTypeInfo.setInteractid(jingXuanRightListInfo.getInteractid());
        vTypeInfo.setImgUrl(jingXuanRightListInfo.getImgUrl());
        vTypeInfo.setVodId(jingXuanRightListInfo.getVid());
        vTypeInfo.setCategoryId(jingXuanRightListInfo.getCategoryId());
        vTypeInfo.setInteractid(jingXuanRightListInfo.getInteractid());
        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, page, breadcrumb);
    }

    /**
     * Not marked deprecated, but like the deprecated overloads it sends a null page and
     * breadcrumb, so nothing is tracked.
     */
    public static void openVTypeDetails(Context context, TabTuiJianRightInfo rightInfo) {
        QuickOpenPageHelper.openVTypeDetails(context, rightInfo, null, null);
    }

    /**
     * Copies only eight fields. Category, channel and interact ids are left unset, so Vtypes 8, 9,
     * 11, 12, 14, 16, 17 and 19 receive whatever VTypeInfo holds by default for those fields.
     */
    public static void openVTypeDetails(Context context, TabTuiJianRightInfo rightInfo, TPage page, String breadcrumb) {

        if (rightInfo == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();
        String Vtype = rightInfo.getVtype();
        String Vid = rightInfo.getVid();
        String VsetCid = rightInfo.getVsetCid();
        String Title = rightInfo.getTitle();
        String ImgUrl = rightInfo.getImgUrl();
        String VsetId = rightInfo.getVsetId();
        String ListUrl = rightInfo.getListUrl();
        String PcUrl = rightInfo.getPcUrl();


        vTypeInfo.setVtype(Vtype);
        vTypeInfo.setVodId(Vid);
        vTypeInfo.setvSetCid(VsetCid);
        vTypeInfo.setTitle(Title);
        vTypeInfo.setImgUrl(ImgUrl);
        vTypeInfo.setvSetId(VsetId);
        vTypeInfo.setListUrl(ListUrl);
        vTypeInfo.setPcUrl(PcUrl);
        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, page, breadcrumb);
    }


    /**
     * Performs the same eight-field copy as the TabTuiJianRightInfo overload, and always
     * dispatches with a null page and breadcrumb.
     */
    public static void openVTypeDetails(Context context, TuiJianSevenItemInfo jj) {

        if (jj == null) return;
        VTypeInfo vTypeInfo = new VTypeInfo();
        String Vtype = jj.getVtype();
        String Vid = jj.getVid();
        String VsetCid = jj.getVsetCid();
        String Title = jj.getTitle();
        String ImgUrl = jj.getImgUrl();
        String VsetId = jj.getVsetId();
        String ListUrl = jj.getListUrl();
        String PcUrl = jj.getPcUrl();


        vTypeInfo.setVtype(Vtype);
        vTypeInfo.setVodId(Vid);
        vTypeInfo.setvSetCid(VsetCid);
        vTypeInfo.setTitle(Title);
        vTypeInfo.setImgUrl(ImgUrl);
        vTypeInfo.setvSetId(VsetId);
        vTypeInfo.setListUrl(ListUrl);
        vTypeInfo.setPcUrl(PcUrl);
        QuickOpenPageHelper.openVTypeDetails(context, vTypeInfo, null, null);
    }

    /**
     * Deprecated. It sends a null page and breadcrumb, so nothing is tracked.
     */
    @Deprecated
    public static void openVTypeDetails(Context context, VTypeInfo vTypeInfo) {
        openVTypeDetails(context, vTypeInfo, null, null);
    }

    /**
     * 按Vtype跳转：1 单个视频（已下载则播放本地） 2/3/5/6 视频集 7 外部链接 8 直播 9 专题页
     * 11/12 互动网页 14 边看边聊 16/17 互动视频 19 首页直播频道 21/22 VR
     *
     * @param context
     * @param vTypeInfo
     */
    public static void openVTypeDetails(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {

        // A null item or null Vtype is ignored without feedback. An unlisted value such as "4" or
        // "" passes the network check and then falls through every branch, doing nothing.
        if (vTypeInfo == null) return;
        String mVtype = vTypeInfo.getVtype();//访问哪种界面的类型
        if (mVtype == null) return;
        // Vtype 1 is tested before the network check so that an already downloaded video can still
        // play offline. Any other value, listed or not, shows the offline toast when there is no
        // connection; for example, Vtype "2" offline shows the toast and never reaches
        // playVideoSetTypeTwo.
        if ("1".equals(mVtype)) {
            playVodOrOffline(context, vTypeInfo, page, breadcrumb);
        } else if (!Utility.isNetworkAvailable(context)) {//无连接网络
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
        } else if ("2".equals(mVtype)) {
            playVideoSetTypeTwo(context, vTypeInfo, page, breadcrumb);
        } else if ("3".equals(mVtype)) {
            playVideoSetTypeThree(context, vTypeInfo, page, breadcrumb);
        } else if ("5".equals(mVtype)) {
            playAixiyouVideoSet(context, vTypeInfo, page, breadcrumb);
        } else if ("6".equals(mVtype)) {
            playVideoSetTypeSix(context, vTypeInfo, page, breadcrumb);
        } else if ("7".equals(mVtype)) {
            openPcUrlPage(context, vTypeInfo, page, breadcrumb);
        } else if ("8".equals(mVtype)) {
            openVtyp8(context, vTypeInfo, page, breadcrumb);
        } else if ("9".equals(mVtype)) {
            openTuiJianTab(context, vTypeInfo, page, breadcrumb);
        } else if ("11".equals(mVtype)) {
            openInteractHtml5Page(context, vTypeInfo, page, breadcrumb);
        } else if ("12".equals(mVtype)) {
            openInteractHtml5PageWithTitle(context, vTypeInfo, page, breadcrumb);
        } else if ("14".equals(mVtype)) {
            openHuatiChat(context, vTypeInfo, page, breadcrumb);
        } else if ("16".equals(mVtype)) {
            playHuDongVideoDetail(context, vTypeInfo, page, breadcrumb);
        } else if ("17".equals(mVtype)) {
            playHuDongLiveDetail(context, vTypeInfo, page, breadcrumb);
        } else if ("19".equals(mVtype)) {
            openLiveMainTab(context, vTypeInfo, page, breadcrumb);
        } else if ("21".equals(mVtype)) {// VR类型：21 是直播，22 是点播
            playLiveVRVideo(context, vTypeInfo, page, breadcrumb);
        } else if ("22".equals(mVtype)) {
            playVodVRVideo(context, vTypeInfo, page, breadcrumb);
        }


    }

    /**
     * Handles Vtype 8. It builds a LiveDetailInfo from the channel id, title and breadcrumb and
     * plays it through playLiveVideoEx, and the channel id is the tracked content ID. It is public
     * and also makes its own null check, so it can be called directly.
     */
    public static void openVtyp8(Context context, VTypeInfo vTypeInfo, TPage page, String breadcrumb) {
        if (vTypeInfo == null) return;
        LiveDetailInfo detailInfo = new LiveDetailInfo();
        detailInfo.setChannelId(vTypeInfo.getChannelId());//频道
        detailInfo.setTitle(vTypeInfo.getTitle());
        detailInfo.setBreadcrumb(breadcrumb);//breadcrumb
        playLiveVideoEx(context, detailInfo);//播放直播
        PairAttr pairAttr;
        if(page!=null) {
            pairAttr=PairAttr.create()
                    .setPage(page.first)
                    .setColumn(page.sencond)
                    .setPosition(page.three)
                    .setType("点击")
                    .setContentID(vTypeInfo.getChannelId());
            CBoxAppAgent.onEvent((Activity) context, vTypeInfo.getTitle(),pairAttr);// 视频标题
        }

    }


    /**
     * Plays a favourite. The network check runs first, so even a downloaded favourite shows the
     * offline toast when there is no connection. collect_type is then expected to be "1", "2" or
     * "3"; any other value starts nothing.
     */
    public static void playCollectVideo(Context context, Collect collect, String breadcrumb) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || collect == null) return;
        String type = collect.getCollect_type();//1-单点，2-剧集，3-直播
        // A completed offline entry for object_id takes priority over the collect type, so a
        // downloaded item plays locally whatever its type.
        HlsOffline hlsOffline = HlsOfflineHelper.getInstance().getOfflineCompleted(collect.getObject_id());
        if (hlsOffline != null) {//如果是下载的，走离线播放逻辑
            String fold = hlsOffline.getFold();
            String file = hlsOffline.getFile();
            String filePath = fold + file;
            // Local playback copies the set id and cover from the offline record, which
            // playVodOrOffline does not do; no breadcrumb is set on this path.
            VideoLocalDetailInfo info = new VideoLocalDetailInfo();
            info.setTitle(hlsOffline.getTitle());
            info.setvSetId(hlsOffline.getSetId());
            info.setVodId(hlsOffline.getVodId());
            info.setVodUrl(filePath);
            info.setImgUrl(hlsOffline.getPic());
            QuickOpenPageHelper.playLocalVideo(context, info);

        } else {
            // Live favourite: object_id is used as the channel id and object_url as the P2P URL,
            // while the title fills the title, programme name and tab title.
            if (type.equals("3")) {//直播
                LiveDetailInfo info = new LiveDetailInfo();
                info.setTitle(collect.getObject_title());
                info.setChannelId(collect.getObject_id());
                info.setImageUrl(collect.getObject_logo());
                info.setP2pUrl(collect.getObject_url());
                info.setProgramName(collect.getObject_title());
                info.setTabTitle(collect.getObject_title());
                info.setBreadcrumb(breadcrumb);//直播，传入breadcrumb
                QuickOpenPageHelper.playLiveVideoEx(context, info);
            } else if (type.equals("2")) {//剧集
                VideoSetDetailInfo info = new VideoSetDetailInfo();
                info.setVodId(collect.getObject_id());

                // getVType() is turned into a string by concatenation, so the comparison below and
                // the vType written later work whatever its declared type.
                String mType = collect.getVType() + "";

                boolean b = TextUtils.equals("6", mType);

                // Vtype为6时不传视频集ID
                String vSetId = b ? "" : collect.getObject_id();
                info.setvSetId(vSetId);
                info.setTitle(collect.getObject_title());

                info.setImgUrl(collect.getObject_logo());
                String field = collect.getField();
                // field "1" becomes the vSetCid "LANMU=1"; any other value, including null, gives
                // an empty vSetCid.
                String s = TextUtils.equals("1", field) ? "LANMU=1" : "";
                info.setvSetCid(s);
                info.setvType(collect.getVType() + "");
                info.setListUrl(collect.getObject_url());
                // Set playback appends "//" to the breadcrumb, so "收藏" becomes "收藏//". The live
                // and single-video branches pass it unchanged.
                info.setBreadcrumb(breadcrumb + "//");//剧集，传入breadcrumb
                QuickOpenPageHelper.playVideoSet(context, info);

            } else if (type.equals("1")) {//单点
                // Single video: object_id becomes the vodId, and the logo is copied only when it
                // is non-empty. playVodVideo then builds the VideoVodDetailInfo and checks the
                // network again.
                MyStartPlayVideoSetInfo info = new MyStartPlayVideoSetInfo();
                if (!TextUtils.isEmpty(collect.getObject_title())) {
                    info.setTitle(collect.getObject_title());
                } else {
                    info.setTitle(collect.getObject_title());
                }
                info.setVodId(collect.getObject_id());
                if (!TextUtils.isEmpty(collect.getObject_logo())) {
                    info.setImgUrl(collect.getObject_logo());
                }
                QuickOpenPageHelper.playVodVideo(context, info, breadcrumb);//播放点播单视频
            }
        }

    }

    /**
     * 播放直播视频
     *
     * @param context
     * @param liveInfo
     */
    public static void playLiveVideoEx(Context context, LiveDetailInfo liveInfo) {
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || liveInfo == null) return;
        // Every player launcher here starts VideoActivity with its bean under intent_page. Only
        // the bean's class varies: LiveDetailInfo here and in playSubscribeVideo, and
        // VideoLocalDetailInfo, VideoVRDetailInfo, LiveHuDongDetailInfo, VideoSetDetailInfo and
        // VideoVodDetailInfo elsewhere.
        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP 将栈顶已存在的Activity返回到该Activity; 创建该Activity实例并放入栈顶（如果栈顶已存在该Activity实例）
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", liveInfo);
        context.startActivity(intent);
    }

    /**
     * 播放本地离线视频
     *
     * @param context
     */
    public static void playLocalVideo(Context context, VideoLocalDetailInfo localInfo) {
        // Skips the network check that the other player launchers make, so completed downloads
        // open without a connection. A null context or bean is ignored.
        if (context == null || localInfo == null) return;
        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP 将栈顶已存在的Activity返回到该Activity; 创建该Activity实例并放入栈顶（如果栈顶已存在该Activity实例）
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", localInfo);
        context.startActivity(intent);
    }

    /**
     * Plays a watch-history entry. The offline record is used only when the entry has no set id;
     * an entry with a set id always reopens the set online, even if its video was downloaded. The
     * network check at the top applies to all three branches.
     */
    public static void playRecordVideo(Context context, Record record, String breadcrumb) {

        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || record == null) return;

        String vsetid = record.getVsetid();
        String vid = record.getVid();
        HlsOffline offlineCompleted = HlsOfflineHelper.getInstance().getOfflineCompleted(vid);
        if (offlineCompleted != null && TextUtils.isEmpty(vsetid)) {//如果是下载的，走离线播放逻辑
            String fold = offlineCompleted.getFold();
            String file = offlineCompleted.getFile();
            String filePath = fold + file;
            VideoLocalDetailInfo info = new VideoLocalDetailInfo();
            info.setTitle(offlineCompleted.getTitle());
            info.setvSetId(offlineCompleted.getSetId());
            info.setVodId(offlineCompleted.getVodId());
            info.setVodUrl(filePath);
            info.setImgUrl(offlineCompleted.getPic());
            QuickOpenPageHelper.playLocalVideo(context, info);
        } else if (!TextUtils.isEmpty(vsetid)) {//集的播放
            VideoSetDetailInfo info = new VideoSetDetailInfo();
            info.setvSetId(record.getVsetid());
            info.setVodId(record.getVid());
            info.setTitle(record.getTitle());
            info.setImgUrl(record.getVideoimg());
            info.setvSetCid(record.getCid());
            info.setBreadcrumb(breadcrumb + "//");//剧集，传入breadcrumb
            // The stored position is parsed by Utility.getLongFromString and multiplied by 1000
            // for the player, so a record holding "90" resumes at 90000.
            info.setPlayPosition(Utility.getLongFromString(record.getPosition()) * 1000L);
            QuickOpenPageHelper.playVideoSet(context, info);
        } else {//点播播放历史记录的播放
            MyStartPlayVideoSetInfo info = new MyStartPlayVideoSetInfo();
            info.setVodId(vid);
            info.setTitle(record.getTitle());
            info.setImgUrl(record.getVideoimg());
            info.setvType("1");
            // Same resume conversion as the set branch. vType "1" is set on the staging bean, but
            // as in playVodOrOffline, playVodVideo does not copy it.
            info.setPlayPosition(Utility.getLongFromString(record.getPosition()) * 1000L);
            QuickOpenPageHelper.playVodVideo(context, info, breadcrumb);//播放点播单视频
        }

    }

    /**
     * 播放订阅的节目
     *
     * @param context
     * @param subscribe
     */
    public static void playSubscribeVideo(Context context, Subscribe subscribe) {
        // Unlike playLiveVideoEx, this launcher makes no network check and uses
        // FLAG_ACTIVITY_NEW_TASK instead of CLEAR_TOP. The EPG channel id and item title fill the
        // live bean.
        if (context == null || subscribe == null) return;
        LiveDetailInfo liveInfo = new LiveDetailInfo();
        liveInfo.setChannelId(subscribe.getEpg_channel_id());
        liveInfo.setProgramName(subscribe.getItem_title());
        liveInfo.setTitle(subscribe.getItem_title());
        liveInfo.setP2pUrl(subscribe.getObject_url());
        Intent intent = new Intent(context, VideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_page", liveInfo);
        context.startActivity(intent);

    }

    /**
     * VR点播 和 VR直播
     *
     * @param context
     * @param vrInfo
     */
    public static void playVRVideo(Context context, VideoVRDetailInfo vrInfo) {
        // The SDK check runs first, so a device below KitKat (API 19) gets the version toast
        // whether or not it is online.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ToastUtils.showToast(context, "系统版本太低，不支持VR播发", 3000);
            return;
        }

        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || vrInfo == null) return;
        Intent intent = new Intent(context, VideoActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", vrInfo);
        context.startActivity(intent);
    }

    /**
     * 播放直播互动点播
     *
     * @param context
     * @param detailInfo
     */
    public static void playVideoHuDong(Context context, LiveHuDongDetailInfo detailInfo) {
        // Reached from the Vtype 16 and 17 handlers, and it checks the network again even though
        // the dispatcher already has.
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || detailInfo == null) return;
        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP 将栈顶已存在的Activity返回到该Activity; 创建该Activity实例并放入栈顶（如果栈顶已存在该Activity实例）
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", detailInfo);
        context.startActivity(intent);
    }

    /**
     * 播放视频集
     *
     * @param context
     * @param detailInfo
     */
    public static void playVideoSet(Context context, VideoSetDetailInfo detailInfo) {
        // Shared by the set handlers, openLanmuVideo, favourites and history. The network check
        // here is the last gate before VideoActivity.
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || detailInfo == null) return;
        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP 将栈顶已存在的Activity返回到该Activity; 创建该Activity实例并放入栈顶（如果栈顶已存在该Activity实例）
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", detailInfo);
        context.startActivity(intent);
    }


    /**
     * 播放点播单视频 （with 类型传输）
     *
     * @param context
     * @param vsetInfo
     */
    public static void playVodVideo(Context context, MyStartPlayVideoSetInfo vsetInfo, String breadcrumb) {
        // Builds the VideoVodDetailInfo the player expects from the staging bean and attaches the
        // breadcrumb. A null bean returns before any network check, which the overload below
        // performs.
        if (vsetInfo == null) return;

        VideoVodDetailInfo detailInfo = new VideoVodDetailInfo();
        detailInfo.setTitle(vsetInfo.getTitle());
        detailInfo.setVodId(vsetInfo.getVodId());
        detailInfo.setAdId(vsetInfo.getAdId());
        detailInfo.setImgUrl(vsetInfo.getImgUrl());
        detailInfo.setPlayPosition(vsetInfo.getPlayPosition());
        detailInfo.setvSetId(vsetInfo.getvSetId());
        detailInfo.setBreadcrumb(breadcrumb);//点播，传入breadcrumb
        QuickOpenPageHelper.playVodVideo(context, detailInfo);
    }

    /**
     * 播放点播单视频
     *
     * @param context
     * @param detailInfo
     */
    public static void playVodVideo(Context context, VideoVodDetailInfo detailInfo) {
        // Final step for single-video playback from every path in this class; the network and null
        // checks here apply to all of them.
        if (Utility.isNetworkAvailable(context) == false) {
            ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
            return;
        }
        if (context == null || detailInfo == null) return;
        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP 将栈顶已存在的Activity返回到该Activity; 创建该Activity实例并放入栈顶（如果栈顶已存在该Activity实例）
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_page", detailInfo);
        context.startActivity(intent);
    }

    /**
     * Opens the new test screen. Only a null context is rejected, and no network check is made.
     */
    public static void runNewUnitTest(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, NewUnitTestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Opens the test screen. Only a null context is rejected, and no network check is made.
     */
    public static void runUnitTest(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, UnitTestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
