/*
 * Fills a grid with the LiyueaoyunDataItemListBean items given to the constructor, reusing the
 * aixiyou grid item layout for each thumbnail-and-title cell. setItemCheck stores the checked flag
 * on each bean, and onBindViewHolder reads it back to pick the title color, so the flag survives
 * recycling. Image taps go through a TeJiXuanJiClickListener created on every bind. The listener
 * field is set through setOnVodMenuTeJiXuanJiFragmentAdapterListener.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

public class VodMenuTeJiXuanJiFragmentAdapter extends BaseStateAdapter {
    private Context context;
    private List<LiyueaoyunDataItemListBean> items;

    OnVodMenuTeJiXuanJiFragmentAdapterListener listener;

    public VodMenuTeJiXuanJiFragmentAdapter(Context context, List<LiyueaoyunDataItemListBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        LiyueaoyunDataItemListBean bean = items.get(position);
        // An empty title leaves the recycled cell's previous text.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            myViewHolder.textView.setText(bean.getTitle());
        }

        GlideTool.loadImage(context, bean.getImgUrl(), ((MyViewHolder) holder).imageView, R.drawable.icon_gride);
        // Each bind replaces the image's listener with one that holds this adapter, the bind-time
        // position and the bean.
        myViewHolder.imageView.setOnClickListener(new TeJiXuanJiClickListener(this, position,bean));

        // Checked beans get card_view_huati_bg and others get white, the same pair as
        // updateItemViewState.
        myViewHolder.textView.setTextColor(bean.isCheck() ? myViewHolder.textView.getResources().getColor(R.color.card_view_huati_bg) : myViewHolder.textView.getResources().getColor(R.color.white));
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.fragment_vod_menu_aixiyou_grid_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void setItemCheck(int adapterPosition, boolean v) {
        // Writes straight to the bean; the index must lie within items.
        items.get(adapterPosition).setCheck(v);
    }


    public class MyViewHolder extends BaseStateAdapterViewHolder {
        public TextView textView;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) UIUtils.findView(view, R.id.title);
            imageView = (ImageView) UIUtils.findView(view, R.id.image);
            // 456 by 340 goes through toPx, but the 35 text size is used as raw pixels.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(456);
            layoutParams.height = ScreenUtils.toPx(340);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
        }

        @Override
        protected void updateItemViewState(boolean b) {
            // Uses the TextView's own resources, so no context check is needed.
            textView.setTextColor(b ? textView.getResources().getColor(R.color.card_view_huati_bg) : textView.getResources().getColor(R.color.white));
        }

    }


    public interface OnVodMenuTeJiXuanJiFragmentAdapterListener {
        void onClick(View v,int position,LiyueaoyunDataItemListBean bean);
    }

    public void setOnVodMenuTeJiXuanJiFragmentAdapterListener(OnVodMenuTeJiXuanJiFragmentAdapterListener listener) {
        this.listener = listener;
    }


}
