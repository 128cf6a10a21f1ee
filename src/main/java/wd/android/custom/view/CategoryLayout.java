/*
 * Builds a vertical stack of rows, each a horizontally scrolling RadioGroup of category buttons.
 * Every row keeps its one selected Category in a shared list at the row's index. createCategoryTab
 * adds a row and its empty slot together, and buttons are then added to that row. Checking a
 * button copies its data into the row's slot and passes the whole list to the listener. Rows must
 * be created through createCategoryTab so that row tags and list indexes stay aligned.
 */
package wd.android.custom.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

/**
 * 分类布局：每一行是一个可横向滚动的RadioGroup
 */
public class CategoryLayout extends LinearLayout {

	private OnSelectCategoryListener mOnSelectCategoryListener;
	
	/**
	 * One entry per row, in row order; entries are overwritten in place, never replaced.
	 */
	private List<Category> mSelectCategoryList = ObjectUtil.newArrayList();

	public CategoryLayout(Context context) {
		this(context, null);
	}

	public CategoryLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
	}

	private int getPx(int dp) {
		Resources r;
		if (getContext() == null) {
			r = Resources.getSystem();
		} else {
			r = getContext().getResources();
		}
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, r.getDisplayMetrics());
		return px;
	}



	/**
	 * The tag is the child count before adding, so the third row gets tag 2 and its slot is the
	 * third list entry; adding children any other way would break this match.
	 */
	public CategoryTab createCategoryTab() {
		CategoryTab categoryTab = new CategoryTab(getContext());
		categoryTab.setTag(getChildCount());
		mSelectCategoryList.add(new Category());
		addView(categoryTab);
		return categoryTab;
	}


	/**
	 * 分类选择监听
	 */
	public interface OnSelectCategoryListener {
		public void onSelectCategoryListener(List<Category> category);
	}

	public void setOnSelectCategoryListener(OnSelectCategoryListener listener) {
		mOnSelectCategoryListener = listener;
	}

	/**
	 * Lets the caller report the initial selection, since checks made while adding buttons do not
	 * notify the listener.
	 */
	public void triggerListener() {
		if (mOnSelectCategoryListener != null) {
			mOnSelectCategoryListener.onSelectCategoryListener(mSelectCategoryList);
		}
	}

	public class CategoryTab extends HorizontalScrollView implements CompoundButton.OnCheckedChangeListener {

		private RadioGroup mRadioGroup;

		public CategoryTab(Context context) {
			super(context);
			setHorizontalScrollBarEnabled(false);
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ScreenUtils.toPx(76)));
			mRadioGroup = new RadioGroup(context);
			mRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			mRadioGroup.setOrientation(HORIZONTAL);
			addView(mRadioGroup);
		}

		/**
		 * setChecked runs before the change listener is attached, so an initially checked button
		 * does not trigger onCheckedChanged; its data is copied into the row's slot directly
		 * instead.
		 */
		private void addTabView(Category tab, boolean checked) {
			RadioButton radioButton = new RadioButton(getContext());
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			radioButton.setPadding(ScreenUtils.toPx(40), 0, ScreenUtils
					.toPx(40), 0);
			radioButton.setButtonDrawable(android.R.color.transparent);
			radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			radioButton.setGravity(Gravity.CENTER_VERTICAL);
			radioButton.setTextColor(getResources().getColorStateList(R.color.category_text_color));
			radioButton.setLayoutParams(p);
			radioButton.setChecked(checked);
			radioButton.setOnCheckedChangeListener(this);
			radioButton.setBackgroundColor(Color.TRANSPARENT);
			// Ids follow button order within the group (0, 1, 2, …), and RadioGroup tracks which
			// button is checked by id.
			radioButton.setId(mRadioGroup.getChildCount());
			radioButton.setTag(tab);
			if (checked) {
				// The row's tag, set by createCategoryTab, is its index in mSelectCategoryList.
				int index = (int) getTag();
				mSelectCategoryList.get(index).addCategory(tab);
			}
			radioButton.setText(tab.getName());
			mRadioGroup.addView(radioButton);
		}

		public void addCategory(@NonNull Category tab) {
			addCategory(tab, false);
		}

		public void addCategory(@NonNull Category tab, boolean checked) {
			addTabView(tab, checked);
		}

		/**
		 * Returns a fresh, unlinked Category for building a button's data; it adds nothing to the
		 * row.
		 */
		public Category newTab() {
			return new Category();
		}

		/**
		 * RadioGroup unchecks the previous button when another is checked; those false events are
		 * ignored, so the listener fires once per new selection with the updated list.
		 */
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
									 boolean isChecked) {
			if (isChecked) {
				Category tab = (Category) buttonView.getTag();
				int index = (int) getTag();
				mSelectCategoryList.get(index).addCategory(tab);
				if (mOnSelectCategoryListener != null && isChecked) {
					mOnSelectCategoryListener.onSelectCategoryListener(mSelectCategoryList);
				}
			}
		}

	}

	public static class Category<T> {
		private String name;//显示名称
		private String categoryTab;//分类类型
		private T category;//对应的元素

		/**
		 * Copies the fields instead of storing the reference, so the row's slot object stays the
		 * same across selections.
		 */
		public void addCategory(Category<T> category) {
			this.name = category.getName();
			this.categoryTab = category.getCategoryTab();
			this.category = category.getCategory();
		}

		public T getCategory() {
			return category;
		}

		public String getCategoryTab() {
			return categoryTab;
		}

		public String getName() {
			return name;
		}

		public Category setCategory(T category) {
			this.category = category;
			return this;
		}

		public Category setCategoryTab(String categoryTab) {
			this.categoryTab = categoryTab;
			return this;
		}

		public Category setName(String name) {
			this.name = name;
			return this;
		}
	}

}
