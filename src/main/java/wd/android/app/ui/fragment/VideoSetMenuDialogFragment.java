/*
 * Shows one menu tab's videos in a vertical RecyclerView whose adapter is given the current vod
 * id; the list and that id come in through the newInstance arguments, and initData builds the
 * adapter on the RecyclerView made in initView. A scroll listener passed to setOnScrollListener is
 * attached only in initView, so it has to be set before the view is created. As an Observer it
 * takes a new vod id from a VideoSetDetailInfo update and redraws the list.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetMenuDialogFragmentAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoSetMenuDialogFragment extends VodMenuChildFragment implements Observer {
    private RecyclerView recyclerView;
    private VideoSetMenuDialogFragmentAdapter adapter;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The list is cast to Serializable, so a list type that is not serializable fails here; the
     * vod id is stored under the "bindType" key.
     */
    public static VideoSetMenuDialogFragment newInstance(List<VideoSetCardComInfo> jinXuanVideoInfo, String vodId) {
        VideoSetMenuDialogFragment fragment = new VideoSetMenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", (Serializable) jinXuanVideoInfo);
        args.putString("bindType", vodId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Returns no presenter; the list is driven by the arguments alone.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vod_menu_jingxuan_grid;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the arguments set by newInstance and the recyclerView made in initView.
        List<VideoSetCardComInfo> data = (List<VideoSetCardComInfo>) getArguments().getSerializable("accountData");
        String vodId = getArguments().getString("bindType");

        adapter = new VideoSetMenuDialogFragmentAdapter(mActivity);
        adapter.setVodId(vodId);
        adapter.setData(data);
        // Item clicks go to a listener bound to this fragment.
        adapter.setOnVodMenuJingXuanFragmentAdapterListener(new VideoSetMenuFragmentItemListener(this));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(rootView, R.id.recyclerView);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing in toPx units: the first item gets a 36 top gap, every item a 48 bottom
                // gap except the last, which gets 72, and all get 36 on the left and right; with
                // one item both the top gap and the 72 bottom gap apply.
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                int itemCount = parent.getAdapter().getItemCount();

                if (childLayoutPosition == 0) {
                    outRect.top = ScreenUtils.toPx(36);
                }

                if (childLayoutPosition == itemCount - 1) {
                    outRect.bottom = ScreenUtils.toPx(72); //最后一个
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }

                outRect.right = ScreenUtils.toPx(36);
                outRect.left = ScreenUtils.toPx(36);
            }
        });

        recyclerView.getLayoutParams().width = ScreenUtils.toPx(528);

        // A listener set after this point is never attached.
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        scrollListener = onScrollListener;
    }

    /**
     * Only updates from VideoSetDetailInfo are handled; data is taken as the new vod id, and
     * updates arriving before initData built the adapter are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if(observable instanceof VideoSetDetailInfo){
            if(adapter != null){
                adapter.setVodId((String)data);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
