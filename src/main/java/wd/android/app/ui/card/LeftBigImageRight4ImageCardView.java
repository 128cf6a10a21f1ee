/*
 * Shows a card with one big image and four smaller ones, each with a title and a type label,
 * filled from one list in the channel info. initView inflates the layout and keeps its content
 * container. loadData looks up the views on each call, fills slot i for each of the first five
 * items, and shows the container only when the list has items. loadData also stores the activity
 * that setLeftBigImageRight4ImageWidthAndHeight later reads to size a layout's height from the
 * screen width, so that method needs loadData to have run first.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.helper.TypeHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;

public class LeftBigImageRight4ImageCardView extends MyBaseCardView {

	/**
	 * Set from loadData's argument, not in a constructor, so it stays null until loadData runs.
	 */
	private Context activity;
	/**
	 * View.inflate with a root attaches the layout to this card and returns that root, so this
	 * field holds the card itself.
	 */
	private View inflatedView;
	private LinearLayout contentLayout;

	public LeftBigImageRight4ImageCardView(Context context) {
		this(context, null);
	}

	public LeftBigImageRight4ImageCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LeftBigImageRight4ImageCardView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The label is hidden with INVISIBLE, keeping its space, when the type is null or empty or
	 * TypeHelper maps it to no text. Otherwise it shows the mapped text over the mapped background
	 * resource. A null view is skipped.
	 */
	private void setTypeLabel(String type, TextView tv) {
		if (tv != null) {
			if (TextUtils.isEmpty(type)) {
				tv.setVisibility(INVISIBLE);
			} else {
				String typeStr = TypeHelper.getType2String(type);
				int typeBackground = TypeHelper.getType2Color(type);
				if (TextUtils.isEmpty(typeStr)) {
					tv.setVisibility(INVISIBLE);
				} else {
					tv.setText(typeStr);
					tv.setBackgroundResource(typeBackground);
					tv.setVisibility(VISIBLE);
				}
			}
		}
	}

	@Override
	public void initView() {
		inflatedView = View.inflate(getContext(),R.layout.card_view_left_big_image_right_4_image, this);
		contentLayout = (LinearLayout)findViewById(this, R.id.LeftBigImageRight4Image);
	}

	@Override
	public void loadData(AllChannelsInfo channelInfo,Activity activity) {
		this.activity = activity;
		// A null info, null list or empty list hides the whole content with GONE, so it takes no
		// space at all.
		if(channelInfo != null && channelInfo.getLeftBigImageRight4ImageList() != null && channelInfo.getLeftBigImageRight4ImageList().size() > 0){

			// Views are looked up on every call. The label ids leftLabel0 to leftLabel4 pair
			// one-to-one with the five image slots in the same order.
			ImageView iv0 = (ImageView)findViewById(inflatedView,R.id.l4_leftLogo);
			ImageView iv1 = (ImageView)findViewById(inflatedView,R.id.l4_rightLogo1);
			ImageView iv2 = (ImageView)findViewById(inflatedView,R.id.l4_rightLogo2);
			ImageView iv3 = (ImageView)findViewById(inflatedView,R.id.l4_rightLogo3);
		    ImageView iv4 = (ImageView)findViewById(inflatedView,R.id.l4_rightLogo4);
			
			TextView tv0 = (TextView)findViewById(inflatedView,R.id.l4_leftTitle);
			TextView tv1 = (TextView)findViewById(inflatedView,R.id.l4_rightTitle1);
			TextView tv2 = (TextView)findViewById(inflatedView,R.id.l4_rightTitle2);
			TextView tv3 = (TextView)findViewById(inflatedView,R.id.l4_rightTitle3);
		    TextView tv4 = (TextView)findViewById(inflatedView,R.id.l4_rightTitle4);
		    
		    TextView label0 = (TextView)findViewById(inflatedView, R.id.l4_leftLabel0);
		    TextView label1 = (TextView)findViewById(inflatedView, R.id.l4_leftLabel1);
		    TextView label2 = (TextView)findViewById(inflatedView, R.id.l4_leftLabel2);
		    TextView label3 = (TextView)findViewById(inflatedView, R.id.l4_leftLabel3);
		    TextView label4 = (TextView)findViewById(inflatedView, R.id.l4_leftLabel4);

			// Item 0 is written without a size check because the condition above guarantees at
			// least one item. Each block below fills slot i only when the list has more than i
			// items, and items past index 4 are not shown.
			tv0.setText(channelInfo.getLeftBigImageRight4ImageList().get(0).getName());
			setTypeLabel(channelInfo.getLeftBigImageRight4ImageList().get(0).getVtype(), label0);
			GlideTool.loadImage(this.activity,channelInfo.getLeftBigImageRight4ImageList().get(0).getImageURL(), iv0,
					R.drawable.icon_gride);
			iv0.setOnClickListener(new LeftBigImageRight4ImageCardViewClickListener1(this));
			if(channelInfo.getLeftBigImageRight4ImageList().size() > 1){
				tv1.setText(channelInfo.getLeftBigImageRight4ImageList().get(1).getName());
				setTypeLabel(channelInfo.getLeftBigImageRight4ImageList().get(1).getVtype(), label1);
				GlideTool.loadImage(this.activity,channelInfo.getLeftBigImageRight4ImageList().get(1).getImageURL(), iv1, R.drawable.icon_gride);
				iv1.setOnClickListener(new LeftBigImageRight4ImageCardViewClickListener2(this));
			}
			if(channelInfo.getLeftBigImageRight4ImageList().size() > 2){
				tv2.setText(channelInfo.getLeftBigImageRight4ImageList().get(2).getName());
				setTypeLabel(channelInfo.getLeftBigImageRight4ImageList().get(2).getVtype(), label2);
				GlideTool.loadImage(this.activity,channelInfo.getLeftBigImageRight4ImageList().get(2).getImageURL(), iv2, R.drawable.icon_gride);
				iv2.setOnClickListener(new LeftBigImageRight4ImageCardViewClickListener3(this));
			}
			if(channelInfo.getLeftBigImageRight4ImageList().size() > 3){
				tv3.setText(channelInfo.getLeftBigImageRight4ImageList().get(3).getName());
				setTypeLabel(channelInfo.getLeftBigImageRight4ImageList().get(3).getVtype(), label3);
				GlideTool.loadImage(this.activity,channelInfo.getLeftBigImageRight4ImageList().get(3).getImageURL(), iv3, R.drawable.icon_gride);
				iv3.setOnClickListener(new LeftBigImageRight4ImageCardViewClickListener4(this));
			}
			if(channelInfo.getLeftBigImageRight4ImageList().size() > 4){
				tv4.setText(channelInfo.getLeftBigImageRight4ImageList().get(4).getName());
				setTypeLabel(channelInfo.getLeftBigImageRight4ImageList().get(4).getVtype(), label4);
				GlideTool.loadImage(this.activity,channelInfo.getLeftBigImageRight4ImageList().get(4).getImageURL(), iv4, R.drawable.icon_gride);
				iv4.setOnClickListener(new LeftBigImageRight4ImageCardViewClickListener5(this));
			}
			contentLayout.setVisibility(VISIBLE);
		}else{
			contentLayout.setVisibility(GONE);
		}
	}
	/**
	 * Changes only the height of the given layout, and a null layout is ignored.
	 */
	public void setLeftBigImageRight4ImageWidthAndHeight(LinearLayout layout) {
		if (layout != null) {
			// Takes half of the screen width left after three px15 gaps, then scales it by 396/706
			// into a height. Example: if getsW gives 1080 and px15 resolves to 15 px, width =
			// (1080 − 45) / 2 = 517 and height = 517 × 396 / 706 = 289, both by integer division.
			// Multiplying before dividing limits the rounding loss to a single step.
			int width = (Utility.getsW((Activity)activity) - 
				activity.getResources().getDimensionPixelSize(R.dimen.px15) * 3) * 1 / 2;
			int item = width * 396 / 706;
			ViewGroup.LayoutParams params = layout.getLayoutParams();
			params.height = item;
			layout.setLayoutParams(params);
		}
	}
}
