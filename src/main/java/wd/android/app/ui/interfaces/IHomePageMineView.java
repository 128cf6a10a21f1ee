package wd.android.app.ui.interfaces;

/**
 * 首页右上角：个人中心视图
 */
public interface IHomePageMineView {
}
