/*
 * Builds a ViewPager over prebuilt guide page views and funnels both ways of leaving it into
 * enter(). The start mode is read once in onCreate and decides, inside enter(), whether to store
 * the seen flag and open the main screen.
 */
package cn.solnemex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.utils.GuidePageUtil;

import java.util.List;

/**
 * The guide pages (GuidePageUtil). Its start button, or swiping on to the blank last page, ends
 * it: on the first start ("prePage" FIRST) it notes that the guide was seen and opens
 * MainActivity; from the settings ("prePage" HELP) it just closes.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

	private boolean mIsFirst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any other or missing extra behaves as the HELP case.
		mIsFirst = "FIRST".equals(getIntent().getStringExtra("prePage"));
		final List<View> pages = GuidePageUtil.getPageList(this);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is one shared view, so destroyItem must remove it before the pager can
				// add it again; the view itself is the page key that isViewFromObject checks.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (position == pages.size() - 1) {
					enter();
				}
			}
		});
		setContentView(pager);
	}

	@Override
	public void onClick(View v) {
		enter();
	}

	private void enter() {
		// A swipe and a click can both reach this; the guard stops a second MainActivity from
		// starting.
		if (isFinishing()) {
			return;
		}
		if (mIsFirst) {
			// commit writes synchronously, so the flag is stored before MainActivity opens.
			getSharedPreferences("guide_pre", MODE_PRIVATE).edit().putInt("firstStart", 0).commit();
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
