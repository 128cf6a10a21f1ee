package wd.android.app.bean;

import java.io.Serializable;

/**
 * There are no getters or setters, so outside reflection only code in wd.android.app.bean can read
 * or fill these package-private fields.
 */
public class TuiJianEightItemListInfo implements Serializable {

  String vsetCid; // 专辑类型
  String vsetId; // 专辑ID
  String vid; // 视频id
  String vtype; // 视频类型
  String title; // 标题
  String brief; // 简介
  String imgUrl; // 图片 重构 推荐tab 子项 横版图片
  String bigImgUrl; // 图片 重构 推荐tab 子项 横版图片
  String pcUrl; // 列表地址
  String vca;//mgtv需要
  String vsetPageid;//mgtv需要
  String vsetEm; //mgtv需要

  String cornerStr; // 乐视专属角标string
  String cornerColour; // 乐视专属角标color

  String categoryId; //专辑小剧场无序ID
  String categoryAid; // 栏目Id
  String categoryUrl; // 列表专辑栏目请求地址;
  String channelId;//视频小剧场频道ID

  String isShow;
  String order;

  String interactid;//互动模式ID

  String shareUrl; // 分享url

  String columnSo; // 栏目地址

}
