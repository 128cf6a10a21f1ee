/*
 * Declares storage operations on JingXuanCategory records that return results directly, with no
 * listeners. They cover adding, deleting and updating singly or by list, clearing, reading all,
 * and looking one up by channel id or by record.
 */
package wd.android.app.model.interfaces;

import com.valtazo.greendao.dbean.JingXuanCategory;

import java.util.List;

public interface IJingXuanCategoryModel {
	public void addCategory(JingXuanCategory category);
	public void deleteCategory(JingXuanCategory category);
	public void deleteCategoryList(List<JingXuanCategory> list);
	public List<JingXuanCategory> getAllCategory();
	public void clearAll();
	
	/**
	 * 是否有收藏
	 * @param channelId
	 * @return
	 */
	public JingXuanCategory getCategoryInDB(String channelId);
	public JingXuanCategory getCategoryInDB(JingXuanCategory category);
	public void upDataCategory(JingXuanCategory category);
	
	public void upDataCategoryList(List<JingXuanCategory> list);

	/**
	 * 获取需要上传的精选计数数据
	 * @return
	 */
	List<JingXuanCategory> getClickData();

}
