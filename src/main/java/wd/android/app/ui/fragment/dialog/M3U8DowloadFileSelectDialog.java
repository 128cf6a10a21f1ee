/*
 * Shows a centred dialog that lists the variants of an M3U8 stream, each labelled with a quality
 * tier derived from its bandwidth, plus a back button. The constructor stores the files, the
 * selection listener and the fragment helper. setupView later sizes the root to half the screen
 * and builds one display string per file into bandwidthItems. It then binds those strings to the
 * ListView through an ArrayAdapter. Item clicks go to M3U8ItemClickListener and key events to
 * M3U8SelectKeyListener, both of which receive this dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import cn.solnemex.R;

import com.m3u8.M3U8FileInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.tool.Utility;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment") @NBSInstrumented public class M3U8DowloadFileSelectDialog extends MyBaseDialog implements View.OnClickListener{

	private ListView listView;
    private ImageView backButton;
    ArrayAdapter adapter =null;
    /**
     * Display strings built in setupView in the same order as fileInfos, so list position i
     * describes fileInfos.get(i).
     */
    List<String>  bandwidthItems = ObjectUtil.newArrayList();
    
    private Context context;
    List<M3U8FileInfo> fileInfos;
    M3U8DowloadFileSelectDialogListner listener ;
    FragmentHelper fragmentHelper;
    public M3U8DowloadFileSelectDialog(Context context,List<M3U8FileInfo> files,M3U8DowloadFileSelectDialogListner listener,FragmentHelper fragmentHelper){
    	this.context = context;
    	this.fileInfos = files;
    	this.listener = listener;
    	this.fragmentHelper = fragmentHelper;
    }
    /**
     * With this constructor every field stays null, so setupView shows an empty list and the back
     * button only dismisses.
     */
    public M3U8DowloadFileSelectDialog(){
    	
    }
	@Override
	public void initData(Bundle savedInstanceState) {
	}
	@Override
	public int getTheme() {
		return MYTHEME3;
	}
	@Override
	public boolean cancelable() {
		return true;
	}
	
	/**
	 * Replaces the root's layout params with a new ViewGroup.LayoutParams of the given pixel size
	 * instead of editing the existing ones.
	 */
	private void resizeRootLayout(View v, int w, int h){
		((ViewGroup) v.findViewById(R.id.dialog_root)).setLayoutParams(new ViewGroup.LayoutParams(w, h));
	}
	@Override
	public int getConvertViewId() {
		return R.layout.m3u8_download_select_dialog;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter p) {
		return null;
	}
	
	
	
	/**
	 * Callback that receives the M3U8FileInfo the user picked.
	 */
	public interface M3U8DowloadFileSelectDialogListner{
		/**
		 * 选择的下载文件
		 * @param fileInfo
		 */
		public void onSelectM3U8File(M3U8FileInfo fileInfo);
	}
	/**
	 * Only the back button is handled: it dismisses the dialog and, when a helper was supplied,
	 * also removes the fragment through it.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.back:
			M3U8DowloadFileSelectDialog.this.dismiss();
			if (fragmentHelper != null){
				fragmentHelper.removeDialogFragment(M3U8DowloadFileSelectDialog.this);
			} 
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	@Override
	public void setupData(Bundle savedInstanceState) {
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		// Width is half of Utility.getsW; the multiply happens before the divide, so 1921 gives
		// 1921*1/2 = 960. Height is half of Utility.getsH.
		resizeRootLayout(view,Utility.getsW(getActivity())*1/2,Utility.getsH(getActivity())/2);
		getDialog().setOnKeyListener(new M3U8SelectKeyListener(this));
		backButton=(ImageView) UIUtils.findView(view, R.id.back);
		backButton.setOnClickListener(this);
		// A null or empty file list skips the loop and leaves the list empty.
		if(fileInfos!=null&&fileInfos.size()>0){
			for(int i=0;i<fileInfos.size();i++){
				int bandWidth=Utility.getIntFromString(fileInfos.get(i).getBandWidth());
				
				// Integer division by 1000 makes the thresholds 1,600,000, 900,000, 600,000 and
				// 300,000. For example, 1,599,999 gives 1599 and lands in the second tier, while
				// 800,000 gives 800 and lands in the third. Anything below 300,000, including a
				// value parsed as 0, gets the last label.
				if(bandWidth/1000>=1600){
					bandwidthItems.add("[超高清]"+"BANDWIDTH="+fileInfos.get(i).getBandWidth()+",RESOLUTION="+fileInfos.get(i).getResolution());
				}else if (bandWidth/1000>=900){
					bandwidthItems.add("[超清]"+"BANDWIDTH="+fileInfos.get(i).getBandWidth()+",RESOLUTION="+fileInfos.get(i).getResolution());
				}else if (bandWidth/1000>=600){
					bandwidthItems.add("[高清]"+"BANDWIDTH="+fileInfos.get(i).getBandWidth()+",RESOLUTION="+fileInfos.get(i).getResolution());
				}else if (bandWidth/1000>=300){
					bandwidthItems.add("[标清]"+"BANDWIDTH="+fileInfos.get(i).getBandWidth()+",RESOLUTION="+fileInfos.get(i).getResolution());
				}else {
					bandwidthItems.add("[流畅]"+"BANDWIDTH="+fileInfos.get(i).getBandWidth()+",RESOLUTION="+fileInfos.get(i).getResolution());
				}
			}
		}
		listView=(ListView) UIUtils.findView(view, R.id.m3u8FileListView);
		// simple_list_item_1 with text1 shows each string as a single line of text.
		adapter=new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, bandwidthItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new M3U8ItemClickListener(this));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
