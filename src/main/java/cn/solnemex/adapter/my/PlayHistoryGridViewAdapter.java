/*
 * Shows play-history records in a grid, one item per record with its title, a watched-progress
 * line and a delete button whose visibility follows a flag set from outside. getView binds each
 * record and wires the delete button to deleteViewListItem. That method first shrinks the clicked
 * item with a 200 ms animation. Only when the animation ends does it delete the record from the
 * database by its pid, drop it from items, refresh the grid and fire the optional callback. items,
 * inherited from MyBaseAdapter, is the one list read by getCount, getView and the deletion path.
 */
package cn.solnemex.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.beans.db.HisRecordDbBean;
import cn.solnemex.db.HisRecordDao;

public class PlayHistoryGridViewAdapter extends MyBaseAdapter {

    /**
     * Read on each getView, so a change shows only once the grid rebinds its items.
     */
    private boolean mIsCanDeleteItem = false ;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Length in milliseconds of the collapse animation that runs before a record is deleted.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Optional; while null, deletions finish without notifying anyone.
     */
    private DeleteAdapterItemCallback mDeleteItemCallback;

    public PlayHistoryGridViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setDeleleItemProperty(boolean property) {
        mIsCanDeleteItem = property;
    }

    public void setDeleteItemCallback(DeleteAdapterItemCallback deleteItemCallback) {
        mDeleteItemCallback = deleteItemCallback;
    }

    /**
     * Per-item view cache stored as the item view's tag; mNeedInflate turns true once that item
     * has been animated away.
     */
    private static class ViewHolder{
        TextView mPlayMvTitleTextView;
        TextView mPlayMvTimeTextView;
        ImageButton mPlayImageButton;
        ImageButton mDeleteItemImageButton;
        boolean mNeedInflate;
    }

    private void setViewHolder(View convertView){
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.mPlayMvTitleTextView = (TextView) convertView.findViewById(R.id.play_movie_title_text_view);
        viewHolder.mPlayMvTimeTextView = (TextView) convertView.findViewById(R.id.play_movie_time_text_view);
        viewHolder.mPlayImageButton = (ImageButton)convertView.findViewById(R.id.play_movie_image_button);
        viewHolder.mDeleteItemImageButton = (ImageButton)convertView.findViewById(R.id.item_delete_image_button);
        viewHolder.mNeedInflate = false;
        convertView.setTag(viewHolder);
    }

    /**
     * Called on a delete-button click with the position captured when the item was bound and that
     * bound view, whose tag must be a ViewHolder.
     */
    private void deleteViewListItem(final int position, final View viewItem) {
        final HisRecordDbBean hdb = (HisRecordDbBean) items.get(position);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                // The record was read at the click, so a removal that ends first cannot shift it.
                HisRecordDao hisDao = new HisRecordDao(mContext);
                hisDao.deleteInfo(hdb.getPid());
                hisDao.close();
                // Removes by object through equals rather than by index.
                items.remove(hdb);
                ViewHolder holder = (ViewHolder) viewItem.getTag();
                // Marks the collapsed view as stale before the grid rebinds.
                holder.mNeedInflate = true;
                notifyDataSetChanged();

                if (null != mDeleteItemCallback) {
                    mDeleteItemCallback.onDeleteItemCallback();
                }
            }
        };

        final int itemHeight = viewItem.getMeasuredHeight();//此处需注意，若GridView的的acitivity在oncreate时就在viewItem.setVisibility(View.GONE);，则获取的高度必然为0

        // Collapses the item linearly: each frame sets the height to itemHeight minus that
        // fraction of it, so with itemHeight 120 and interpolatedTime 0.25 the height becomes 120
        // - 30 = 90. At exactly 1 the view is set to GONE instead of height 0.
        Animation animation = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    viewItem.setVisibility(View.GONE);
                } else {
                    viewItem.getLayoutParams().height = itemHeight -
                            (int) (itemHeight * interpolatedTime);
                    viewItem.requestLayout();
                }
            }

            // Returning true tells the animation framework that the view's bounds change while it
            // runs, so layout is redone each frame.
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The database and list work waits for the end of the collapse, so the record stays in
        // items while the animation plays.
        animation.setAnimationListener(animationListener);
        animation.setDuration(ANIMATION_DURATION);

        viewItem.startAnimation(animation);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View viewItem;
        ViewHolder viewHolder;
        // Both the fresh and the recycled paths inflate a new item layout and attach a new holder,
        // so every returned view starts with mNeedInflate false.
        if (convertView == null) {// if it's not recycled, initialize some attributes
            viewItem = mLayoutInflater.inflate(R.layout.play_history_grid_view_item,null);
            setViewHolder(viewItem);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(true == viewHolder.mNeedInflate) {
                viewItem = mLayoutInflater.inflate(R.layout.play_history_grid_view_item,null);
                setViewHolder(viewItem);
            }else {
                viewItem = mLayoutInflater.inflate(R.layout.play_history_grid_view_item, null);
                setViewHolder(viewItem);
            }
        }

        viewHolder = (ViewHolder) viewItem.getTag();
        final View viewRemoval = viewItem;

        // A new listener per bind captures this call's position and view, so a click deletes the
        // record bound here.
        viewHolder.mDeleteItemImageButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                deleteViewListItem(position,viewRemoval);
            }
        });

        // INVISIBLE rather than GONE keeps the button's space, so the texts do not shift when
        // delete mode toggles.
        if (true == mIsCanDeleteItem) {
            viewHolder.mDeleteItemImageButton.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mDeleteItemImageButton.setVisibility(View.INVISIBLE);
        }

        if (null != items) {
            HisRecordDbBean hisRecordBean = (HisRecordDbBean) items.get(position);
            viewHolder.mPlayMvTitleTextView.setText(hisRecordBean.getVideoTitle());
            // The time is in milliseconds and integer division by 60000 gives whole minutes. For
            // example, 150000 gives 2 and uses the guan_kan_dao format, 30000 gives 0 and uses
            // guan_kan_dao_lower, and any negative value shows yi_kan_wan.
            int time = hisRecordBean.getTime();
            if (time > -1) {
                int tempTime = time / (1000 * 60);
                if (tempTime >= 1) {
                    viewHolder.mPlayMvTimeTextView.setText(String.format(mContext.getResources().getString(R.string.guan_kan_dao), tempTime));
                } else {
                    viewHolder.mPlayMvTimeTextView.setText(String.format(mContext.getResources().getString(R.string.guan_kan_dao_lower), tempTime));
                }
            } else {
                viewHolder.mPlayMvTimeTextView.setText(R.string.yi_kan_wan);
            }
        }
        return viewItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return null==items?0:items.size();
    }
}
