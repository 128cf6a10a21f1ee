/*
 * Shows ranking lists in a RecyclerView, one row per TuiJianPaiHangListInfo that has at least one
 * item; entries with null or empty items are skipped. getItemCount counts the non-empty entries,
 * and getListIndex maps a row back to its list index, which onBindViewHolder passes together with
 * the whole list to the PaiHangItemCard. Every row uses type 14, whose view comes from
 * CardViewFactory, and binding also sets the breadcrumb and a label on the shared TPage.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.card.CardViewFactory;
import wd.android.app.ui.card.MyRecyclerViewHolder;
import wd.android.app.ui.card.PaiHangItemCard;

public class TuiJianPaiHangFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context              context;
    List<TuiJianPaiHangListInfo> listInfos;
    /**
     * Recomputed on every getItemCount call and not read elsewhere in this class.
     */
    private int                  itemCount;
    //导航相关
    private String               breadcrumb;
    private TPage page;

    /**
     * The activity argument is not stored.
     */
    public TuiJianPaiHangFragmentAdapter(Context context, FragmentActivity activity, List<TuiJianPaiHangListInfo> listInfos, String breadcrumb, TPage page) {
        this.context = context;
        this.listInfos = listInfos;
        this.breadcrumb=breadcrumb;
        this.page=page;
    }

    /**
     * Only types 6 and 14 get a view from CardViewFactory; any other type returns null.
     */
    private View createCardView(int type) {
        View v = null;
        switch (type) {
            case 6:
                v = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 14:
                v = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            default:
                break;
        }
        return v;
    }

    @Override
    public int getItemCount() {
        // Example: entries with 3, 0 and 2 items give 2 rows.
        itemCount = 0;
        if (listInfos != null && listInfos.size() > 0) {
            for (int i = 0; i < listInfos.size(); i++) {
                TuiJianPaiHangListInfo info = listInfos.get(i);
                if (info.getItems() != null && info.getItems().size() > 0) {
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 14;
    }

    /**
     * Walks the entries counting only non-empty ones; with item counts [3, 0, 2], row 1 is the
     * second non-empty entry and maps to index 2. If no entry matches, the row number itself is
     * returned.
     */
    private int getListIndex(int position) {
        int count = -1;
        for (int i = 0; i < listInfos.size(); i++) {
            TuiJianPaiHangListInfo info = listInfos.get(i);
            if (info.getItems() != null && info.getItems().size() > 0) {
                count++;
                if (count == position) {
                    return i;
                }
            }
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubViewHolder subHolder = (SubViewHolder) holder;
        View cview = subHolder.getView();
        if (cview instanceof PaiHangItemCard) {
            PaiHangItemCard item = (PaiHangItemCard) cview;
            int index = getListIndex(position);
            item.setData(this.listInfos, index);
            // The same TPage object is changed on every bind, so every card sharing it sees this
            // label in three.
            page.three="排行条目";
            // Row 0 keeps the base breadcrumb; other rows append the title of their own list entry
            // through CBoxAgent.appendCrumb.
            if (position == 0) {
                item.setIBreadcrumb(breadcrumb, page);
            }else {
                item.setIBreadcrumb(CBoxAgent.appendCrumb(breadcrumb, this.listInfos.get(index).getTitle()), page);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubViewHolder(viewType);
    }

    /**
     * Inner rather than static because its one-argument constructor calls the adapter's
     * createCardView, which needs the adapter's context.
     */
    public class SubViewHolder extends MyRecyclerViewHolder {
        View view;
        int  type;

        public SubViewHolder(int type) {
            this(type, createCardView(type));
        }

        public SubViewHolder(int type, View v) {
            super(v);
            this.type = type;
            this.view = v;
        }

        public int getType() {
            return type;
        }

        public View getView() {
            return view;
        }

    }

}
