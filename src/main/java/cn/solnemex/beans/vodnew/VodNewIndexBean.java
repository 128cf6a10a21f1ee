/*
 * Parses the reply of the recommend page into one bean: its title plus three lists, which are the
 * big images, the category tabs and the sections. Each array element is handed to the matching
 * bean's fromJson. The three lists are filled in that order from the same data object and are
 * never null on a returned bean; only a missing data object gives null.
 */
package cn.solnemex.beans.vodnew;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recommend page: big images, category tabs and sections.
 */
public class VodNewIndexBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private List<RecommendBigImgBean> mRecommendBigImgBeans;
	private List<CategoryListBean> mCategoryListBeans;
	private List<RecommendItemBean> mRecommendItemBeans;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<RecommendBigImgBean> getmRecommendBigImgBeans() {
		return mRecommendBigImgBeans;
	}

	public void setmRecommendBigImgBeans(List<RecommendBigImgBean> mRecommendBigImgBeans) {
		this.mRecommendBigImgBeans = mRecommendBigImgBeans;
	}

	public List<CategoryListBean> getmCategoryListBeans() {
		return mCategoryListBeans;
	}

	public void setmCategoryListBeans(List<CategoryListBean> mCategoryListBeans) {
		this.mCategoryListBeans = mCategoryListBeans;
	}

	public List<RecommendItemBean> getmRecommendItemBeans() {
		return mRecommendItemBeans;
	}

	public void setmRecommendItemBeans(List<RecommendItemBean> mRecommendItemBeans) {
		this.mRecommendItemBeans = mRecommendItemBeans;
	}

	/**
	 * Parses {"data":{title,"bigImg":[...],"categoryList":[...],"itemList":[...]}}; null without data.
	 */
	public static VodNewIndexBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject data = new JSONObject(httpResult).optJSONObject("data");
			// Callers must check for null. A reply such as {"code":0}, with no data object,
			// returns no bean at all, while RecSectionItemBean returns an empty bean in the same
			// case.
			if (data == null) {
				return null;
			}
			VodNewIndexBean bean = new VodNewIndexBean();
			bean.setTitle(data.optString("title"));
			List<RecommendBigImgBean> bigImgs = new ArrayList<RecommendBigImgBean>();
			// A missing or non-array bigImg gives a null array, which the loop condition skips,
			// leaving an empty list. The same holds for the two arrays below, so {"data":{}} gives
			// a bean with an empty title and three empty lists.
			JSONArray array = data.optJSONArray("bigImg");
			for (int i = 0; array != null && i < array.length(); i++) {
				bigImgs.add(RecommendBigImgBean.fromJson(array.getJSONObject(i)));
			}
			List<CategoryListBean> categories = new ArrayList<CategoryListBean>();
			array = data.optJSONArray("categoryList");
			for (int i = 0; array != null && i < array.length(); i++) {
				categories.add(CategoryListBean.fromJson(array.getJSONObject(i)));
			}
			List<RecommendItemBean> items = new ArrayList<RecommendItemBean>();
			array = data.optJSONArray("itemList");
			for (int i = 0; array != null && i < array.length(); i++) {
				items.add(RecommendItemBean.fromJson(array.getJSONObject(i)));
			}
			bean.setmRecommendBigImgBeans(bigImgs);
			bean.setmCategoryListBeans(categories);
			bean.setmRecommendItemBeans(items);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
