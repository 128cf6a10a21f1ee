/*
 * Builds a fixed, hardcoded list of fake display-module records so a test screen can render each
 * card layout without network data. getDispModuleTestData calls one private builder per card, in a
 * fixed order, and appends each result to a new list. It then hands the finished list to the
 * listener in a single callback. Each builder creates a fresh NewUnitTestInfo, sets a fragType
 * number that marks the card kind, and fills only the nested beans that card needs. The builders
 * share no state, so they can be reordered or removed one by one; only the order of the adds below
 * sets the order of cards in the result.
 */
package wd.android.app.model;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.GridListItemInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.NewUnitTestInfo;
import wd.android.app.bean.NormalLiveListInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.interfaces.INewUnitTestActivityModel;
import wd.android.util.util.ObjectUtil;

/**
 * 单元测试的model
 */
public class NewUnitTestActivityModel implements INewUnitTestActivityModel {

    private Context mContext;
    public NewUnitTestActivityModel(Context context){
        this.mContext = context;
    }

    /**
     * All the work happens on the calling thread before this method returns, and the listener is
     * called exactly once. The adds below give this fragType order in the list: 12, 2, 3, 4, 5,
     * 14, 7, 8, 9, 15, 16, 11, 13, 1. A new card shows up only if its builder is called and its
     * result is added here.
     */
    @Override
    public void getDispModuleTestData(GetDispModuleTestDataListern getDispModuleTestDataListern) {

        // A new list is made on every call, so results from two calls never share a list or any of
        // the beans inside it.
        List<NewUnitTestInfo> newUnitTestInfos= ObjectUtil.newArrayList();
        //模块：精选
        NewUnitTestInfo jingXuanGalleryHorizontalHeardCardNewUnitTestInfo = getJingXuanGalleryHorizontalHeardCard();
        newUnitTestInfos.add(jingXuanGalleryHorizontalHeardCardNewUnitTestInfo);

        NewUnitTestInfo templateType1CardNewUnitTestInfo=getTemplateType1Card();
        newUnitTestInfos.add(templateType1CardNewUnitTestInfo);

        NewUnitTestInfo templateType2CardNewUnitTestInfo=getTemplateType2Card();
        newUnitTestInfos.add(templateType2CardNewUnitTestInfo);

        NewUnitTestInfo templateType5CardNewUnitTestInfo=getTemplateType5Card();
        newUnitTestInfos.add(templateType5CardNewUnitTestInfo);


        NewUnitTestInfo templateType8CardNewUnitTestInfo=getTemplateType8Card();
        newUnitTestInfos.add(templateType8CardNewUnitTestInfo);

        NewUnitTestInfo paiHangItemCardNewUnitTestInfo=getPaiHangItemCard();
        newUnitTestInfos.add(paiHangItemCardNewUnitTestInfo);

        NewUnitTestInfo galleryHorizontalHeard=getGalleryHorizontalHeard();
        newUnitTestInfos.add(galleryHorizontalHeard);

        NewUnitTestInfo galleryKeyWordHeardInfo=getGalleryKeyWordHeard();
        newUnitTestInfos.add(galleryKeyWordHeardInfo);

        NewUnitTestInfo galleryVerticalHeardCardInfo=getGalleryVerticalHeardCard();
        newUnitTestInfos.add(galleryVerticalHeardCardInfo);

        NewUnitTestInfo sevenItemCard=getSevenItemCard();
        newUnitTestInfos.add(sevenItemCard);


        NewUnitTestInfo verticalPicItemCard=getVerticalPicItemCard();
        newUnitTestInfos.add(verticalPicItemCard);

        NewUnitTestInfo gridListHeaderCards=getGridListHeaderCard();
        newUnitTestInfos.add(gridListHeaderCards);

        NewUnitTestInfo liveListCards=getLiveListCard();
        newUnitTestInfos.add(liveListCards);

        NewUnitTestInfo bigImageHeaderCards=getBigImageHeaderCard();
        newUnitTestInfos.add(bigImageHeaderCards);


        // The listener is used without a null check, so a null argument throws
        // NullPointerException here, after all the cards have been built.
        getDispModuleTestDataListern.getResponseData(newUnitTestInfos);
    }

    /**
     * 直播列表
     * @return
     */
    private NewUnitTestInfo getLiveListCard() {
        // Live list card with fragType 13: three NormalLiveListInfo entries with the same title
        // and channel id, each holding its own LiveGridListInfo.
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        newUnitTestInfo.setFragType(13);

        List<NormalLiveListInfo> normalLiveListInfos=ObjectUtil.newArrayList();

        for (int i=0;i<3;i++){
            NormalLiveListInfo normalLiveListInfo=new NormalLiveListInfo();
            normalLiveListInfo.setTitle("CCTV-5 体育");
            normalLiveListInfo.setChannelId("cctv5");

            // A new LiveGridListInfo is made on each pass, so the three entries never share one
            // schedule object.
            LiveGridListInfo liveGridListInfo=new LiveGridListInfo();
            // ints, inte and d are passed as strings of digits rather than numbers, so any code
            // that reads them has to parse them itself.
            liveGridListInfo.setInts("1484820000");
            liveGridListInfo.setInte("1484822100");
            liveGridListInfo.setD("1484821385");
            liveGridListInfo.setT("体育新闻");
            normalLiveListInfo.setLiveGridListInfo(liveGridListInfo);
            normalLiveListInfos.add(normalLiveListInfo);

        }

        newUnitTestInfo.setNormalLiveListInfoList(normalLiveListInfos);
        return  newUnitTestInfo;

    }

    /**
     * 带大图标
     * @return
     */
    private NewUnitTestInfo getBigImageHeaderCard() {
        // Big image card with fragType 1. Only the logo image is set; every list on this record is
        // left unset, so code that reads it must not expect any items.
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        newUnitTestInfo.setFragType(1);
        newUnitTestInfo.setLogoBigImg("http://img.cdn.example/photoAlbum/page/performance/img/2016/7/20/1468997911052_817.jpg");

        return  newUnitTestInfo;
    }

    /**
     * 竖向图片列表
     * @return
     */
    private NewUnitTestInfo getVerticalPicItemCard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // fragType 16. The data is nested three levels deep: NewUnitTestInfo holds a
        // TabTuiJianDataInfo, whose item list holds one TabTuiJianItemInfo, whose
        // JingXuanRightListData holds six picture entries.
        newUnitTestInfo.setFragType(16);


        TabTuiJianDataInfo tabTuiJianDataInfo=new TabTuiJianDataInfo();
        TabTuiJianItemInfo tabTuiJianItemInfoa=new TabTuiJianItemInfo();
        List<TabTuiJianItemInfo> itemList=ObjectUtil.newArrayList();
        tabTuiJianItemInfoa.setMoreUrl("http://cms.example/json2015/fenleierjiye/dianying/bankuanall/index.shtml");
        tabTuiJianItemInfoa.setTitle("经典回放");
        JingXuanRightListData jingXuanRightListData=new JingXuanRightListData();
        List<JingXuanRightListInfo> jingXuanRightListInfos=ObjectUtil.newArrayList();
        // Six identical entries with the same title and image, all kept under the one
        // TabTuiJianItemInfo.
        for (int i=0;i<6;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("东京审判");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2016/8/31/1472608986370_677.jpg");
            jingXuanRightListInfos.add(jingXuanRightListInfo);

        }

        jingXuanRightListData.setItemList(jingXuanRightListInfos);
        tabTuiJianItemInfoa.setJingXuanRightListData(jingXuanRightListData);


        // The outer item list holds this single element, so the card has exactly one titled
        // section, which has a more URL and six pictures.
        itemList.add(tabTuiJianItemInfoa);

        tabTuiJianDataInfo.setItemList(itemList);

        newUnitTestInfo.setmTabTuiJianDataInfo(tabTuiJianDataInfo);
        return  newUnitTestInfo;
    }

    /**
     * 多个图标
     * @return
     */
    private NewUnitTestInfo getGridListHeaderCard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // Grid card with fragType 11: eight GridListItemInfo icons, each with the same title and
        // image, set straight on NewUnitTestInfo.
        newUnitTestInfo.setFragType(11);


        List<GridListItemInfo> gridListItemInfoList=ObjectUtil.newArrayList();
        for (int i=0;i<8;i++){
            GridListItemInfo gridListItemInfo=new GridListItemInfo();
            gridListItemInfo.setTitle("奖牌榜");
            gridListItemInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2016/7/20/1469002097788_132.png");
            gridListItemInfoList.add(gridListItemInfo);

        }

        newUnitTestInfo.setGridListItemInfoList(gridListItemInfoList);
        return  newUnitTestInfo;
    }

    /**
     * 第七个item的卡
     * @return
     */
    private NewUnitTestInfo getSevenItemCard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // fragType 15. The TabTuiJianItemInfo carries the more URL, the section title and a
        // JingXuanRightListData of four entries.
        newUnitTestInfo.setFragType(15);

        TabTuiJianItemInfo tabTuiJianItemInfo=new TabTuiJianItemInfo();
        tabTuiJianItemInfo.setMoreUrl("http://cms.example/json2015/fenleierjiye/xinwen/jinpingtuijinamore/index.json");
        tabTuiJianItemInfo.setTitle("精品推荐");

        JingXuanRightListData jingXuanRightListData=new JingXuanRightListData();

        List<JingXuanRightListInfo> itemList=ObjectUtil.newArrayList();
        for (int i=0;i<4;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("外交部：反对台当局派人赴特朗普就职仪式");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484790607126_925.jpg");
            itemList.add(jingXuanRightListInfo);
        }

        jingXuanRightListData.setItemList(itemList);
        tabTuiJianItemInfo.setJingXuanRightListData(jingXuanRightListData);

        // The TuiJianTabInfo is created with no fields set and attached as well, so a reader gets
        // a non-null tab info whose fields are left at their defaults.
        TuiJianTabInfo tuiJianTabInfo=new TuiJianTabInfo();
        newUnitTestInfo.setTabTuiJianItemInfo(tabTuiJianItemInfo);
        newUnitTestInfo.setmTuiJianTabInfo(tuiJianTabInfo);
        return  newUnitTestInfo;
    }

    /**
     * 模拟排名处进入的卡
     * @return
     */
    private NewUnitTestInfo getPaiHangItemCard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // Ranking card with fragType 14. Eight ItemListInfo entries, all with the same title and
        // image, form the items of the ranking list below.
        newUnitTestInfo.setFragType(14);

        List<ItemListInfo> itemList=ObjectUtil.newArrayList();
        for (int i=0;i<8;i++){
            ItemListInfo item=new ItemListInfo();
            item.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484787777676_302.jpg");
            item.setTitle("新婚不久老公变“话唠” 妻子不堪忍受");
            itemList.add(item);
        }

        List<TuiJianPaiHangListInfo> tuiJianPaiHangListInfos=ObjectUtil.newArrayList();

        TuiJianPaiHangListInfo tuiJianPaiHangListInfo=new TuiJianPaiHangListInfo();
        tuiJianPaiHangListInfos.add(tuiJianPaiHangListInfo);
        tuiJianPaiHangListInfo.setTitle("排行模板");
        tuiJianPaiHangListInfo.setItems(itemList);
        tuiJianPaiHangListInfos.add(tuiJianPaiHangListInfo);
        newUnitTestInfo.setTuiJianPaiHangListInfos(tuiJianPaiHangListInfos);

        return  newUnitTestInfo;



    }

    /**
     * 频道精选
     * @return
     */
    private NewUnitTestInfo getGalleryKeyWordHeard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // Channel card with fragType 8: a TabTuiJianDataInfo with two big images and up to twelve
        // keywords, plus a TuiJianTabInfo that only carries the tab title.
        newUnitTestInfo.setFragType(8);


        List<BigImgInfo2> bigImgInfo2List=ObjectUtil.newArrayList();

        TabTuiJianDataInfo tabTuiJianDataInfo=new TabTuiJianDataInfo();

        TuiJianTabInfo tuiJianTabInfo=new TuiJianTabInfo();
        tuiJianTabInfo.setTitle("综艺");

        // Two big-image entries go into the data info's bigImg list.
        for (int i=0;i<2;i++){
            BigImgInfo2 bigImgInfo2=new BigImgInfo2();
            bigImgInfo2.setTitle("贾旭明为入“美男团” 出谋划策使尽解数");
            bigImgInfo2.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484787616954_713.jpg");
            bigImgInfo2List.add(bigImgInfo2);
        }

        tabTuiJianDataInfo.setBigImg(bigImgInfo2List);

        // Keywords 1 to 6 have text, and keywords 7 to 12 are given empty strings instead of being
        // left unset.
        tabTuiJianDataInfo.setKeyword1("挑战不可能");
        tabTuiJianDataInfo.setKeyword2("我要上春晚");
        tabTuiJianDataInfo.setKeyword3("叮咯咙咚呛");
        tabTuiJianDataInfo.setKeyword4("星光大道");
        tabTuiJianDataInfo.setKeyword5("开讲啦");
        tabTuiJianDataInfo.setKeyword6("等着我");
        tabTuiJianDataInfo.setKeyword7("");
        tabTuiJianDataInfo.setKeyword8("");
        tabTuiJianDataInfo.setKeyword9("");
        tabTuiJianDataInfo.setKeyword10("");
        tabTuiJianDataInfo.setKeyword11("");
        tabTuiJianDataInfo.setKeyword12("");


        // The data info and the tab info are attached through two different setters; the tab title
        // lives only in the TuiJianTabInfo.
        newUnitTestInfo.setmTabTuiJianDataInfo(tabTuiJianDataInfo);

        newUnitTestInfo.setmTuiJianTabInfo(tuiJianTabInfo);
        return  newUnitTestInfo;
    }

    /**
     * 模拟竖向图集卡的头部
     * @return
     */
    private NewUnitTestInfo getGalleryVerticalHeardCard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // Vertical gallery header with fragType 9. The TabTuiJianDataInfo carries four big images
        // in bigImg and a right list of four slots. No tab info is set here.
        newUnitTestInfo.setFragType(9);
        List<BigImgInfo2> bigImgInfo2List=ObjectUtil.newArrayList();

        TabTuiJianDataInfo tabTuiJianDataInfo=new TabTuiJianDataInfo();


        // Four big-image entries, each a new BigImgInfo2.
        for (int i=0;i<4;i++){
            BigImgInfo2 bigImgInfo2=new BigImgInfo2();
            bigImgInfo2.setTitle("《爱，来的刚好》韩栋江铠同牵手以“花”传情");
            bigImgInfo2.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484792184881_436.jpg");
            bigImgInfo2List.add(bigImgInfo2);
        }

        tabTuiJianDataInfo.setBigImg(bigImgInfo2List);

        List<TabTuiJianRightInfo> tabTuiJianRightInfoList=ObjectUtil.newArrayList();

        TabTuiJianRightInfo tabTuiJianRightInfo=new TabTuiJianRightInfo();
        for (int i=0;i<4;i++){

            tabTuiJianRightInfo.setBigImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/17/1484625537223_525.jpg");
            tabTuiJianRightInfo.setTitle("锻刀");
            tabTuiJianRightInfoList.add(tabTuiJianRightInfo);

        }

        tabTuiJianDataInfo.setRightList(tabTuiJianRightInfoList);

        newUnitTestInfo.setmTabTuiJianDataInfo(tabTuiJianDataInfo);
        return  newUnitTestInfo;
    }

    /**
     * Horizontal gallery header with fragType 7. Unlike the fragType 9 and 8 cards, its two lists
     * go straight onto NewUnitTestInfo instead of through a TabTuiJianDataInfo: two right-hand
     * entries and three big images.
     */
    private NewUnitTestInfo getGalleryHorizontalHeard() {

        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        newUnitTestInfo.setFragType(7);

        List<TabTuiJianRightInfo> tabTuiJianRightInfoList=ObjectUtil.newArrayList();
        List<BigImgInfo2> bigImgInfo2List=ObjectUtil.newArrayList();

        // Two right-hand entries, each a new TabTuiJianRightInfo with an image and a title.
        for (int i=0;i<2;i++){
            TabTuiJianRightInfo tabTuiJianRightInfo=new TabTuiJianRightInfo();
            tabTuiJianRightInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484790173671_477.jpg");
            tabTuiJianRightInfo.setTitle("拒绝撤书 拿什么来应对日本“右翼酒店");

            tabTuiJianRightInfoList.add(tabTuiJianRightInfo);
        }
        // Three big images, built the same way in their own loop.
        for (int i=0;i<3;i++){
            BigImgInfo2 bigImgInfo2=new BigImgInfo2();
            bigImgInfo2.setTitle("新闻调查");
            bigImgInfo2.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2016/5/31/1464663844865_728.jpg");
            bigImgInfo2List.add(bigImgInfo2);

        }
        newUnitTestInfo.setTabTuiJianRightInfoList(tabTuiJianRightInfoList);
        newUnitTestInfo.setBigImgInfo2List(bigImgInfo2List);
        return  newUnitTestInfo;
    }

    /**
     * 模拟第一个Item
     * @return
     */
    private NewUnitTestInfo getJingXuanGalleryHorizontalHeardCard() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // First card of the list, with fragType 12: eight JingXuanBigImg entries for the gallery
        // and two JingXuanRightListInfo entries beside it, both set straight on NewUnitTestInfo.
        newUnitTestInfo.setFragType(12);
        List<JingXuanBigImg> jingXuanBigImgList=ObjectUtil.newArrayList();
        for (int i=0;i<8;i++){
            JingXuanBigImg jingXuanBigImg=new JingXuanBigImg();
            jingXuanBigImg.setTitle("央视影音贺岁 挑吉日看电视");
            jingXuanBigImg.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484784827351_617.jpg");
            jingXuanBigImgList.add(jingXuanBigImg);
        }

        List<JingXuanRightListInfo> JingXuanRightListInfoList=ObjectUtil.newArrayList();
        for (int i=0;i<2;i++){

            JingXuanRightListInfo JingXuanRightListInfoItem=new JingXuanRightListInfo();
            JingXuanRightListInfoItem.setTitle("冬季养生“暖”当先 因材施养开春打虎");
            JingXuanRightListInfoItem.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/9/1483926644023_453.jpg");
            JingXuanRightListInfoList.add(JingXuanRightListInfoItem);
        }

        newUnitTestInfo.setJingXuanBigImgList(jingXuanBigImgList);
        newUnitTestInfo.setJingXuanRightListInfoList(JingXuanRightListInfoList);
        return  newUnitTestInfo;
    }

    /**
     * 模板1
     * @return
     */
    private NewUnitTestInfo getTemplateType1Card() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        // Template 1 card with fragType 2. A JingXuanColumnListInfo titled "模板1" holds a
        // JingXuanRightListData with eight items, each with a brief, and a bigImg list.
        newUnitTestInfo.setFragType(2);
        JingXuanColumnListInfo jingXuanColumnListInfo=new JingXuanColumnListInfo();
        jingXuanColumnListInfo.setTitle("模板1");
        JingXuanRightListData jingXuanRightListData=new JingXuanRightListData();

        List<JingXuanRightListInfo> itemList=ObjectUtil.newArrayList();
        List<JingXuanRightListInfo> bigImg=ObjectUtil.newArrayList();

        for (int i=0;i<8;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("新婚不久老公变“话唠” 妻子不堪忍受");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484787777676_302.jpg");
            jingXuanRightListInfo.setBrief("《爱情保卫战》2017-01-18");
            itemList.add(jingXuanRightListInfo);
        }
        jingXuanRightListData.setItemList(itemList);

        // This loop runs once, so bigImg holds exactly one entry; raising the bound adds more big
        // images to this card.
        for (int i=0;i<1;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("贾旭明为入“美男团” 出谋划策使尽解数");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484787616954_713.jpg");
            bigImg.add(jingXuanRightListInfo);
        }
        jingXuanRightListData.setBigImg(bigImg);


        // The right-list data must be filled before it is attached, because the column info holds
        // the object it is given, and that is all this card carries.
        jingXuanColumnListInfo.setJingXuanRightListData(jingXuanRightListData);
        newUnitTestInfo.setJingXuanColumnListInfo(jingXuanColumnListInfo);
        return  newUnitTestInfo;

    }

    /**
     * Template 2 card with fragType 3: a column titled "模板2" with eight items that set only a
     * title and an image. There is no bigImg list and no brief, unlike template 1.
     */
    private NewUnitTestInfo getTemplateType2Card() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        newUnitTestInfo.setFragType(3);
        JingXuanColumnListInfo jingXuanColumnListInfo=new JingXuanColumnListInfo();
        jingXuanColumnListInfo.setTitle("模板2");
        JingXuanRightListData jingXuanRightListData=new JingXuanRightListData();

        List<JingXuanRightListInfo> itemList=ObjectUtil.newArrayList();
        for (int i=0;i<8;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("失聪女孩挑战靠舞台振动辨方位");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2016/12/27/1482820057958_102.jpg");

            itemList.add(jingXuanRightListInfo);
        }
        jingXuanRightListData.setItemList(itemList);
        jingXuanColumnListInfo.setJingXuanRightListData(jingXuanRightListData);
        newUnitTestInfo.setJingXuanColumnListInfo(jingXuanColumnListInfo);
        return  newUnitTestInfo;

    }

    /**
     * Template 5 card with fragType 4: eight items with the brief "正片", plus one big entry. The
     * big entry sets bigImgUrl and vtype instead of imgUrl, so a reader must look at those fields
     * for it.
     */
    private NewUnitTestInfo getTemplateType5Card() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        newUnitTestInfo.setFragType(4);
        JingXuanColumnListInfo jingXuanColumnListInfo=new JingXuanColumnListInfo();
        jingXuanColumnListInfo.setTitle("模板5");
        JingXuanRightListData jingXuanRightListData=new JingXuanRightListData();

        List<JingXuanRightListInfo> itemList=ObjectUtil.newArrayList();
        List<JingXuanRightListInfo> bigImg=ObjectUtil.newArrayList();

        for (int i=0;i<8;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("锦上添花");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2016/2/15/1455504798019_778.jpg");
            jingXuanRightListInfo.setBrief("正片");
            itemList.add(jingXuanRightListInfo);
        }
        jingXuanRightListData.setItemList(itemList);
        // This loop also runs once, giving exactly one bigImg entry.
        for (int i=0;i<1;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("王宝强林永健马浴柯“决战”天竺");
            jingXuanRightListInfo.setBigImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/17/1484634164727_580.jpg");
            jingXuanRightListInfo.setVtype("特辑");
            bigImg.add(jingXuanRightListInfo);
        }
        jingXuanRightListData.setBigImg(bigImg);
        // categoryControl is "1" here, while getTemplateType8Card sets "0"; this field is one of
        // the ways the two template cards differ.
        jingXuanColumnListInfo.setCategoryControl("1");
        jingXuanColumnListInfo.setJingXuanRightListData(jingXuanRightListData);
        newUnitTestInfo.setJingXuanColumnListInfo(jingXuanColumnListInfo);
        return  newUnitTestInfo;

    }

    /**
     * Video headline card with fragType 5. It is the largest card: 25 items, each with a video
     * length string in hh:mm:ss form, a corner colour and a corner label, with categoryControl set
     * to "0".
     */
    private NewUnitTestInfo getTemplateType8Card() {
        NewUnitTestInfo newUnitTestInfo=new NewUnitTestInfo();
        newUnitTestInfo.setFragType(5);
        JingXuanColumnListInfo jingXuanColumnListInfo=new JingXuanColumnListInfo();
        jingXuanColumnListInfo.setTitle("视频头条");
        JingXuanRightListData jingXuanRightListData=new JingXuanRightListData();

        List<JingXuanRightListInfo> itemList=ObjectUtil.newArrayList();

        for (int i=0;i<25;i++){
            JingXuanRightListInfo jingXuanRightListInfo=new JingXuanRightListInfo();
            jingXuanRightListInfo.setTitle("习近平为奥委会主席介绍中国古代足球");
            jingXuanRightListInfo.setImgUrl("http://img.cdn.example/photoAlbum/page/performance/img/2017/1/19/1484790693329_400.jpg");
            jingXuanRightListInfo.setVideo_length("00:01:11");
            // The corner colour is a hex RGB string, so any new value has to keep the "#rrggbb"
            // form if it is parsed as a colour.
            jingXuanRightListInfo.setCornerColour("#0099e3");
            jingXuanRightListInfo.setCornerStr("独家V观");
            itemList.add(jingXuanRightListInfo);
        }

        jingXuanRightListData.setItemList(itemList);

        jingXuanColumnListInfo.setCategoryControl("0");
        jingXuanColumnListInfo.setJingXuanRightListData(jingXuanRightListData);
        newUnitTestInfo.setJingXuanColumnListInfo(jingXuanColumnListInfo);

        return newUnitTestInfo;

    }
}
