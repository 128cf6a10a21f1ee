package wd.android.app.ui.interfaces;

/**
 * Each disp method draws one module layout; in the notes, ratios read as width by height, e.g. 640
 * by 360.
 */
public interface IHPCommonContentFragmentView {

    void dispOneBigImage();//精选tab 一大图滚动

    void dispFourColumnGridList();//精选tab 4列gridlist

    void dispSixColumnGridList();//精选tab 6列gridlist 推荐tab 6列grid列表

    void dispHuDong2ColumnColumnGridList();//精选tab 2列互动

    void dispLeftBigImageRight3Image();//精选tab 左大图右3小图列表，默认图片比例 (640，360)，2列卡片比例388*204

    void dispLeftBigImageRight4Image();//精选tab 左大图右4小图列表，默认图片比例 (640，360)，2列卡片比例388*204

    void dispLeftBigImageRight8Image();//推荐tab 左大图右8小图列表，默认图片比例 (640，360)，2列卡片比例388*204

    void dispLeftGallery_Right2image();//精选tab 左滚动大图，右2小图，默认图片比例(640，360) 3列卡片比例276*276

    void dispLeftGallery_Right4image();//精选tab 左滚动大图，右4小图列表 ，默认图片比例(640，360) 3列卡片比例276*276

    void dispLeftGallery_RightTop2imageBottom4Image();//精选tab 左滚动大图 右侧两大图列表 下面为4中图列表 默认图片比例(640，360) 3列卡片比例276*276

    void dispLeftGallery_RightKeyWordList();//精选tab 左滚动大图 右侧关键字列表 默认图片比例(640，360) 3列卡片比例276*276

    void dispRightAndLeftTitle();// 精选tab 右标题左侧列表 默认图片比例（640，360） 26列卡片比例289*163

    void dispLoadingHint();

    void dispTuijianFourColumnCategoryList();//4列图标+类别列表（带grid隔断和滚动条）

    void hideLoadingHint();

    /**
     * hasNoMore true means this was the last page, so no further pull-up loading should be
     * offered.
     */
    void freshListAfterPullUpFresh(boolean hasNoMore);

    /**
     * Same hasNoMore rule after a pull-down refresh.
     */
    void freshListAfterPullDownFresh(boolean hasNoMore);

    /**
     * For an empty result; dispLoadAllDataHint is for when every page has been loaded.
     */
    void dispNoDataHint();

    void dispLoadAllDataHint();
}
