/*
 * Integer codes for the list card types. Every value is distinct: NoDataHint's 0X11 is 17, the
 * specific cards take 1 to 38 and the generic layouts take 100 to 106. Numbers follow neither
 * declaration nor name order, e.g. TemplateType3 is 34 while TemplateType4 is 31, so refer to
 * constants by name, and give a new type a value not yet listed.
 */
package wd.android.app.ui.card;

/**
 * 列表卡片支持的所有类型的整型值
 */
public class CardType {

    /*
     * 大图类型
     */
    public static final int BigImageHeader = 1;
    /*
     * 模板1号
     */
    public static final int TemplateType1 = 2;
    /*
     * 模板2号
     */
    public static final int TemplateType2 = 3;
    /*
     * 模板3号
     */
    public static final int TemplateType3 = 34;
    /*
     * 模板4号
     */
    public static final int TemplateType4 = 31;

    public static final int TemplateType5 = 4;

    public static final int TemplateType8 = 5;
    /*
     * 带头部的底部说明
     */
    public static final int Foot = 6;
    /*
     * 水平滑动的图集
     */
    public static final int GalleryHorizontalHeard = 7;
    /*
     * 关键词图集
     */
    public static final int GalleryKeyWordHeard = 8;
    /*
     * 垂直滑动的图集
     */
    public static final int GalleryVerticalHeard = 9;
    /*
     * 精选推广0号
     */
    public static final int ZeroItem = 10;
    /*
     * 精选推广1号
     */
    public static final int GridListHeader = 11;
    /*
     * 精选推广2号
     */
    public static final int JingXuanGalleryHorizontalHeard2 = 12;
    /*
     * 精选推广3号
     */
    public static final int LiveList = 13;
    /*
     * 精选推广4号
     */
    public static final int PaiHangItem = 14;
    /*
     * 精选推广5号
     */
    public static final int SevenItem = 15;
    /*
     * 精选推广6号
     */
    public static final int VerticalPicItem = 16;

    /**
     * The value 17 between 16 and 18 belongs to NoDataHint through its hex form 0X11.
     */
    public static final int DefaultSubFrag = 18;
    /*
     * 视频集简介
     */
    public static final int VideoSetBrief = 19;
    /*
     * 视频集选集
     */
    public static final int VideoSetXuanji = 20;
    /*
     * 视频集分集精选
     */
    public static final int VideoSetSelectorJingXuan = 22;
    /*
     * 视频集分集
     */
    public static final int VideoSetNumXuanji = 21;
    /*
     * 视频集基础栏目：综合
     */
    public static final int VideoSetBaseComCard = 23;
    /*
     * 视频集基础栏目：精彩片段
     */
    public static final int VideoSetBaseSelector = 24;

    public static final int VideoSetBaseAiXiYou = 25;

    /**
     * 27 sits after VideoSetBaseAiXiYou (25) and VideoSetBaseTeJi (26); declaration order carries
     * no meaning.
     */
    public static final int VideoSetBaseNum = 27;
    /*
     * 视频集基础栏目：特辑
     */
    public static final int VideoSetBaseTeJi = 26;

    public static final int InteractLive1 = 30;

    public static final int LiveList2 = 28;
    /*
     * 多图集-水平滚动
     */
    public static final int JingXuanGalleryHorizontalHeard3 = 38;

    public static final int TemplateType6 = 32;

    public static final int TemplateType7 = 33;

    public static final int GalleryVerticalHeard2 = 35;
    /**
     * 精选5号列表
     */
    public static final int FiveItem = 36;

    public static final int JingXuanGalleryHorizontalHeard1 = 37;

    /**
     * 29 fills the gap between LiveList2 (28) and InteractLive1 (30).
     */
    public static final int AdTuiGuang = 29;
    /*
     * 列表页为空提示。
     */
    public static final int NoDataHint = 0X11;

    /**
     * 图集类型（该值不允许直接用，用于判断一个类型是类于图集）
     */
    public static final int GalleryType = 100;

    /**
     * 通用 瀑布流 样式
     */
    public static final int StaggeredType = 101;

    /**
     * 通用 网格横滑列表卡片
     */
    public static final int GridListHorizontalType = 102;

    /**
     * 通用 不规则（多排）列表卡片
     */
    public static final int GridListLabelType = 103;

    /**
     * 通用 网格 GridLayoutManager 样式
     */
    public static final int GridLayoutType = 104;

    /**
     * 通用 网格 GridLayoutManager 样式
     */
    public static final int GridLayoutVerticalType = 105;


    /**
     * 单列列表
     */
    public static final int ScrollerSingleType = 106;

}
