/*
 * Holds one category entry with a nullable Long id, several text and URL fields, an int order, the
 * istop text flag, and the isNew and isClick booleans. All fields are set either through the
 * 15-argument constructor or through individual setters. timeTemp is outside the constructor and
 * changes only through setTimeTemp. The class only stores values and does not sort by order or
 * interpret any field.
 */
package com.valtazo.greendao.dbean;

public class JingXuanCategory {
	private Long id;
	private String title;
	private String imgUrl;
	private String bigImgUrl;
	private String listUrl;
	private String cid;
	private String category;
	private String cornerStr;
	private String cornerColour;
	private String adid;
	private String sign;
	/**
	 * Plain int with no range check. It is 0 when built by the no-arg constructor.
	 */
	private int order;
	/**
	 * Stored as a String, not a boolean, so callers compare its text value.
	 */
	private String istop;//是否顶置
	private boolean isNew;
	private boolean isClick;

	/**
	 * Not covered by either constructor, so it stays 0 until setTimeTemp is called.
	 */
	private long timeTemp;

	/**
	 * Fifteen values in positional order from id to isClick, which callers must match exactly. A
	 * null passed for order, isNew or isClick fails on unboxing.
	 */
	public JingXuanCategory(Long id, String title, String imgUrl, String bigImgUrl, String listUrl, String cid, String category, String cornerStr,
							String cornerColour, String adid, String sign, int order, String istop, boolean isNew, boolean isClick) {
		this.id = id;
		this.title = title;
		this.imgUrl = imgUrl;
		this.bigImgUrl = bigImgUrl;
		this.listUrl = listUrl;
		this.cid = cid;
		this.category = category;
		this.cornerStr = cornerStr;
		this.cornerColour = cornerColour;
		this.adid = adid;
		this.sign = sign;
		this.order = order;
		this.istop = istop;
		this.isNew = isNew;
		this.isClick = isClick;
	}

	/**
	 * Leaves references null, order and timeTemp at 0, and both booleans false.
	 */
	public JingXuanCategory() {
	}

	public String getAdid() {
		return this.adid;
	}

	public String getBigImgUrl() {
		return this.bigImgUrl;
	}

	public String getCategory() {
		return this.category;
	}

	public String getCid() {
		return this.cid;
	}

	public String getCornerColour() {
		return this.cornerColour;
	}

	public String getCornerStr() {
		return this.cornerStr;
	}

	public Long getId() {
		return this.id;
	}

	public String getImgUrl() {
		return this.imgUrl;
	}

	/**
	 * The boolean getters use the get prefix (getIsClick, getIsNew), so anything that expects an
	 * is-style getter will not find them.
	 */
	public boolean getIsClick() {
		return this.isClick;
	}

	public boolean getIsNew() {
		return this.isNew;
	}

	public String getIstop() {
		return this.istop;
	}

	public String getListUrl() {
		return this.listUrl;
	}

	public int getOrder() {
		return this.order;
	}

	public String getSign() {
		return this.sign;
	}

	public long getTimeTemp() {
		return this.timeTemp;
	}

	public String getTitle() {
		return this.title;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCornerColour(String cornerColour) {
		this.cornerColour = cornerColour;
	}

	public void setCornerStr(String cornerStr) {
		this.cornerStr = cornerStr;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsClick(boolean isClick) {
		this.isClick = isClick;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimeTemp(long timeTemp) {
		this.timeTemp = timeTemp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
