/*
 * Builds the episode grid shown under a playing video and reports the loaded lists to the host
 * activity. initData picks a flow from currentInfo. vType "6" loads one teji list, and vType "5"
 * loads an aixiyou list and then its jingxuan data. Any other type with a set id loads the episode
 * list in onSuccessVlist and then a second list in onSuccessVset, which reads the xuanjiList,
 * xuanjiCount and setInfo stored by the first step. Each final step builds one adapter, places it
 * in a four-column grid whose header rows span the full width, hands the data to the host through
 * playVideoCallback and calls showMenus. Requests to play an item arrive through the
 * goPlay...WitchVideo methods, which redraw the grid and forward to the host; callback is only set
 * in onAttach, so every path needs the fragment attached to an activity implementing
 * playVideoCallback.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouJingxuanDataBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.global.UrlData;
import wd.android.app.presenter.PlayVideoBottomCommonFragPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.ui.adapter.PlayAixiyouVideoBottomFragAdapter;
import wd.android.app.ui.adapter.PlayLanmuVideoBottomFragAdapter;
import wd.android.app.ui.adapter.PlayVideoBottomFragAdapter;
import wd.android.app.ui.adapter.PlayVideoBottomFragAdapter1;
import wd.android.app.ui.adapter.PlayVideoBottomFragTejiAdapter;
import wd.android.app.ui.card.PlayVideoXuanjiCardView;
import wd.android.app.ui.interfaces.IPlayVideoBottomCommonFragView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Lint's fragment-constructor check is suppressed because the inputs arrive through the
 * constructor below instead of an arguments bundle.
 */
@SuppressLint("ValidFragment")
public class PlayVideoSetBottomCommonFrag extends MyBaseFragment implements PlayVideoXuanjiCardView.GoPlayPressedVideo,
        IPlayVideoBottomCommonFragView {

    /**
     * currentInfo decides in initData which request is made and supplies the ids, URL and cid that
     * later URLs and branches read; the vlist flow needs a non-null cid, because onSuccessVlist
     * and onSuccessVset call replace on getvSetCid().
     */
    public PlayVideoSetBottomCommonFrag(Context context, boolean isPreview, MyStartPlayVideoSetInfo currentInfo, FragmentHelper fragmentHelper) {
        this.context = context;
        this.isPreview = isPreview;
        this.currentInfo = currentInfo;
        this.fragmentHelper = fragmentHelper;
    }

    /**
     * Assigned in getPresenter; initData, onSuccessVlist and the other handlers call it without a
     * null check, so it must be set first.
     */
    private PlayVideoBottomCommonFragPresenter presenter;

    private Context context;
    private MyStartPlayVideoSetInfo currentInfo;
    private boolean isPreview;
    private RecyclerView recyclerView;
    /**
     * Real episodes from onSuccessVlist, never padded; goPlay, openMoreXuanji and the
     * recommendation call all read this list.
     */
    private List<VodXuanJiVideoListInfo> xuanjiList;
    /**
     * Second list from onSuccessVset, kept whole; the grid may get only its first maxItems
     * entries, while goPlay and openMoreJingxuan get all of it.
     */
    private List<VodXuanJiVideoListInfo> jingxuanList;
    /**
     * Set info from the vlist step; onSuccessVset passes it to the adapters and reads
     * getZero().getFl() from it for the recommendation category, so it must be non-null there
     * whenever either list has items.
     */
    private VodXuanJiVideoSetInfo setInfo;
    /**
     * Count of real episodes taken before any padding, passed to the two-section adapters as the
     * total.
     */
    private int xuanjiCount;

    private FragmentHelper fragmentHelper;

    /**
     * Height is the screen height minus the small-window video height minus ScreenUtils.toPx(180).
     * The cast requires the RecyclerView's parent in the layout to be a LinearLayout, otherwise it
     * throws ClassCastException. The params object is edited in place.
     */
    private void resizeRecyclerView() {
        //添加高度
        int height = ScreenUtils.getSHeight() - ScreenUtils.getSmallWindowVideoHeight() - ScreenUtils.toPx(180);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.height = height;
        lp.leftMargin = ScreenUtils.toPx(27);
        lp.rightMargin = ScreenUtils.toPx(27);
        lp.topMargin = ScreenUtils.toPx(40);

    }


    /**
     * Four columns; each grid built here uses this both for GridLayoutManager and as the span of
     * header rows.
     */
    private final int spanCount = 4;
    private final int unitCount = 1;
    /**
     * 1 × 4 × 2 = 8, two full rows: lists longer than this are cut to their first 8 entries for
     * the grid, and short episode lists are padded to 4 or 8.
     */
    private final int maxItems = unitCount * spanCount * 2;
    /**
     * At most one of these is built per data flow and the rest stay null, which is why each
     * refresh path checks every adapter for null.
     */
    PlayVideoBottomFragAdapter bottomAdapter = null;
    PlayVideoBottomFragAdapter1 bottomAdapter1 = null;
    PlayLanmuVideoBottomFragAdapter lanmuAdapter = null;
    PlayAixiyouVideoBottomFragAdapter aixiyouAdapter = null;
    PlayVideoBottomFragTejiAdapter tejiAdapter = null;

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public int getCurrentIndex() {
        // Asks the host; this throws if called before onAttach has set callback.
        return callback.getCurrentVideoIndex();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // With no presenter yet, creates one and registers this fragment as its view. Otherwise
        // reuses the given one, which must be a PlayVideoBottomCommonFragPresenter or the cast
        // fails, and only refreshes its activity through setParam.
        if (null == basePresenter) {
            presenter = new PlayVideoBottomCommonFragPresenter(getActivity());
            presenter.setIPlayVideoBottomCommonFragView(this);
            return presenter;
        } else {
            presenter = (PlayVideoBottomCommonFragPresenter) basePresenter;
            presenter.setParam(getActivity());
            return presenter;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_video_bottom_frag_layout;
    }

    @Override
    public void goPlayAixiyouWitchVideo(int index, final AxiyouVideoDataBean videoDataBean) {
        // Redraws the aixiyou grid before the host starts the item; before the grid exists the
        // redraw is skipped and the host is still told.
        if (null != aixiyouAdapter) {
            aixiyouAdapter.notifyDataSetChanged();
        }
        callback.goPlayAixiyouWitchVideo(index, videoDataBean);
    }

    /**
     * Same sequence as the aixiyou version, for the teji grid.
     */
    public void goPlayTejiWitchVideo(final int index, final LiyueaoyunDataItemListBean videoDataBean) {
        if (null != tejiAdapter) {
            tejiAdapter.notifyDataSetChanged();
        }
        callback.goPlayTejiWitchVideo(index, videoDataBean);
    }

    @Override
    public void goPlayWitchVideo(int index, VodXuanJiVideoListInfo videoInfo) {
        // Either vlist adapter may hold the grid, depending on the cid branch taken in
        // onSuccessVset, so both are refreshed when present.
        if (null != bottomAdapter) {
            bottomAdapter.notifyDataSetChanged();
        }
        if (null != bottomAdapter1) {
            bottomAdapter1.notifyDataSetChanged();
        }
        callback.goPlayWitchVideo(index, videoInfo);
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no currentInfo nothing is requested, so no success handler builds a grid and
        // showMenus is never reached.
        if (null != currentInfo) {
            String vType = currentInfo.getvType();
            // vType is compared as a string; "6" requests the list URL carried in currentInfo
            // unchanged.
            if (!TextUtils.isEmpty(vType) && vType.equals("6")) {
                presenter.getTejiXuanjiData(currentInfo.getListUrl());
            } else if (!TextUtils.isEmpty(vType) && vType.equals("5")) {
                // Asks for page 1 with page size 200 for the album given by vSetId.
                String xiyou21Url = UrlData.xiyou21_url + "&albumid=" + currentInfo.getvSetId() + "&pagesize=200&pagenum=1";
                //goaixiyouxuanji
                presenter.getAixiyouData(xiyou21Url);
            } else if (TextUtils.isEmpty(currentInfo.getvSetId())) {
                // Without a set id no vlist URL can be built, so a toast with duration argument
                // 2000 is shown and nothing is fetched.
                ToastUtils.showToast(getActivity(), "缺少剧集ID，数据获取失败...", 2000);
            } else {
                // First vlist request, with em=01, n=300, p=1 and request type 1; onSuccessVlist
                // issues the follow-up with type 2.
                String vListUrl = UrlData.vlist_url + "&vsid=" + currentInfo.getvSetId() + "&em=01&n=300&p=1";
                presenter.getData(vListUrl, 1);
                Log.e("lmfc", "lcs bottom url = " + vListUrl);
            }
        }
    }

    @Override
    public void initView(View mainView, Bundle savedInstanceState) {
        // resizeRecyclerView reads recyclerView's layout params, so the view must be found first.
        recyclerView = (RecyclerView) UIUtils.findView(mainView, R.id.myRecyclerview);
        resizeRecyclerView();
    }

    /**
     * Public refresh for whichever adapters exist; the CN06/CN08/CN09 adapter also gets
     * updateXuanjiCardView before its redraw.
     */
    public void notifyDataSetChangedList() {
        if (null != aixiyouAdapter) {
            aixiyouAdapter.notifyDataSetChanged();
        }
        if (null != tejiAdapter) {
            tejiAdapter.notifyDataSetChanged();
        }
        if (null != bottomAdapter) {
            bottomAdapter.updateXuanjiCardView();
            bottomAdapter.notifyDataSetChanged();

        }
        if (null != bottomAdapter1) {
            bottomAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Host activity, set only in onAttach and null until then.
     */
    private playVideoCallback callback = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // playVideoCallback.
        callback = (playVideoCallback) activity;
    }

    /**
     * Second step of the vType "5" flow. aixiyouList was already stored by onSuccessAixiyouXuanji.
     * If it is null or empty, no grid is built and showMenus is not called. currentDataBean stays
     * null when the response has no data.
     */
    @Override
    public void onSuccessAixiyouJingxuan(AxiyouJingxuanBean jingxuanBean) {
        if (null != jingxuanBean) {
            // The first item supplies the header fields passed to the adapter, so a non-empty list
            // is required before anything is built.
            if (null != aixiyouList && aixiyouList.size() > 0) {
                AxiyouJingxuanDataBean currentDataBean = null;
                // Only the first data entry is used; it goes to the adapter and supplies the
                // recommendation category.
                if (null != jingxuanBean.getData() && 0 != jingxuanBean.getData().size()) {
                    currentDataBean = jingxuanBean.getData().get(0);
                }
                List<AxiyouVideoDataBean> showXuanjiDatas = ObjectUtil.newArrayList();
                // For example, 12 items give a copy of the first 8; with 8 or fewer the copy stays
                // empty and the whole list is used instead.
                if (aixiyouList.size() > maxItems) {
                    if (aixiyouList.size() > maxItems) {
                        for (int i = 0; i < maxItems; i++) {
                            showXuanjiDatas.add(aixiyouList.get(i));
                        }
                    }
                }

                // Either way the header title, thumbnail, times and description come from the
                // first item of the full list.
                if (aixiyouList.size() > maxItems) {
                    aixiyouAdapter = new PlayAixiyouVideoBottomFragAdapter(getActivity(), (showXuanjiDatas), null, "", "",
                            aixiyouList.get(0).getTitle(), aixiyouList.get(0).getThumbpath(),
                            aixiyouList.get(0).getUploadtime(), aixiyouList.get(0).getLastupdatedtime(),
                            aixiyouList.get(0).getDescription(), currentDataBean);
                } else {
                    aixiyouAdapter = new PlayAixiyouVideoBottomFragAdapter(getActivity(), (aixiyouList), null, "", "",
                            aixiyouList.get(0).getTitle(), aixiyouList.get(0).getThumbpath(),
                            aixiyouList.get(0).getUploadtime(), aixiyouList.get(0).getLastupdatedtime(),
                            aixiyouList.get(0).getDescription(), currentDataBean);
                }
                aixiyouAdapter.setParams(this);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(aixiyouAdapter);
                // The lookup reads aixiyouAdapter on each call, so header positions take all 4
                // columns and every other item takes one.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return aixiyouAdapter.isHeader(position) ? spanCount : 1;
                    }
                });

                // The outer check already makes the list non-empty here; the host gets the full
                // list, not the cut copy, and the recommendation uses the first item's playid with
                // the category, or "" when no data entry came back.
                if (aixiyouList.size() > 0) {
                    callback.goPlayAixiyou(aixiyouList);
                    //推荐数据
                    callback.goTuijian(null != currentDataBean ? currentDataBean.getCategoryname() : "", aixiyouList.get(0).getPlayid());
                }
                // Reached only after the grid and host data are set up; a null jingxuanBean or an
                // empty list skips it.
                callback.showMenus();
            }
        }
    }

    private List<AxiyouVideoDataBean> aixiyouList;

    @Override
    public void onSuccessAixiyouXuanji(AxiyouVideoBean axiyouVideoBean) {
        // A null response ends the aixiyou flow here, so no grid is built and showMenus is not
        // called.
        if (null != axiyouVideoBean) {
            // Kept for onSuccessAixiyouJingxuan, which builds the grid from it; if it is null or
            // empty that step builds nothing.
            aixiyouList = axiyouVideoBean.getData();
            // The jingxuan request uses the same album id as the list request.
            String xiyou22Url = UrlData.xiyou22_url + "&albumid=" + currentInfo.getvSetId();
            presenter.getAixiyouJingxuanData(xiyou22Url);
        }
    }

    @Override
    public void onSuccessByDate(List<VodXuanJiVideoListInfo> dataList) {
        // Needs lanmuAdapter, which exists only after onSuccessVset took the "LANMU=1" branch.
        lanmuAdapter.updateJingxuanList(dataList);
    }

    private List<LiyueaoyunDataItemListBean> tejiList;

    @Override
    public void onSuccessTejiXuanji(LiyueaoyunBean currentLiyueaoyunBean) {
        // getData() must be non-null whenever the response is; its item list is kept whole for
        // openMoreTejiXuanji.
        if (null != currentLiyueaoyunBean) {
            tejiList = currentLiyueaoyunBean.getData().getItemList();
            List<LiyueaoyunDataItemListBean> showXuanjiDatas = ObjectUtil.newArrayList();
            String title = "";
            // The header title prefers the brief and falls back to the title when the brief is
            // empty.
            if (!TextUtils.isEmpty(currentLiyueaoyunBean.getData().getBrief())) {
                title = currentLiyueaoyunBean.getData().getBrief();
            } else {
                title = currentLiyueaoyunBean.getData().getTitle();
            }
            // The adapter receives the full item count and the data image; the items it shows are
            // set below.
            tejiAdapter = new PlayVideoBottomFragTejiAdapter(getActivity(), "", "", null, tejiList.size(), 0, currentLiyueaoyunBean.getData().getImgUrl(), title);
            if (tejiList.size() > 0) {
                // Lists of more than 8 are cut to their first 8; for 8 or fewer the copy stays
                // empty and the full list is shown.
                if (tejiList.size() > maxItems) {
                    for (int i = 0; i < maxItems; i++) {
                        showXuanjiDatas.add(tejiList.get(i));
                    }
                }
            }
            if (showXuanjiDatas.size() > 0) {
                tejiAdapter.setXuanjiDatas(showXuanjiDatas);
            } else {
                tejiAdapter.setXuanjiDatas(tejiList);
            }
            tejiAdapter.setParams(this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(tejiAdapter);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return tejiAdapter.isHeader(position) ? spanCount : 1;
                }
            });
            // An empty item list still gets an empty grid and showMenus, but no playback data or
            // recommendation.
            if (tejiList.size() > 0) {
                callback.goPlayTeji(currentLiyueaoyunBean);
                //推荐数据
                callback.goTuijian("", tejiList.get(0).getItemId());
            }
            callback.showMenus();
        }
    }

    @Override
    public void onSuccessVlist(List<VodXuanJiVideoListInfo> bottomDatas, VodXuanJiVideoSetInfo setInfo) {
        // A null list becomes empty, so the vlist flow always continues to its second request.
        if (null == bottomDatas) {
            bottomDatas = ObjectUtil.newArrayList();
        }
        if (null != bottomDatas) {
            this.setInfo = setInfo;
            xuanjiList = bottomDatas;
            // The real episode count. onSuccessVset pads only the copy that the grid shows.
            xuanjiCount = xuanjiList.size();
            // The second request uses type 2. vType "6" reuses the list URL. A cid of "LANMU=1"
            // after "cid=" is stripped (for example "cid=LANMU=1") fetches the lanmu list with
            // today's date as both start and end. Anything else asks for the same set with em=02.
            String vType = currentInfo.getvType();
            if (!TextUtils.isEmpty(vType) && vType.equals("6")) {
                presenter.getData(currentInfo.getListUrl(), 2);
            } else if (currentInfo.getvSetCid().replace("cid=", "").equals("LANMU=1")) {
                String lanmuUrl = "";
                lanmuUrl = UrlData.lmlist_url + "&id=" + currentInfo.getvSetId() + "&st=" + TimeUtils.getTodayDate() + "&et=" + TimeUtils.getTodayDate();
                presenter.getData(lanmuUrl, 2);
            } else {
                String vSetUrl = UrlData.vlist_url + "&vsid=" + currentInfo.getvSetId() + "&em=02&n=300&p=1";
                presenter.getData(vSetUrl, 2);
            }
        }
    }

    @Override
    public void onSuccessVset(List<VodXuanJiVideoListInfo> jingxuanDatas) {
        if (null == jingxuanDatas) {
            jingxuanDatas = ObjectUtil.newArrayList();
        }
        if (null != jingxuanDatas) {
            this.jingxuanList = jingxuanDatas;
            // The cid with "cid=" removed picks the adapter: CN06, CN08 and CN09 use
            // PlayVideoBottomFragAdapter, "LANMU=1" the lanmu adapter, and anything else
            // PlayVideoBottomFragAdapter1.
            String cidString = currentInfo.getvSetCid().replace("cid=", "");
            if ("CN06".equals(cidString)
                    || "CN08".equals(cidString)
                    || "CN09".equals(cidString)) {
                // This adapter gets the full unpadded episode list; only the jingxuan list is cut
                // to 8 when it is longer.
                List<VodXuanJiVideoListInfo> showJingxuanDatas = ObjectUtil.newArrayList();
                if (jingxuanList.size() > 0) {
                    if (jingxuanList.size() > maxItems) {
                        if (jingxuanList.size() > maxItems) {
                            for (int i = 0; i < maxItems; i++) {
                                showJingxuanDatas.add(jingxuanList.get(i));
                            }
                        }
                    }
                }
                // An empty copy means the list had 8 or fewer entries, so the whole list is
                // passed.
                if (showJingxuanDatas.size() > 0) {
                    bottomAdapter = new PlayVideoBottomFragAdapter(getActivity(), (xuanjiList), (showJingxuanDatas), cidString, "",
                            setInfo);
                } else {
                    bottomAdapter = new PlayVideoBottomFragAdapter(getActivity(), (xuanjiList), (jingxuanList), cidString, "", setInfo);
                }
                bottomAdapter.setParams(this);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(bottomAdapter);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return bottomAdapter.isHeader(position) ? spanCount : 1;
                    }
                });
            } else {
                List<VodXuanJiVideoListInfo> showXuanJiVideoListInfoDatas = ObjectUtil.newArrayList();
                List<VodXuanJiVideoListInfo> showJingxuanDatas = ObjectUtil.newArrayList();

                // The loop bounds are re-read as items are added. Examples: 1 to 3 items are
                // copied and padded to 4 (for 2 items: add one, giving 3; add one, giving 4; then
                // 4 % 4 = 0 stops). 5 to 7 items are padded to 8. Exactly 4 items are copied as
                // they are, and 8 or more are cut to the first 8. xuanjiList itself keeps only
                // the real episodes.
                if (xuanjiList.size() > 0) {
                    // pad short lists with empty items up to a full row or two rows
                    if (xuanjiList.size() < maxItems && xuanjiList.size() % spanCount != 0) {
                        showXuanJiVideoListInfoDatas.addAll(xuanjiList);
                        if (xuanjiList.size() < spanCount) {
                            for (int i = 0; i < showXuanJiVideoListInfoDatas.size() % spanCount; i++) {
                                // The placeholders go to the grid's copy only, so goPlay and
                                // openMoreXuanji receive the real episodes.
                                showXuanJiVideoListInfoDatas.add(new VodXuanJiVideoListInfo());
                            }
                        }
                        // Only 5 to 7 episodes reach this loop; 1 to 3 were padded to 4 by the
                        // loop above.
                        if (xuanjiList.size() > spanCount && xuanjiList.size() < maxItems) {
                            for (int i = 0; i < showXuanJiVideoListInfoDatas.size() % maxItems; i++) {
                                showXuanJiVideoListInfoDatas.add(new VodXuanJiVideoListInfo());
                            }
                        }
                    } else if (xuanjiList.size() == spanCount) {
                        for (int i = 0; i < spanCount; i++) {
                            showXuanJiVideoListInfoDatas.add(xuanjiList.get(i));
                        }
                    } else {
                        // Only 8 or more episodes reach here, so reading indexes 0 to 7 stays in
                        // range.
                        for (int i = 0; i < maxItems; i++) {
                            showXuanJiVideoListInfoDatas.add(xuanjiList.get(i));
                        }
                    }
                }

                // Same cut as the other lists: more than 8 gives the first 8, otherwise the copy
                // stays empty.
                if (jingxuanList.size() > 0) {
                    if (jingxuanList.size() > maxItems) {
                        for (int i = 0; i < maxItems; i++) {
                            showJingxuanDatas.add(jingxuanList.get(i));
                        }
                    }
                }

                // Adapters are handed the padded or truncated copy when one was made, and
                // otherwise the whole list. The full counts are passed separately.
                if ("LANMU=1".equals(cidString)) {
                    lanmuAdapter = new PlayLanmuVideoBottomFragAdapter(getActivity(), cidString, "",
                            setInfo, xuanjiCount, jingxuanList.size());
                    if (showXuanJiVideoListInfoDatas.size() > 0) {
                        lanmuAdapter.setXuanjiDatas(showXuanJiVideoListInfoDatas);
                    } else {
                        lanmuAdapter.setXuanjiDatas(xuanjiList);
                    }
                    if (showJingxuanDatas.size() > 0) {
                        lanmuAdapter.setJingxuanDatas(showJingxuanDatas);
                    } else {
                        lanmuAdapter.setJingxuanDatas(jingxuanList);
                    }
                    lanmuAdapter.setParams(this);
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                    recyclerView.setHasFixedSize(false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(lanmuAdapter);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return lanmuAdapter.isHeader(position) ? spanCount : 1;
                        }
                    });
                } else {
                    bottomAdapter1 = new PlayVideoBottomFragAdapter1(getActivity(), cidString, "", setInfo, xuanjiCount,
                            jingxuanList.size());
                    //剧集
                    if (showXuanJiVideoListInfoDatas.size() > 0) {
                        bottomAdapter1.setXuanjiDatas(showXuanJiVideoListInfoDatas);
                    } else {
                        bottomAdapter1.setXuanjiDatas(xuanjiList);
                    }
                    //精选
                    if (showJingxuanDatas.size() > 0) {
                        bottomAdapter1.setJingxuanDatas(showJingxuanDatas);
                    } else {
                        bottomAdapter1.setJingxuanDatas(jingxuanList);
                    }
                    bottomAdapter1.setParams(this);
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                    recyclerView.setHasFixedSize(false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(bottomAdapter1);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return bottomAdapter1.isHeader(position) ? spanCount : 1;
                        }
                    });
                }
            }
            //播放数据
            callback.goPlay(xuanjiList, jingxuanList, setInfo);
            //推荐数据
            if (xuanjiList.size() > 0) {
                // Padding goes to the grid's copy, so index 0 is a real episode whenever the list
                // was non-empty.
                callback.goTuijian(setInfo.getZero().getFl(), xuanjiList.get(0).getVid());
            } else if (jingxuanList.size() > 0) {
                // Falls back to the first jingxuan vid when there are no episodes; with both lists
                // empty no recommendation is requested. Both calls read setInfo.getZero().
                callback.goTuijian(setInfo.getZero().getFl(), jingxuanList.get(0).getVid());
            }
        }
        // Runs on every call, including the CN06/CN08/CN09 branch and empty lists.
        callback.showMenus();
    }

    public void openMoreAixiyouXuanji() {
        callback.openMoreAixiyouXuanji();
    }

    public void openMoreJingxuan() {
        // Hands over the full jingxuan list, not the shown copy of at most 8.
        callback.openMoreJingxuan(jingxuanList);
    }


    public void openMoreTejiXuanji() {
        // Full teji item list from onSuccessTejiXuanji; it is null if that handler has not run.
        callback.openMoreTejiXuanji(tejiList);
    }

    public void openMoreXuanji() {
        // The real episodes only; the padding placeholders are in the grid's copy.
        callback.openMoreXuanji(xuanjiList);
    }

    /**
     * Same lanmu URL as onSuccessVlist builds, with the given date appended unchanged as both
     * start and end.
     */
    public void searchLanmuByDate(String date) {
        String lanmuUrl = UrlData.lmlist_url + "&id=" + currentInfo.getvSetId() + "&st=" + date + "&et=" + date;
        presenter.getDataByDate(lanmuUrl);
    }

    public String getCurrentVodId() {
        return callback.getCurrentVodId();
    }

    /**
     * Implemented by the host activity, which onAttach casts to this type; the fragment calls
     * these methods as its lists load and as its play and open-more methods are invoked.
     */
    public interface playVideoCallback {
        void goPlayWitchVideo(int index, VodXuanJiVideoListInfo videoInfo);
        void goPlayAixiyouWitchVideo(int index, AxiyouVideoDataBean videoDataBean);
        void goPlayTejiWitchVideo(int index, LiyueaoyunDataItemListBean videoDataBean);
        /**
         * 初始化播放数据
         */
        void goPlay(List<VodXuanJiVideoListInfo> vSetDatas, List<VodXuanJiVideoListInfo> vlistDatas, VodXuanJiVideoSetInfo setInfo);
        /**
         * Receives the whole teji response; it is called only when the item list is non-empty.
         */
        void goPlayTeji(LiyueaoyunBean liyueaoyunBean);
        /**
         * 播放Aixiyou数据
         */
        void goPlayAixiyou(List<AxiyouVideoDataBean> aixiyouVideoDataBeanList);

        /**
         * 初始化推荐数据
         */
        void goTuijian(String category, String vodId);

        void openMoreXuanji(List<VodXuanJiVideoListInfo> vSetDatas);

        /**
         * 打开全部精选界面
         */
        void openMoreJingxuan(List<VodXuanJiVideoListInfo> jingxuanDatas);

        /**
         * 打开全部Aixiyou选集界面
         */
        void openMoreAixiyouXuanji();

        void openMoreTejiXuanji(List<LiyueaoyunDataItemListBean> zhuanjiDataList);

        /**
         * 数据获取完成，可以显示栏目切换了
         */
        void showMenus();

        /**
         * Read by getCurrentIndex.
         */
        int getCurrentVideoIndex();

        String getCurrentVodId();
    }

}
