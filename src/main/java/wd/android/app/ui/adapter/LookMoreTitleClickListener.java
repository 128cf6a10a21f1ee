/*
 * Expands or collapses the channel section of the large search result adapter when the title row's
 * "more" control is tapped. The holder's current label decides the direction: look_more calls
 * topAdapter.open(), and anything else closes the section. This mirrors the play list toggle but
 * works on topAdapter, channelCount and MyViewTitleHolder.
 */
package wd.android.app.ui.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

class LookMoreTitleClickListener implements View.OnClickListener {
    final SearchResultFragmentLargeAdapter adapter;
    final RecyclerView.ViewHolder holder;

    LookMoreTitleClickListener(SearchResultFragmentLargeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    /**
     * View.setBackground needs API 16; the annotation only tells lint that this call is expected.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {

        if (((SearchResultFragmentLargeAdapter.MyViewTitleHolder)holder).getMoreText.getText().equals(adapter.context.getString(R.string.look_more))) {
            adapter.topAdapter.open();

            // The label switches to shouqi only once topAdapter shows all channelCount items.
            // Until then it stays look_more, so the next tap calls open() again.
            if (adapter.topAdapter.getItemCount()==adapter.channelCount){
                ((SearchResultFragmentLargeAdapter.MyViewTitleHolder)holder).getMoreText.setText(adapter.context.getString(R.string.shouqi));
                ((SearchResultFragmentLargeAdapter.MyViewTitleHolder)holder).getMoreLogo.setBackground(adapter.context.getResources().getDrawable(R.drawable.icon_close));
            }
        } else {
            // Closing always restores the look_more label and the icon_open background, whatever
            // count was reached.
            adapter.topAdapter.close();
            ((SearchResultFragmentLargeAdapter.MyViewTitleHolder)holder).getMoreText.setText(adapter.context.getString(R.string.look_more));
            ((SearchResultFragmentLargeAdapter.MyViewTitleHolder)holder).getMoreLogo.setBackground(adapter.context.getResources().getDrawable(R.drawable.icon_open));
        }
    }
}
