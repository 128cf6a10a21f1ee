/*
 * Collects many independent pieces of content data in one mutable holder: several item lists,
 * single info objects, an image string and an int type. Each field is filled through its own
 * setter, in any order, and read back through the matching getter, with nothing derived or checked
 * in between. A reader must therefore treat every reference field as possibly null until set, and
 * fragType as -1 until set.
 */
package wd.android.app.bean;

import java.util.List;

import wd.android.app.player.bean.AdCommonInfo;

public class NewUnitTestInfo {
	/**
	 * Each list getter hands back the same list reference its setter received, so changes made
	 * through that list are seen by every holder of it.
	 */
	private List<BigImgInfo2> bigImgInfo2List;
	private AdCommonInfo adCommonInfo;
	private List<GridListItemInfo> gridListItemInfoList;

	private JingXuanColumnListInfo jingXuanColumnListInfo;
	private List<JingXuanBigImg> jingXuanBigImgList;
	private List<JingXuanRightListInfo> jingXuanRightListInfoList;
	private TabTuiJianDataInfo mTabTuiJianDataInfo;
	private TuiJianTabInfo mTuiJianTabInfo;
	private TabTuiJianItemInfo tabTuiJianItemInfo;
	private List<TabTuiJianRightInfo> tabTuiJianRightInfoList;
	private List<NormalLiveListInfo> normalLiveListInfoList;
	/**
	 * The only plain String field here; every other reference field holds a bean or a list of
	 * beans.
	 */
	private String logoBigImg;
	private List<TuiJianPaiHangListInfo> tuiJianPaiHangListInfos;

	/**
	 * Starts at -1 rather than the int default of 0, so an object whose type was never set is
	 * distinct from one set to 0.
	 */
	private int fragType = -1;

	public AdCommonInfo getAdCommonInfo() {
		return adCommonInfo;
	}

	public List<BigImgInfo2> getBigImgInfo2List() {
		return bigImgInfo2List;
	}

	public int getFragType() {
		return fragType;
	}

	public List<GridListItemInfo> getGridListItemInfoList() {
		return gridListItemInfoList;
	}

	public List<JingXuanBigImg> getJingXuanBigImgList() {
		return jingXuanBigImgList;
	}

	public JingXuanColumnListInfo getJingXuanColumnListInfo() {
		return jingXuanColumnListInfo;
	}

	public List<JingXuanRightListInfo> getJingXuanRightListInfoList() {
		return jingXuanRightListInfoList;
	}

	public String getLogoBigImg() {
		return logoBigImg;
	}

	public List<NormalLiveListInfo> getNormalLiveListInfoList() {
		return normalLiveListInfoList;
	}

	public TabTuiJianItemInfo getTabTuiJianItemInfo() {
		return tabTuiJianItemInfo;
	}

	public List<TabTuiJianRightInfo> getTabTuiJianRightInfoList() {
		return tabTuiJianRightInfoList;
	}

	public List<TuiJianPaiHangListInfo> getTuiJianPaiHangListInfos() {
		return tuiJianPaiHangListInfos;
	}

	/**
	 * These accessor names keep the field's m prefix (getmTabTuiJianDataInfo,
	 * setmTabTuiJianDataInfo, and the TuiJianTabInfo pair below), so callers must use exactly
	 * those spellings.
	 */
	public TabTuiJianDataInfo getmTabTuiJianDataInfo() {
		return mTabTuiJianDataInfo;
	}

	public TuiJianTabInfo getmTuiJianTabInfo() {
		return mTuiJianTabInfo;
	}

	public void setAdCommonInfo(AdCommonInfo adCommonInfo) {
		this.adCommonInfo = adCommonInfo;
	}

	public void setBigImgInfo2List(List<BigImgInfo2> bigImgInfo2List) {
		this.bigImgInfo2List = bigImgInfo2List;
	}

	public void setFragType(int fragType) {
		this.fragType = fragType;
	}

	public void setGridListItemInfoList(
			List<GridListItemInfo> gridListItemInfoList) {
		this.gridListItemInfoList = gridListItemInfoList;
	}

	public void setJingXuanBigImgList(List<JingXuanBigImg> jingXuanBigImgList) {
		this.jingXuanBigImgList = jingXuanBigImgList;
	}

	public void setJingXuanColumnListInfo(
			JingXuanColumnListInfo jingXuanColumnListInfo) {
		this.jingXuanColumnListInfo = jingXuanColumnListInfo;
	}

	public void setJingXuanRightListInfoList(
			List<JingXuanRightListInfo> jingXuanRightListInfoList) {
		this.jingXuanRightListInfoList = jingXuanRightListInfoList;
	}

	public void setLogoBigImg(String logoBigImg) {
		this.logoBigImg = logoBigImg;
	}

	public void setNormalLiveListInfoList(
			List<NormalLiveListInfo> normalLiveListInfoList) {
		this.normalLiveListInfoList = normalLiveListInfoList;
	}

	public void setTabTuiJianItemInfo(TabTuiJianItemInfo tabTuiJianItemInfo) {
		this.tabTuiJianItemInfo = tabTuiJianItemInfo;
	}

	public void setTabTuiJianRightInfoList(
			List<TabTuiJianRightInfo> tabTuiJianRightInfoList) {
		this.tabTuiJianRightInfoList = tabTuiJianRightInfoList;
	}

	public void setTuiJianPaiHangListInfos(
			List<TuiJianPaiHangListInfo> tuiJianPaiHangListInfos) {
		this.tuiJianPaiHangListInfos = tuiJianPaiHangListInfos;
	}

	public void setmTabTuiJianDataInfo(TabTuiJianDataInfo mTabTuiJianDataInfo) {
		this.mTabTuiJianDataInfo = mTabTuiJianDataInfo;
	}

	public void setmTuiJianTabInfo(TuiJianTabInfo mTuiJianTabInfo) {
		this.mTuiJianTabInfo = mTuiJianTabInfo;
	}
}
