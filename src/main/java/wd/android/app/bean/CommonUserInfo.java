/*
 * Carries one user's profile: identity, contact details, account state, linked accounts and
 * third-party login data. Each setter stores its argument as given and each getter returns the
 * stored value, with no validation or copying. Most fields are Strings, even ones holding flags or
 * counts such as isLock and point, so callers compare and parse them as text. It is Serializable
 * with a fixed serialVersionUID, so it can travel inside CommonPortalResponseInfo.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class CommonUserInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String address; //家庭住址
	private String area; //归属地
	private String birthday; //生日
	/**
	 * Nested object: when this field is non-null, BindAccountsModule must also be serializable, or
	 * writing this object throws NotSerializableException.
	 */
	private BindAccountsModule bindAccounts; //绑定账户的
	private String headerImage; //头像地址
	private String id; //用户ID
	private String name; //用户昵称
	private String sname; //用户真实姓名
	/**
	 * Starts at -1, which is neither of the 0/1 codes, so getSex returns -1 for a user whose sex
	 * was never set.
	 */
	private int sex = -1;//用户性别 0-男，1-女
	private String gClub; //用户专区
	private String inteGroups; //用户组信息
	private String isLock; //是否被锁定
	private String mail; //邮箱
	private String mobile; //手机号
	private String password; //用户密码
	private String perDesc; //个人说明
	private String point;  //积分
	private String regTime; //注册时间
	private String idCard; //身份证号
	private String friends; //亲友
	private String work; //工作
	private String news; //新鲜事
	
	/**
	 * Starts as the empty string, so getLoginType returns "" rather than null until it is set.
	 * Passing null to setLoginType still makes it null.
	 */
	private String loginType = ""; //登录类型  接口-qq-sina-jtb , 高级用户中心新加
	private String openid; 
	private String accessToken; 
	
	
	public String getAccessToken() {
		return accessToken;
	}
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	/**
	 * Returns the stored reference itself, so changes made through it show up in this object.
	 */
	public BindAccountsModule getBindAccounts() {
		return bindAccounts;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getFriends() {
		return friends;
	}
	public String getHeaderImage() {
		return headerImage;
	}
	public String getId() {
		return id;
	}
	public String getIdCard() {
		return idCard;
	}
	public String getInteGroups() {
		return inteGroups;
	}
	public String getIsLock() {
		return isLock;
	}
	public String getLoginType() {
		return loginType;
	}
	public String getMail() {
		return mail;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getNews() {
		return news;
	}
	public String getOpenid() {
		return openid;
	}
	public String getPassword() {
		return password;
	}
	public String getPerDesc() {
		return perDesc;
	}
	public String getPoint() {
		return point;
	}
	public String getRegTime() {
		return regTime;
	}
	public int getSex() {
		return sex;
	}
	public String getSname() {
		return sname;
	}
	public String getWork() {
		return work;
	}
	public String getgClub() {
		return gClub;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setBindAccounts(BindAccountsModule bindAccounts) {
		this.bindAccounts = bindAccounts;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setFriends(String friends) {
		this.friends = friends;
	}
	public void setHeaderImage(String headerImage) {
		this.headerImage = headerImage;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setInteGroups(String inteGroups) {
		this.inteGroups = inteGroups;
	}
	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNews(String news) {
		this.news = news;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPerDesc(String perDesc) {
		this.perDesc = perDesc;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}
	/**
	 * Stores any int without a range check, so values other than 0, 1 and the -1 default are kept
	 * as given.
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setSname(String sname) {
		this.sname = sname;
	}
	public void setWork(String work) {
		this.work = work;
	}
	public void setgClub(String gClub) {
		this.gClub = gClub;
	}
	
	/**
	 * Nested bindAccounts is printed through its own toString, and a null field prints as the text
	 * "null". Password, ID card number and access token are always shown masked.
	 */
	@Override
	public String toString() {
		// sex is printed as its int, so a user whose sex was never set shows as sex=-1. The fields
		// are not printed in the order they are declared.
		return "CommonUserInfo [address=" + address + ", bindAccounts="
				+ bindAccounts + ", birthday=" + birthday + ", headerImage="
				+ headerImage + ", id=" + id + ", name=" + name + ", sname="
				+ sname + ", sex=" + sex + ", area=" + area + ", gClub="
				+ gClub + ", inteGroups=" + inteGroups + ", isLock=" + isLock
				+ ", mail=" + mail + ", mobile=" + mobile + ", password="
				+ "***" + ", perDesc=" + perDesc + ", point=" + point
				+ ", regTime=" + regTime + ", idCard=" + "***" + ", friends="
				+ friends + ", work=" + work + ", news=" + news
				+ ", loginType=" + loginType + ", openid=" + openid
				+ ", accessToken=" + "***" + "]";
	}
	
	
	

}
