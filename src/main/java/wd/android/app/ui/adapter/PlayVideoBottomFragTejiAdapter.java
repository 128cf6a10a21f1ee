/*
 * Feeds a RecyclerView with one header row, then the xuanji items, then the jingxuan items, all
 * taken from the lists passed to setXuanjiDatas and setJingxuanDatas. getItemViewType picks a
 * holder type for each position and onCreateViewHolder inflates it. onBindViewHolder fills the
 * header with the description and cover image, and fills each later row with a title and image,
 * colouring the name by comparing item ids with bottomFrag.getCurrentVodId(). Section titles and a
 * more bar are switched on or off per position, based on the list sizes 4 or 8 and the totals
 * given to the constructor. setParams and setXuanjiDatas must run before the list is laid out,
 * because counting and binding read xuanjiDatas and bottomFrag.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.PlayVideoXuanjiCardView;
import wd.android.app.ui.fragment.PlayVideoSetBottomCommonFrag;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class PlayVideoBottomFragTejiAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The ordinals of these constants are the view type ints; with headerCount at 1, only One
	 * (position 0) and Four (every other position) are returned.
	 */
	public enum ITEM_TYPE {
		ITEM_TYPE_One, ITEM_TYPE_Two, ITEM_TYPE_Three, ITEM_TYPE_Four
	}

	private boolean showTitle = true;
	private LayoutInflater inflater;
	/**
	 * Set through setParams. Binding a MyViewHolder4 reads its current vod id, and creating a
	 * MyViewHolder2 hands it to the card, so it must be set before rows are created and bound.
	 */
	PlayVideoSetBottomCommonFrag bottomFrag;

	public void setParams(PlayVideoSetBottomCommonFrag bottomFrag) {
		this.bottomFrag = bottomFrag;
	}

	private Context context;
	/**
	 * Compared against a fixed set of codes in the header bind to choose which of the two cover
	 * image views is used.
	 */
	private String channelCode;
	private String imageUrl;
	private String albumId;
	/**
	 * These are the full counts of each section and can exceed the 4 or 8 items shown; above 8,
	 * the last cell of the section's first four shows moreTitleBar.
	 */
	private int xuanjiTotal;
	private int jingxuanTotal;
	private VodXuanJiVideoSetInfo videoSetInfo;
	private String title;
	/**
	 * This has no initial list, so setXuanjiDatas must run before getItemCount; jingxuanDatas
	 * starts empty instead.
	 */
	List<LiyueaoyunDataItemListBean> xuanjiDatas;
	List<LiyueaoyunDataItemListBean> jingxuanDatas = ObjectUtil.newArrayList();
	/**
	 * Number of rows ahead of the xuanji items. The jingxuan offset 9 in onBindViewHolder (with 8
	 * xuanji items) assumes it is 1.
	 */
	int headerCount = 1;

	public PlayVideoBottomFragTejiAdapter(Context context, String channelCode,
			String albumId, VodXuanJiVideoSetInfo videoSetInfo,
			int xuanjiTotal, int jingxuanTotal , String imageUrl, String title) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.channelCode = channelCode;
		this.albumId = albumId;
		this.videoSetInfo = videoSetInfo;
		this.xuanjiTotal = xuanjiTotal;
		this.jingxuanTotal = jingxuanTotal;
		this.imageUrl = imageUrl;
		this.title = title;
	}

	@Override
	public int getItemCount() {
		// Example: 8 xuanji and 4 jingxuan items give 1 + 4 + 8 = 13 rows, at positions 0 to 12.
		return headerCount + jingxuanDatas.size() + xuanjiDatas.size();
	}

	@Override
	public int getItemViewType(int position) {
		// With headerCount 1, position 0 is the header and all other positions fall through to
		// Four. The 2 and 3 branches insert a Two row, plus a Three row (always for 3, and for 2
		// only when xuanji is empty), before the items. Any other headerCount gives Four
		// everywhere.
		if(headerCount==1){
			if (position == 0) {
				return ITEM_TYPE.ITEM_TYPE_One.ordinal();
			}
		}else{
			if(headerCount==2){
				if(position==0){
					return ITEM_TYPE.ITEM_TYPE_One.ordinal();
				}else if(position==1){
					if(xuanjiDatas.size()==0){
						return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
					}
					return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
				}else{
					return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
				}
			}else{
				if(headerCount==3){
					if(position==0){
						return ITEM_TYPE.ITEM_TYPE_One.ordinal();
					}else if(position==1){
						return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
					}else if(position==2){
						return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
					}else{
						return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
					}
				}
			}
			return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
		}
		return ITEM_TYPE.ITEM_TYPE_Four.ordinal();

	}

	/**
	 * True only for position 0, and false everywhere when headerCount is 0.
	 */
	public boolean isHeader(int position) {
		return position == 0 && headerCount != 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Header row: title is written first and is then replaced by the desc of videoSetInfo's
		// getZero() entry whenever videoSetInfo is present.
		if (holder instanceof MyViewHolder1) {
			((MyViewHolder1) holder).descriptionView.setText(title);
			((MyViewHolder1) holder).descriptionAllView.setText(title);
			if (videoSetInfo != null) {
				((MyViewHolder1) holder).descriptionView.setText(videoSetInfo
						.getZero().getDesc());
				((MyViewHolder1) holder).descriptionAllView.setText(videoSetInfo
						.getZero().getDesc());
			}
			// The listed codes, including the empty string, use imageView1, which adjustLayout
			// sizes 300 wide by 240 tall. Every other code, and null, uses imageView at 240 wide
			// by 300 tall, and only one of the two is left visible.
			if ("CN22".equals(channelCode)
					|| "CN05".equals(channelCode)
					|| "CN61".equals(channelCode)
					|| "CN00".equals(channelCode)
					|| "".equals(channelCode)
					|| "LANMU=1".equals(channelCode)) {
				((MyViewHolder1) holder).imageView.setVisibility(View.GONE);
				((MyViewHolder1) holder).imageView1.setVisibility(View.VISIBLE);
				GlideTool.loadImage(context, imageUrl, ((MyViewHolder1) holder).imageView1);
			} else {
				((MyViewHolder1) holder).imageView.setVisibility(View.VISIBLE);
				((MyViewHolder1) holder).imageView1.setVisibility(View.GONE);
				GlideTool.loadImage(context, imageUrl, ((MyViewHolder1) holder).imageView);
			}
			// The arrow drawable follows the current visibility of topRelative, so a rebound
			// header matches its expanded or collapsed state. The listener attached below holds
			// this adapter and the holder.
			if (((MyViewHolder1) holder).topRelative.getVisibility() == View.GONE) {
				((MyViewHolder1) holder).coverImage
						.setImageResource(R.drawable.duobianxing_down);
			} else {
				((MyViewHolder1) holder).coverImage
						.setImageResource(R.drawable.duobianxing_up);
			}

			((MyViewHolder1) holder).controllerLayout
					.setOnClickListener(new TejiExpandClickListener(this, holder));
		} else if (holder instanceof MyViewHolder2) {

		}else if (holder instanceof MyViewHolder3) {

		} else if (holder instanceof MyViewHolder4) {

			// Read once per bind. Each item whose id equals it gets the first hex colour in the
			// name colouring below, and all other items get the second.
			String currentVodId = bottomFrag.getCurrentVodId();
			if (xuanjiDatas.size() > 0) {
				// Position 1 is the first xuanji cell and carries the section title 选集.
				if (position == 1) {
					((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
					((MyViewHolder4) holder).titleBar.setVisibility(View.VISIBLE);
					((MyViewHolder4) holder).moreTitleBar.setVisibility(View.GONE);
					((MyViewHolder4) holder).titleView.setText("选集");
				} else {
					// With 8 xuanji items, positions 2 to 4 keep their title area's space but
					// blank it (INVISIBLE), and positions 5 to 8 remove it (GONE).
					if (xuanjiDatas.size() == 8) {
						if (position == 2 || position == 3 || position == 4) {
							((MyViewHolder4) holder).titleFrame.setVisibility(View.INVISIBLE);
							// Position 4 shows moreTitleBar in place of the blank title when
							// xuanjiTotal exceeds 8, meaning more items exist than the 8 shown.
							if(position==4){
								if(xuanjiTotal>8){
									((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
									((MyViewHolder4) holder).titleBar.setVisibility(View.GONE);
									((MyViewHolder4) holder).moreTitleBar.setVisibility(View.VISIBLE);
								}
							}
						}
						if (position == 5 || position == 6 || position == 7 || position == 8) {
							((MyViewHolder4) holder).titleFrame.setVisibility(View.GONE);
						}
					} else {
						// With 4 xuanji items, positions 2 to 4 keep a blank title space beside
						// the titled position 1.
						if (xuanjiDatas.size() == 4) {
							if (position == 2 || position == 3 || position == 4) {
								((MyViewHolder4) holder).titleFrame.setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			}
			// The jingxuan section starts at headerCount plus the xuanji count: position 5 after 4
			// items, 9 after 8, and 1 after none. Its first cell gets 精选. The next three stay
			// blank, and the last of those shows moreTitleBar when jingxuanTotal exceeds 8. Later
			// cells drop the title area.
			if (jingxuanDatas.size() > 0) {
				if (xuanjiDatas.size() == 4) {
					if (position == 5) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
						((MyViewHolder4) holder).titleBar.setVisibility(View.VISIBLE);
						((MyViewHolder4) holder).moreTitleBar.setVisibility(View.GONE);
						((MyViewHolder4) holder).titleView.setText("精选");
					} else if (position == 6 || position == 7 || position == 8) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.INVISIBLE);
						if(position==8){
							if(jingxuanTotal>8){
								((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
								((MyViewHolder4) holder).titleBar.setVisibility(View.GONE);
								((MyViewHolder4) holder).moreTitleBar.setVisibility(View.VISIBLE);
							}
						}
					} else if (position > 8) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.GONE);
					}
				} else if (xuanjiDatas.size() == 8) {
					if (position == 9) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
						((MyViewHolder4) holder).titleBar.setVisibility(View.VISIBLE);
						((MyViewHolder4) holder).moreTitleBar.setVisibility(View.GONE);
						((MyViewHolder4) holder).titleView.setText("精选");
					} else if (position == 10 || position == 11 || position == 12) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.INVISIBLE);
						if(position==12){
							if(jingxuanTotal>8){
								((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
								((MyViewHolder4) holder).titleBar.setVisibility(View.GONE);
								((MyViewHolder4) holder).moreTitleBar.setVisibility(View.VISIBLE);
							}
						}
					} else if (position > 12) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.GONE);
					}
				} else if (xuanjiDatas.size() == 0) {
					// With no xuanji rows, the jingxuan title sits on position 1, directly after
					// the header.
					if (position == 1) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
						((MyViewHolder4) holder).titleBar.setVisibility(View.VISIBLE);
						((MyViewHolder4) holder).moreTitleBar.setVisibility(View.GONE);
						((MyViewHolder4) holder).titleView.setText("精选");
					} else if (position==2 || position == 3 || position == 4) {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.INVISIBLE);
						if(position==4){
							if(jingxuanTotal>8){
								((MyViewHolder4) holder).titleFrame.setVisibility(View.VISIBLE);
								((MyViewHolder4) holder).titleBar.setVisibility(View.GONE);
								((MyViewHolder4) holder).moreTitleBar.setVisibility(View.VISIBLE);
							}
						}
					} else {
						((MyViewHolder4) holder).titleFrame.setVisibility(View.GONE);
					}

				}
			}
			if (xuanjiDatas.size() > 0) {
				// Positions 1 to xuanjiDatas.size() map to xuanji index position - headerCount, so
				// position 1 reads get(0) and position 8 reads get(7).
				if (position <= xuanjiDatas.size()) {
					((MyViewHolder4) holder).nameView.setText(xuanjiDatas.get(
							position - headerCount).getTitle());
					GlideTool.loadImage(context, xuanjiDatas.get(
							position - headerCount).getImgUrl(), ((MyViewHolder4) holder).imageView);
					if (currentVodId.equals(xuanjiDatas.get(position-headerCount).getItemId())) {
						((MyViewHolder4) holder).nameView.setTextColor(Color
								.parseColor("#009be5"));

					} else {
						((MyViewHolder4) holder).nameView.setTextColor(Color
								.parseColor("#8a8a8a"));
					}
				} else {
					// For sizes other than 8, the index is position - headerCount -
					// xuanjiDatas.size(); with 4 xuanji items, position 5 reads
					// jingxuanDatas.get(0) and position 8 reads get(3).
					if (jingxuanDatas.size() > 0) {
						// The offset is headerCount plus the number of xuanji items (9 with 8).
						// Example with 8 xuanji: position 9 reads jingxuanDatas.get(0) and
						// position 12 reads get(3).
						if (xuanjiDatas.size() != 8) {
							((MyViewHolder4) holder).nameView.setText(jingxuanDatas
									.get(position - headerCount - xuanjiDatas.size()).getTitle());
							GlideTool.loadImage(context, jingxuanDatas.get(
									position - headerCount - xuanjiDatas.size()).getImgUrl(), ((MyViewHolder4) holder).imageView);
							if (currentVodId.equals(jingxuanDatas.get(position - headerCount - xuanjiDatas.size()).getItemId())) {
								((MyViewHolder4) holder).nameView.setTextColor(Color
										.parseColor("#009be5"));
							} else {
								((MyViewHolder4) holder).nameView.setTextColor(Color
										.parseColor("#8a8a8a"));
							}
						}
						if (xuanjiDatas.size() == 8) {
							((MyViewHolder4) holder).nameView.setText(jingxuanDatas
									.get(position - 9).getTitle());
							GlideTool.loadImage(context, jingxuanDatas.get(
									position - 9).getImgUrl(), ((MyViewHolder4) holder).imageView);
							if (currentVodId.equals(jingxuanDatas.get(position-9).getItemId())) {
								((MyViewHolder4) holder).nameView.setTextColor(Color
										.parseColor("#009be5"));
							} else {
								((MyViewHolder4) holder).nameView.setTextColor(Color
										.parseColor("#8a8a8a"));
							}
						}
					}
				}
			} else {
				// With no xuanji items, the jingxuan list starts right after the header, so
				// position 1 reads get(0). The item click listener below captures the position as
				// it was at bind time.
				if (jingxuanDatas.size() > 0) {
					((MyViewHolder4) holder).nameView.setText(jingxuanDatas.get(
							position - headerCount).getTitle());
					GlideTool.loadImage(context, jingxuanDatas.get(
							position - headerCount).getImgUrl(), ((MyViewHolder4) holder).imageView);
					if (currentVodId.equals(jingxuanDatas.get(position-headerCount).getItemId())) {
						((MyViewHolder4) holder).nameView.setTextColor(Color
								.parseColor("#009be5"));
					} else {
						((MyViewHolder4) holder).nameView.setTextColor(Color
								.parseColor("#8a8a8a"));
					}
				}
			}

			((MyViewHolder4) holder).itemView.setOnClickListener(new TejiItemClickListener(this, holder ,position));
			((MyViewHolder4) holder).moreTitleBar.setOnClickListener(new TejiMoreXuanjiClickListener(this, holder));
		}
	}

	/**
	 * Types Two and Four inflate the same layout file, and a view type outside the enum yields
	 * null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		if (viewType == ITEM_TYPE.ITEM_TYPE_One.ordinal()) {
			return new MyViewHolder1(inflater.inflate(
					R.layout.play_video_bottom_1_item, parent, false));
		} else if (viewType == ITEM_TYPE.ITEM_TYPE_Two.ordinal()) {
			return new MyViewHolder2(inflater.inflate(
					R.layout.play_video_bottom_4_item, parent, false));
		}else if(viewType ==ITEM_TYPE.ITEM_TYPE_Three.ordinal()) {
			return new MyViewHolder3(inflater.inflate(
					R.layout.play_video_bottom_3_item, parent, false));
		}else if (viewType == ITEM_TYPE.ITEM_TYPE_Four.ordinal()) {
			return new MyViewHolder4(inflater.inflate(
					R.layout.play_video_bottom_4_item, parent, false));
		}
		return null;
	}

	/**
	 * Header holder. adjustLayout is called only from this constructor, so its fixed sizes are
	 * applied once per inflated view and not on each bind.
	 */
	class MyViewHolder1 extends RecyclerView.ViewHolder {
		RelativeLayout topRelative;
		LinearLayout bottomLayout;
		RelativeLayout controllerLayout;
		ImageView imageView;
		ImageView imageView1;
		TextView infoText1, infoText2, infoText3, infoText4, infoText5,introLabel,
				descriptionView, descriptionAllView;
		ImageView coverImage;

		public MyViewHolder1(View itemView) {
			super(itemView);
			topRelative = (RelativeLayout) itemView.findViewById(R.id.topRela);
			bottomLayout = (LinearLayout) itemView
					.findViewById(R.id.bottomRela);
			controllerLayout = (RelativeLayout) itemView
					.findViewById(R.id.controllerRelativeLayout);
			imageView = (ImageView) itemView.findViewById(R.id.imageVideo);
			imageView1 = (ImageView) itemView.findViewById(R.id.imageVideo1);
			infoText1 = (TextView) itemView.findViewById(R.id.textView1);
			infoText2 = (TextView) itemView.findViewById(R.id.textView2);
			infoText3 = (TextView) itemView.findViewById(R.id.textView3);
			infoText4 = (TextView) itemView.findViewById(R.id.textView4);
			infoText5 = (TextView) itemView.findViewById(R.id.textView5);
			introLabel = (TextView) itemView.findViewById(R.id.jianjie);
			descriptionView = (TextView) itemView
					.findViewById(R.id.videoDescrition);
			descriptionAllView = (TextView) itemView
					.findViewById(R.id.videoDescritionAll);
			coverImage = (ImageView) itemView.findViewById(R.id.img);
			adjustLayout();
		}

		/**
		 * Overrides the layout file's sizes with ScreenUtils.toPx values: swapped dimensions for
		 * the two cover views, text size 30 for the intro label and info texts, and 28 with extra
		 * line spacing for both descriptions. Each cast must match the view's parent type in
		 * play_video_bottom_1_item, or construction throws ClassCastException.
		 */
		private void adjustLayout() {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) introLabel.getLayoutParams();
			params.leftMargin = ScreenUtils.toPx(13);
			introLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
			RelativeLayout.LayoutParams params11 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			params11.leftMargin = ScreenUtils.toPx(13);
			params11.height = ScreenUtils.toPx(300);
			params11.width = ScreenUtils.toPx(240);
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) imageView1.getLayoutParams();
			params1.leftMargin = ScreenUtils.toPx(13);
			params1.height = ScreenUtils.toPx(240);
			params1.width = ScreenUtils.toPx(300);

			LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) infoText1.getLayoutParams();
			params2.topMargin = ScreenUtils.toPx(2);
			params2.leftMargin = ScreenUtils.toPx(24);
			infoText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
			LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) infoText2.getLayoutParams();
			params3.topMargin = ScreenUtils.toPx(16);
			params3.leftMargin = ScreenUtils.toPx(24);
			infoText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
			LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) infoText3.getLayoutParams();
			params4.topMargin = ScreenUtils.toPx(16);
			params4.leftMargin = ScreenUtils.toPx(24);
			infoText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
			LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) infoText4.getLayoutParams();
			params5.topMargin = ScreenUtils.toPx(16);
			params5.leftMargin = ScreenUtils.toPx(24);
			infoText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
			LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) infoText5.getLayoutParams();
			params6.topMargin = ScreenUtils.toPx(16);
			params6.leftMargin = ScreenUtils.toPx(24);
			infoText5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

			FrameLayout.LayoutParams params7 = (FrameLayout.LayoutParams) descriptionView.getLayoutParams();
			params7.topMargin = ScreenUtils.toPx(24);
			params7.leftMargin = ScreenUtils.toPx(13);
			params7.rightMargin = ScreenUtils.toPx(13);
			descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
			descriptionView.setLineSpacing(ScreenUtils.toPx(10), 1.0f);        //设置行间距
			FrameLayout.LayoutParams params8 = (FrameLayout.LayoutParams) descriptionAllView.getLayoutParams();
			params8.topMargin = ScreenUtils.toPx(24);
			params8.leftMargin = ScreenUtils.toPx(13);
			params8.rightMargin = ScreenUtils.toPx(13);
			descriptionAllView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
			descriptionAllView.setLineSpacing(ScreenUtils.toPx(10), 1.0f);        //设置行间距
			LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) controllerLayout.getLayoutParams();
			params9.topMargin = ScreenUtils.toPx(48);
			params9.leftMargin = ScreenUtils.toPx(13);
			params9.rightMargin = ScreenUtils.toPx(13);

		}
	}

	/**
	 * Uses the inflated root as a PlayVideoXuanjiCardView and gives it bottomFrag only if
	 * setParams ran before this holder was created; a later setParams does not reach existing
	 * cards.
	 */
	class MyViewHolder2 extends RecyclerView.ViewHolder {
		PlayVideoXuanjiCardView cardView;

		public MyViewHolder2(View itemView) {
			super(itemView);
			cardView = (PlayVideoXuanjiCardView) itemView;
			if (bottomFrag != null) {
				cardView.setGoPlayPressedVideo(bottomFrag);
			}
		}
	}

	/**
	 * Holds no view references, and onBindViewHolder leaves it as inflated.
	 */
	class MyViewHolder3 extends RecyclerView.ViewHolder {
		public MyViewHolder3(View itemView) {
			super(itemView);
		}
	}

	/**
	 * 选集、精选的视频条目
	 */
	class MyViewHolder4 extends RecyclerView.ViewHolder {
		ImageView imageView;
		TextView nameView;
		View stripeView;
		FrameLayout titleFrame;
		LinearLayout titleBar;
		RelativeLayout moreTitleBar;
		TextView titleView;
		ImageView moreImageView;

		public MyViewHolder4(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.imageVideo);
			nameView = (TextView) itemView.findViewById(R.id.videoName);
			stripeView = UIUtils.findView(itemView,R.id.tiaoView);
			titleFrame=(FrameLayout)itemView.findViewById(R.id.titleFrame);
			titleBar=(LinearLayout) itemView.findViewById(R.id.titleBar);
			moreTitleBar=(RelativeLayout) itemView.findViewById(R.id.moreTitleBar);
			titleView=(TextView)itemView.findViewById(R.id.title);
			moreImageView=(ImageView) UIUtils.findView(itemView,R.id.moreImageView);
			adjustLayout();
		}

		private void adjustLayout() {
			// Image height comes from the screen width. For getSWidth() 1080, tuiH = 675, (675 -
			// 164) / 4 = 127 by integer division, and 127 * 210 / 280 = 95.25, which rounds to 95.
			int Spx = ScreenUtils.getSWidth();
			int tuiH = Math.round(Spx * 0.625f);
			int itemW = Math.round(
					(Math.round((tuiH-164)/4))*210.0f/280.0f);//按 280:210 的比例算出图片高度

			// The title band gets a fixed height of 110, and the following lines size the stripe,
			// the title text (40), the more icon, the image margins, and the name text (32).
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleFrame.getLayoutParams();
			params.height=ScreenUtils.toPx(110);

			LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) stripeView.getLayoutParams();
			 params1.height = ScreenUtils.toPx(36);
			 params1.width = ScreenUtils.toPx(10);
			 params1.topMargin = ScreenUtils.toPx(40);
			 params1.leftMargin = ScreenUtils.toPx(13);

			LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) titleView.getLayoutParams();
			params2.leftMargin = ScreenUtils.toPx(10);
			params2.topMargin = ScreenUtils.toPx(40);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

			RelativeLayout.LayoutParams params21 = (RelativeLayout.LayoutParams) moreImageView.getLayoutParams();
			params21.topMargin = ScreenUtils.toPx(40);
			params21.rightMargin = ScreenUtils.toPx(13);
			params21.height = ScreenUtils.toPx(40);
			params21.width = ScreenUtils.toPx(40);

			RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			params3.height = itemW;
			params3.leftMargin = ScreenUtils.toPx(13);
			params3.rightMargin = ScreenUtils.toPx(13);
			params3.topMargin = ScreenUtils.toPx(36);
			RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
			params4.height = ScreenUtils.toPx(80);
			params4.leftMargin = ScreenUtils.toPx(13);
			params4.rightMargin = ScreenUtils.toPx(13);
			params4.topMargin = ScreenUtils.toPx(16);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			nameView.setLineSpacing(ScreenUtils.toPx(6),1.0f);        //设置行间距

		}

	}

	/**
	 * Stores the reference without a copy and triggers no refresh, so shown rows change only on a
	 * later notify or rebind.
	 */
	public void setXuanjiDatas(List<LiyueaoyunDataItemListBean> list) {
		this.xuanjiDatas = list;
	}

	/**
	 * Replaces the initial empty list; passing null here would make getItemCount throw.
	 */
	public void setJingxuanDatas(List<LiyueaoyunDataItemListBean> jingxuanDatas) {
		this.jingxuanDatas = jingxuanDatas;
	}
}
