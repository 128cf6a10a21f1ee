/*
 * Shows a grid of on-demand categories whose list is held by the host activity through
 * VodFragmentListener rather than by the fragment. When the view is created, a network fetch runs
 * only if that held list is null or empty; otherwise the held list is bound straight to the grid.
 * A refresh from the host always fetches, and shows the top layout until the result arrives.
 * Fetches are VodHomeCommand tasks placed at the front of MainService's queue. Their callbacks
 * store the result in the activity before binding it, and they are dropped once mIsViewEffective
 * is false.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.activity.vod.VodDetailActivity;
import cn.solnemex.adapter.vod.VodGridViewAdapter;
import cn.solnemex.beans.vod.VodHomeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.VodHomeCommand;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;

import com.alnonia.mobiledissector.MobileAppTracker;
import cn.solnemex.utils.LemonAnimationUtils;

import java.util.List;

public class VodFragment extends BaseFragment implements VodFragmentRefreshCallback
{
    private GridView mVodGridView;
	
	/**
	 * True from onCreateView until onDestroyView; both fetch callbacks check it so a result
	 * arriving after the view is gone never touches the stale grid or top layout.
	 */
	private boolean mIsViewEffective;
	
	/**
	 * The host activity, cast in onAttach; the list is read from it at bind time and again on
	 * every click.
	 */
	private VodFragmentListener mVodFragmentListener;
	
	/**
	 * Made visible only by a refresh fetch, and hidden by whichever path ends up binding or
	 * failing.
	 */
	private LinearLayout mGridViewTopLinearLayout;
	
	/**
	 * The list stored here is the one both the adapter and the click handler index, so set and get
	 * must refer to the same list.
	 */
	public interface VodFragmentListener
	{
		public void setVodHomeData(List<VodHomeBean> vodBeans);
		public List<VodHomeBean> getVodHomeData();
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		// Throws ClassCastException on attach if the activity does not implement
		// VodFragmentListener.
		mVodFragmentListener = (VodFragmentListener) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_vod, container, false);

		// Set before initData queues any command, so a callback that arrives quickly is not
		// discarded.
		mIsViewEffective = true;
		
		initView(rootView);
		initData();
		
		return rootView;
	}

	private void initView(View rootView)
	{
		mGridViewTopLinearLayout = (LinearLayout) rootView.findViewById(R.id.grid_view_top);
		
		mVodGridView = (GridView) rootView.findViewById(R.id.vod_gridview);
		
		mVodGridView.setLayoutAnimation(LemonAnimationUtils.getAnimationController(LemonAnimationUtils.ViewOrder.ORDER_RANDOM, LemonAnimationUtils.ViewOrientation.BOTTOM, 200L));
		
		mVodGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
			{
				// Navigation waits until the click animation ends; position is final so the inner
				// listener can capture it.
				LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener()
				{
					@Override
					public void onDoingAnimationEnd()
					{
						Intent intent = new Intent();
						intent.setClass(VodFragment.this.getActivity(), VodDetailActivity.class);
						
						// Reads the activity's list at click time, not the adapter's; both binding
						// paths give the adapter that same list, so position indexes the item that
						// was tapped.
						List<VodHomeBean> beans = VodFragment.this.mVodFragmentListener.getVodHomeData();
						
						VodHomeBean bean = beans.get(position);
						intent.putExtra("listUrl", bean.getListUrl());
						intent.putExtra("cid", bean.getCid());
						intent.putExtra("category", bean.getCategory());
						intent.putExtra("erjititle", bean.getTitle());
						intent.putExtra("adid", bean.getAdid());
						
						startActivity(intent);
						
						// Called right after startActivity so these slide animations replace the
						// default transition.
						getActivity().overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
						
						MobileAppTracker.trackEvent(bean.getTitle(), "栏目查看", "点播", 0, getActivity());
					}
				});
			}
		});
	}
	
	private void initData()
	{
		MainApplication mainApplication = ((MainApplication) getActivity().getApplication());
		// URL comes from the application's path map; a missing key yields null, which is passed on
		// to the command unchanged.
		String url = mainApplication.getPaths().get("dianbov2_url");
		
		getVodListInfo(url, false);
	}
	
	/**
	 * With isRefresh true it always fetches. With false it reuses the held list when it has items,
	 * for example an 8-item list is bound with no network call, and fetches only when the list is
	 * null or empty.
	 */
	private void getVodListInfo(String url, boolean isRefresh)
	{
		if(isRefresh == true)
		{
			mGridViewTopLinearLayout.setVisibility(View.VISIBLE);
			
			VodHomeCommand cmd = new VodHomeCommand(url);
	        cmd.addCallBack("VodHomeCallBack", new ICallBack<List<VodHomeBean>>() 
	        {
	            @Override
	            public void callBack(AbstractCommand<List<VodHomeBean>> command, List<VodHomeBean> result, Exception ex)
	            {
	                // Skips all view work if onDestroyView already ran.
	                if(mIsViewEffective)
	                {
	                	mGridViewTopLinearLayout.setVisibility(View.GONE);
	                	
	                	if(result != null)
	                	{
	                		VodGridViewAdapter adapter = new VodGridViewAdapter(getActivity());
	                		// Stores the result in the activity first, then reads it back, so the
	                		// adapter and the click handler share one list.
	                		mVodFragmentListener.setVodHomeData(result);
	                		adapter.setItems(mVodFragmentListener.getVodHomeData());
	                		mVodGridView.setAdapter(adapter);
	                	}
	                	else
	                	{
                    		// On a null result the grid keeps whatever adapter it had; only a
                    		// timeout toast is shown.
                    		DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
	                	}
	                }
	            }
	        });
	        // Queued at the front so this fetch runs ahead of tasks already waiting.
	        MainService.addTaskAtFirst(cmd);
		}
		else
		{
			List<VodHomeBean> vodHomeBeans = mVodFragmentListener.getVodHomeData();
			
			if(vodHomeBeans == null || vodHomeBeans.size() == 0)
			{
				VodHomeCommand cmd = new VodHomeCommand(url);
		        cmd.addCallBack("VodHomeCallBack", new ICallBack<List<VodHomeBean>>() 
		        {
		            @Override
		            public void callBack(AbstractCommand<List<VodHomeBean>> command, List<VodHomeBean> result, Exception ex)
		            {
		                if(mIsViewEffective)
		                {
		                	mGridViewTopLinearLayout.setVisibility(View.GONE);
		                	
		                	if(result != null)
		                	{
		                		VodGridViewAdapter adapter = new VodGridViewAdapter(getActivity());
		                		mVodFragmentListener.setVodHomeData(result);
		                		adapter.setItems(mVodFragmentListener.getVodHomeData());
		                		mVodGridView.setAdapter(adapter);
		                	}
		                	else
		                	{
	                    		DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
		                	}
		                }
		            }
		        });
		        MainService.addTaskAtFirst(cmd);
			}
			else
			{
				// Cached path binds synchronously; the top layout is hidden in case it was left
				// visible.
				mGridViewTopLinearLayout.setVisibility(View.GONE);
				
				VodGridViewAdapter adapter = new VodGridViewAdapter(getActivity());
        		adapter.setItems(vodHomeBeans);
        		mVodGridView.setAdapter(adapter);
			}
		}
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		
		mIsViewEffective = false;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onVodFragmentRefreshCallback()
	{
		MainApplication mainApplication = ((MainApplication) getActivity().getApplication());
		String url = mainApplication.getPaths().get("dianbov2_url");
		
		getVodListInfo(url, true);
	}
}
