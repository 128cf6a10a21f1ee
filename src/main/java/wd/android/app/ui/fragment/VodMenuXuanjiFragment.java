/*
 * Shows an episode list as a four-column vertical grid and marks the episode already flagged as
 * checked. initView builds the grid and its spacing, and initData, which needs recyclerView
 * already set by initView, wraps the list given to the constructor in an adapter. Outside callers
 * then use notifyItemChanged and clearAllSelector to update rows; both do nothing until an adapter
 * exists.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VodMenuXuanjiFragmentAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.inteface.OnVodDialogClickListener;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VodMenuXuanjiFragment extends VodMenuChildFragment {

    List<VodXuanJiVideoListInfo> videoList;

    private RecyclerView recyclerView;

    private VodMenuXuanjiFragmentAdapter adapter;
    private VodXuanJiVideoSetInfo videoSet;

    OnVodDialogClickListener dialogClickListener;
    private OnVodDialogClickListener defaultDialogClickListener = new VodMenuXuanjiDialogListener(this);

    /**
     * Adapter callbacks go to a listener object that holds a reference to this fragment.
     */
    private VodMenuXuanjiFragmentAdapter.OnVodMenuXuanjiFragmentAdapterListener adapterListener = new VodMenuXuanjiAdapterListener(this);

    public VodMenuXuanjiFragment(VodXuanJiVideoSetInfo videoSet, List<VodXuanJiVideoListInfo> list) {
        this.videoSet = videoSet;
        videoList = list;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vod_menu_xuanji_grid;
    }

    @Override
    public void initData(Bundle bundle) {
        // A null or empty list leaves the grid with no adapter, so the later update methods skip
        // their work.
        if (videoList != null && videoList.size() >= 1) {
            adapter = new VodMenuXuanjiFragmentAdapter(videoList);
            adapter.setRecyclerView(recyclerView);
            adapter.setOnVodMenuXuanjiFragmentAdapterListener(adapterListener);
            // The loop does not stop at the first match: if several items are checked, the last
            // one becomes the selected position, e.g. checks at 2 and 5 select 5.
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).isCheck()) {
                    adapter.setSelectorPosition(i);
                }
            }
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Spacing of 20 dp, converted to pixels, for the same column count of 4 that the layout
        // manager uses.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(UIUtils.dipToPx(getContext(), 20.0f), 4);
        itemDecoration.setTop(true);
        recyclerView.addItemDecoration(itemDecoration);

        // The cast needs the RecyclerView's parent in the layout to be a FrameLayout; the margins
        // come from ScreenUtils.toPx on fixed design values.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(100);
        params.rightMargin = ScreenUtils.toPx(90);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter present) {
        // No presenter: this fragment only displays the list it was given.
        return null;
    }

    public void notifyItemChanged(int position) {
        // Out-of-range positions are dropped, e.g. position 4 with 4 items is ignored rather than
        // passed to the adapter.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void clearAllSelector(){
        if (adapter != null){
            adapter.clearAllSelector();
        }
    }

    public void setOnVodDialogClickListener(OnVodDialogClickListener listener) {
        dialogClickListener = listener;
    }
}
