/*
 * Turns category names and type codes sent by the server into drawable ids, colour ids and display
 * labels. Each method falls back to a default for empty or unmatched input: the generic channel
 * icon, the topic colour, or an empty string.
 */
package wd.android.app.helper;

import android.text.TextUtils;

import cn.solnemex.R;

/**
 * 类型相关的工具类
 *
 */
public class TypeHelper {

    /**
     * 根据分类名称获取对应的图标资源
     *
     * @param name 分类名称
     * @return 图标资源id
     */
    public static int getName2Drawable(String name) {
        // The generic channel icon is returned for null, empty or unmatched names.
        int i = R.drawable.tuijian_pindao_moren_icon;
        if (!TextUtils.isEmpty(name)) {
            int Logo = i;
            // Names are matched by substring, and the first keyword in this chain wins. So a name
            // holding two keywords, such as "精选电影", gets the 精选 icon rather than the 电影 one, and
            // reordering the branches changes the result for such names.
            if (name.contains("精选")) {
                i = R.drawable.tuijian_pindao_jingxuan_icon;
                return i;
            } else if (name.contains("排行")) {
                i = R.drawable.tuijian_pindao_paihang_icon;
                return i;
            } else if (name.contains("里约奥运")) {
                i = R.drawable.tuijian_pindao_liyueaoyun_icon;
                return i;
            } else if (name.contains("新闻")) {
                i = R.drawable.tuijian_pindao_xinwen_icon;
                return i;
            } else if (name.contains("综艺")) {
                i = R.drawable.tuijian_pindao_zongyi_icon;
                return i;
            } else if (name.contains("体育")) {
                i = R.drawable.tuijian_pindao_tiyu_icon;
                return i;
            } else if (name.contains("生活")) {
                i = R.drawable.tuijian_pindao_shenghuo_icon;
                return i;
            } else if (name.contains("电影")) {
                i = R.drawable.tuijian_pindao_dianying_icon;
                return i;
            } else if (name.contains("电视剧")) {
                i = R.drawable.tuijian_pindao_dianshiju_icon;
                return i;
            } else if (name.contains("纪录片")) {
                i = R.drawable.tuijian_pindao_jilupian_icon;
                return i;
            } else if (name.contains("动画片")) {
                i = R.drawable.tuijian_pindao_donghuapian_icon;
                return i;
            } else if (name.contains("少儿")) {
                i = R.drawable.tuijian_pindao_shaoer_icon;
                return i;
            } else if (name.contains("科教")) {
                i = R.drawable.tuijian_pindao_kejiao_icon;
                return i;
            } else if (name.contains("爱西柚")) {
                i = R.drawable.tuijian_pindao_aixiyou_icon;
                return i;
            } else if (name.contains("公开课")) {
                i = R.drawable.tuijian_pindao_gongkaike_icon;
                return i;
            } else if (name.contains("原创")) {
                i = R.drawable.tuijian_pindao_yuanchuang_icon;
                return i;
            } else if (name.contains("专题")) {
                i = R.drawable.tuijian_pindao_zhuanti_icon;
                return i;
            } else {
                // Logo holds the same default id as i, so an unmatched name gets the generic icon.
                return Logo;
            }
        } else {
            return i;
        }
    }

    /**
     * 根据话题类型获取对应的背景色
     *
     * @param type
     * @return
     */
    public static int getType2Color(String type) {
        // The topic colour is the default, and only codes 11, 12 and 13 replace it. Comparison is
        // exact, so values like " 11" or "011", as well as 14 and every other code, keep the
        // default.
        int i = R.color.card_view_huati_bg;
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("11")) {//投票
                i = R.color.card_view_toupiao_bg;
            } else if (type.equals("12")) {
                i = R.color.card_view_dati_bg;
            } else if (type.equals("13")) {//抽奖
                i = R.color.card_view_choujiang_bg;
            } else if (type.equals("14")) {//话题
                // 有默认，不用处理
            }
        }
        return i;
    }

    /**
     * 根据话题类型获取对应的字符串
     *
     * @param type 话题类型
     * @return 字符串
     */
    public static String getType2String(String type) {
        // Uses the same codes that VideoTypeHelper.getVideoType maps. Code 10, any unlisted code,
        // and null or empty input all give an empty string, never null, so the result can be shown
        // directly.
        if (TextUtils.isEmpty(type)) {
            return "";
        } else if (type.equals("1")) {
            return "单视频";
        } else if (type.equals("2")) {
            return "视频集竖图";
        } else if (type.equals("3")) {
            return "视频集横图";
        } else if (type.equals("4")) {
            return "栏目横图";
        } else if (type.equals("5")) {
            return "爱西柚视频集";
        } else if (type.equals("6")) {
            return "特辑";
        } else if (type.equals("7")) {
            return "网页";
        } else if (type.equals("8")) {
            return "直播";
        } else if (type.equals("9")) {
            return "跳转分类";
        } else if (type.equals("11")) {
            return "投票";
        } else if (type.equals("12")) {
            return "答题";
        } else if (type.equals("13")) {
            return "抽奖";
        } else if (type.equals("14")) {
            return "话题";
        } else if (type.equals("15")) {
            return "春晚互动";
        } else if (type.equals("16")) {
            return "多视角1直播";
        } else if (type.equals("17")) {
            return "多视角2直播";
        } else if (type.equals("18")) {
            return "秀场直播";
        } else {
            return "";
        }
    }
}
