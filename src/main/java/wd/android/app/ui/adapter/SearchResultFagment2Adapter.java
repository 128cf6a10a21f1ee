/*
 * Decides which result sections a search page lists: channels, video sets (the playLists) and
 * plays (the infos), in that fixed order. A section appears only when its list is non-null and
 * non-empty. getItemCount counts those sections, and getItemViewType gives each position the type
 * of the matching present section. The lists are stored by reference when the adapter is built and
 * are not replaced afterwards.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;

public class SearchResultFagment2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The ordinals serve as view types, and ITEM_CHANNEL's 0 is also getItemViewType's fallback
     * value.
     */
    public enum ITEM_TYPE {
        ITEM_CHANNEL,
        TEM_VIDEOSET,
        ITEM_PLAYS
    }

    private List<SearchResultInfo> infos;
    private List<SearchResultPlayListBean> playLists;
    private List<SearchResultFragmentChannelBean> channels;

    private LayoutInflater inflater;
    private Context context;

    public SearchResultFagment2Adapter(Context mContext,List<SearchResultInfo> infos,List<SearchResultPlayListBean> playLists,List<SearchResultFragmentChannelBean> channels) {
        context = mContext;
        inflater = LayoutInflater.from(context);
        this.infos = infos;
        this.playLists = playLists;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        // The count is the number of non-empty lists, from 0 to 3. For example, no channels, 5
        // play lists and 2 infos give 2.
        if(channels==null || channels.size()==0){
            if(playLists==null || playLists.size()==0){
                if(infos!=null && infos.size()>0){
                    return 1;
                }

                return 0;


            }else if(playLists.size()>0){
                if(infos!=null && infos.size()>0){
                    return 2;
                }
                return 1;


            }
        }else if(channels!=null && channels.size()>0){
            if(playLists==null || playLists.size()==0){
                if(infos!=null && infos.size()>0){
                    return 2;
                }
                return 1;
            }else if(playLists!=null && playLists.size()>0){
                if(infos!=null && infos.size()>0){
                    return 3;
                }
                return 2;
            }

        }
        // Reached only through branches that already return, so any path arriving here yields no
        // rows.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 takes the first non-empty list in the order channels, play lists, infos.
        if(position==0){
            if(channels!=null && channels.size()>0){
                return SearchResultFagment2Adapter.ITEM_TYPE.ITEM_CHANNEL.ordinal();
            }else if(playLists!=null && playLists.size()>0){
                return SearchResultFagment2Adapter.ITEM_TYPE.TEM_VIDEOSET.ordinal();
            }else if(infos!=null && infos.size()>0){
                return SearchResultFagment2Adapter.ITEM_TYPE.ITEM_PLAYS.ordinal();
            }


        }



        // Position 1 is the video set section only when both channels and play lists are present.
        // Otherwise it is the plays section, as with no channels, some play lists and some infos.
        if(position==1){
            if(channels!=null && channels.size()>0 && playLists!=null && playLists.size()>0){
                return SearchResultFagment2Adapter.ITEM_TYPE.TEM_VIDEOSET.ordinal();
            }else if(infos!=null && infos.size()>0){
                return SearchResultFagment2Adapter.ITEM_TYPE.ITEM_PLAYS.ordinal();
            }
        }

        // A third row exists only when all three lists are non-empty, and it is always the plays
        // section.
        if(position==2){
            if(infos!=null && infos.size()>0){
                return SearchResultFagment2Adapter.ITEM_TYPE.ITEM_PLAYS.ordinal();
            }
        }

        // Positions that match no present section fall back to 0, the ITEM_CHANNEL ordinal.
        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }


    /**
     * Keeps only the item view and no child views.
     */
    public class SubViewHolder extends RecyclerView.ViewHolder{

        public SubViewHolder(View itemView) {
            super(itemView);
        }
    }



    }
