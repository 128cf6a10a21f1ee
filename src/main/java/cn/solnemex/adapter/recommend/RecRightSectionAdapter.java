/*
 * Binds at most the first four section beans into grid cells, each showing the bean's title and
 * its image loaded by URL through FinalBitmap. getCount caps the number of cells. getView recycles
 * cells through a holder kept as the view's tag. getItem and getItemId return the position itself
 * rather than the bean.
 */
package cn.solnemex.adapter.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vodnew.SectionListBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;

/**   
 * 类描述：推荐-栏目new-右侧栏目适配
 */
public class RecRightSectionAdapter extends MyBaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	
	private FinalBitmap fb;
	
	public RecRightSectionAdapter(Context c){
		mContext = c;
		mInflater = LayoutInflater.from(c);
		// One FinalBitmap per adapter loads every cell image from its URL.
		fb = FinalBitmap.create(mContext);
		
	}
	
	public int getCount() {
		//最多显示4个即可
		if(items==null){
    		return 0;
    	}
    	// Five or more items still yield four cells.
    	if(items.size()<=4){
    		return items.size();
    	}else{
    		return 4;
    	}
    }

    /**
     * Returns the position, not the bean; the bean for a cell is read from items directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	View gridItemView=convertView;
    	GridTitleViewHolder gridItemHolder;
    	if(gridItemView==null){
    		gridItemView = mInflater.inflate(R.layout.rec_right_grid_item, null);
    		gridItemHolder=new GridTitleViewHolder();
    		gridItemHolder.textView = (TextView)gridItemView.findViewById(R.id.label);
        	gridItemHolder.imageView = (RecyclingImageView)gridItemView.findViewById(R.id.ivPic);
        	gridItemHolder.updateTitleTextView = (TextView)gridItemView.findViewById(R.id.tvUpdateTitle1);
    		gridItemView.setTag(gridItemHolder);
    	}else{
    		gridItemHolder=(GridTitleViewHolder)gridItemView.getTag();
    	}    	
    	
    	SectionListBean SectionBean = (SectionListBean) items.get(position);
    	fb.display(gridItemHolder.imageView, SectionBean.getImgUrl());
    	// The update title is always hidden and the image and label always shown, so a recycled
    	// cell gets the same layout whatever it showed before.
    	gridItemHolder.updateTitleTextView.setVisibility(View.GONE);
    	gridItemHolder.imageView.setVisibility(View.VISIBLE);
    	gridItemHolder.textView.setVisibility(View.VISIBLE);
    	gridItemHolder.textView.setText(SectionBean.getTitle());

    	return gridItemView;
    }
    
    /**
     * 存放View的类
     *
     */
    private class GridTitleViewHolder{
    	TextView textView;
    	TextView updateTitleTextView;
    	RecyclingImageView imageView;
    }
}
