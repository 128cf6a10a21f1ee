/*
 * Derives how a video set's detail page is laid out from the server's cid string, after stripping
 * its "cid=" prefix. getVideoSetBottomType picks the bottom section type, and
 * getVideoSetBriefCardInfo fills the brief card's labelled lines from the zero entry of the
 * selection data. The small predicates test a single cid or a column flag.
 */
package wd.android.app.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.global.VideoSetBottomType;

public class VideoSetHelper {

    /**
     * 判断该视频集详情对应的vod_xuanji表videoset的字符串，其Bottom属于哪一种类型
     *
     * @param videoSetDetailInfo
     * @return
     */
    public static VideoSetBottomType getVideoSetBottomType(VideoSetDetailInfo videoSetDetailInfo) {
        // A null detail falls back to the common layout instead of failing.
        if (null == videoSetDetailInfo) {
            return VideoSetBottomType.COMMON;
        }
        String vSetCid = videoSetDetailInfo.getvSetCid();
        Log.e("lmfc", "getVideoSetBottomType = " + videoSetDetailInfo.getvSetCid());
        // String.replace removes every "cid=", so "cid=aixiyou" becomes "aixiyou" and selects
        // AIXIYOU. This check runs before the column check, and the special-edition check runs
        // only when neither cid matches.
        if (!TextUtils.isEmpty(vSetCid) && vSetCid.replace("cid=", "").equals("aixiyou")) {
            // 爱西柚
            Log.e("lmfc", "爱西柚类型");
            return VideoSetBottomType.AIXIYOU;
        } else if (!TextUtils.isEmpty(vSetCid) && (vSetCid.replace("cid=", "").equals("LANMU=1") || vSetCid.replace("cid=", "").equals("lanmu=1"))) {
            // 栏目
            Log.e("lmfc", "栏目类型");
            // A column page is recognised in upper or lower case, as "LANMU=1" or "lanmu=1" once
            // the prefix is removed.
            return VideoSetBottomType.LANMU;
        } else if (TextUtils.isEmpty(videoSetDetailInfo.getvSetId()) && !TextUtils.isEmpty(videoSetDetailInfo.getListUrl())) {
            // 特辑
            Log.e("lmfc", "特辑类型");
            // A special edition is recognised by its structure rather than its cid: it has no set
            // id but a non-empty list URL.
            return VideoSetBottomType.TEJI;
        } else {
            // 默认都是普通视频集
            return VideoSetBottomType.COMMON;
        }
    }

    @NonNull
    public static VideoSetBriefCardInfo getVideoSetBriefCardInfo(String vSetCid, VodXuanJiVideoSetInfo vodXuanJiVideoSetInfo) {
        // The card is always returned non-null; when the selection info or its zero entry is
        // missing, it comes back with no fields set.
        VideoSetBriefCardInfo videoSetBriefCardInfo = new VideoSetBriefCardInfo();

        if (vodXuanJiVideoSetInfo != null && vodXuanJiVideoSetInfo.getZero() != null) {

            String textView1Str;
            String textView2Str;
            String textView3Str;
            // Lines four and five stay null in branches that don't assign them: CN09 leaves both
            // null, and CN05, CN08 and the default branch leave line five null.
            String textView4Str = null;
            String textView5Str = null;
            VodXuanJiVideoSetZeroInfo zero = vodXuanJiVideoSetInfo.getZero();

            // An empty cid is treated as CN00, which gets the default labels. A cid of exactly
            // "cid=" leaves cid2 empty, fails every emptiness guard below, and reaches the final
            // else, which shows the same four labels.
            String cid2 = TextUtils.isEmpty(vSetCid) ? "CN00" : vSetCid.replace("cid=", "");
            Log.e("lmfc", "cid22 = " + cid2);
            // Example: "cid=CN06" gives five lines (type, director, cast, region, episode count)
            // and image type 1, since CN06 is not in the list of cids that get 0 below.
            if (!TextUtils.isEmpty(cid2) && "CN06".equals(cid2)) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "导演：" + zero.getDy();
                textView3Str = "主演：" + zero.getZy();
                textView4Str = "地区：" + zero.getCd();
                textView5Str = "集数：" + zero.getJs();
            } else if (!TextUtils.isEmpty(cid2) && ("CN22".equals(cid2) || "CN26".equals(cid2) || "CN27".equals(cid2) ||
                    "CNX1000".equals(cid2) || "LANMU=1".equals(cid2))) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "频道：" + zero.getSbpd();
                textView3Str = "主讲人：" + zero.getZcr();
                textView4Str = "播出时间：" + zero.getSbsj();
            } else if (!TextUtils.isEmpty(cid2) && "CN07".equals(cid2)) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "导演：" + zero.getDy();
                textView3Str = "主演：" + zero.getZy();
                textView4Str = "地区：" + zero.getCd();
                // For CN07, line five is a duration label with no value after it.
                textView5Str = "时长：";
            } else if (!TextUtils.isEmpty(cid2) && "CN05".equals(cid2)) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "主持人：" + zero.getZcr();
                textView3Str = "首播时间：" + zero.getSbsj();
                textView4Str = "首播频道：" + zero.getSbpd();
            } else if (!TextUtils.isEmpty(cid2) && "CN08".equals(cid2)) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "地区：" + zero.getCd();
                textView3Str = "集数：" + zero.getJs();
                textView4Str = "年份：" + zero.getNf();
            } else if (!TextUtils.isEmpty(cid2) && "CN09".equals(cid2)) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "地区：" + zero.getCd();
                textView3Str = "年份：" + zero.getNf();
            } else if (!TextUtils.isEmpty(cid2) && ("CN61".equals(cid2) || "CN00".equals(cid2) || "".equals(cid2))) {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "频道：" + zero.getSbpd();
                textView3Str = "主讲人：" + zero.getZcr();
                textView4Str = "播出时间：" + zero.getSbsj();
            } else {
                textView1Str = "类型：" + zero.getFl();
                textView2Str = "频道：" + zero.getSbpd();
                textView3Str = "主讲人：" + zero.getZcr();
                textView4Str = "播出时间：" + zero.getSbsj();
            }

            // The image type is 0 for CN22, CN05, CN61, CN00 and LANMU=1, and 1 for every other
            // cid. That includes CN26, CN27 and CNX1000, which share CN22's labels, and "lanmu=1",
            // because this comparison is case-sensitive.
            int height2 = !TextUtils.isEmpty(cid2) && ("CN22".equals(cid2) || "CN05".equals(cid2) || "CN61".equals(cid2)
                    || "CN00".equals(cid2) || "".equals(cid2) || "LANMU=1".equals(cid2)) ? 0 : 1;
            videoSetBriefCardInfo.setTextStr1(textView1Str);
            videoSetBriefCardInfo.setTextStr2(textView2Str);
            videoSetBriefCardInfo.setTextStr3(textView3Str);
            videoSetBriefCardInfo.setTextStr4(textView4Str);
            videoSetBriefCardInfo.setTextStr5(textView5Str);
            // An empty description is shown as "无" instead of blank.
            videoSetBriefCardInfo.setBrief(TextUtils.isEmpty(zero.getDesc()) ? "无" : zero.getDesc());
            videoSetBriefCardInfo.setImgUrl(zero.getImg());
            videoSetBriefCardInfo.setImage_type(height2);
            Log.e("lmfc", "textView1Str = " + textView1Str);
        }
        return videoSetBriefCardInfo;
    }

    public static boolean isTimeSelector(VideoSetDetailInfo videoSetDetailInfo) {
        // True only when columnSo is exactly "1"; TextUtils.equals also accepts a null columnSo
        // without throwing.
        return videoSetDetailInfo != null && TextUtils.equals(videoSetDetailInfo.getColumnSo(), "1");
    }


    public static boolean isCid06_Cid08_Cid09(String cid2) {
        // Null or empty input becomes "", which matches none of the codes, so the result is false
        // rather than a NullPointerException.
        cid2 = TextUtils.isEmpty(cid2) ? "" : cid2.replace("cid=", "");
        return cid2.equals("CN06") ||
                cid2.equals("CN08") ||
                cid2.equals("CN09");
    }

    public static boolean isLanmu(String cid2) {
        cid2 = TextUtils.isEmpty(cid2) ? "" : cid2.replace("cid=", "");
        // Unlike getVideoSetBottomType, this check is case-sensitive, so "lanmu=1" returns false.
        return cid2.equals("LANMU=1");
    }

}
