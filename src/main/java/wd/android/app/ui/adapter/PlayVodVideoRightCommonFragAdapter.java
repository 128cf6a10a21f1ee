/*
 * Builds a mixed list for the right-hand vod panel: an optional description row (type 0) followed
 * by one recommendation row (type 1) per VodXuanJiVideoSetZeroInfo. setData records each row's
 * type in viewTypes and, in typeOffsets, the row where each type's rows start. getItemCount,
 * getItemViewType and onBindViewHolder all read these two structures. A type-1 row's set index is
 * its position minus the type-1 offset. Each holder sizes its children with ScreenUtils.toPx when
 * created, and recommendation clicks go through VodSetItemClickListener with the set index.
 */
package wd.android.app.ui.adapter;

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

import java.util.List;
import java.util.Map;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class PlayVodVideoRightCommonFragAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference, not copied. Indices into it come from row positions minus
     * typeOffsets.get(1), so it must keep its size while its rows are shown.
     */
    List<VodXuanJiVideoSetZeroInfo> sets;

    private PlayVodVideoRightDescribeBean describeBean;

    /**
     * One entry per row, in display order, holding that row's view type (0 or 1); its size is the
     * item count.
     */
    private List<Integer> viewTypes = ObjectUtil.newArrayList() ;
    /**
     * Maps a view type to the index of its first row. A key exists only if setData added rows of
     * that type, and typeOffsets.get(1) is read only for type-1 rows, which exist only after that
     * key is put.
     */
    private Map<Integer , Integer> typeOffsets = ObjectUtil.newHashMap() ;

    public static interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickLitener itemClickListener;

    public PlayVodVideoRightCommonFragAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {

        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    public boolean isBriefDescribe(){
        if (describeBean != null && !TextUtils.isEmpty(describeBean.getBrief())) {
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        // Type 0 binds the single describeBean. Type 1 converts the row to a set index: with a
        // description row and three sets, viewTypes is [0, 1, 1, 1], the type-1 offset is 1, and
        // row 2 binds sets.get(1).
        switch (viewTypes.get(position)){
            case 0 :
                ((MyViewHolder1) holder).bindData(describeBean );
                break ;
            case 1 :
                ((MyViewHolder2) holder).bindData(sets.get(position - typeOffsets.get(1))) ;
                break ;
            default:
                break;

        }

    }

    /**
     * viewTypes only ever holds 0 or 1, so this adapter never requests a type that falls to the
     * null default.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder = null ;
        switch (viewType){
            case 0 :
                holder = new MyViewHolder1(
                        inflater.inflate(R.layout.play_vod_video_right_describe_item_layout,
                                parent, false)) ;
                break ;

            case 1 :
                holder = new MyViewHolder2(
                        inflater.inflate(R.layout.play_video_right_tuijian_item,
                                parent, false)) ;
                break ;
            default:
                break;

        }
        return holder ;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener)
    {
        this.itemClickListener = onItemClickLitener;
    }

    /**
     * The description row is added only when the bean has both a non-empty title and a non-empty
     * brief, and set rows only when the list is non-empty. Each offset is viewTypes.size() just
     * before that type's rows are added.
     */
    public void setData(PlayVodVideoRightDescribeBean describeBean , List<VodXuanJiVideoSetZeroInfo> sets){
        this.describeBean = describeBean ;
        this.sets = sets ;

        if (this.describeBean != null && !TextUtils.isEmpty(describeBean.getTitle()) && !TextUtils.isEmpty(describeBean.getBrief())){
            typeOffsets.put(0 , viewTypes.size()) ;
            viewTypes.add(0) ;
        }
        if (sets != null && sets.size() > 0){
            typeOffsets.put(1 , viewTypes.size()) ;
            for (int i = 0 ; i < this.sets.size() ; i++){
                viewTypes.add(1) ;
            }
        }
    }

    /**
     * Description row: a header bar, the title text, and the brief placed in two text views,
     * videoDesc and videoDescAll, plus a menu icon.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView brief;
        TextView titleDesc;
        TextView videoDesc;
        TextView videoDescAll;
        ImageView menuImage;
        View line;

        private final View titleRoot;
        final View lineView;

        public MyViewHolder1(View itemView) {
            super(itemView);

            brief = (TextView) itemView.findViewById(R.id.jianjie);
            titleDesc = (TextView) itemView.findViewById(R.id.titleDescrition);
            videoDesc = (TextView) itemView.findViewById(R.id.videoDescrition);
            videoDescAll = (TextView) itemView.findViewById(R.id.videoDescritionAll);
            menuImage = (ImageView) itemView.findViewById(R.id.menuImageView);
            line = (View) itemView.findViewById(R.id.line);
            titleRoot = (View) itemView.findViewById(R.id.title_root);
            lineView = itemView.findViewById(R.id.lineView);

            adjustLayout() ;
        }
        private void adjustLayout(){
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) titleRoot.getLayoutParams();
            p.height = ScreenUtils.toPx(72) ;
            p.bottomMargin = ScreenUtils.toPx(18) ;

            RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) line.getLayoutParams();
            p2.height = ScreenUtils.toPx(40) ;
            p2.width = ScreenUtils.toPx(10) ;

            RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) brief.getLayoutParams();
            p3.leftMargin = ScreenUtils.toPx(12) ;
            brief.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            RelativeLayout.LayoutParams p4 = (RelativeLayout.LayoutParams) menuImage.getLayoutParams();
            p4.height = ScreenUtils.toPx(72) ;
            p4.width = ScreenUtils.toPx(72) ;
            menuImage.setPadding(ScreenUtils.toPx(12), 0, ScreenUtils.toPx(12), 0);

            LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) titleDesc.getLayoutParams();
            p5.bottomMargin = ScreenUtils.toPx(20) ;

            titleDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            videoDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            videoDescAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            p = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            p.height = ScreenUtils.toPx(2) ;
            p.bottomMargin = ScreenUtils.toPx(34) ;
        }
        /**
         * Empty fields show 无 instead. The icon follows videoDescAll's visibility at bind time: up
         * when it is visible, down otherwise.
         */
        public void bindData(PlayVodVideoRightDescribeBean describeBean){
            titleDesc.setText((!TextUtils.isEmpty(describeBean.getTitle()))?describeBean.getTitle():"无");
            videoDesc.setText((!TextUtils.isEmpty(describeBean.getBrief()))?describeBean.getBrief():"无");
            videoDescAll.setText((!TextUtils.isEmpty(describeBean.getBrief()))?describeBean.getBrief():"无");
            menuImage.setImageResource(videoDescAll.getVisibility() == View.VISIBLE ? R.drawable.xiaochaungye_up : R.drawable.xiaochaungye_down);
            menuImage.setOnClickListener(new VodRightExpandClickListener(this));
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {
        final PlayVodVideoRightCommonFragAdapter adapter = PlayVodVideoRightCommonFragAdapter.this;
        TextView title;
        TextView videoName;
        ImageView videoImage;
        TextView videoDesc;
        LinearLayout topLayout;
        View line;

        public MyViewHolder2(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            videoName = (TextView) itemView.findViewById(R.id.videoName);
            videoImage = (ImageView) itemView.findViewById(R.id.imageVideo);
            videoDesc = (TextView) itemView.findViewById(R.id.videoDesc);
            topLayout = (LinearLayout) itemView.findViewById(R.id.topLin);
            line = (View) itemView.findViewById(R.id.line);

            adjustLayout();
        }
        private void adjustLayout(){
            Math.round(ScreenUtils.getSWidth() * 0.375f) ;
            RelativeLayout.LayoutParams le = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            le.height = ScreenUtils.toPx(72) ;
            le.bottomMargin = ScreenUtils.toPx(20) ;

            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) line.getLayoutParams();
            ll.height = ScreenUtils.toPx(40) ;
            ll.width = ScreenUtils.toPx(10) ;

            LinearLayout.LayoutParams le3 = (LinearLayout.LayoutParams) title.getLayoutParams();
            le3.leftMargin = ScreenUtils.toPx(12) ;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            RelativeLayout.LayoutParams le4 = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
            le4.width = ScreenUtils.toPx(336) ;
            le4.height = ScreenUtils.toPx(252) ;

            LinearLayout.LayoutParams le5 = (LinearLayout.LayoutParams) videoName.getLayoutParams();
            le5.leftMargin = ScreenUtils.toPx(20) ;
            videoName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        }
        /**
         * Reads the set through its own index, getAdapterPosition minus the type-1 offset, which
         * matches the index onBindViewHolder used to pick info.
         */
        public void bindData(VodXuanJiVideoSetZeroInfo info){
            int position = getAdapterPosition() - typeOffsets.get(1) ;
            // Only the first recommendation row shows the header bar, so the section title appears
            // once, above the recommendations.
            if (position == 0){
                topLayout.setVisibility(View.VISIBLE);
            }else {
                topLayout.setVisibility(View.GONE);
            }
            videoName.setText(sets.get(position).getName());
            videoDesc.setText(sets.get(position).getDesc());
            GlideTool.loadImage4_3(context, sets.get(position).getImg(), videoImage);
            // The click listener is built with the set index rather than the adapter position.
            itemView.setOnClickListener(new VodSetItemClickListener(this, position));
        }
    }
}
