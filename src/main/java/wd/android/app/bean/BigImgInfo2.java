package wd.android.app.bean;

/**
 * One big picture at the top of a tab page: what it shows and where it leads (the same fields as the recommend
 * page's gallery picture).
 */
@SuppressWarnings("serial")
public class BigImgInfo2 extends JingXuanBigImg {
}
