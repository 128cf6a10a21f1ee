/*
 * Expands or collapses the play list section of the large search result adapter when its "more"
 * control is tapped. The label currently shown on the holder is the only state it reads. If the
 * label equals look_more, playListAdapter.open() is called. Otherwise the list is closed and the
 * label and icon are reset.
 */
package wd.android.app.ui.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

class LookMoreClickListener implements View.OnClickListener {
    final SearchResultFragmentLargeAdapter adapter;
    final RecyclerView.ViewHolder holder;

    LookMoreClickListener(SearchResultFragmentLargeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    /**
     * View.setBackground needs API 16; the annotation only tells lint that this call is expected.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {
        // Any text other than look_more, including shouqi, takes the close branch.
        if (((SearchResultFragmentLargeAdapter.MyViewHolder)holder).getMoreText.getText().equals(adapter.context.getString(R.string.look_more))) {
            adapter.playListAdapter.open();

            // The label and icon switch to shouqi/icon_close only when open() brings the item
            // count up to playCount. If the count falls short, the label stays look_more and the
            // next tap calls open() again.
            if (adapter.playListAdapter.getItemCount() == adapter.playCount) {
                ((SearchResultFragmentLargeAdapter.MyViewHolder)holder).getMoreText.setText(adapter.context.getString(R.string.shouqi));
                ((SearchResultFragmentLargeAdapter.MyViewHolder)holder).getMoreLogo.setBackground(adapter.context.getResources().getDrawable(R.drawable.icon_close));
            }
        } else {
            adapter.playListAdapter.close();
            ((SearchResultFragmentLargeAdapter.MyViewHolder)holder).getMoreText.setText(adapter.context.getString(R.string.look_more));
            ((SearchResultFragmentLargeAdapter.MyViewHolder)holder).getMoreLogo.setBackground(adapter.context.getResources().getDrawable(R.drawable.icon_open));
        }
    }
}
