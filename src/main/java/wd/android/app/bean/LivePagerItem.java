/*
 * Holds one tab of a live-channel pager: the tab title, the live detail it was built from, and the
 * fragment made for that tab. A caller first hands listeners in through the setters, then calls
 * one of the two create methods. That method builds a new fragment, passes it the matching
 * listener and keeps it for getFragments. Listeners have to be set before the create call, because
 * each fragment gets the listener value held at that moment, and later setter calls do not reach
 * it. The private builders turn the channel id into request settings for a chat tab and a program
 * tab.
 */
package wd.android.app.bean;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.global.UrlData;
import wd.android.app.ui.adapter.CardViewVideoPlayTuijianLikeWangPaiListAdapter;
import wd.android.app.ui.adapter.LiveProgramFragmentAdapter;
import wd.android.app.ui.fragment.LiveChatFragment;
import wd.android.app.ui.fragment.LiveProgramFragment;

/**
 * 直播逻辑相关类
 */
public class LivePagerItem
{
    /**
     * Source of the channel id used in request URLs; may be null, which both builders treat the
     * same as a missing id.
     */
    private LiveDetailInfo mLiveDetailInfo;
    
    private String mTitle;
    
    /**
     * Last fragment made by either create method; null until one of them runs, and replaced by
     * each later call.
     */
    private Fragment fragments = null;

    private LiveChatFragment.OnLiveChatFragmentListener mOnLiveChatFragmentListener;
	
	private CardViewVideoPlayTuijianLikeWangPaiListAdapter.OnCardViewWangPaiAdapterListener mOnCardViewWangPaiAdapterListener;
	
	private LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener mOnLiveProgramFragmentAdapterListener;
    
    public LivePagerItem(String title,LiveDetailInfo item)
    {
    	mLiveDetailInfo = item;
    	mTitle = title;
    }
    
    /**
     * Builds chat tab settings with tab id 3 and pull-to-refresh in both directions. A null detail
     * and a null channel id both become an empty string, so the URL ends in "?channel=" with
     * nothing after it rather than "?channel=null".
     */
    private TabChannels getChatTabChannels()
    {
    	TabChannels chatTabChannels = new TabChannels();
        
        String channelId = "";
        if(mLiveDetailInfo != null)
        {
        	channelId = mLiveDetailInfo.getChannelId();
        }
        
        if(null == channelId)
        {
        	channelId = "";
        }
        
        chatTabChannels.setName("边看边聊");
        // Starts the query with "?", unlike the program URL below, which joins with "&".
        String url = UrlData.hd12_chatforchannel + "?channel=" + channelId;
        chatTabChannels.setRequestURL(url);
		chatTabChannels.setFreshMode(PullToRefreshBase.Mode.BOTH);
        chatTabChannels.setTabId(3);
		
        return chatTabChannels;
    }
    
    /**
     * Builds program tab settings with tab id 2, using the same empty-string fallback for the
     * channel id; no refresh mode is set here.
     */
    private TabChannels getProgramTabChannels()
    {
    	TabChannels programChannels = new TabChannels();
        programChannels.setName("王牌栏目");
        programChannels.setTabId(2);
        
        String channelId = "";
        if(mLiveDetailInfo != null)
        {
        	channelId = mLiveDetailInfo.getChannelId();
        }
        if(null == channelId)
        {
        	channelId = "";
        }

        // Joins with "&", so the channel becomes one more parameter after whatever query lanmu_url
        // already holds.
        programChannels.setRequestURL(UrlData.lanmu_url + "&channel=" + channelId);
        
        return programChannels;
    }
    
    /**
     * Makes a new chat fragment on every call, wires in the chat listener held now (null if none
     * was set), and stores it as the current fragment.
     */
    public Fragment createChatFragment()
    {
    	LiveChatFragment chatFragment = new LiveChatFragment();
		chatFragment.setOnLiveChatFragmentListener(mOnLiveChatFragmentListener);
    	fragments = chatFragment;
    	
    	return chatFragment;
    }
    
    /**
     * Same steps as createChatFragment, but with a program fragment and the program adapter
     * listener; calling both leaves only the later fragment in the field.
     */
    public Fragment createProgramFragment()
    {
    	LiveProgramFragment programFragment = new LiveProgramFragment();
    	programFragment.setOnLiveProgramFragmentAdapterListener(mOnLiveProgramFragmentAdapterListener);
    	fragments = programFragment;
    	
    	return programFragment;
    }
    
    public Fragment getFragments()
    {
    	return fragments;
    }
    
    public String getTitle()
    {
        // Maps both null and "" to "", so callers never get null back.
        return TextUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    public void setOnCardViewWangPaiAdapterListener(CardViewVideoPlayTuijianLikeWangPaiListAdapter.OnCardViewWangPaiAdapterListener cardViewWangPaiAdapterListener)
    {
    	mOnCardViewWangPaiAdapterListener = cardViewWangPaiAdapterListener;
    }
    
    public void setOnLiveChatFragmentListener(LiveChatFragment.OnLiveChatFragmentListener onLiveChatFragmentListener)
    {
    	mOnLiveChatFragmentListener = onLiveChatFragmentListener;
    }

	public void setOnLiveProgramFragmentAdapterListener(LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener onLiveProgramFragmentAdapterListener)
    {
    	mOnLiveProgramFragmentAdapterListener = onLiveProgramFragmentAdapterListener;
    }
}
