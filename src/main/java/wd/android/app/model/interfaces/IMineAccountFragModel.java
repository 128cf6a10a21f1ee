package wd.android.app.model.interfaces;

/**
 * @Description : 账号管理界面接口
 */
public interface IMineAccountFragModel {
}
