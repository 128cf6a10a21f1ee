/*
 * Builds fixed sample rows for a screen that previews display templates, with no network access.
 * getUnitTestItemList gives a listener a menu of 24 choices, each pairing a label with one of the
 * int codes declared below. getDispModuleTestData takes the code of a chosen UnitTestInfo,
 * dispatches on it in a switch, and hands the listener the matching AllChannelsInfo rows. Code 0
 * concatenates the output of all 23 private builders in code order. The builders read no fields
 * and share no state; they set a fragType and fill the one list or sub-object their row needs, so
 * every request gets freshly built beans.
 */
package wd.android.app.model;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.CommonLiveVideoInfo;
import wd.android.app.bean.CommonVideoInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LeftGalleryRight2BigImage;
import wd.android.app.bean.LeftGalleryRight4BigImage;
import wd.android.app.bean.LeftGalleryRightKeyWordsList;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.LiveWinInfo;
import wd.android.app.bean.UnitTestInfo;
import wd.android.app.bean.VideoChatDataInfo;
import wd.android.app.bean.VideoChatInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IUnitTestActivityModel;
import wd.android.util.util.ObjectUtil;

/**
 * Both interface methods call their listener synchronously, on the caller's thread, before
 * returning. Neither method caches anything between calls.
 */
public class UnitTestActivityModel implements IUnitTestActivityModel {

    /**
     * Code 0 is not a template of its own: it makes getDispModuleTestData return the rows for
     * codes 1 through 23 in one list. Codes 1 to 12 are the common templates and 13 to 23 the
     * on-demand/live ones. All values must stay distinct because they are switch case labels, and
     * Java rejects duplicate constant labels at compile time.
     */
    private static final int CommonDispModule_all = 0;
    //1.普通显示模板 左右标题模板
    private static final int CommonDispModule_Left_title_and_right_title = 1;
    //2.普通显示模板 左边轮播图,右边顶上2个大图,右边底部4个大图的显示模板
    private static final int CommonDispModule_left_gallery_right_top_2image_bottom_4image = 2;
    //3.普通显示模板 左边轮播图,右边2个大图的显示模板
    private static final int CommonDispModule_left_gallery_right_2image = 3;
    //4.普通显示模板 左边轮播图,右边4个大图的显示模板
    private static final int CommonDispModule_left_gallery_right_4image = 4;
    //5.普通显示模板 左边轮播图,右边热门标签的显示模板
    private static final int CommonDispModule_left_gallery_right_keyword_list = 5;
    //6.普通显示模板 左边1个大图,右边4个小图的显示模板
    private static final int CommonDispModule_left_big_image_right_4_image = 6;
    //7.普通显示模板 左边1个大图,右边3个小图的显示模板
    private static final int CommonDispModule_left_big_image_right_3_image = 7;
    //8.普通显示模板 左边1个大图,右边8个小图的显示模板
    private static final int CommonDispModule_left_big_image_right_8_image = 8;
    //9.普通显示模板 通用规整grid宫格列表的显示模板
    private static final int CommonDispModule_common_column_grid_list = 9;
    //10.普通显示模板 占满一行大图的显示模板
    private static final int CommonDispModule_only_one_big_image = 10;
    //11.普通显示模板 数据全部加载完成结尾提示的显示模板
    private static final int CommonDispModule_load_all_data_done_hint = 11;
    //12.普通显示模板 无数据提示的显示模板
    private static final int CommonDispModule_no_data_hint = 12;




    //13.点播直播模板 左右标题模板
    private static final int TVDispModule_left_title_and_right_title = 13;
    //14.点播直播模板 左边直播播放,右边回看，直播，预约窗口
    private static final int TVDispModule_left_live_play_and_right_back_live_yuyue = 14;
    //15.点播直播模板 直播3列宫格显示模板
    private static final int TVDispModule_tv_live_3_column_gridlist = 15;
    //16.点播直播模板 栏目3列宫格显示模板
    private static final int TVDispModule_tv_lanmu_3_column_gridlist = 16;
    //17.点播直播模板 排行榜节目4列宫格显示模板
    private static final int TVDispModule_tv_paihang_jiemu_4_column_gridlist = 17;
    //18.点播直播模板 点播,直播通用列表显示模板，用于推荐，猜你喜欢，王牌节目通用列表
    private static final int TVDispModule_video_play_other_common_list = 18;
    //19.点播直播模板 点播,直播通用列表显示聊天列表
    private static final int TVDispModule_video_play_chat_list = 19;
    //20.点播直播模板 点播选集4列宫格显示模板
    private static final int TVDispModule_vod_play_xuanji_4_column_gridlist = 20;
    //21.点播直播模板 左边1个大图,右边4个小图的显示模板[可以换组,用于首页-推荐的视频头条]
    private static final int TVDispModule_left_big_image_right_4_image_can_change = 21;
    //22.点播直播模板 数据全部加载完成结尾提示的显示模板
    private static final int TVDispModule_load_all_data_done_hint = 22;
    //23.点播直播模板 无数据提示的显示模板
    private static final int TVDispModule_no_data_hint = 23;

    private Context mContext;

    /**
     * The caller supplies the Context; the constructor only stores it. No sample data is built
     * here, since the two interface methods create it on each request.
     */
    public UnitTestActivityModel(Context context) {
        this.mContext = context;
    }

    /**
     * 获取类型为1的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_Left_title_and_right_title() {
        // Title row with a fixed name and fragType 18, the same fragType the on-demand/live title
        // sample uses. Unlike that sample, it also marks the row with
        // setHomePageTuiJianJingXuan(true) and attaches a ColumnListInfo as its right-hand column.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setName("左标题名称");
        data.setFragType(18);
        // The right-hand column gets category control "1", title 综艺, category id "7", template
        // type "1", plus a template URL and a category URL. All are literal strings, so the row is
        // identical on every call.
        ColumnListInfo rightMoreCloumnInfo = new ColumnListInfo();
        rightMoreCloumnInfo.setCategoryControl("1");
        data.setHomePageTuiJianJingXuan(true);
        rightMoreCloumnInfo.setTitle("综艺");
        rightMoreCloumnInfo.setCategoryId("7");
        rightMoreCloumnInfo.setTemplateType("1");
        rightMoreCloumnInfo.setTemplateUrl("http://api.example/json2015/shouye/fenlei/type1/index.json");
        rightMoreCloumnInfo.setCategoryUrl("http://api.example/json2015/fenleierjiye/zongyi/shouye/index.json");
        data.setRightMoreCloumnInfo(rightMoreCloumnInfo);
        return data;
    }

    /**
     * 获取类型为9的虚拟模拟数据
     */
    private List<AllChannelsInfo> getCommonDispModule_common_column_grid_list() {
        // Returns two rows rather than one, so callers must merge it with addAll. The first is a
        // four-item grid on fragType 6 and the second a six-item grid on fragType 23, in that
        // order.
        List<AllChannelsInfo> dataList = ObjectUtil.newArrayList();
        {
            AllChannelsInfo data1 = new AllChannelsInfo();
            data1.setFragType(6);
            List<CommonColumnGridListItemInfo> commonFourColumnGridList = ObjectUtil.newArrayList();
            for (int i = 0; i < 4; i++) {
                // Items of the four-item grid are labelled through setTitle. With i from 0 to 3
                // and the i + 1 suffix, the titles run 视频标题1 to 视频标题4.
                CommonColumnGridListItemInfo gridItemSubData = new CommonColumnGridListItemInfo();
                gridItemSubData.setTitle("视频标题" + (i + 1));
                commonFourColumnGridList.add(gridItemSubData);
            }
            data1.setCommonFourColumnGridList(commonFourColumnGridList);
            dataList.add(data1);
        }
        {
            // The second row stores its items through setCommonSixColumnGridList, a separate
            // setter from the four-item list above, so the two rows carry their data in different
            // fields.
            AllChannelsInfo data2 = new AllChannelsInfo();
            data2.setFragType(23);
            List<CommonColumnGridListItemInfo> commonSixColumnGridList2 = ObjectUtil.newArrayList();
            for (int i = 0; i < 6; i++) {
                CommonColumnGridListItemInfo gridItemSubData = new CommonColumnGridListItemInfo();
                // The six-item grid labels its items through setName instead of setTitle. With i
                // from 0 to 5 the names run 视频标题1 to 视频标题6.
                gridItemSubData.setName("视频标题" + (i + 1));
                commonSixColumnGridList2.add(gridItemSubData);
            }
            data2.setCommonSixColumnGridList(commonSixColumnGridList2);
            dataList.add(data2);
        }
        return dataList;
    }

    /**
     * 获取类型为7的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_big_image_right_3_image() {
        // Uses fragType 20 with four CommonVideoInfo items, one more than the three small images
        // named by the template. Only the name of each item is set.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(20);
        List<CommonVideoInfo> leftBigImageRight3ImageList = ObjectUtil.newArrayList();
        for (int i = 0; i < 4; i++) {
            CommonVideoInfo subData3 = new CommonVideoInfo();
            subData3.setName("视频标题" + (i + 1));
            leftBigImageRight3ImageList.add(subData3);
        }
        data.setLeftBigImageRight3ImageList(leftBigImageRight3ImageList);
        return data;
    }

    /**
     * 获取类型为6的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_big_image_right_4_image() {
        // Uses fragType 4 with five items, one more than the four small images in the template
        // name. The names run 视频标题1 to 视频标题5.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(4);
        List<CommonVideoInfo> leftBigImageRight4ImageList = ObjectUtil.newArrayList();
        for (int i = 0; i < 5; i++) {
            CommonVideoInfo subData3 = new CommonVideoInfo();
            subData3.setName("视频标题" + (i + 1));
            leftBigImageRight4ImageList.add(subData3);
        }
        data.setLeftBigImageRight4ImageList(leftBigImageRight4ImageList);
        return data;
    }

    /**
     * 获取类型为8的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_big_image_right_8_image() {
        // Uses fragType 2 with nine items, one more than the eight small images in the template
        // name. Besides a name, every item gets the same vset type string 特辑.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(2);
        List<CommonVideoInfo> leftBigImageRight8ImageList = ObjectUtil.newArrayList();
        for (int i = 0; i < 9; i++) {
            CommonVideoInfo subData3 = new CommonVideoInfo();
            subData3.setName("视频标题" + (i + 1));
            subData3.setVsetType("特辑");
            leftBigImageRight8ImageList.add(subData3);
        }
        data.setLeftBigImageRight8ImageList(leftBigImageRight8ImageList);
        return data;
    }

    /**
     * 获取类型为3的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_gallery_right_2image() {
        // Uses fragType 3 and fills a LeftGalleryRight2BigImage holder with a top image, a bottom
        // image and a two-entry gallery list. Each BigImgInfo carries only a title; no image URL
        // is set.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(3);
        LeftGalleryRight2BigImage subData = new LeftGalleryRight2BigImage();
        BigImgInfo topBigImg = new BigImgInfo();
        topBigImg.setTitle("顶部标题");
        subData.setTopBigImg(topBigImg);
        BigImgInfo bottomBigImg = new BigImgInfo();
        bottomBigImg.setTitle("底部标题");
        subData.setBottomBigImg(bottomBigImg);
        // The braced blocks only scope each temporary. The list keeps insertion order, 轮播标题1 then
        // 轮播标题2.
        List<BigImgInfo> leftGalleryImgs = ObjectUtil.newArrayList();
        {
            BigImgInfo leftGalleryImg1 = new BigImgInfo();
            leftGalleryImg1.setTitle("轮播标题1");
            leftGalleryImgs.add(leftGalleryImg1);
        }
        {
            BigImgInfo leftGalleryImg2 = new BigImgInfo();
            leftGalleryImg2.setTitle("轮播标题2");
            leftGalleryImgs.add(leftGalleryImg2);
        }
        subData.setLeftGalleryImageList(leftGalleryImgs);
        data.setLeftGalleryRight2BigImage(subData);
        return data;
    }

    /**
     * 获取类型为4的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_gallery_right_4image() {
        // Uses fragType 19. Four fixed images go in through separate setters (top 1, top 2, bottom
        // 1, bottom 2), and a two-image gallery follows, all in one LeftGalleryRight4BigImage
        // holder.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(19);
        LeftGalleryRight4BigImage subData = new LeftGalleryRight4BigImage();
        {
            BigImgInfo topBigImg1 = new BigImgInfo();
            topBigImg1.setTitle("顶部标题1");
            subData.setTopBigImg1(topBigImg1);
        }
        {
            BigImgInfo topBigImg2 = new BigImgInfo();
            topBigImg2.setTitle("顶部标题2");
            subData.setTopBigImg2(topBigImg2);
        }
        {
            BigImgInfo bottomBigImg1 = new BigImgInfo();
            bottomBigImg1.setTitle("底部标题1");
            subData.setBottomBigImg1(bottomBigImg1);
        }
        {
            BigImgInfo bottomBigImg2 = new BigImgInfo();
            bottomBigImg2.setTitle("底部标题2");
            subData.setBottomBigImg2(bottomBigImg2);
        }
        // The gallery part repeats the two titled entries used by the two-image sample, but as
        // separate objects, so changing one sample leaves the other untouched.
        List<BigImgInfo> leftGalleryImgs = ObjectUtil.newArrayList();
        {
            BigImgInfo leftGalleryImg1 = new BigImgInfo();
            leftGalleryImg1.setTitle("轮播标题1");
            leftGalleryImgs.add(leftGalleryImg1);
        }
        {
            BigImgInfo leftGalleryImg2 = new BigImgInfo();
            leftGalleryImg2.setTitle("轮播标题2");
            leftGalleryImgs.add(leftGalleryImg2);
        }
        subData.setLeftGalleryImageList(leftGalleryImgs);
        // The setter receives the whole holder object built above, with its four fixed images and
        // gallery list already attached.
        data.setLeftGalleryRight4ImageList(subData);
        return data;
    }

    /**
     * 获取类型为5的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_gallery_right_keyword_list() {
        // Uses fragType 5. A LeftGalleryRightKeyWordsList holds five keyword strings, the channel
        // name 电影 and a two-image gallery.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(5);
        LeftGalleryRightKeyWordsList keyWordInfo = new LeftGalleryRightKeyWordsList();
        // Keywords are appended one at a time, so the list order is 标签1 through 标签5. Adding or
        // removing a tag here changes only the list length the row carries.
        List<String> keywordList = ObjectUtil.newArrayList();
        keywordList.add("标签1");
        keywordList.add("标签2");
        keywordList.add("标签3");
        keywordList.add("标签4");
        keywordList.add("标签5");
        keyWordInfo.setKeywordList(keywordList);
        keyWordInfo.setChannelName("电影");
        // The gallery list is attached to the keyword holder, not to the row itself; the row
        // reaches it only through setLeftGalleryRightKeyWordsList.
        List<BigImgInfo> leftGalleryImageList = ObjectUtil.newArrayList();
        {
            BigImgInfo leftGalleryImg1 = new BigImgInfo();
            leftGalleryImg1.setTitle("轮播标题1");
            leftGalleryImageList.add(leftGalleryImg1);
        }
        {
            BigImgInfo leftGalleryImg2 = new BigImgInfo();
            leftGalleryImg2.setTitle("轮播标题2");
            leftGalleryImageList.add(leftGalleryImg2);
        }
        keyWordInfo.setLeftGalleryImageList(leftGalleryImageList);
        data.setLeftGalleryRightKeyWordsList(keyWordInfo);
        return data;
    }

    /**
     * 获取类型为2的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_left_gallery_right_top_2image_bottom_4image() {
        // Uses fragType 1 with five BigImgInfo entries that all share one image URL. Unlike the
        // other gallery samples, it stores a single flat list on the row instead of a holder
        // object.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(1);
        List<BigImgInfo> leftGalleryRightTop2imageBottom4ImageList = ObjectUtil.newArrayList();
        for (int i = 0; i < 5; i++) {
            BigImgInfo subData = new BigImgInfo();
            // Titles use the i + 1 suffix, so the third entry (i = 2) is 轮播图标题3.
            subData.setTitle("轮播图标题" + (i + 1));
            subData.setImgUrl("http://img.example/photoAlbum/page/performance/img/2016/9/9/1473379369697_329.jpg");
            leftGalleryRightTop2imageBottom4ImageList.add(subData);
        }
        data.setLeftGalleryRightTop2imageBottom4ImageList(leftGalleryRightTop2imageBottom4ImageList);
        return data;
    }

    /**
     * 获取类型为11的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_load_all_data_done_hint() {
        // Uses fragType 16 and sets setDispAllDataLoadDone(true). This is the same content as the
        // on-demand/live end-of-data sample, which sets the same two fields.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(16);
        data.setDispAllDataLoadDone(true);
        return data;
    }

    /**
     * 获取类型为12的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_no_data_hint() {
        // Uses fragType 17 and sets setDispNoDataHint(true). This matches the on-demand/live
        // no-data sample field for field.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(17);
        data.setDispNoDataHint(true);
        return data;
    }

    /**
     * 获取类型为10的虚拟模拟数据
     */
    private AllChannelsInfo getCommonDispModule_only_one_big_image() {
        // Uses fragType 21 with a CommonColumnGridListItemInfo on which nothing is set. The row
        // therefore carries an object with no title or image.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(21);
        data.setOneBigImageOfOneColumn(new CommonColumnGridListItemInfo());
        return data;
    }

    /**
     * 获取类型为21的虚拟模拟数据
     */
    private List<AllChannelsInfo> getTVDispModule_left_big_image_right_4_image_can_change() {
        // Returns a one-row list, which callers merge with addAll. The row has fragType 7, the
        // name 视频头条 and ten items.
        List<AllChannelsInfo> dataList = ObjectUtil.newArrayList();
        //左边1个大图,右边4个小图的显示模板[可以换组,用于首页-推荐的视频头条]
        {
            AllChannelsInfo data1 = new AllChannelsInfo();
            data1.setFragType(7);
            data1.setName("视频头条");
            List<CommonVideoInfo> leftBigImageRight4ImageListCanChange = ObjectUtil.newArrayList();
            for (int i = 0; i < 10; i++) {
                // Every one of the ten items gets a title and a corner string with the same i + 1
                // suffix, the fixed length string 00:10:12 and the hex colour string #00ff00. For
                // example, i = 2 gives 视频标题3 and 视频小标题3.
                CommonVideoInfo subData = new CommonVideoInfo();
                subData.setName("视频标题" + (i + 1));
                subData.setVideo_length("00:10:12");
                subData.setCornerStr("视频小标题" + (i + 1));
                subData.setCornerColour("#00ff00");
                leftBigImageRight4ImageListCanChange.add(subData);
            }
            data1.setLeftBigImageRight4ImageListCanChange(leftBigImageRight4ImageListCanChange);
            dataList.add(data1);
        }
        return dataList;
    }

    /**
     * 获取类型为14的虚拟模拟数据
     */
    private List<AllChannelsInfo> getTVDispModule_left_live_play_and_right_back_live_yuyue() {
        // Returns two rows in this order: a title row, then the live row. Callers merge them with
        // addAll, so the title row always sits directly before the live row in the result.
        List<AllChannelsInfo> dataList = ObjectUtil.newArrayList();
        //左右标题模板
        {
            // The title row is not built here. It comes from
            // CommonRootFragmentModel.getDispRightAndLeftTitleData, called with a fixed label,
            // three null arguments and false.
            AllChannelsInfo data2 = CommonRootFragmentModel.getDispRightAndLeftTitleData("左边直播播放,右边节目列表模板", null, null, null, false);
            dataList.add(data2);
        }

        //左边直播窗口,右边回看,直播,预约窗口
        {
            AllChannelsInfo data1 = new AllChannelsInfo();
            // The live row has fragType 8. Its CommonLiveVideoInfo holds twenty programme entries
            // and a live-window list with one entry.
            data1.setFragType(8);
            CommonLiveVideoInfo commonLiveVideoInfo = new CommonLiveVideoInfo();
            List<LiveProgramListInfo> liveProgramList = ObjectUtil.newArrayList();
            for (int i = 0; i < 20; i++) {
                LiveProgramListInfo subData = new LiveProgramListInfo();
                // The show time is the string 12:0 concatenated with i + 1, so the first entry
                // reads 12:01. Programme names run 节目名称1 to 节目名称20.
                subData.setShowTime("12:0" + (i+1));
                subData.setT("节目名称" + (i+1));
                liveProgramList.add(subData);
            }
            List<LiveWinInfo> liveWin = ObjectUtil.newArrayList();
            // setLiveWin takes a List, so the single LiveWinInfo titled 央视5套 is wrapped in a
            // one-entry list.
            LiveWinInfo info = new LiveWinInfo();
            info.setTitle("央视5套");
            liveWin.add(info);
            commonLiveVideoInfo.setLiveWin(liveWin);
            commonLiveVideoInfo.setLiveProgramList(liveProgramList);
            data1.setCommonLiveVideoInfo(commonLiveVideoInfo);
            dataList.add(data1);
        }
        return dataList;
    }

    /**
     * 获取类型为13的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_left_title_and_right_title() {
        // Uses fragType 18 and a name only. It attaches no right-hand ColumnListInfo, which is the
        // one difference from the common title sample.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setName("左标题名称");
        data.setFragType(18);
        return data;
    }

    /**
     * 获取类型为22的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_load_all_data_done_hint() {
        // Builds the same two fields as the common end-of-data sample: fragType 16 and
        // setDispAllDataLoadDone(true).
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(16);
        data.setDispAllDataLoadDone(true);
        return data;
    }

    /**
     * 获取类型为23的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_no_data_hint() {
        // Builds the same two fields as the common no-data sample: fragType 17 and
        // setDispNoDataHint(true).
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(17);
        data.setDispNoDataHint(true);
        return data;
    }

    /**
     * 获取类型为16的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_tv_lanmu_3_column_gridlist() {
        // Uses fragType 11 with eighteen ItemListInfo entries, titled [栏目]3列宫格项标题1 to
        // [栏目]3列宫格项标题18. Eighteen is a multiple of three, giving six complete rows of three.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(11);
        List<ItemListInfo> tvLanmuColumnList = ObjectUtil.newArrayList();
        for (int i = 0; i < 18; i++) {
            ItemListInfo subData = new ItemListInfo();
            subData.setTitle("[栏目]3列宫格项标题"+(i+1));
            tvLanmuColumnList.add(subData);
        }
        data.setTvLanmuColumnList(tvLanmuColumnList);
        return data;
    }

    /**
     * 获取类型为15的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_tv_live_3_column_gridlist() {
        // Uses fragType 9 with twenty ChannelListItemInfo entries, titled [电视频道]电视台标题1 to
        // [电视频道]电视台标题20 through setTitle.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(9);
        List<ChannelListItemInfo> liveTVList = ObjectUtil.newArrayList();
        for (int i = 0; i < 20; i++) {
            ChannelListItemInfo subData = new ChannelListItemInfo();
            subData.setTitle("[电视频道]电视台标题"+(i+1));
            liveTVList.add(subData);
        }
        data.setLiveTVList(liveTVList);
        return data;
    }

    /**
     * 获取类型为17的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_tv_paihang_jiemu_4_column_gridlist() {
        // Uses fragType 12 with fifteen ItemListInfo entries, titled [排行榜]节目主标题1 to [排行榜]节目主标题15.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(12);
        List<ItemListInfo> paihangBangJiemuList = ObjectUtil.newArrayList();
        for (int i = 0; i < 15; i++) {
            ItemListInfo subData = new ItemListInfo();
            subData.setTitle("[排行榜]节目主标题"+(i+1));
            paihangBangJiemuList.add(subData);
        }
        data.setPaihangBangJiemuList(paihangBangJiemuList);
        return data;
    }

    /**
     * 获取类型为18的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_video_play_other_common_list() {
        // Uses fragType 13 with sixteen VodXuanJiVideoSetZeroInfo entries. These are labelled
        // through setName rather than setTitle, giving [推荐]视频主标题1 to [推荐]视频主标题16.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(13);
        List<VodXuanJiVideoSetZeroInfo> videoPlayTuijianLikeWangPaiList = ObjectUtil.newArrayList();
        for (int i = 0; i < 16; i++) {
            VodXuanJiVideoSetZeroInfo subData = new VodXuanJiVideoSetZeroInfo();
            subData.setName("[推荐]视频主标题"+(i+1));
            videoPlayTuijianLikeWangPaiList.add(subData);
        }
        data.setVideoPlayTuijianLikeWangPaiList(videoPlayTuijianLikeWangPaiList);
        return data;
    }

    /**
     * 获取类型为19的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_video_play_chat_list() {
        // Uses fragType 14. Sixteen chat messages, each with an author, a message and the same
        // relative time string, are wrapped in a VideoChatDataInfo.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(14);
        VideoChatDataInfo videoChatDataInfo = new VideoChatDataInfo();
        List<VideoChatInfo> videoChatContentList = ObjectUtil.newArrayList();
        for (int i = 0; i < 16; i++) {
            VideoChatInfo subData = new VideoChatInfo();
            subData.setAuthor("[边看边聊]楼主"+(i+1));
            subData.setMessage("[边看边聊]聊天内容"+(i+1));
            subData.setDateline("一分钟前");
            videoChatContentList.add(subData);
        }
        videoChatDataInfo.setContent(videoChatContentList);
        // The total is a string and is set to 16, matching the sixteen messages the loop adds.
        // Change the loop bound and this value together so the total agrees with the content.
        videoChatDataInfo.setTotal("16");
        data.setVideoChatList(videoChatDataInfo);
        return data;
    }

    /**
     * 获取类型为20的虚拟模拟数据
     */
    private AllChannelsInfo getTVDispModule_vod_play_xuanji_4_column_gridlist() {
        // Uses fragType 15 with sixteen ItemListInfo entries, titled [选集]视频标题1 to [选集]视频标题16.
        AllChannelsInfo data = new AllChannelsInfo();
        data.setFragType(15);
        List<ItemListInfo> vodPlayXuanjiList = ObjectUtil.newArrayList();
        for (int i = 0; i < 16; i++) {
            ItemListInfo subData = new ItemListInfo();
            subData.setTitle("[选集]视频标题"+(i+1));
            vodPlayXuanjiList.add(subData);
        }
        data.setVodPlayXuanjiList(vodPlayXuanjiList);
        return data;
    }



    /**
     * Builds the rows for requestData's item type and passes them to the listener. If either
     * argument is null, nothing is built and the listener is not called. An item type that matches
     * no case leaves the list empty, and the listener still receives that empty list.
     */
    @Override
    public void getDispModuleTestData(UnitTestInfo requestData, GetDispModuleTestDataListern listern) {
        if (requestData != null && listern != null) {
            // A fresh list is created per call, so a listener may keep or modify it without
            // affecting later requests.
            List<AllChannelsInfo> dataList = ObjectUtil.newArrayList();
            int itemType = requestData.getItemType();
            switch (itemType) {
                // Code 0 appends the output of all 23 builders in code order. Builders 9, 14 and
                // 21 return lists and are merged with addAll, so the result has 25 rows: 20 single
                // rows, plus two each from 9 and 14 and one from 21.
                case CommonDispModule_all:{
                    //1.普通显示模板 左右标题模板
                    {
                        AllChannelsInfo data1 = getCommonDispModule_Left_title_and_right_title();
                        dataList.add(data1);
                    }
                    //2.普通显示模板 左边轮播图,右边顶上2个大图,右边底部4个大图的显示模板
                    {
                        AllChannelsInfo data2 = getCommonDispModule_left_gallery_right_top_2image_bottom_4image();
                        dataList.add(data2);
                    }
                    //3.普通显示模板 左边轮播图,右边2个大图的显示模板
                    {
                        AllChannelsInfo data3 = getCommonDispModule_left_gallery_right_2image();
                        dataList.add(data3);
                    }
                    //4.普通显示模板 左边轮播图,右边4个大图的显示模板
                    {
                        AllChannelsInfo data4 = getCommonDispModule_left_gallery_right_4image();
                        dataList.add(data4);
                    }
                    //5.普通显示模板 左边轮播图,右边热门标签的显示模板
                    {
                        AllChannelsInfo data5 = getCommonDispModule_left_gallery_right_keyword_list();
                        dataList.add(data5);
                    }
                    //6.普通显示模板 左边1个大图,右边4个小图的显示模板
                    {
                        AllChannelsInfo data6 = getCommonDispModule_left_big_image_right_4_image();
                        dataList.add(data6);
                    }
                    //7.普通显示模板 左边1个大图,右边3个小图的显示模板
                    {
                        AllChannelsInfo data7 = getCommonDispModule_left_big_image_right_3_image();
                        dataList.add(data7);
                    }
                    //8.普通显示模板 左边1个大图,右边8个小图的显示模板
                    {
                        AllChannelsInfo data8 = getCommonDispModule_left_big_image_right_8_image();
                        dataList.add(data8);
                    }
                    //9.普通显示模板 通用规整grid宫格列表的显示模板
                    {
                        // This uses addAll, not add, because the grid builder yields two rows: the
                        // four-item grid, then the six-item grid.
                        List<AllChannelsInfo> data9 = getCommonDispModule_common_column_grid_list();
                        dataList.addAll(data9);
                    }
                    //10.普通显示模板 占满一行大图的显示模板
                    {
                        AllChannelsInfo data10 = getCommonDispModule_only_one_big_image();
                        dataList.add(data10);
                    }
                    //11.普通显示模板 数据全部加载完成结尾提示的显示模板
                    {
                        AllChannelsInfo data11 = getCommonDispModule_load_all_data_done_hint();
                        dataList.add(data11);
                    }
                    //12.普通显示模板 无数据提示的显示模板
                    {
                        AllChannelsInfo data12 = getCommonDispModule_no_data_hint();
                        dataList.add(data12);
                    }



                    //13.点播直播模板 左右标题模板
                    {
                        AllChannelsInfo data13 = getTVDispModule_left_title_and_right_title();
                        dataList.add(data13);
                    }
                    //14.点播直播模板 左边直播播放,右边回看，直播，预约窗口
                    {
                        // Two rows are merged here, the title row followed by the live row,
                        // keeping their relative order.
                        List<AllChannelsInfo> data14 = getTVDispModule_left_live_play_and_right_back_live_yuyue();
                        dataList.addAll(data14);
                    }
                    //15.点播直播模板 直播3列宫格显示模板
                    {
                        AllChannelsInfo data15 = getTVDispModule_tv_live_3_column_gridlist();
                        dataList.add(data15);
                    }
                    //16.点播直播模板 栏目3列宫格显示模板
                    {
                        AllChannelsInfo data16 = getTVDispModule_tv_lanmu_3_column_gridlist();
                        dataList.add(data16);
                    }
                    //17.点播直播模板 排行榜节目4列宫格显示模板
                    {
                        AllChannelsInfo data17 = getTVDispModule_tv_paihang_jiemu_4_column_gridlist();
                        dataList.add(data17);
                    }
                    //18.点播直播模板 点播,直播通用列表显示模板，用于推荐，猜你喜欢，王牌节目通用列表
                    {
                        AllChannelsInfo data18 = getTVDispModule_video_play_other_common_list();
                        dataList.add(data18);
                    }
                    //19.点播直播模板 点播,直播通用列表显示聊天列表
                    {
                        AllChannelsInfo data19 = getTVDispModule_video_play_chat_list();
                        dataList.add(data19);
                    }
                    //20.点播直播模板 点播选集4列宫格显示模板
                    {
                        AllChannelsInfo data20 = getTVDispModule_vod_play_xuanji_4_column_gridlist();
                        dataList.add(data20);
                    }
                    //21.点播直播模板 左边1个大图,右边4个小图的显示模板[可以换组,用于首页-推荐的视频头条]
                    {
                        // The builder returns a one-row list, so it is merged with addAll to match
                        // its List return type.
                        List<AllChannelsInfo> data21 = getTVDispModule_left_big_image_right_4_image_can_change();
                        dataList.addAll(data21);
                    }
                    //22.点播直播模板 数据全部加载完成结尾提示的显示模板
                    {
                        AllChannelsInfo data22 = getTVDispModule_load_all_data_done_hint();
                        dataList.add(data22);
                    }
                    //23.点播直播模板 无数据提示的显示模板
                    {
                        AllChannelsInfo data23 = getTVDispModule_no_data_hint();
                        dataList.add(data23);
                    }
                    // Without this break, control would fall into the next case and append the
                    // code 7 row a second time.
                    break;
                }
                // The single-template cases follow. Their order here does not affect output, since
                // only one case runs per call. Each repeats the builder call made in the code 0
                // branch, so a new template needs a constant, a builder, a case here, a block in
                // that branch and a menu entry.
                case CommonDispModule_left_big_image_right_3_image:{
                    //7.普通显示模板 左边1个大图,右边3个小图的显示模板
                    {
                        AllChannelsInfo data7 = getCommonDispModule_left_big_image_right_3_image();
                        dataList.add(data7);
                    }
                    break;
                }

                case CommonDispModule_only_one_big_image:{
                    //10.普通显示模板 占满一行大图的显示模板
                    {
                        AllChannelsInfo data10 = getCommonDispModule_only_one_big_image();
                        dataList.add(data10);
                    }
                    break;
                }

                // This single case still yields two rows, because the grid builder returns a list.
                case CommonDispModule_common_column_grid_list:{
                    //9.普通显示模板 通用规整grid宫格列表的显示模板
                    {
                        List<AllChannelsInfo> data9 = getCommonDispModule_common_column_grid_list();
                        dataList.addAll(data9);
                    }
                    break;
                }

                case CommonDispModule_left_big_image_right_4_image:{
                    //6.普通显示模板 左边1个大图,右边4个小图的显示模板
                    {
                        AllChannelsInfo data6 = getCommonDispModule_left_big_image_right_4_image();
                        dataList.add(data6);
                    }
                    break;
                }

                case CommonDispModule_left_big_image_right_8_image:{
                    //8.普通显示模板 左边1个大图,右边8个小图的显示模板
                    {
                        AllChannelsInfo data8 = getCommonDispModule_left_big_image_right_8_image();
                        dataList.add(data8);
                    }
                    break;
                }

                case CommonDispModule_left_gallery_right_2image:{
                    //3.普通显示模板 左边轮播图,右边2个大图的显示模板
                    {
                        AllChannelsInfo data3 = getCommonDispModule_left_gallery_right_2image();
                        dataList.add(data3);
                    }
                    break;
                }

                case CommonDispModule_left_gallery_right_4image:{
                    //4.普通显示模板 左边轮播图,右边4个大图的显示模板
                    {
                        AllChannelsInfo data4 = getCommonDispModule_left_gallery_right_4image();
                        dataList.add(data4);
                    }
                    break;
                }

                case CommonDispModule_left_gallery_right_keyword_list:{
                    //5.普通显示模板 左边轮播图,右边热门标签的显示模板
                    {
                        AllChannelsInfo data5 = getCommonDispModule_left_gallery_right_keyword_list();
                        dataList.add(data5);
                    }
                    break;
                }

                case CommonDispModule_left_gallery_right_top_2image_bottom_4image:{
                    //2.普通显示模板 左边轮播图,右边顶上2个大图,右边底部4个大图的显示模板
                    {
                        AllChannelsInfo data2 = getCommonDispModule_left_gallery_right_top_2image_bottom_4image();
                        dataList.add(data2);
                    }
                    break;
                }

                // Only the row itself is returned, with its right-hand ColumnListInfo attached; no
                // other rows are added around it.
                case CommonDispModule_Left_title_and_right_title:{
                    //1.普通显示模板 左右标题模板
                    {
                        AllChannelsInfo data1 = getCommonDispModule_Left_title_and_right_title();
                        dataList.add(data1);
                    }
                    break;
                }

                case CommonDispModule_load_all_data_done_hint:{
                    //11.普通显示模板 数据全部加载完成结尾提示的显示模板
                    {
                        AllChannelsInfo data11 = getCommonDispModule_load_all_data_done_hint();
                        dataList.add(data11);
                    }
                    break;
                }

                case CommonDispModule_no_data_hint:{
                    //12.普通显示模板 无数据提示的显示模板
                    {
                        AllChannelsInfo data12 = getCommonDispModule_no_data_hint();
                        dataList.add(data12);
                    }
                    break;
                }

                case TVDispModule_left_title_and_right_title:{
                    //13.点播直播模板 左右标题模板
                    {
                        AllChannelsInfo data13 = getTVDispModule_left_title_and_right_title();
                        dataList.add(data13);
                    }
                    break;
                }

                // This case yields two rows: the title row from CommonRootFragmentModel, then the
                // live row.
                case TVDispModule_left_live_play_and_right_back_live_yuyue:{
                    //14.点播直播模板 左边直播播放,右边回看，直播，预约窗口
                    {
                        List<AllChannelsInfo> data14 = getTVDispModule_left_live_play_and_right_back_live_yuyue();
                        dataList.addAll(data14);
                    }
                    break;
                }

                case TVDispModule_tv_live_3_column_gridlist:{
                    //15.点播直播模板 直播3列宫格显示模板
                    {
                        AllChannelsInfo data15 = getTVDispModule_tv_live_3_column_gridlist();
                        dataList.add(data15);
                    }
                    break;
                }

                case TVDispModule_tv_lanmu_3_column_gridlist:{
                    //16.点播直播模板 栏目3列宫格显示模板
                    {
                        AllChannelsInfo data16 = getTVDispModule_tv_lanmu_3_column_gridlist();
                        dataList.add(data16);
                    }
                    break;
                }

                case TVDispModule_tv_paihang_jiemu_4_column_gridlist:{
                    //17.点播直播模板 排行榜节目4列宫格显示模板
                    {
                        AllChannelsInfo data17 = getTVDispModule_tv_paihang_jiemu_4_column_gridlist();
                        dataList.add(data17);
                    }
                    break;
                }

                case TVDispModule_video_play_other_common_list:{
                    //18.点播直播模板 点播,直播通用列表显示模板，用于推荐，猜你喜欢，王牌节目通用列表
                    {
                        AllChannelsInfo data18 = getTVDispModule_video_play_other_common_list();
                        dataList.add(data18);
                    }
                    break;
                }

                case TVDispModule_video_play_chat_list:{
                    //19.点播直播模板 点播,直播通用列表显示聊天列表
                    {
                        AllChannelsInfo data19 = getTVDispModule_video_play_chat_list();
                        dataList.add(data19);
                    }
                    break;
                }

                case TVDispModule_vod_play_xuanji_4_column_gridlist:{
                    //20.点播直播模板 点播选集4列宫格显示模板
                    {
                        AllChannelsInfo data20 = getTVDispModule_vod_play_xuanji_4_column_gridlist();
                        dataList.add(data20);
                    }
                    break;
                }

                // This case yields a one-row list, merged with addAll like the other
                // list-returning builders.
                case TVDispModule_left_big_image_right_4_image_can_change:{
                    //21.点播直播模板 左边1个大图,右边4个小图的显示模板[可以换组,用于首页-推荐的视频头条]
                    {
                        List<AllChannelsInfo> data21 = getTVDispModule_left_big_image_right_4_image_can_change();
                        dataList.addAll(data21);
                    }
                    break;
                }

                case TVDispModule_load_all_data_done_hint:{
                    //22.点播直播模板 数据全部加载完成结尾提示的显示模板
                    {
                        AllChannelsInfo data22 = getTVDispModule_load_all_data_done_hint();
                        dataList.add(data22);
                    }
                    break;
                }

                case TVDispModule_no_data_hint:{
                    //23.点播直播模板 无数据提示的显示模板
                    {
                        AllChannelsInfo data23 = getTVDispModule_no_data_hint();
                        dataList.add(data23);
                    }
                    break;
                }
            }
            // Called exactly once per non-null request, after the switch has finished filling the
            // list; the list may be empty for an unmatched code.
            listern.getResponseData(dataList);
        }
    }

    /**
     * Gives the listener the test menu: 24 UnitTestInfo entries, with the show-all entry (code 0)
     * first and then codes 1 to 23 in ascending order. The listener is called synchronously with
     * the list and the literal true. With a null listener, nothing is built.
     */
    @Override
    public void getUnitTestItemList(GetUnitTestItemListListern listern) {

        if (listern != null) {
            List<UnitTestInfo> dataList = ObjectUtil.newArrayList();


            //显示全部模板
            {
                // The first entry uses code 0, which getDispModuleTestData expands into the rows
                // of every template.
                UnitTestInfo data0 = new UnitTestInfo();
                data0.setItemName("显示全部模板");
                data0.setItemType(CommonDispModule_all);
                dataList.add(data0);
            }

            //1.普通显示模板 左右标题模板
            {
                // The label and the code are independent values. getDispModuleTestData reads only
                // the code, so editing a label's text changes nothing in the rows it returns.
                UnitTestInfo data1 = new UnitTestInfo();
                data1.setItemName("[普通显示模板]左右标题模板");
                data1.setItemType(CommonDispModule_Left_title_and_right_title);
                dataList.add(data1);
            }

            //2.普通显示模板 左边轮播图,右边顶上2个大图,右边底部4个大图的显示模板
            {
                UnitTestInfo data2 = new UnitTestInfo();
                data2.setItemName("[普通显示模板]左边轮播图,右边顶上2个大图,右边底部4个大图的显示模板");
                data2.setItemType(CommonDispModule_left_gallery_right_top_2image_bottom_4image);
                dataList.add(data2);
            }

            //3.普通显示模板 左边轮播图,右边2个大图的显示模板
            {
                UnitTestInfo data3 = new UnitTestInfo();
                data3.setItemName("[普通显示模板]左边轮播图,右边2个大图的显示模板");
                data3.setItemType(CommonDispModule_left_gallery_right_2image);
                dataList.add(data3);
            }

            //4.普通显示模板 左边轮播图,右边4个大图的显示模板
            {
                UnitTestInfo data4 = new UnitTestInfo();
                data4.setItemName("[普通显示模板]左边轮播图,右边4个大图的显示模板");
                data4.setItemType(CommonDispModule_left_gallery_right_4image);
                dataList.add(data4);
            }

            //5.普通显示模板 左边轮播图,右边热门标签的显示模板
            {
                UnitTestInfo data5 = new UnitTestInfo();
                data5.setItemName("[普通显示模板]左边轮播图,右边热门标签的显示模板");
                data5.setItemType(CommonDispModule_left_gallery_right_keyword_list);
                dataList.add(data5);
            }

            //6.普通显示模板 左边1个大图,右边4个小图的显示模板
            {
                UnitTestInfo data6 = new UnitTestInfo();
                data6.setItemName("[普通显示模板]左边1个大图,右边4个小图的显示模板");
                data6.setItemType(CommonDispModule_left_big_image_right_4_image);
                dataList.add(data6);
            }

            //7.普通显示模板 左边1个大图,右边3个小图的显示模板
            {
                UnitTestInfo data7 = new UnitTestInfo();
                data7.setItemName("[普通显示模板]左边1个大图,右边3个小图的显示模板");
                data7.setItemType(CommonDispModule_left_big_image_right_3_image);
                dataList.add(data7);
            }

            //8.普通显示模板 左边1个大图,右边8个小图的显示模板
            {
                UnitTestInfo data8 = new UnitTestInfo();
                data8.setItemName("[普通显示模板]左边1个大图,右边8个小图的显示模板");
                data8.setItemType(CommonDispModule_left_big_image_right_8_image);
                dataList.add(data8);
            }

            //9.普通显示模板 通用规整grid宫格列表的显示模板
            {
                UnitTestInfo data9 = new UnitTestInfo();
                data9.setItemName("[普通显示模板]通用规整grid宫格列表的显示模板");
                data9.setItemType(CommonDispModule_common_column_grid_list);
                dataList.add(data9);
            }

            //10.普通显示模板 占满一行大图的显示模板
            {
                UnitTestInfo data10 = new UnitTestInfo();
                data10.setItemName("[普通显示模板]占满一行大图的显示模板");
                data10.setItemType(CommonDispModule_only_one_big_image);
                dataList.add(data10);
            }

            //11.普通显示模板 数据全部加载完成结尾提示的显示模板
            {
                UnitTestInfo data11 = new UnitTestInfo();
                data11.setItemName("[普通显示模板]数据全部加载完成结尾提示的显示模板");
                data11.setItemType(CommonDispModule_load_all_data_done_hint);
                dataList.add(data11);
            }

            //12.普通显示模板 无数据提示的显示模板
            {
                UnitTestInfo data12 = new UnitTestInfo();
                data12.setItemName("[普通显示模板]无数据提示的显示模板");
                data12.setItemType(CommonDispModule_no_data_hint);
                dataList.add(data12);
            }


            //13.点播直播模板 左右标题模板
            {
                // Codes 13 to 23 follow for the on-demand/live templates, continuing the numbering
                // of the common ones in the same ascending order.
                UnitTestInfo data13 = new UnitTestInfo();
                data13.setItemName("[点播直播模板]左右标题模板");
                data13.setItemType(TVDispModule_left_title_and_right_title);
                dataList.add(data13);
            }

            //14.点播直播模板 左边直播播放,右边回看，直播，预约窗口
            {
                UnitTestInfo data14 = new UnitTestInfo();
                data14.setItemName("[点播直播模板]左边直播窗口,右边回看，直播，预约窗口");
                data14.setItemType(TVDispModule_left_live_play_and_right_back_live_yuyue);
                dataList.add(data14);
            }

            //15.点播直播模板 直播3列宫格显示模板
            {
                UnitTestInfo data15 = new UnitTestInfo();
                data15.setItemName("[点播直播模板]直播3列宫格显示模板");
                data15.setItemType(TVDispModule_tv_live_3_column_gridlist);
                dataList.add(data15);
            }

            //16.点播直播模板 栏目3列宫格显示模板
            {
                UnitTestInfo data16 = new UnitTestInfo();
                data16.setItemName("[点播直播模板]排行榜直播3列宫格显示模板");
                data16.setItemType(TVDispModule_tv_lanmu_3_column_gridlist);
                dataList.add(data16);
            }

            //17.点播直播模板 排行榜节目4列宫格显示模板
            {
                UnitTestInfo data17 = new UnitTestInfo();
                data17.setItemName("[点播直播模板]排行榜节目4列宫格显示模板");
                data17.setItemType(TVDispModule_tv_paihang_jiemu_4_column_gridlist);
                dataList.add(data17);
            }

            //18.点播直播模板 点播,直播通用列表显示模板，用于推荐，猜你喜欢，王牌节目通用列表
            {
                UnitTestInfo data18 = new UnitTestInfo();
                data18.setItemName("[点播直播模板]点播,直播通用列表显示模板，用于推荐，猜你喜欢，王牌节目通用列表");
                data18.setItemType(TVDispModule_video_play_other_common_list);
                dataList.add(data18);
            }

            //19.点播直播模板 点播,直播通用列表显示聊天列表
            {
                UnitTestInfo data19 = new UnitTestInfo();
                data19.setItemName("[点播直播模板]点播,直播通用列表显示聊天列表");
                data19.setItemType(TVDispModule_video_play_chat_list);
                dataList.add(data19);
            }

            //20.点播直播模板 点播选集4列宫格显示模板
            {
                UnitTestInfo data20 = new UnitTestInfo();
                data20.setItemName("[点播直播模板]点播选集4列宫格显示模板");
                data20.setItemType(TVDispModule_vod_play_xuanji_4_column_gridlist);
                dataList.add(data20);
            }

            //21.点播直播模板 左边1个大图,右边4个小图的显示模板[可以换组,用于首页-推荐的视频头条]
            {
                UnitTestInfo data21 = new UnitTestInfo();
                data21.setItemName("[点播直播模板]左边1个大图,右边4个小图的显示模板[可以换组,用于首页-推荐的视频头条]");
                data21.setItemType(TVDispModule_left_big_image_right_4_image_can_change);
                dataList.add(data21);
            }

            //22.点播直播模板 数据全部加载完成结尾提示的显示模板
            {
                UnitTestInfo data22 = new UnitTestInfo();
                data22.setItemName("[点播直播模板]数据全部加载完成结尾提示的显示模板]");
                data22.setItemType(TVDispModule_load_all_data_done_hint);
                dataList.add(data22);
            }

            //23.点播直播模板 无数据提示的显示模板
            {
                UnitTestInfo data23 = new UnitTestInfo();
                data23.setItemName("[点播直播模板]无数据提示的显示模板]");
                data23.setItemType(TVDispModule_no_data_hint);
                dataList.add(data23);
            }


            // The whole menu is built before this single call, so the listener always receives all
            // 24 entries at once rather than one at a time.
            listern.getResponseData(dataList, true);
        }
    }
}
