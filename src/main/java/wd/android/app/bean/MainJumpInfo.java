package wd.android.app.bean;

import java.io.Serializable;

/**
 * 保存跳转的需求的内容
 */
public class MainJumpInfo implements Serializable
{
	/**
     * 需要跳转的二级频道tabid
     */
    public String secondTab;

    /** 需要加载的主页内容信息 */
    public Object object;

    /** 底部需要跳转到的按钮 */
    public String tab;

	/**
	 * 跳转方式
	 */
	public int flag;

	/**
	 * 前置条件
	 */
	public Version version;
}
