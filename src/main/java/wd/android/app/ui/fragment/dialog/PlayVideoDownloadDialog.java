/*
 * Shows a right-aligned, cancelable dialog with two tabs, each backed by a fragment placed in
 * R.id.download_layout. Callers hand in the episode lists, column list and their labels through
 * the setter methods before the dialog is set up, because setupData builds the choose-download
 * fragment from whatever those fields hold at that moment. A tab click updates currentTab,
 * restyles both tab views and creates a fresh fragment for that tab, while a click on the tab
 * already selected does nothing. Sizes are set in pixels through ScreenUtils, so the panel fills
 * the screen height and the width beside the small video window.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.PagerItem;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.PlayVideoChooseDownloadFragment;
import wd.android.app.ui.fragment.PlayVideoDownloadingFragment;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
@NBSInstrumented
public class PlayVideoDownloadDialog extends MyBaseDialog implements View.OnClickListener
{

    /**
     * Tab identifiers kept in currentTab; they are only compared for equality, so they matter only
     * in being distinct.
     */
    public static final int FragAtChooseDownload = 1000;
    public static final int FragAtDownloading = 1001;
    private List<PagerItem> pagerItems = ObjectUtil.newArrayList();
    
    /**
     * Starts on the choose-download tab, which matches the fragment that setupData shows first;
     * onClick reads it to ignore clicks on the tab already selected.
     */
    private int currentTab = FragAtChooseDownload;
    /**
     * Passed unchanged to every new PlayVideoChooseDownloadFragment.
     */
    private String dataId;
    private int dataType;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private String dataExtra;
    private LinearLayout tabLayout;
    private RelativeLayout rootLayout;
    private TextView chooseDownloadTab;
    private TextView downloadingTab;
    
    /**
     * Data waiting for the choose-download fragment; the setters fill it and each rebuild of that
     * fragment reads it again, so switching back to the tab shows the same lists.
     */
    private List<VodXuanJiVideoListInfo> xuanJiList;
    private List<VodXuanJiVideoListInfo> jingXuanList;
    private String datasArg1;
    private String datasArg2;
    
    private List<VsetSelectorItemInfo> lanMuList;
    
    private PlayVideoChooseDownloadFragment chooseDownloadFragment;
    private PlayVideoDownloadingFragment downloadingFragment;
    
    private List<AxiyouVideoDataBean> axiyouVideos;
    
    private List<LiyueaoyunDataItemListBean> tejiItems;
    
    private String axiyouArg1;
    
    private String axiyouArg2;
    
    private String tejiArg1;
    
    private String tejiArg2;
    
    /**
     * Shared by setAixiyouDatas, setTejiDatas and setLanMuDatas, so the last of these called
     * decides its value, and the same value goes to all three fragment setters.
     */
    private String extraArg;

    public PlayVideoDownloadDialog(String id, int dataType, String extra)
    {
        this.dataId = id;
        this.dataType = dataType;
        this.dataExtra = extra;
    }
    /**
     * Leaves dataExtra null, and that null reaches the choose-download fragment.
     */
    public PlayVideoDownloadDialog(String id, int dataType)
    {
        this.dataId = id;
        this.dataType = dataType;
    }
    
    @Override
    public int displayWindowLocation()
    {
        return Gravity.RIGHT;
    }

    @Override
    public boolean cancelable()
    {
        return true;
    }

    @Override
    public int getConvertViewId()
    {
        return R.layout.playvideo_download_layout;
    }

    @Override
    public int getTheme()
    {
        return R.style.VideoSetComMoreDialog_style;
    }

    // The dialog fills the screen height and the width left beside the small video window
    public void setDialogSize(RelativeLayout relativeLayout)
    {
        // Edits the existing params in place; for example a 1920-pixel screen with a 640-pixel
        // small video window gives a width of 1280.
        ViewGroup.LayoutParams lp = relativeLayout.getLayoutParams();
        int relativeX2 = Math.round(ScreenUtils.getSWidth() - ScreenUtils.getSmallWindowVideoWidth());
        lp.height = ScreenUtils.getSHeight();
        lp.width = relativeX2;
    }
    @Override
    public BasePresenter getPresenter(BasePresenter presenter)
    {
        return null;
    }

    @Override
    public void setupView(final View content, Bundle savedInstanceState)
    {
        tabLayout = UIUtils.findView(content, R.id.tab1);
        rootLayout = UIUtils.findView(content, R.id.rl_root);
        // Must run after rootLayout is found, because it changes that view's layout params.
        setDialogSize(rootLayout);
        chooseDownloadTab = UIUtils.findView(content, R.id.chooseDownload);
        downloadingTab = UIUtils.findView(content, R.id.downloading);
        chooseDownloadTab.setOnClickListener(this);
        downloadingTab.setOnClickListener(this);
        if(currentTab == FragAtDownloading){
        }
        // Needs tabLayout and both tab views, which the lookups above have already found.
        applyLayoutSizes();
    }
    @SuppressWarnings("resource")
    @Override
    public void setupData(Bundle savedState)
    {
        // Builds the first fragment from the data fields, so the setters must be called before
        // this runs.
        showChooseDownloadFragment();
    }
    
    /**
     * Shows the fragment for choosing the items to download.
     */
    private void showChooseDownloadFragment()
    {
        // A new fragment is made on every call, so a tab switch drops the previous instance
        // together with any state it held.
        chooseDownloadFragment = new PlayVideoChooseDownloadFragment(dataId, dataType, dataExtra);
        chooseDownloadFragment.setDatas(xuanJiList, jingXuanList, lanMuList, datasArg1, datasArg2, extraArg);
        chooseDownloadFragment.setAixiyouDatas(axiyouVideos, axiyouArg1, axiyouArg2, extraArg);
        chooseDownloadFragment.setTejiDatas(tejiItems, tejiArg1, tejiArg2, extraArg);
        // Replaces whichever fragment currently occupies download_layout.
        mFragmentHelper.replace(null, R.id.download_layout, chooseDownloadFragment);
    }
    
    /**
     * Shows the fragment with the running downloads.
     */
    private void showDownloadingFragment()
    {
        // Needs none of the stored data, unlike the choose-download fragment.
        downloadingFragment = new PlayVideoDownloadingFragment();
        mFragmentHelper.replace(null, R.id.download_layout, downloadingFragment);
    }
    
    private void switchToDownloadingTabStyle()
    {
        // The selected tab gets offline_download_btn_bg with white text, and the other tab gets a
        // variant background with the focus text colour; switchToChooseDownloadTabStyle mirrors
        // this, using bg4 in place of bg3.
        downloadingTab.setBackgroundResource(R.drawable.offline_download_btn_bg);
        downloadingTab.setTextColor(getResources().getColor(R.color.white));
        chooseDownloadTab.setBackgroundResource(R.drawable.offline_download_btn_bg3);
        chooseDownloadTab.setTextColor(getResources().getColor(R.color.mine_download_btn_text_color_focust));
    }

    private void switchToChooseDownloadTabStyle()
    {
        chooseDownloadTab.setBackgroundResource(R.drawable.offline_download_btn_bg);
        chooseDownloadTab.setTextColor(getResources().getColor(R.color.white));
        downloadingTab.setBackgroundResource(R.drawable.offline_download_btn_bg4);
        downloadingTab.setTextColor(getResources().getColor(R.color.mine_download_btn_text_color_focust));
    }
    
    @Override
    public void onClick(View v){
        // The enter and exit calls bracket the whole switch, so the trace engine records every
        // click, including clicks on the tab already selected.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId())
        {
        case R.id.downloading:
            // Makes repeated clicks on the selected tab a no-op, so the fragment is not rebuilt.
            if(currentTab != FragAtDownloading){
                currentTab = FragAtDownloading;
                switchToDownloadingTabStyle();
                showDownloadingFragment();
            }
            break;
        case R.id.chooseDownload:
            if(currentTab != FragAtChooseDownload){
                currentTab = FragAtChooseDownload;
                switchToChooseDownloadTabStyle();
                showChooseDownloadFragment();
            }
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    
    private void applyLayoutSizes(){
        // 28, 40 and 60 are design units that ScreenUtils.toPx turns into pixels, so the text size
        // is given in COMPLEX_UNIT_PX.
        chooseDownloadTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
        downloadingTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
        // The cast requires tabLayout's parent to be a RelativeLayout; the params are edited in
        // place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(40);
        params.rightMargin = ScreenUtils.toPx(40);
        params.topMargin = ScreenUtils.toPx(60);
        params.height = ScreenUtils.toPx(60);
    }
    
    /**
     * Leaves lanMuList and extraArg unchanged, so values from earlier setter calls stay.
     */
    public void setDatas(List<VodXuanJiVideoListInfo> xuanJiList, 
            List<VodXuanJiVideoListInfo> jingXuanList,
            String flag,
            String data){
        this.datasArg1 = flag;
        this.datasArg2 = data;
        this.xuanJiList = xuanJiList;
        this.jingXuanList = jingXuanList;
    }
    
    public void setAixiyouDatas(List<AxiyouVideoDataBean> axiyouVideos, 
            String flag,
            String data,
            String extra){
        this.axiyouArg1 = flag;
        this.axiyouArg2 = data;
        this.axiyouVideos = axiyouVideos;
        this.extraArg = extra;
    }
    
    public void setTejiDatas(List<LiyueaoyunDataItemListBean> datas,
            String title1,
            String title2, String extra){
        this.tejiArg1 = title1;
        this.tejiArg2 = title2;
        this.tejiItems = datas;
        this.extraArg = extra;
    }
    
    /**
     * Writes the same datasArg1, datasArg2 and xuanJiList fields as setDatas, so whichever of the
     * two is called later decides what the fragment receives; jingXuanList is left as it was.
     */
    public void setLanMuDatas(List<VodXuanJiVideoListInfo> datas, 
            List<VsetSelectorItemInfo> lanMuList, 
            String arg1,
            String arg2, String extra){
        this.datasArg1 = arg1;
        this.datasArg2 = arg2;
        this.xuanJiList = datas;
        this.lanMuList = lanMuList;
        this.extraArg = extra;
    }
}
