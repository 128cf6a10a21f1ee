/*
 * Fills a grid with the AxiyouVideoDataBean items passed to the constructor, and each cell shows a
 * thumbnail over a title. The checked flag lives on each bean: setItemCheck writes it and
 * onBindViewHolder reads it to color the title, so the highlight survives view recycling. Taps are
 * handled on the image only, through a VodMenuAiXiYouClickListener built on every bind.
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

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.inteface.OnVodDialogClickListener;
import wd.android.util.util.UIUtils;

public class VodMenuAiXiYouFragmentAdapter extends BaseStateAdapter {
    private Context context;
    private List<AxiyouVideoDataBean> items;

    OnVodDialogClickListener clickListener;

    public VodMenuAiXiYouFragmentAdapter(Context context, List<AxiyouVideoDataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        AxiyouVideoDataBean bean = items.get(position);
        // An empty title keeps the text the recycled cell had before.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            myViewHolder.textView.setText(bean.getTitle());
        }

        GlideTool.loadImage(context, bean.getThumbpath(), ((MyViewHolder) holder).imageView, R.drawable.icon_gride);
        // A fresh listener per bind replaces the one on a recycled image and captures this bind's
        // position and bean.
        myViewHolder.imageView.setOnClickListener(new VodMenuAiXiYouClickListener(this, position,bean));

        // Checked items get card_view_huati_bg and others get white, matching updateItemViewState.
        myViewHolder.textView.setTextColor(bean.isCheck() ? myViewHolder.textView.getResources().getColor(R.color.card_view_huati_bg) : myViewHolder.textView.getResources().getColor(R.color.white));
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.fragment_vod_menu_aixiyou_grid_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void setItemCheck(int adapterPosition, boolean v) {
        // adapterPosition must be a valid index into items, or get throws
        // IndexOutOfBoundsException.
        items.get(adapterPosition).setCheck(v);
    }

    public class MyViewHolder extends BaseStateAdapterViewHolder {
        public TextView textView;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) UIUtils.findView(view, R.id.title);
            imageView = (ImageView) UIUtils.findView(view, R.id.image);
            // The image is sized 456 by 340 through ScreenUtils.toPx, while the text size below is
            // a fixed 35 pixels not passed through toPx.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(456);
            layoutParams.height = ScreenUtils.toPx(340);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
        }

        @Override
        protected void updateItemViewState(boolean b) {
            // true picks card_view_huati_bg and false picks white, the same pair onBindViewHolder
            // uses.
            textView.setTextColor(b ? textView.getResources().getColor(R.color.card_view_huati_bg) : textView.getResources().getColor(R.color.white));
        }
    }


    public void setOnVodDialogClickListener(OnVodDialogClickListener listener) {
        this.clickListener = listener;
    }
}
