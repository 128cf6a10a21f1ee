/*
 * Card that lays out up to eight video entries under a title bar as two rows of four equal tiles,
 * each tile with an image and a name. setData copies the entries, loads images and names into the
 * slots and hides the unused slots. refreshState later recolours the names against a new vod id
 * without reloading images. Tile clicks go to the item-click listener with the tile's index. The
 * "more" button opens a dialog that receives the full list, the title, the detail info and the
 * current position.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.VideoSetComMoreDialog;

/**
 * 视频组卡片类
 */
@NBSInstrumented
public class VideoSetBaseComCard extends VideoSetBaseCard  implements View.OnClickListener{
	
	/**
	 * 图片数组
	 *
	 */
	private ImageView imageViews[] = new ImageView[8];
	/**
	 * Slot arrays are parallel: index i of the image, name and root arrays belong to the same tile
	 * and to entry i of the list.
	 */
	private TextView  nameViews[] = new TextView[8];
	private View rootViews[] = new View[8];
	private TextView  titleView;
	private View  stripView;
	private View  moreView;
	private View  titleFrame;
	public VideoSetBaseComCard(Context context) {
		this(context, null);
	}

	public VideoSetBaseComCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoSetBaseComCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Views are inflated and sized while the object is being built, so every slot is ready
		// before setData is called.
		findViews();
	}
	
	private void findViews(){
	
		// Inflates the layout straight into this card, so the lookups below search the card's own
		// children.
		View view = View.inflate(getContext(), R.layout.card_set_item_card, this);
		imageViews[0] = (ImageView) view.findViewById(R.id.imageVideo0);
		
		imageViews[1] = (ImageView) view.findViewById(R.id.imageVideo1);
		
		imageViews[2] = (ImageView) view.findViewById(R.id.imageVideo2);
		
		
		imageViews[3] = (ImageView) view.findViewById(R.id.imageVideo3);
		
		imageViews[4] = (ImageView) view.findViewById(R.id.imageVideo4);
		
		imageViews[5] = (ImageView) view.findViewById(R.id.imageVideo5);
		
		imageViews[6] = (ImageView) view.findViewById(R.id.imageVideo6);
		
		imageViews[7] = (ImageView) view.findViewById(R.id.imageVideo7);
		
		
		
		nameViews[0] = (TextView) view.findViewById(R.id.videoName0);
		
		nameViews[1] = (TextView) view.findViewById(R.id.videoName1);
		
		nameViews[2] = (TextView) view.findViewById(R.id.videoName2);
		
		
		nameViews[3] = (TextView) view.findViewById(R.id.videoName3);
		
		nameViews[4] = (TextView) view.findViewById(R.id.videoName4);
		
		nameViews[5] = (TextView) view.findViewById(R.id.videoName5);
		
		nameViews[6] = (TextView) view.findViewById(R.id.videoName6);
		
		nameViews[7] = (TextView) view.findViewById(R.id.videoName7);
		
		
		
		rootViews[0] = view.findViewById(R.id.root0);
		rootViews[1] = view.findViewById(R.id.root1);
		rootViews[2] = view.findViewById(R.id.root2);
		rootViews[3] = view.findViewById(R.id.root3);
		
		rootViews[4] = view.findViewById(R.id.root4);
		rootViews[5] = view.findViewById(R.id.root5);
		rootViews[6] = view.findViewById(R.id.root6);
		rootViews[7] = view.findViewById(R.id.root7);
		
		titleView = (TextView) view.findViewById(R.id.title);
		stripView = view.findViewById(R.id.tiaoView);
		moreView = view.findViewById(R.id.moreImageView);
		titleFrame = view.findViewById(R.id.titleFrame);
		// Sizing and listeners run only after every view above has been looked up, because both
		// read these fields.
		adjustLayout();
		bindListeners();
	}
	
	private void  bindListeners(){
		// The tag stores the slot index, and onClick reads it back as the list position.
		for (int i = 0; i < rootViews.length; i++) {
			rootViews[i].setTag(i);
			rootViews[i].setOnClickListener(this);
		}
		moreView.setOnClickListener(this);
	}
	
	@Override
	public VideoSetCardComInfo getNextInfo(){
        // Same wrap-around lookup as the base class: with ids A, B, C and current B it returns C.
        // It returns null when nothing matches.
        if(mVideoSetCardComInfos != null){
            for(int i=0;i<mVideoSetCardComInfos.size();i++){
		    	if(TextUtils.equals(mVodId, mVideoSetCardComInfos.get(i).getVodId())){
		            VideoSetCardComInfo info = null;
		    		i++;
					if(i<mVideoSetCardComInfos.size()){
						info = mVideoSetCardComInfos.get(i);
					}else{
					    info = mVideoSetCardComInfos.get(0);
					}
					return info;
		    		
		    	}
	        }
        }
		return null;
	}
	
	@Override
	public void setData(String title, List<VideoSetCardComInfo> infos) {
		setCardTitle(title);
		// The title is always updated, but null or empty input keeps the previous entries and slot
		// states.
		if(infos == null || infos.size() < 1){
			return;
		}
		// All entries are kept, even beyond eight, so the more dialog and getNextInfo see the
		// whole list.
		mVideoSetCardComInfos.clear();
		mVideoSetCardComInfos.addAll(infos);
		// Only the first eight entries get a tile: with 10 entries all 8 slots show, and with 3
		// entries slots 3 to 7 are hidden.
		int size = infos.size();
		if (size < 0) {
			size = 0;
		} else if (size > imageViews.length) {
			size = imageViews.length;
		}
		
		for (int i = 0; i < imageViews.length; i++) {	
		    if(i < size){
		        setCheckState(i, TextUtils.equals(mVodId, infos.get(i).getVodId()));
				loadImgUrl(i, infos.get(i).getImgUrl());
				setItemTitle(i, infos.get(i).getTitle());
				setViewVisible(i);
		   }else{//不可见
			   setViewInVisible(i);
		   }
		}
	}
	
	
	@Override
	public void refreshState(String vodId) {
		// Recolours the names only. Visibility follows the stored list, so it matches what setData
		// last showed.
		this.mVodId = vodId;
		int size = mVideoSetCardComInfos.size();
		if (size < 0) {
			size = 0;
		} else if (size > imageViews.length) {
			size = imageViews.length;
		}
		for (int i = 0; i < imageViews.length; i++) {
			if (i < size) {
				setCheckState(i,TextUtils.equals(vodId, mVideoSetCardComInfos.get(i).getVodId()));
				setViewVisible(i);
			} else {
				setViewInVisible(i);
			}
		}
	}
	
	protected void setCardTitle(String title) {
		titleView.setText(title);
	}
	
	protected void setItemTitle(int i, String title){
		nameViews[i].setText(title);
	}
	
	/**
	 * The selected entry's name gets one colour and all others get another. Indexes of eight or
	 * more are ignored.
	 */
	public void setCheckState(int index  , boolean isCheck) {
		if (index < nameViews.length) {
			nameViews[index].setTextColor(getResources().getColor(isCheck ? R.color.result_title_color : R.color.card_view_grid_staggered_text_color3));
		}
	}
	
	private void adjustLayout(){
		// Tile width comes from the small-window video width, less a 36 margin on each side, split
		// into four columns with three 20 gaps. For example, with w 940 and marginX 20, coverW is
		// (940-60)/4 = 220 and coverH is 220*3/4 = 165, so the images are 4:3.
		int w = ScreenUtils.getSmallWindowVideoWidth() - ScreenUtils.toPx(36) * 2;
		int marginX= ScreenUtils.toPx(20);
		int coverW = Math.round((w - marginX*3)/4);
		int coverH = Math.round(coverW *3 / 4);
		for (int i = 0; i < imageViews.length; i++) {
			RelativeLayout.LayoutParams imageParams =(RelativeLayout.LayoutParams) imageViews[i].getLayoutParams();
			imageParams.height = coverH;
			imageParams.width = coverW;
		}
		for (int i = 0; i < nameViews.length; i++) {
			nameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			nameViews[i].setLineSpacing(ScreenUtils.toPx(6), 1.0f);// 设置行间距
		}
		for (int i = 0; i < rootViews.length; i++) {
			LinearLayout.LayoutParams rootViewParams = (LinearLayout.LayoutParams) rootViews[i].getLayoutParams();
			rootViewParams.width = coverW;
			// Slots 0 to 3 form the top row and get a bottom gap above the second row.
			if (i < 4) {
				rootViewParams.bottomMargin = marginX;
			} else {
				rootViewParams.bottomMargin = 0;
			}
			// Slots 3 and 7 end a row, so they have no right gap and the four columns fill w
			// exactly.
			if (i == 3 || i == 7) {
				rootViewParams.rightMargin = 0;
			} else {
				rootViewParams.rightMargin = marginX;
			}
		}
		
		RelativeLayout.LayoutParams titleFrameParams = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
		titleFrameParams.height = ScreenUtils.toPx(72);
		titleFrameParams.bottomMargin = ScreenUtils.toPx(12);
		RelativeLayout.LayoutParams stripfameParams = (RelativeLayout.LayoutParams) stripView.getLayoutParams();
		stripfameParams.height = ScreenUtils.toPx(40);
		stripfameParams.width = ScreenUtils.toPx(10);
		RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
		titleParams.height= ScreenUtils.toPx(40);
		titleParams.leftMargin= ScreenUtils.toPx(12);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		
		RelativeLayout.LayoutParams moreParams = (RelativeLayout.LayoutParams) moreView.getLayoutParams();
		moreParams.height =ScreenUtils.toPx(72);
		moreParams.width = ScreenUtils.toPx(72);
		 
	}

	/**
	 * Loads through the 4:3 image helper, matching the 4:3 image size set in adjustLayout.
	 */
	protected void loadImgUrl(int i, String path){
			GlideTool.loadImage4_3(getContext(), path, imageViews[i]);
	}
	
	/**
	 * GONE removes the tile from the layout, so a hidden slot takes no space and cannot be
	 * clicked.
	 */
	protected void setViewInVisible(int i){
		rootViews[i].setVisibility(View.GONE);
	}
	
	protected void setViewVisible(int i){
		rootViews[i].setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.moreImageView:
			
			showMoreDialog();
			break;
		case R.id.root0:
		case R.id.root1:
		case R.id.root2:
		case R.id.root3:
		case R.id.root4:
		case R.id.root5:
		case R.id.root6:
		case R.id.root7:
			// Only visible tiles can be clicked, and they map to existing entries, so position
			// stays within the list.
			int position = (Integer) v.getTag();
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(this, position , mVideoSetCardComInfos.get(position));
			}
			break;

		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	public void  onItemSelector(int position){
		// The position must be a valid index into the stored list, because get is called on it
		// directly.
		if(mOnItemClickListener != null){
			 mOnItemClickListener.onItemClick(this, position , mVideoSetCardComInfos.get(position));
		}
	}
	
	/**
	 * Does nothing until a FragmentHelper has been set.
	 */
	private void  showMoreDialog(){
		if(mFragmentHelper != null){
			VideoSetComMoreDialog dialog = new VideoSetComMoreDialog();
			Bundle bundle = new Bundle();
			bundle.putString("VodId", mVodId);
			// The list is put in the bundle as a Serializable, so the dialog gets all entries,
			// including those past the eighth.
			bundle.putSerializable("list", (Serializable)mVideoSetCardComInfos);
			bundle.putString("CardTitle", titleView.getText().toString());
			bundle.putSerializable("VideoSetDetailInfo", mVideoSetDetailInfo);
			// If several entries match, the last match sets the position. If none match, the
			// bundle has no "position" key.
			for(int i=0;i<mVideoSetCardComInfos.size();i++){
				if(TextUtils.equals(mVodId, mVideoSetCardComInfos.get(i).getVodId())){
					bundle.putInt("position", i);
				}
			}
			dialog.setArguments(bundle);
			if(mFragmentHelper != null && !dialog.isAdded()){
				mFragmentHelper.showDialog(null, dialog);
			}
			// The listener is attached after showDialog, so it is in place before the user can act
			// in the dialog.
			dialog.setOnVideoSetComMoreDialogListener(new VideoSetBaseComMoreListener(this));
		}
	}
}
