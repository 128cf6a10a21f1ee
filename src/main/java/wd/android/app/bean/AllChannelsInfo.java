/*
 * Holds a result code, message and system time together with a fragment type, display flags and
 * many independent lists or single objects, one per block of content, each with its own setter
 * and, for most, a getter. No method touches more than one field, so nothing keeps the blocks
 * consistent with each other, and a block that was never set stays null rather than empty. Setters
 * keep the caller's reference and getters hand that same reference back, so a list changed after
 * it is set is changed here too. All fields are non-transient, so serializing an instance needs
 * every value it holds, objMultiplex included, to be serializable.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 所有频道列表，包括直播频道，点播频道
 *
 */
public class AllChannelsInfo implements Serializable {

    /**
     * Starts at -1 so a reader can tell an instance whose setter never ran from one set to 0 or
     * above; setFragType accepts any int, so -1 can also be stored on purpose.
     */
    private int fragType = -1;
    /**
     * resultCode, resultMsg and systemTime are kept as raw strings with no parsing or checking,
     * and each stays null when not supplied.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * No serialVersionUID is declared, so Java derives one from the class's members; adding,
     * removing or retyping any field here changes it and stops earlier serialized copies from
     * being read back.
     */
    private String systemTime;
    /**
     * A single object rather than a list; null until setCommonLiveVideoInfo is called.
     */
    private CommonLiveVideoInfo commonLiveVideoInfo;

    /* 可能有如下条件格式数据，请根据需求视情况而确定接收何种数据： */
    private List<CardViewGridLiveListInfo> gridListLiveList;

    /**
     * Holds one VideoChatDataInfo object, not a java.util.List, so callers cannot iterate it
     * directly.
     */
    private VideoChatDataInfo videoChatList;

    /**
     * 普通频道四列图文相结合
     */

    private List<CommonColumnGridListItemInfo> commonFourColumnGridList;

    /**
     * 普通频道六列图文相结合
     */
    private List<CommonColumnGridListItemInfo> commonSixColumnGridList;

    /**
     * 普通频道四列按钮类型
     */
    private List<CommonColumnGridListItemInfo> commonFourButtonGridList;
    /**
     * 普通频道四列六行数据 竖版第一屏
     */
    private List<CommonColumnGridListItemInfo> commonSix1RowGridList;

    /**
     * 普通频道四列16:9六行数据 第二屏
     */
    private List<CommonColumnGridListItemInfo> commonFour16Compare9GridList;

    /**
     * 普通频道四列16:9两行 第三屏
     */
    private List<CommonColumnGridListItemInfo> commonFour16Compare9TwoGridList;

    /**
     * 普通频道四列4:3两行 第四屏
     */
    private List<CommonColumnGridListItemInfo> commonFour4Compare3GridList;


    /**
     * 普通频道四列11行媒体号
     */
    private List<CommonColumnGridListItemInfo> galleryFourGridList;
    /**
     * 专题中心四列图文
     */
    private List<CategoryListInfo> tuijianZhuanTiFourColumnCategoryList;
    /**
     * Separate from lanmuItemInfos; no method here builds that list from this one, so code that
     * inserts extra items must store its result through setLanmuItemInfos itself.
     */
    private List<ItemListInfo> tvLanmuColumnList; //itemList 请用 ItemListInfo

    /**
     * 普通频道插入广告需要
     */
    private ItemListInfo rightMoreItemInfo;

    /**
     * 插入广告之后的list。
     */
    private List<LanmuItemInfo> lanmuItemInfos;

    /**
     * 插入广告专题类型
     */
    private ColumnListInfo rightMoreCloumnInfo;

    /**
     * Typed as Object so any value fits; a reader must cast it and gets a ClassCastException if
     * the stored type differs, and serializing the instance fails if the value is not
     * Serializable.
     */
    private Object objMultiplex;

    /**
     * paihangBangTVList and paihangBangJiemuList share the element type ItemListInfo but are
     * independent; setting one leaves the other null.
     */
    private List<ItemListInfo> paihangBangTVList;

    private List<ItemListInfo> paihangBangJiemuList;

    /**
     * Elements are VodXuanJiVideoSetZeroInfo, unlike the ItemListInfo used by vodPlayXuanjiList
     * just below, so one list cannot be assigned to the other without conversion.
     */
    private List<VodXuanJiVideoSetZeroInfo> videoPlayTuijianLikeWangPaiList;

    private List<ItemListInfo> vodPlayXuanjiList;

    /**
     * A single item, not a list; it has the same type as the entries of the common grid lists, so
     * one grid item can be stored here directly.
     */
    private CommonColumnGridListItemInfo oneBigImageOfOneColumn;
    //右侧图片在右侧显示
    private List<CommonVideoInfo> leftBigImageRight4ImageList;
    //右侧图片在底部显示
    private List<CommonVideoInfo> leftBigImageRight4ImageBottomImageList;
    //右侧图片在移动时，能够显示在右侧，也能显示在底部
    private List<CommonVideoInfo> leftBigImageRight4ImageListCanChange;
    //右侧有三张图片
    private List<CommonVideoInfo> leftBigImageRight3ImageList;
    //中间左右是大图，中间有8个小方格
    private List<CommonVideoInfo> leftBigImageRight8ImageList;
    /**
     * Like every reference field here, this is null until its setter runs; getters never
     * substitute an empty value.
     */
    private List<HudongListDataInfo> hudongTwoColumnGridList;
    private List<TabChannels> subTabList;
    /**
     * Uses BigImgInfo elements, the same type as varietiesBigImg further down, but the two fields
     * are stored and set independently.
     */
    private List<BigImgInfo> leftGalleryRightTop2imageBottom4ImageList;
    /**
     * leftGalleryRight4ImageList, leftGalleryRightKeyWordsList and leftGalleryRight2BigImage each
     * hold one wrapper object rather than a java.util.List, even where the name ends in List.
     */
    private LeftGalleryRight4BigImage leftGalleryRight4ImageList;
    private LeftGalleryRightKeyWordsList leftGalleryRightKeyWordsList;
    private LeftGalleryRight2BigImage leftGalleryRight2BigImage;
    /**
     * Returns the stored reference itself, not a copy.
     */
    public LeftGalleryRight4BigImage getLeftGalleryRight4ImageList() {
        return leftGalleryRight4ImageList;
    }

    public LeftGalleryRightKeyWordsList getLeftGalleryRightKeyWordsList() {
        return leftGalleryRightKeyWordsList;
    }

    public LeftGalleryRight2BigImage getLeftGalleryRight2BigImage() {
        return leftGalleryRight2BigImage;
    }

    /**
     * Stores the caller's reference as given; passing null clears the block.
     */
    public void setLeftGalleryRight4ImageList(LeftGalleryRight4BigImage leftGalleryRight4ImageList) {
        this.leftGalleryRight4ImageList = leftGalleryRight4ImageList;
    }

    public void setLeftGalleryRightKeyWordsList(LeftGalleryRightKeyWordsList leftGalleryRightKeyWordsList) {
        this.leftGalleryRightKeyWordsList = leftGalleryRightKeyWordsList;
    }

    public void setLeftGalleryRight2BigImage(LeftGalleryRight2BigImage leftGalleryRight2BigImage) {
        this.leftGalleryRight2BigImage = leftGalleryRight2BigImage;
    }

    public List<BigImgInfo> getLeftGalleryRightTop2imageBottom4ImageList() {
        return leftGalleryRightTop2imageBottom4ImageList;
    }

    public void setLeftGalleryRightTop2imageBottom4ImageList(List<BigImgInfo> leftGalleryRightTop2imageBottom4ImageList) {
        this.leftGalleryRightTop2imageBottom4ImageList = leftGalleryRightTop2imageBottom4ImageList;
    }

    /**
     * Returns the live list, so adding or removing tabs through it changes this instance's
     * content.
     */
    public List<TabChannels> getSubTabList() {
        return subTabList;
    }

    /**
     * No copy is taken, so a list the caller keeps editing after this call stays shared with this
     * object.
     */
    public void setSubTabList(List<TabChannels> subTabList) {
        this.subTabList = subTabList;
    }

    /**
     * Defaults to false. Under JavaBeans naming, isHomePageTuiJianJingXuan and
     * setHomePageTuiJianJingXuan form one boolean property named homePageTuiJianJingXuan, which
     * differs from the field name.
     */
    private boolean isHomePageTuiJianJingXuan = false;

    public boolean isHomePageTuiJianJingXuan() {
        return isHomePageTuiJianJingXuan;
    }

    public void setHomePageTuiJianJingXuan(boolean homePageTuiJianJingXuan) {
        isHomePageTuiJianJingXuan = homePageTuiJianJingXuan;
    }

    /**
     * Returns null, not an empty list, when nothing was set, so callers iterating it must check
     * for null first.
     */
    public List<HudongListDataInfo> getHudongTwoColumnGridList() {
        return hudongTwoColumnGridList;
    }

    public void setHudongTwoColumnGridList(List<HudongListDataInfo> hudongTwoColumnGridList) {
        this.hudongTwoColumnGridList = hudongTwoColumnGridList;
    }

    public List<CommonVideoInfo> getLeftBigImageRight8ImageList() {
        return leftBigImageRight8ImageList;
    }

    /**
     * The Right8, Right3 and three Right4 lists all hold CommonVideoInfo elements, so a list can
     * be moved between them, but no setter checks that its length fits the block.
     */
    public void setLeftBigImageRight8ImageList(List<CommonVideoInfo> leftBigImageRight8ImageList) {
        this.leftBigImageRight8ImageList = leftBigImageRight8ImageList;
    }

    public List<CommonVideoInfo> getLeftBigImageRight3ImageList() {
        return leftBigImageRight3ImageList;
    }

    public void setLeftBigImageRight3ImageList(List<CommonVideoInfo> leftBigImageRight3ImageList) {
        this.leftBigImageRight3ImageList = leftBigImageRight3ImageList;
    }

    /**
     * The CanChange, plain and BottomImage Right4 lists are distinct fields; setting one does not
     * clear the others, so more than one can be non-null at once.
     */
    public List<CommonVideoInfo> getLeftBigImageRight4ImageListCanChange() {
        return leftBigImageRight4ImageListCanChange;
    }

    public void setLeftBigImageRight4ImageListCanChange(List<CommonVideoInfo> leftBigImageRight4ImageListCanChange) {
        this.leftBigImageRight4ImageListCanChange = leftBigImageRight4ImageListCanChange;
    }

    public List<CommonVideoInfo> getLeftBigImageRight4ImageList() {
        return leftBigImageRight4ImageList;
    }

    public void setLeftBigImageRight4ImageList(List<CommonVideoInfo> leftBigImageRight4ImageList) {
        this.leftBigImageRight4ImageList = leftBigImageRight4ImageList;
    }

    public List<CommonVideoInfo> getLeftBigImageRight4ImageBottomImageList() {
        return leftBigImageRight4ImageBottomImageList;
    }

    public void setLeftBigImageRight4ImageBottomImageList(List<CommonVideoInfo> leftBigImageRight4ImageBottomImageList) {
        this.leftBigImageRight4ImageBottomImageList = leftBigImageRight4ImageBottomImageList;
    }

    /**
     * Returns null until set; no default item is created.
     */
    public CommonColumnGridListItemInfo getOneBigImageOfOneColumn() {
        return oneBigImageOfOneColumn;
    }

    public void setOneBigImageOfOneColumn(CommonColumnGridListItemInfo oneBigImageOfOneColumn) {
        this.oneBigImageOfOneColumn = oneBigImageOfOneColumn;
    }

    public List<VodXuanJiVideoSetZeroInfo> getVideoPlayTuijianLikeWangPaiList() {
        return videoPlayTuijianLikeWangPaiList;
    }

    public void setVideoPlayTuijianLikeWangPaiList(List<VodXuanJiVideoSetZeroInfo> videoPlayTuijianLikeWangPaiList) {
        this.videoPlayTuijianLikeWangPaiList = videoPlayTuijianLikeWangPaiList;
    }

    /**
     * Holds ItemListInfo elements, the same type as the paihangBang lists and tvLanmuColumnList.
     */
    public List<ItemListInfo> getVodPlayXuanjiList() {
        return vodPlayXuanjiList;
    }

    public void setVodPlayXuanjiList(List<ItemListInfo> vodPlayXuanjiList) {
        this.vodPlayXuanjiList = vodPlayXuanjiList;
    }

    public List<ItemListInfo> getPaihangBangTVList() {
        return paihangBangTVList;
    }

    public void setPaihangBangTVList(List<ItemListInfo> paihangBangTVList) {
        this.paihangBangTVList = paihangBangTVList;
    }

    public List<ItemListInfo> getPaihangBangJiemuList() {
        return paihangBangJiemuList;
    }

    public void setPaihangBangJiemuList(List<ItemListInfo> paihangBangJiemuList) {
        this.paihangBangJiemuList = paihangBangJiemuList;
    }

    /**
     * The caller chooses the cast; the return type gives nothing beyond Object.
     */
    public Object getObjMultiplex() {
        return objMultiplex;
    }

    /**
     * Any object, or null, is accepted; no type check is done.
     */
    public void setObjMultiplex(Object objMultiplex) {
        this.objMultiplex = objMultiplex;
    }

    /**
     * Held apart from the four-column list; filling one leaves the other unchanged.
     */
    public List<CommonColumnGridListItemInfo> getCommonSixColumnGridList() {
        return commonSixColumnGridList;
    }

    public void setCommonSixColumnGridList(List<CommonColumnGridListItemInfo> commonSixColumnGridList) {
        this.commonSixColumnGridList = commonSixColumnGridList;
    }

    /**
     * A ColumnListInfo, while rightMoreItemInfo holds an ItemListInfo; the two are separate slots,
     * both may be set, and neither setter clears the other.
     */
    public ColumnListInfo getRightMoreCloumnInfo() {
        return rightMoreCloumnInfo;
    }

    public void setRightMoreCloumnInfo(ColumnListInfo rightMoreCloumnInfo) {
        this.rightMoreCloumnInfo = rightMoreCloumnInfo;
    }

    public ItemListInfo getRightMoreItemInfo() {
        return rightMoreItemInfo;
    }

    public void setRightMoreItemInfo(ItemListInfo rightMoreItemInfo) {
        this.rightMoreItemInfo = rightMoreItemInfo;
    }

    public List<ItemListInfo> getTvLanmuColumnList() {
        return tvLanmuColumnList;
    }

    public void setTvLanmuColumnList(List<ItemListInfo> tvLanmuColumnList) {
        this.tvLanmuColumnList = tvLanmuColumnList;
    }

    /**
     * Elements are CategoryListInfo, unlike the CommonColumnGridListItemInfo used by the other
     * four-column lists.
     */
    public List<CategoryListInfo> getTuijianZhuanTiFourColumnCategoryList() {
        return tuijianZhuanTiFourColumnCategoryList;
    }

    public void setTuijianZhuanTiFourColumnCategoryList(List<CategoryListInfo> tuijianZhuanTiFourColumnCategoryList) {
        this.tuijianZhuanTiFourColumnCategoryList = tuijianZhuanTiFourColumnCategoryList;
    }

    /**
     * Reads a field declared below these accessors; declaration order has no effect on access, and
     * the value defaults to false.
     */
    public boolean isDispNoDataHint() {
        return isDispNoDataHint;
    }

    public void setDispNoDataHint(boolean dispNoDataHint) {
        isDispNoDataHint = dispNoDataHint;
    }

    /**
     * Independent of isDispAllDataLoadDone; both start false and may both be true at once.
     */
    private boolean isDispNoDataHint;

    /**
     * commonSix1RowGridList, the two 16:9 lists and the 4:3 list all hold
     * CommonColumnGridListItemInfo, so the same items can feed any of them.
     */
    public List<CommonColumnGridListItemInfo> getCommonSix1RowGridList() {
        return commonSix1RowGridList;
    }

    public void setCommonSix1RowGridList(List<CommonColumnGridListItemInfo> commonSix1RowGridList) {
        this.commonSix1RowGridList = commonSix1RowGridList;
    }

    public List<CommonColumnGridListItemInfo> getCommonFour16Compare9GridList() {
        return commonFour16Compare9GridList;
    }

    public void setCommonFour16Compare9GridList(List<CommonColumnGridListItemInfo> commonFour16Compare9GridList) {
        this.commonFour16Compare9GridList = commonFour16Compare9GridList;
    }

    public List<CommonColumnGridListItemInfo> getCommonFour16Compare9TwoGridList() {
        return commonFour16Compare9TwoGridList;
    }

    public void setCommonFour16Compare9TwoGridList(List<CommonColumnGridListItemInfo> commonFour16Compare9TwoGridList) {
        this.commonFour16Compare9TwoGridList = commonFour16Compare9TwoGridList;
    }

    public List<CommonColumnGridListItemInfo> getCommonFour4Compare3GridList() {
        return commonFour4Compare3GridList;
    }

    public void setCommonFour4Compare3GridList(List<CommonColumnGridListItemInfo> commonFour4Compare3GridList) {
        this.commonFour4Compare3GridList = commonFour4Compare3GridList;
    }

    public List<CommonColumnGridListItemInfo> getCommonFourButtonGridList() {
        return commonFourButtonGridList;
    }

    public void setCommonFourButtonGridList(List<CommonColumnGridListItemInfo> commonFourButtonGridList) {
        this.commonFourButtonGridList = commonFourButtonGridList;
    }

    /**
     * Returns the single VideoChatDataInfo held here, or null.
     */
    public VideoChatDataInfo getVideoChatList() {
        return videoChatList;
    }

    public void setVideoChatList(VideoChatDataInfo videoChatList) {
        this.videoChatList = videoChatList;
    }

    /**
     * The guest data and videoChatList are set separately; neither setter touches the other field.
     */
    public VideoChatGuestDataInfo getVideoChatGuestDataInfo() {
        return videoChatGuestDataInfo;
    }

    public void setVideoChatGuestDataInfo(VideoChatGuestDataInfo videoChatGuestDataInfo) {
        this.videoChatGuestDataInfo = videoChatGuestDataInfo;
    }

    /**
     * Declared after its accessors; placement has no effect on behaviour.
     */
    private VideoChatGuestDataInfo videoChatGuestDataInfo;

    /**
     * liveTVList and gridListLiveListchannelListItemInfo share ChannelListItemInfo elements but
     * are stored separately.
     */
    private List<ChannelListItemInfo> liveTVList;

    public List<ChannelListItemInfo> getLiveTVList() {
        return liveTVList;
    }

    public void setLiveTVList(List<ChannelListItemInfo> liveTVList) {
        this.liveTVList = liveTVList;
    }

    /**
     * Distinct from commonFour4Compare3GridList despite the same element type; each has its own
     * field and accessors.
     */
    public List<CommonColumnGridListItemInfo> getCommonLanmuFour4Compare3GridList() {
        return commonLanmuFour4Compare3GridList;
    }

    public void setCommonLanmuFour4Compare3GridList(List<CommonColumnGridListItemInfo> commonLanmuFour4Compare3GridList) {
        this.commonLanmuFour4Compare3GridList = commonLanmuFour4Compare3GridList;
    }

    private List<CommonColumnGridListItemInfo> commonLanmuFour4Compare3GridList;

    public List<CommonColumnGridListItemInfo> getCommonFourColumnGridList() {
        return commonFourColumnGridList;
    }

    public void setCommonFourColumnGridList(List<CommonColumnGridListItemInfo> commonFourColumnGridList) {
        this.commonFourColumnGridList = commonFourColumnGridList;
    }

    public CommonLiveVideoInfo getCommonLiveVideoInfo() {
        return commonLiveVideoInfo;
    }

    public void setCommonLiveVideoInfo(CommonLiveVideoInfo commonLiveVideoInfo) {
        this.commonLiveVideoInfo = commonLiveVideoInfo;
    }

    public List<CardViewGridLiveListInfo> getGridListLiveList() {
        return gridListLiveList;
    }

    public void setGridListLiveList(List<CardViewGridLiveListInfo> gridListLiveList) {
        this.gridListLiveList = gridListLiveList;
    }

    /**
     * Independent of gridListLiveList, whose elements are CardViewGridLiveListInfo; nothing here
     * converts between the two.
     */
    private List<ChannelListItemInfo> gridListLiveListchannelListItemInfo;

    public List<ChannelListItemInfo> getGridListLiveListchannelListItemInfo() {
        return gridListLiveListchannelListItemInfo;
    }

    public void setGridListLiveListchannelListItemInfo(List<ChannelListItemInfo> gridListLiveListchannelListItemInfo) {
        this.gridListLiveListchannelListItemInfo = gridListLiveListchannelListItemInfo;
    }

    /**
     * Returns -1 when setFragType was never called.
     */
    public int getFragType() {
        return fragType;
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    public boolean isDispAllDataLoadDone() {
        return isDispAllDataLoadDone;
    }

    public void setDispAllDataLoadDone(boolean dispAllDataLoadDone) {
        isDispAllDataLoadDone = dispAllDataLoadDone;
    }

    /**
     * Defaults to false until set.
     */
    private boolean isDispAllDataLoadDone;

    public List<LanmuItemInfo> getLanmuItemInfos() {
        return lanmuItemInfos;
    }

    public void setLanmuItemInfos(List<LanmuItemInfo> lanmuItemInfos) {
        this.lanmuItemInfos = lanmuItemInfos;
    }

    public List<CommonColumnGridListItemInfo> getGalleryFourGridList() {
        return galleryFourGridList;
    }

    public void setGalleryFourGridList(List<CommonColumnGridListItemInfo> galleryFourGridList) {
        this.galleryFourGridList = galleryFourGridList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * name and title are plain strings with no link to resultMsg; each is null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String title;
    private String categoryID;
    private String adid;
    private String cid;
    private String aid;
    private String templateType;
    private String categoryType;
    private List<ItemListInfo> itemList;
    private List<ItemListInfo> recommendList;
    private List<BigImgInfo> varietiesBigImg;

    /**
     * Returns null until setTitle is called.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setItemList(List<ItemListInfo> itemList) {
        this.itemList = itemList;
    }

    public void setRecommendList(List<ItemListInfo> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Keeps the caller's list reference; its BigImgInfo elements match those of
     * leftGalleryRightTop2imageBottom4ImageList, but the fields are separate.
     */
    public void setVarietiesBigImg(List<BigImgInfo> varietiesBigImg) {
        this.varietiesBigImg = varietiesBigImg;
    }
}
