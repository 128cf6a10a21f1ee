/*
 * Builds a vertical list in which each section takes two rows in a row: a title row, then a grid
 * row. Position p belongs to section p/2. Even positions show the formatted entry from title. Odd
 * positions hold a MyGridview whose adapter reads that section's SectionListBean list from
 * sectionBeanMap. Tapping a grid cell plays a click animation and then opens a screen chosen by
 * the cell's vtype. The title, recommendItemBeans and sectionBeanMap setters must all be given
 * data for the same section indices before the list is shown.
 */
package cn.solnemex.adapter.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vodnew.RecommendItemBean;
import cn.solnemex.beans.vodnew.SectionListBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.views.MyGridview;
import cn.solnemex.weibo.CntvRegisterActivity;

import cn.solnemex.utils.LemonAnimationUtils;

import java.util.HashMap;
import java.util.List;

public class RecommendListAdapter extends MyBaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Set to the type of whichever position getView is rendering; it is only read inside that same
	 * call.
	 */
	private int currentType;
	private FinalBitmap fb;
	private List<String> title;
	private List<RecommendItemBean> recommendItemBeans;
	// 每个板块的数据
	private HashMap<Integer, List<SectionListBean>> sectionBeanMap;

	private String[] gridData = { "item4item4item4item4item4item4item4item4item4item4item4item4item4item4item4",
			"item5", "item6", "item7" };

	/**
	 * Returned for even positions, which are the section title rows.
	 */
	private final int TITLE_TYPE = 1;

	/**
	 * Returned for odd positions, which are the section grid rows.
	 */
	private final int GRID_TYPE = 2;

	/**
	 * The context is later cast to Activity when a cell is clicked, so it must be an Activity.
	 */
	public RecommendListAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		fb = FinalBitmap.create(mContext);
	}

	public List<String> getTitle() {
		return title;
	}

	public void setTitle(List<String> title) {
		this.title = title;
	}

	public List<RecommendItemBean> getRecommendItemBeans() {
		return recommendItemBeans;
	}

	public void setRecommendItemBeans(List<RecommendItemBean> recommendItemBeans) {
		this.recommendItemBeans = recommendItemBeans;
	}

	public HashMap<Integer, List<SectionListBean>> getSectionBeanMap() {
		return sectionBeanMap;
	}

	public void setSectionBeanMap(HashMap<Integer, List<SectionListBean>> sectionBeanMap) {
		this.sectionBeanMap = sectionBeanMap;
	}

	@Override
	public int getCount() {
		// Gives two rows per title, so title must be set first. For example, 3 titles give 6 rows,
		// and positions 0..5 map to sections 0,0,1,1,2,2.
		return title.size() * 2;
	}

	@Override
	public int getItemViewType(int position) {
		int type = -1;
		// Parity alone decides the type: position 4 is a title, position 5 is a grid, and both
		// belong to section 2.
		if (position % 2 == 0) {
			type = TITLE_TYPE;
		} else {
			type = GRID_TYPE;
		}
		return type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is not used, so each grid row also
		// gets a new inner adapter and a new click listener.
		View view = null;
		currentType = getItemViewType(position);
		if (currentType == TITLE_TYPE) {
			view = mInflater.inflate(R.layout.recommend_grid_title, null);
			TitleViewHolder titleViewHolder = new TitleViewHolder();
			titleViewHolder.textView = (TextView) view.findViewById(R.id.label);
			// The section title is put into the vodnew_title_replace format string. For example,
			// position 4 reads title.get(2).
			titleViewHolder.textView
					.setText(String.format(mContext.getString(R.string.vodnew_title_replace), title.get(position / 2)));
		} else {
			view = mInflater.inflate(R.layout.recommend_list_grid, null);
			GridViewHolder gridViewHolder = new GridViewHolder();
			gridViewHolder.gridView = (MyGridview) view.findViewById(R.id.gvType);
			view.setTag(gridViewHolder);
			// 内容
			if (recommendItemBeans.get(position / 2).getType() != null
					&& "2".equals(recommendItemBeans.get(position / 2).getType())) {
				// A section whose RecommendItemBean type is "2" uses the juji cell, which shows
				// bigImgUrl and a last-video label. Any other type, including null, uses the plain
				// cell.
				GridViewJujiAdapter adapter = new GridViewJujiAdapter(position / 2);
				gridViewHolder.gridView.setAdapter(adapter);
			} else {
				GridViewAdapter adapter = new GridViewAdapter(position / 2);
				gridViewHolder.gridView.setAdapter(adapter);
			}
			// The listener captures the final row position, so position/2 names the section, and
			// index is the tapped cell inside that section's grid.
			gridViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
					// 动画
					LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener() {
						@Override
						public void onDoingAnimationEnd() {
							// Reads the same section list that the inner adapter displays, so
							// index matches the tapped cell.
							SectionListBean sectionListBean = sectionBeanMap.get(position / 2).get(index);
							try {
								// vtype arrives as a string. A null or non-numeric value throws
								// here, is caught below, and the tap then does nothing.
								int vtype = Integer.valueOf(sectionListBean.getVtype());
								Intent intent = new Intent();
								switch (vtype) {
								case 1:
									// 单集视频
									if (sectionListBean.getVid() != null && !sectionListBean.getVid().equals("")) {
										// A single video passes its vid under the "pid" key and
										// sets singleVideo. Nothing is launched if vid is null or
										// empty.
										intent.putExtra("pid", sectionListBean.getVid());
										intent.putExtra("title", sectionListBean.getTitle());
										intent.putExtra("shareUrl", sectionListBean.getShareUrl());
										intent.putExtra("imgUrl", sectionListBean.getImgUrl());
										intent.putExtra("singleVideo", true);
										intent.putExtra("ScreenOrientation", true);
										intent.putExtra("yijiTitle",
												mContext.getResources().getString(R.string.vod));
										intent.putExtra("wch", "点播~推荐~列表~" + sectionListBean.getTitle());
										// The cast to Activity needed for the slide transition
										// assumes the adapter was built with an Activity context.
										intent.setClass(mContext, VodPlayActivity.class);
										mContext.startActivity(intent);
										((Activity) mContext).overridePendingTransition(
												R.anim.task_slide_in_right, R.anim.task_slide_out_left);
									}
									break;
								// vtypes 2, 3 and 6 share one branch. Only vtype 2 gets category 1
								// with cid "cid=cn06"; 3 and 6 get category 2 with "cid=cn22".
								case 2:
								case 3:
								case 6:
									// 剧集视频
									if (sectionListBean.getVsetId() != null
											&& !sectionListBean.getVsetId().equals("")) {
										intent.putExtra("vsetid", sectionListBean.getVsetId());
										if (vtype == 2) {
											intent.putExtra("category", 1);
											intent.putExtra("cid", "cid=cn06");
										} else {
											intent.putExtra("category", 2);
											intent.putExtra("cid", "cid=cn22");
										}
										intent.putExtra("wch", "点播~推荐~列表~" + sectionListBean.getTitle());
										intent.putExtra("vsetType", sectionListBean.getVsetType());
										intent.putExtra("columnSo", sectionListBean.getColumnSo());
										intent.putExtra("vsetPageid", sectionListBean.getVsetPageid());
										intent.putExtra("yijiTitle",
												mContext.getResources().getString(R.string.vod));
										intent.setClass(mContext, VodPlayActivity.class);
										mContext.startActivity(intent);
										((Activity) mContext).overridePendingTransition(
												R.anim.task_slide_in_right, R.anim.task_slide_out_left);
									}
									break;
								// vtype 4 also opens VodPlayActivity with vsetid, but with
								// category 2 and cid "lanmu=1".
								case 4:
									// 栏目视频
									if (sectionListBean.getVsetId() != null
											&& !sectionListBean.getVsetId().equals("")) {
										intent.putExtra("vsetid", sectionListBean.getVsetId());
										intent.putExtra("category", 2);
										intent.putExtra("cid", "lanmu=1");
										intent.putExtra("vsetType", sectionListBean.getVsetType());
										intent.putExtra("columnSo", sectionListBean.getColumnSo());
										intent.putExtra("wch", "点播~推荐~列表~" + sectionListBean.getTitle());
										intent.putExtra("vsetPageid", sectionListBean.getVsetPageid());
										intent.putExtra("yijiTitle",
												mContext.getResources().getString(R.string.vod));
										intent.setClass(mContext, VodPlayActivity.class);
										mContext.startActivity(intent);
										((Activity) mContext).overridePendingTransition(
												R.anim.task_slide_in_right, R.anim.task_slide_out_left);
									}
									break;
								// vtype 7 passes pcUrl as the Intent data to CntvRegisterActivity,
								// without the slide transition used by the other cases.
								case 7:
									// web
									String urls = sectionListBean.getPcUrl();
									if (null != urls && !"".equals(urls)) {
										intent.setClass(mContext, CntvRegisterActivity.class);
										Uri content_url = Uri.parse(urls);
										intent.setData(content_url);
										mContext.startActivity(intent);
									}
									break;
								// Any other vtype is ignored, so the tap only animates.
								default:
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

				}
			});

		}
		return view;
	}

	/**
	 * Created for title rows but never attached as a tag.
	 */
	private class TitleViewHolder {
		TextView textView;
	}

	private class GridViewHolder {
		MyGridview gridView;
	}

	private class ImageViewHolder {
		TextView textView;
	}

	/**
	 * Cell holder shared by both inner grid adapters and stored as the cell's tag so a recycled
	 * cell skips findViewById.
	 */
	private class GridTitleViewHolder {
		RecyclingImageView imageView;
		TextView textView, updateTitleTextView;
	}

	/**
	 * 推荐
	 */
	class GridViewAdapter extends BaseAdapter {
		/**
		 * Section index, used as the key into sectionBeanMap; sectionBeanMap must hold a list for
		 * this key when the grid asks for its count.
		 */
		private int index;

		public GridViewAdapter(int index) {
			this.index = index;
		}

		@Override
		public int getCount() {
			// The grid has one cell per SectionListBean in this section.
			return sectionBeanMap.get(index).size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the bean; callers look up sectionBeanMap
			// directly instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridTitleViewHolder gridTitleViewHolder;
			// The first use inflates the layout and stores the holder; later calls reuse the
			// recycled cell through its tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.recommend_grid_item, null);
				gridTitleViewHolder = new GridTitleViewHolder();
				gridTitleViewHolder.textView = (TextView) convertView.findViewById(R.id.label);
				gridTitleViewHolder.imageView = (RecyclingImageView) convertView.findViewById(R.id.ivPic);
				gridTitleViewHolder.updateTitleTextView = (TextView) convertView.findViewById(R.id.tvUpdateTitle1);
				convertView.setTag(gridTitleViewHolder);
			} else {
				gridTitleViewHolder = (GridTitleViewHolder) convertView.getTag();
			}
			SectionListBean sectionListBean = sectionBeanMap.get(index).get(position);
			// The plain cell loads imgUrl and always hides the update label, so a reused cell
			// never keeps a stale label.
			fb.display(gridTitleViewHolder.imageView, sectionListBean.getImgUrl());
			gridTitleViewHolder.imageView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.updateTitleTextView.setVisibility(View.GONE);
			gridTitleViewHolder.imageView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.textView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.textView.setText(sectionListBean.getTitle());
			return convertView;
		}
	}

	/**
	 * Juji variant of the cell adapter: it loads bigImgUrl and shows the lastVideo text when there
	 * is one.
	 */
	class GridViewJujiAdapter extends BaseAdapter {
		private int index;

		public GridViewJujiAdapter(int index) {
			this.index = index;
		}

		@Override
		public int getCount() {
			return sectionBeanMap.get(index).size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridTitleViewHolder gridTitleViewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.recommend_juji_grid_item, null);
				gridTitleViewHolder = new GridTitleViewHolder();
				gridTitleViewHolder.textView = (TextView) convertView.findViewById(R.id.label);
				gridTitleViewHolder.imageView = (RecyclingImageView) convertView.findViewById(R.id.ivPic);
				gridTitleViewHolder.updateTitleTextView = (TextView) convertView.findViewById(R.id.tvUpdateTitle1);
				convertView.setTag(gridTitleViewHolder);
			} else {
				gridTitleViewHolder = (GridTitleViewHolder) convertView.getTag();
			}
			SectionListBean sectionListBean = sectionBeanMap.get(index).get(position);
			fb.display(gridTitleViewHolder.imageView, sectionListBean.getBigImgUrl());

			// The label is explicitly hidden when lastVideo is null or empty, because a recycled
			// cell may still have it visible from an earlier item.
			if (sectionListBean.getLastVideo() != null && !sectionListBean.getLastVideo().equals("")) {
				gridTitleViewHolder.updateTitleTextView.setVisibility(View.VISIBLE);
				gridTitleViewHolder.updateTitleTextView.setText(sectionListBean.getLastVideo());
			} else {
				gridTitleViewHolder.updateTitleTextView.setVisibility(View.GONE);
			}
			gridTitleViewHolder.imageView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.textView.setText(sectionBeanMap.get(index).get(position).getTitle());
			return convertView;
		}
	}
}
