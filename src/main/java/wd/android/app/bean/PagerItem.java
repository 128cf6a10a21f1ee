/*
 * Describes one item that can build its own Fragment: a title plus one kind of payload, chosen by
 * the constructor that built it. Each constructor fills only its own subset of fields: a message
 * with play info, an episode list with or without a per-page count, or one of three other lists
 * tagged with TYPE. All other fields stay null, or 0 for num. The two create methods read fields
 * that only particular constructors set, so each one fits items built the matching way.
 */
package wd.android.app.bean;

import android.support.v4.app.Fragment;

import java.util.List;

import wd.android.app.ui.fragment.ContentFragment;
import wd.android.app.ui.fragment.PlayVideoSetRightCommonFrag;
import wd.android.app.ui.fragment.Xuanji20GridLayoutFragment;

public class PagerItem {
    private List<AxiyouVideoDataBean> aixiyouXuanji;//爱犀有，选择剧集
    private List<LiyueaoyunDataItemListBean> allTejiVideoList;//力乐奥运，选择
    /**
     * Defaults to 1 and is replaced only by the three constructors that take a TYPE argument.
     */
    private int TYPE = 1;

    private String mMsg,fl;
    private MyStartPlayVideoSetInfo mStartPlayVideoInfo;

    private int num;
    private String mTitle, vSetId, mSetCover, mSetTitle;
    private List<VodXuanJiVideoListInfo> list;
    private List<VsetSelectorItemInfo> lanmuList;

    public PagerItem(String mTitle, String mMsg,MyStartPlayVideoSetInfo mStartPlayVideoInfo,String fl) {
        this.mMsg = mMsg;
        this.mTitle = mTitle;
        this.fl=fl;
        this.mStartPlayVideoInfo = mStartPlayVideoInfo;
    }

    public PagerItem(String title, List<VodXuanJiVideoListInfo> list, String cover, String setTitle) {
        this.mSetCover = cover;
        this.mSetTitle = setTitle;
        this.mTitle = title;
        this.list = list;
    }
    /**
     * 构造Item
     *
     * @param Num   当前Item每页集数
     * @param title 名字
     * @param list  请求来的 当前Item 所有集数list
     */
    public PagerItem(String title, int Num, List<VodXuanJiVideoListInfo> list) {
        this.mTitle = title;
        this.num = Num;
        this.list = list;

    }

    /**
     * Generics erase to List, so this overload and the next cannot differ by list element type.
     * They differ only in whether the set id String comes before or after the int TYPE, so
     * argument order decides which list field is filled.
     */
    public PagerItem(String title, List<AxiyouVideoDataBean>  list, String vSetID, int TYPE, String cover, String setTitle) {
        this.aixiyouXuanji = list;
        this.mTitle = title;
        this.TYPE = TYPE;
        this.mSetCover = cover;
        this.mSetTitle = setTitle;
        this.vSetId=vSetID;
    }
    /**
     * @param title
     * @param list   力乐园单的item的节目列表
     * @param cover
     * @param setTitle
     */
    public PagerItem(String title, List<LiyueaoyunDataItemListBean> list, int TYPE, String vSetID, String cover, String setTitle) {
        this.allTejiVideoList = list;
        this.mTitle = title;
        this.TYPE = TYPE;
        this.mSetCover = cover;
        this.mSetTitle = setTitle;
        this.vSetId = vSetID;
    }

    /**
     * 栏目的item
     *
     * @param list     栏目的list
     * @param title1
     * @param TYPE
     * @param vSetId
     * @param mSetCover
     * @param mSetTitle
     */
    public PagerItem(List<VsetSelectorItemInfo> list, String title1, int TYPE, String vSetId, String mSetCover, String mSetTitle) {
        this.mSetCover = mSetCover;
        this.mSetTitle = mSetTitle;
        this.mTitle = title1;
        this.lanmuList = list;
        this.TYPE = TYPE;
        this.vSetId = vSetId;
    }

    public List<AxiyouVideoDataBean>  getAixiyouXuanji() {
        return aixiyouXuanji;
    }

    public List<LiyueaoyunDataItemListBean> getAllTejiVideoList() {
        return allTejiVideoList;
    }
    public List<VsetSelectorItemInfo> getLanmuList() {
        return lanmuList;
    }

    public List<VodXuanJiVideoListInfo> getList() {
        return list;
    }

    public int getTYPE() {
        return TYPE;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getmSetCover() {
        return mSetCover;
    }

    public String getmSetTitle() {
        return mSetTitle;
    }

    public String getvSetId() {
        return vSetId;
    }

    public void setLanmuList(List<VsetSelectorItemInfo> lanmuList) {
        this.lanmuList = lanmuList;
    }

    /**
     * Reads num and list, which are both set only by the (title, Num, list) constructor. An item
     * built with (title, list, cover, setTitle) passes num 0.
     */
    public Fragment createFragment1() {
        return new Xuanji20GridLayoutFragment(num, list);

    }
    /**
     * Passes mMsg, mStartPlayVideoInfo and fl, which only the first constructor sets. Each call
     * returns a new ContentFragment bound to the given frag.
     */
    public Fragment createFragment(PlayVideoSetRightCommonFrag frag) {
        return  new ContentFragment(mMsg, mStartPlayVideoInfo,fl,frag);

    }
}
