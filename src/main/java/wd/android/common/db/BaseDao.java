/*
 * Base Integer-keyed DAO for BaseBean types; the constructor takes the bean class from the
 * subclass's type argument, and setHelper must run first to fetch the ORMLite dao for it.
 */
package wd.android.common.db;

import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;

public abstract class BaseDao<T extends BaseBean> extends MyDao<T, Integer> {
	protected Class<T> beanClazz = null;
	
	@SuppressWarnings("unchecked")
	public BaseDao() {
		super();
		beanClazz = (Class<T>)((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
	}
	
	protected int insertNew(T bean) {
		return super.insert(bean);
	}

	protected Dao.CreateOrUpdateStatus insertOrUpdate(T bean,String key,Object value)
	{
		// A stored row matching key and value lends its _id, so the save updates that row rather
		// than adding a duplicate.
		BaseBean t=(BaseBean) super.queryForFirst(key, value);
		if (t!=null) {
			bean.set_id(t.get_id());
		}
		return super.insertOrUpdate(bean);
	}
	
	public void setHelper(OrmDatabaseHelper orm)
	{
		dao=orm.getOrmDao(beanClazz);
	}
}
