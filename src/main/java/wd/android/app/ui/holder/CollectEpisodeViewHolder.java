/*
 * Shows one collected on-demand series as a portrait poster with its name and, in edit mode, a
 * check mark. The poster comes from the collection's logo. If there is none, the holder asks the
 * video-list URL for the first item, and EpisodeImageListener fills the image. adjustLayout sizes
 * each poster so that four fit across four fifths of the screen. Check-mark clicks go to
 * CollectEpisodeClickListener and row clicks to CollectEpisodeClickListener2.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;
import com.valtazo.greendao.dbean.Collect;

import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

/**
 * 点播剧的ViewHolder
 */
public class CollectEpisodeViewHolder extends BaseViewHolder {
    ImageView episodeImage;
    TextView episodeName;
    Context context;
    ImageView editView;
    LinearLayout container;

    public CollectEpisodeViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder getInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_collect_episode_layout, parent, false);
        return new CollectEpisodeViewHolder(view);
    }

    @Override
    void bindViews(View view) {
        context = view.getContext();
        episodeImage = (ImageView) view.findViewById(R.id.iv_episode_pic);
        editView = (ImageView) view.findViewById(R.id.iv_edit_view);
        episodeName = (TextView) view.findViewById(R.id.tv_episode_name);
        container = (LinearLayout) view.findViewById(R.id.episode_item_ll);
    }

    @Override
    void adjustLayout() {
        // Width for four columns: four fifths of the screen, minus toPx(100) twice and toPx(100)
        // three times, divided by 4. With a 1920-px width and toPx(100) returning 100, that is
        // (1536 - 200 - 300) / 4 = 259.
        int itemWidth = (ScreenUtils.getSWidth() * 4 / 5 - ScreenUtils.toPx(100) * 2 - ScreenUtils.toPx(100) * 3) / 4;
        // The cast requires the container to be the item's root view inside the RecyclerView;
        // otherwise the cast fails.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.toPx(60);
        layoutParams.rightMargin = ScreenUtils.toPx(50);
        layoutParams.leftMargin = ScreenUtils.toPx(50);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) episodeImage.getLayoutParams();
        // The height is 1.2 times the width, truncated: 259 × 1.2 = 310.8, which gives 310, so
        // posters are taller than they are wide.
        ll.height = (int) (itemWidth * 1.2);
        ll.width = itemWidth;
        RelativeLayout.LayoutParams editParm = (RelativeLayout.LayoutParams) editView.getLayoutParams();
        editParm.height = ScreenUtils.toPx(50);
        editParm.width = ScreenUtils.toPx(50);
        editParm.topMargin = ScreenUtils.toPx(20);
        episodeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        LinearLayout.LayoutParams namep = (LinearLayout.LayoutParams) episodeName.getLayoutParams();
        namep.topMargin = ScreenUtils.toPx(20);
    }

    @Override
    void initListeners() {

    }

    /**
     * Requests the series' first list entry by vsid, with p=1 and n=1, for a poster when the
     * collection has no logo. The reply goes to EpisodeImageListener together with the target
     * image view.
     */
    public void requestLanmuItemDate(String lanmuId, ImageView imageView) {
        if (TextUtils.isEmpty(UrlData.vlist_url)) {
            GlideTool.loadImage_16_9(context, "", imageView);
        }
        // The request is sent even when vlist_url is empty, just after the empty-address load
        // above.
        HttpUtil.exec(UrlData.vlist_url + "&p=1&n=1&g=1&" + "vsid=" + lanmuId, new EpisodeImageListener(this, imageView), true, false);
    }

    public void setData(Collect data, boolean isEditable, final OnCollectEpiEditListener listener) {
        // A null entry leaves the recycled row's old contents in place.
        if (data == null) {
            return;
        }
        episodeName.setText(data.getObject_title());
        String object_logo = data.getObject_logo();
        if (TextUtils.isEmpty(object_logo))
            requestLanmuItemDate(data.getObject_id(), episodeImage);
        else
            GlideTool.loadImage4_5(context, object_logo, episodeImage);
        if (isEditable) {
            editView.setVisibility(View.VISIBLE);
            // The tick is reset from isSelected() on each bind, because the holder is recycled.
            if (data.isSelected()) {
                editView.setImageResource(R.drawable.check);
            } else {
                editView.setImageResource(R.drawable.uncheck);
            }
            editView.setOnClickListener(new CollectEpisodeClickListener(this, listener, data));
        } else {
            editView.setVisibility(View.GONE);
        }
        // The row listener gets isEditable, so it can tell a tap in edit mode from one in normal
        // mode.
        itemView.setOnClickListener(new CollectEpisodeClickListener2(this, isEditable, data));
    }

    public interface OnCollectEpiEditListener {
        void onEdit();
    }
}
