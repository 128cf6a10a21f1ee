/*
 * Shows the entries of one "more" list, with layoutType choosing both the holder class and the
 * bind routine: "7" and "11" use SevenMoreViewHolder, and "8" uses EightMoreViewHolder.
 * Seven-style rows load their picture from the entry's own URL. When overrideVtype is set, they
 * instead use a LanmuItemInfo fetched by a second request, which requestSecondData schedules
 * through the handler. notifyAdapterChangeData writes that request's status and data into the
 * shared items list, and updateItemView can redraw one holder from the stored data. Title views in
 * the last rows get line tasks posted to them.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemDetailInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.percent.PercentRelativeLayout;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

public class TuiJianSevenMoreFragmentAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private String layoutType;
	private Activity activity;
	private Context context;
	/**
	 * Entries are changed during binding and by notifyAdapterChangeData, not only read.
	 */
	private List<JingXuanRightListInfo> items;
	/**
	 * When true, each bound seven-style entry gets vtype "20" and its picture from the second
	 * request.
	 */
	private final boolean overrideVtype;
	private SevenMoreViewHolder sevenMoreHolder;
	TuiJianTabInfo tabInfo;
	String pageKey;
	TPage page;
	public TuiJianSevenMoreFragmentAdapter(Context context,
			FragmentActivity activity, String layoutType,
			boolean overrideVtype, TuiJianTabInfo tabInfo, String pageKey, TPage page) {
		this.activity = activity;
		this.context = context;
		this.layoutType = layoutType;
		this.overrideVtype = overrideVtype;
		this.tabInfo = tabInfo;
		this.pageKey = pageKey;
		this.page = page;
	}

    public class SevenMoreViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView textView;
		public PercentRelativeLayout pr_root;
		private final TextView detailText;
		private final RelativeLayout detailLayout;

		/**
		 * Sizes and margins are set in code once per holder through ScreenUtils.toPx, so rebinding
		 * does not repeat them; the placeholder picture is also set here.
		 */
		public SevenMoreViewHolder(View view) {
			super(view);
			this.imageView = (ImageView) UIUtils.findView(view, R.id.iv_icon);
			this.textView = (TextView) UIUtils.findView(view, R.id.tv_title);
			this.pr_root = (PercentRelativeLayout) UIUtils.findView(view,
					R.id.pr_root);
			this.detailText = (TextView) UIUtils.findView(view,
					R.id.more_seven_detail0);
			this.detailLayout = (RelativeLayout) UIUtils.findView(view,
					R.id.rl_more_seven_detail0);

			detailLayout.getLayoutParams().height = ScreenUtils.toPx(50);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(32));
			PercentRelativeLayout.LayoutParams textView_l = (PercentRelativeLayout.LayoutParams) textView
					.getLayoutParams();
			textView_l.topMargin = ScreenUtils.toPx(14);

			detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(28));
			RelativeLayout.LayoutParams detailText_l = (RelativeLayout.LayoutParams) detailText
					.getLayoutParams();
			detailText_l.leftMargin = ScreenUtils.toPx(14);

			// 设置图片位图
			GlideTool.loadImage_default_4_3(context, imageView);
		}

		/**
		 * Redraws the picture and subtitle from the LanmuItemInfo stored on items.get(id) and
		 * leaves the title as it is. It does nothing until that info exists, and it relies on
		 * vlist.get(0), which notifyAdapterChangeData stores only when present.
		 */
		public void updateItemView(int id) {
			if (items != null) {
				JingXuanRightListInfo jingXuanRightListInfo = items.get(id);
				LanmuItemInfo lanmuItemInfo = jingXuanRightListInfo
						.getLanmuItemInfo();
				if (lanmuItemInfo != null) {
					LanmuItemDetailInfo lanmuItemDetailInfo = lanmuItemInfo
							.getVlist().get(0);
					// 加载图片
					GlideTool.loadImage6_5(context,
							lanmuItemDetailInfo.getImg(), imageView);
					// 设置图片副标题
					if (!TextUtils.isEmpty(lanmuItemDetailInfo.getT())) {
						detailLayout.setVisibility(View.VISIBLE);
						detailText.setText(lanmuItemDetailInfo.getT());
					} else {
						detailText.setText("");
						detailLayout.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}
    public class EightMoreViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView tv_subtitle0;
		public TextView l8_vsetType0;
		private RelativeLayout subtitleLayout;

		public EightMoreViewHolder(View view) {
			super(view);
			this.imageView = (ImageView) UIUtils.findView(view, R.id.iv_icon);
			this.tv_subtitle0 = (TextView) UIUtils.findView(view,
					R.id.tv_subtitle0);
			this.l8_vsetType0 = (TextView) UIUtils.findView(view,
					R.id.l8_vsetType0);
			this.subtitleLayout = (RelativeLayout) UIUtils.findView(view,
					R.id.rl_l8_vsetType0);

			tv_subtitle0.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(32));
			PercentRelativeLayout.LayoutParams tv_subtitle0_l = (PercentRelativeLayout.LayoutParams) tv_subtitle0
					.getLayoutParams();
			tv_subtitle0_l.topMargin = ScreenUtils.toPx(14);

			l8_vsetType0.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(28));
			subtitleLayout.getLayoutParams().height = ScreenUtils.toPx(50);

			// 设置图片位图
			GlideTool.loadImage_default_4_5(context, imageView);
		}
	}

	@Override
	public int getItemCount() {
		if (items == null || items.size() < 1)
			return 0;
		return items.size();
	}

	/**
	 * Here position indexes items directly, because this adapter has no header. Nothing is written
	 * unless vlist is non-empty. In that case SUCCESS or FAIL is copied, and the info is stored
	 * only if its first element is non-null. No notify call is made.
	 */
	public void notifyAdapterChangeData(LanmuItemInfo lanmuItemInfo,
			int position, SecondRequestStatus status) {
		JingXuanRightListInfo jingXuanRightListInfo = items.get(position);
		boolean isLanmuItemInfoValid = lanmuItemInfo != null && lanmuItemInfo.getVlist() != null && lanmuItemInfo.getVlist().size() >= 1 ;
		if(jingXuanRightListInfo != null && isLanmuItemInfoValid){
			if(status == SecondRequestStatus.SUCCESS){
				jingXuanRightListInfo.setSecondRequestStatus(SecondRequestStatus.SUCCESS);
			} else if (status == SecondRequestStatus.FAIL) {
				jingXuanRightListInfo.setSecondRequestStatus(SecondRequestStatus.FAIL);
			}
			LanmuItemDetailInfo lanmuItemDetailInfo = lanmuItemInfo.getVlist().get(0);
			if(lanmuItemDetailInfo != null){
				jingXuanRightListInfo.setLanmuItemInfo(lanmuItemInfo);
			}
		}
	}

	/**
	 * An empty layoutType binds nothing. "11" shares the seven-style path, and any other value
	 * binds nothing, even though onCreateViewHolder gives it a SevenMoreViewHolder.
	 */
	@Override
	public void onBindViewHolder(
			android.support.v7.widget.RecyclerView.ViewHolder holder,
			int position) {
		if (TextUtils.isEmpty(layoutType))
			return;
		switch (layoutType) {
		case "7":
			bindSevenMoreHolder(holder, position);
			break;
		case "8":
			bindEightMoreHolder(holder, position);
			break;
		case "11":
			bindSevenMoreHolder(holder, position);
            break;
		default:
			break;
		}
	}

	/**
	 * The cast relies on onCreateViewHolder having used the same layoutType.
	 */
	private void bindSevenMoreHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int i) {
		sevenMoreHolder = (SevenMoreViewHolder) holder;
		if (items == null || items.size() < 1)
			return;
		JingXuanRightListInfo jingXuanRightListInfo = items.get(i);
		// The root carries the entry as its tag; the click listener below receives only the
		// adapter.
		sevenMoreHolder.pr_root.setTag(jingXuanRightListInfo);
		if (jingXuanRightListInfo != null) {
			if(overrideVtype){
				// Overwrites vtype in the shared model on every bind.
				jingXuanRightListInfo.setVtype("20");
			}
			loadItemImage(sevenMoreHolder.detailText, sevenMoreHolder.detailLayout,
					sevenMoreHolder.imageView, overrideVtype, jingXuanRightListInfo, i);
			// 设置图片副标题
			String title = jingXuanRightListInfo.getTitle();
			if (!TextUtils.isEmpty(title)) {
				// Reset on each bind so a recycled holder starts at two lines, whatever a task
				// posted for an earlier position left behind.
				sevenMoreHolder.textView.setLines(2);
				sevenMoreHolder.textView.setText(title);
				TextView singleLineTV = sevenMoreHolder.textView;
				// Treats every four entries as a row, so ji is count % 4 and positions from count
				// - ji onward form an incomplete last row. With count 10, ji is 2 and positions 8
				// and 9 get the line-limit task. With count 8, ji is 0, the first test never
				// holds, and positions 4 to 7 get the text-lines task.
				int count = items.size();
				int quCount = count / 4;
				int ji = count - quCount * 4;
				if (i >= (count - ji)) {
					Log.e("xsr", "position = " + i + ", count - i = " + (count - ji));
					// post queues the task on the view's message queue, so it runs after this bind
					// returns.
					singleLineTV.post(new TuiJianSevenMoreLineLimitTask(this, singleLineTV));
				} else if((count % 4) == 0 && i >= (count - 4)) {
					singleLineTV.post(new TuiJianSevenMoreTextLinesTask(this, singleLineTV));
				}
			}
			sevenMoreHolder.pr_root.setOnClickListener(new TuiJianSevenMoreTagClickListener(this));
		}
	}

	/**
	 * Uses the same row logic with six entries per row: count 14 sends positions 12 and 13 to the
	 * first task, and count 12 sends positions 6 to 11 to the second. An empty title or vsetType
	 * hides its view with INVISIBLE, which keeps the space.
	 */
	private void bindEightMoreHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int i) {
		EightMoreViewHolder eightMoreHolder = (EightMoreViewHolder) holder;
		if (items == null || items.size() < 1)
			return;
		JingXuanRightListInfo jingXuanRightListInfo = items.get(i);
		if (jingXuanRightListInfo != null) {
			GlideTool.loadImage4_5(context, jingXuanRightListInfo.getImgUrl(),
					eightMoreHolder.imageView);
			String vsetType;
			// 设置图片副标题
			String tv_subtitle0_text = jingXuanRightListInfo.getTitle();
			vsetType = jingXuanRightListInfo.getVsetType();
			if (!TextUtils.isEmpty(tv_subtitle0_text)) {
				eightMoreHolder.tv_subtitle0.setVisibility(TextView.VISIBLE);
				eightMoreHolder.tv_subtitle0.setLines(2);
				eightMoreHolder.tv_subtitle0.setText(tv_subtitle0_text);
				TextView singleLineTV = eightMoreHolder.tv_subtitle0;
				int count = items.size();
				int quCount = count / 6;
				int ji = count - quCount * 6;
				if (i >= (count - ji)) {
					Log.e("xsr", "position = " + i + ", count - i = " + (count - ji));
					singleLineTV.post(new TuiJianSevenMoreSingleLineTask(this, singleLineTV));
				} else if((count % 6) == 0 && i >= (count - 6)) {
					singleLineTV.post(new TuiJianSevenMoreSingleLineTask2(this, singleLineTV));
				}
			} else {
				eightMoreHolder.tv_subtitle0.setVisibility(TextView.INVISIBLE);
			}
			// 设置图片副标题
			if (!TextUtils.isEmpty(vsetType)) {
				eightMoreHolder.subtitleLayout.setVisibility(TextView.VISIBLE);
				eightMoreHolder.l8_vsetType0.setText(vsetType);
			} else {
				eightMoreHolder.subtitleLayout.setVisibility(TextView.INVISIBLE);
			}
			eightMoreHolder.imageView.setOnClickListener(new TuiJianSevenMoreVTypeClickListener(this, jingXuanRightListInfo));
		}
	}

	/**
	 * Nothing is loaded while the request is REQUESTING. With the flag set, a missing
	 * LanmuItemInfo, a null status or FAIL schedules a request, so a failed one is retried on the
	 * next bind; stored info with any other status draws the first vlist entry. Without the flag,
	 * the entry's own image URL is used.
	 */
	private void loadItemImage(TextView detailText, RelativeLayout detailLayout, ImageView imageView, boolean secondhandrequest, JingXuanRightListInfo jingXuanRightListInfo, int i) {

		SecondRequestStatus secondRequestStatus = jingXuanRightListInfo.getSecondRequestStatus();
		LanmuItemInfo lanmuItemInfo = jingXuanRightListInfo.getLanmuItemInfo();

		if (secondRequestStatus == null || secondRequestStatus != SecondRequestStatus.REQUESTING){

			if (secondhandrequest && (lanmuItemInfo == null || secondRequestStatus == null || secondRequestStatus == SecondRequestStatus.FAIL)){
				requestSecondData(jingXuanRightListInfo, i);
			} else if (secondhandrequest && lanmuItemInfo != null) {
				LanmuItemDetailInfo lanmuItemDetailInfo = lanmuItemInfo.getVlist().get(0);
				GlideTool.loadImage4_3(context, lanmuItemDetailInfo.getImg(), imageView);

				// 设置图片副标题
				if (!TextUtils.isEmpty(lanmuItemDetailInfo.getT())) {
					detailLayout.setVisibility(View.VISIBLE);
					detailText.setText(lanmuItemDetailInfo.getT());
				} else {
					detailText.setText("");
					detailLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				GlideTool.loadImage4_3(context, jingXuanRightListInfo.getImgUrl(), imageView);
			}
		}
	}

	/**
	 * Posts the work to the handler instead of running it inside the bind; a null entry is
	 * ignored.
	 */
	private void requestSecondData(final JingXuanRightListInfo jingXuanRightListInfo, final int i) {
		if(jingXuanRightListInfo == null)
			return;
		handler.getHandler().post(new TuiJianSevenMoreLanmuItemTask(this, jingXuanRightListInfo, i));
	}

    private MyHandler handler = new TuiJianSevenMoreHandler(this);
	
	/**
	 * Views are inflated with no parent, so the XML root's layout_ attributes are not applied. An
	 * empty layoutType returns null, and unknown values fall back to the seven-style layout.
	 */
	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup view, int type) {
		View subview = null;
		if (TextUtils.isEmpty(layoutType))
			return null;
		android.support.v7.widget.RecyclerView.ViewHolder viewHolder = null;
		switch (layoutType) {
		case "7":
			subview = View.inflate(view.getContext(), R.layout.fragment_tuijian_sevenmore_layout_item, null);
			viewHolder = new SevenMoreViewHolder(subview);
			break;
		case "8":
			subview = View.inflate(view.getContext(), R.layout.fragment_tuijian_eightmore_layout_item, null);
			viewHolder = new EightMoreViewHolder(subview);
			break;
		case "11":
	        subview = View.inflate(view.getContext(), R.layout.fragment_tuijian_sevenmore_layout_item, null);
	        viewHolder = new SevenMoreViewHolder(subview);
	        break;
		default:
			subview = View.inflate(view.getContext(), R.layout.fragment_tuijian_sevenmore_layout_item, null);
			viewHolder = new SevenMoreViewHolder(subview);
			break;
		}
		return viewHolder;
	}

	public interface OnOneItemCardListener {
		void OnRequestLanmuItemDate(String aid, int pos);
	}

	/**
	 * Does not notify. Bind casts holders to the class for the current layoutType, so holders
	 * created under an earlier layoutType must not be rebound after it changes.
	 */
	public void setData(Context context, List<JingXuanRightListInfo> items,
			String layoutType) {
		this.context = context;
		this.items = items;
		this.layoutType = layoutType;
	}

	OnOneItemCardListener oneItemCardListener;

	public void setOnOneItemCardListener(OnOneItemCardListener listener) {
		this.oneItemCardListener = listener;
	}


}
