/*
 * Shows a live channel's program schedule for a seven-day window in a RecyclerView, along with
 * collect, share and listener buttons. The constructor copies channel data from the detail info.
 * initView looks up views, inflates the day tabs, builds the adapter and registers an observer,
 * then sizes everything. initData then works out today, passes it to the presenter, requests
 * today's schedule and labels the tabs, so it relies on initView and getPresenter having run
 * first. The presenter answers through the disp* methods, and each adapter data change
 * smooth-scrolls the list toward the live row, while updateItemState moves the checked mark
 * between rows.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import java.util.Calendar;
import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.presenter.LiveDetailBottomPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.LiveProgramListAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.interfaces.ILiveVideoProgramView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 *@note 直播和直播间底部Fragment
 */

@SuppressLint( "ValidFragment" )
public class LiveDetailBottomFragment extends MyBaseFragment implements ILiveVideoProgramView
{
    /**
     * Holds the inflated row of day tabs; addWeekView has a local variable of the same name, so it
     * reaches this field through this.dayListRoot.
     */
    private FrameLayout dayListRoot ;
    /**
     * Seven day-tab labels indexed by layout slot; initWeekLabels puts today in slot 3 and the
     * following days in slots 4, 5, 6, 0, 1, 2.
     */
    private TextView[] weekTextViews ;
    /**
     * Today's weekday with Sunday as 0 through Saturday as 6, the same numbering weekdayName uses.
     */
    private int today;
    private View collectView ;
    private View shareView ;
    private TextView titleView ;
    private List< LiveProgramListInfo > listData ;
    View listenerView ;
    private View tabRoot;
    private View tabRoot2;
    private View lineView;
    private LiveDetailBottomPresenter presenter ;
    TextView todayView ;
    private TextView toastTextView ;

    RecyclerView programList ;
    LinearLayoutManager layoutManager ;
    /**
     * Day index last passed to loadDayProgram; stays -1 until the first request.
     */
    int currentDay = -1 ;
    /**
     * True from the first onSeekTargetStep of smoothScroller until its onStop.
     */
    boolean scrolling = false ;
    boolean backState = false ;
    /**
     * Last value given to setListenerBackground, which setListenerTv reapplies.
     */
    boolean listenerState = false ;
    /**
     * Kept so setCollectBtnState works before the views exist; initData reapplies it once
     * collectView is set.
     */
    private boolean collected ;


    /**
     * Instance field initializers run before this body, so with a null detailInfo, channelId,
     * title and p2pUrl keep their empty-string defaults, and loadDayProgram later sends no
     * requests.
     */
    public LiveDetailBottomFragment( Context context, LiveDetailInfo detailInfo )
    {
        super();
        // Allocated here so addWeekView can fill the slots during initView.
        weekTextViews = new TextView[ 7 ];
        this.detailInfo = detailInfo ;
        if( detailInfo != null )
        {
            channelId = this.detailInfo.getChannelId();
            title = this.detailInfo.getTitle();
            p2pUrl = this.detailInfo.getP2pUrl();
        }
    }

    private LiveDetailInfo detailInfo ;

    OnLiveProgramFragmentListener listener ;

    LiveProgramListAdapter adapter ;

    String channelId = "" ;
    String title = "" ;
    String p2pUrl = "" ;

    /**
     * Sizes the collect, share and listener buttons to 65-unit squares with left margins, and sets
     * the tab bar heights, indicator line and text sizes through ScreenUtils; it dereferences
     * every view, so it must run after initView has found them.
     */
    private void adjustLayoutParams()
    {

        RelativeLayout.LayoutParams params1 = ( RelativeLayout.LayoutParams ) collectView.getLayoutParams();

        params1.height = ScreenUtils.toPx( 65 );
        params1.width = ScreenUtils.toPx( 65 );
        params1.leftMargin = ScreenUtils.toPx( 35 );

        RelativeLayout.LayoutParams params2 = ( RelativeLayout.LayoutParams ) shareView.getLayoutParams();


        params2.height = ScreenUtils.toPx( 65 );
        params2.width = ScreenUtils.toPx( 65 );
        params2.leftMargin = ScreenUtils.toPx( 45 );



        RelativeLayout.LayoutParams params3 = ( RelativeLayout.LayoutParams ) listenerView.getLayoutParams();

        params3.height = ScreenUtils.toPx( 65 );
        params3.width = ScreenUtils.toPx( 65 );
        params3.leftMargin = ScreenUtils.toPx( 45 );


        // Both tab bar heights are given against a 1280 base, as the ratios 100/1280 and 80/1280.
        tabRoot.getLayoutParams().height = ScreenUtils.toPx( 1280, 100f / 1280f );
        tabRoot2.getLayoutParams().height = ScreenUtils.toPx( 1280, 80f / 1280f );

        RelativeLayout.LayoutParams lineParams = ( RelativeLayout.LayoutParams )lineView.getLayoutParams();
        lineParams.width = ScreenUtils.toPx( 10 );
        lineParams.height = ScreenUtils.toPx( 10, 4f );
        lineParams.leftMargin = ScreenUtils.toPx( 40 );


        RelativeLayout.LayoutParams titleParams = ( RelativeLayout.LayoutParams ) titleView.getLayoutParams();
        titleParams.leftMargin = ScreenUtils.toPx( 20 );
        titleView.setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 30 ) );

        toastTextView.setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 45 ));
    }

    /**
     * Records the day first, so currentDay changes even when no request is sent; the presenter's
     * reply comes back through dispLoadingHint, dispOneDayProgram or dispNoResult.
     */
    final void loadDayProgram( int index )
    {
        currentDay = index ;

        if( detailInfo != null && detailInfo.getChannelId() != null )
        {
            presenter.getOneDayProgram( index, detailInfo );
        }
    }

    /**
     * Item clicks from the adapter go to a LiveProgramItemListener that holds this fragment.
     */
    private LiveProgramListAdapter.OnLiveProgramListAdapterListener listAdapterListener = new LiveProgramItemListener(this) ;

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
     * visible rows are redrawn; the state code is 1 for the live row and 0 otherwise, as
     * updateItemState passes it.
     */
    void refreshItemViewState( int state, int position, boolean isChecked )
    {
        RecyclerView.ViewHolder holder = programList.findViewHolderForAdapterPosition( position );
        if( holder != null && ( holder instanceof LiveProgramListAdapter.MyViewHolder ) )
        {
            ( ( LiveProgramListAdapter.MyViewHolder ) holder ).updateItemViewState( state, isChecked );
        }
    }

    /**
     * index may run past 6 because callers pass today plus up to 6, so it is reduced mod 7; for
     * example, Friday 5 plus 3 is 8, and 8 % 7 = 1 gives Monday. The click listener still receives
     * the unreduced index.
     */
    private void bindWeekLabel( TextView view, int index, int position )
    {
        if( view == null ) return ;

        String week = weekdayName( index % 7 );
        // weekdayName returns an empty string outside 0..6; in that case the tab keeps its layout
        // text and gets no click listener.
        if( !TextUtils.isEmpty( week ) )
        {
            view.setText( week );
            view.setOnClickListener( new ProgramTabClickListener( this, view, index ) );
        }
    }

    /**
     * Maps 0..6, Sunday first, to the short Chinese weekday labels and anything else to an empty
     * string.
     */
    private String weekdayName( int day )
    {
        if( day == 1 )
        {
            return "周一" ;
        }
        else if( day == 2 )
        {
            return "周二" ;
        }
        else if( day == 3 )
        {
            return "周三" ;
        }
        else if( day == 4 )
        {
            return "周四" ;
        }
        else if( day == 5 )
        {
            return "周五" ;
        }
        else if( day == 6 )
        {
            return "周六" ;
        }
        else if( day == 0 )
        {
            return "周日" ;
        }

        return "" ;
    }

    private void initWeekLabels()
    {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; both branches below subtract one,
        // giving Sunday 0 to Saturday 6.
        int day = Calendar.getInstance().get( Calendar.DAY_OF_WEEK );

        if( day == 1 )
        {
            day = 0;
        }
        else
        {
            day -= 1 ;
        }

        today = day ;
        presenter.setToday( today );

        // day is already within 0..6, so today's schedule is the first one requested.
        loadDayProgram( day % 7 );

        // Slot 3 is today's tab and gets the highlighted background.
        todayView = weekTextViews[ 3 ];

        todayView.setBackgroundResource( R.drawable.live_play_program_c_layer_list );

        // Worked case for Wednesday (3): slots 3, 4, 5, 6, 0, 1, 2 receive days 3 to 9, which
        // reduce to Wed, Thu, Fri, Sat, Sun, Mon and Tue.
        bindWeekLabel( weekTextViews[ 3 ], day, 3 );
        bindWeekLabel( weekTextViews[ 4 ], day + 1, 4 );
        bindWeekLabel( weekTextViews[ 5 ], day + 2, 5 );
        bindWeekLabel( weekTextViews[ 6 ], day + 3, 6 );
        bindWeekLabel( weekTextViews[ 0 ], day + 4, 0 );
        bindWeekLabel( weekTextViews[ 1 ], day + 5, 1 );
        bindWeekLabel( weekTextViews[ 2 ], day + 6, 2 );

        // Overwrites slot 3's weekday text with the label for today; the click listener set by
        // bindWeekLabel stays in place.
        if( weekTextViews[ 3 ] != null )
        {
            weekTextViews[ 3 ].setText( "今天" );
        }
    }

    /**
     * Slots are filled in id order from tv_sunday to tv_saturday; those ids only fix the slot,
     * since initWeekLabels rewrites each text relative to today.
     */
    private void addWeekView()
    {
        LinearLayout dayListRoot = ( LinearLayout ) View.inflate( mActivity, R.layout.card_view_week_item, null );

        weekTextViews[ 0 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_sunday );
        weekTextViews[ 1 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_monday );
        weekTextViews[ 2 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_tuesday );
        weekTextViews[ 3 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_wednesday );
        weekTextViews[ 4 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_thursday );
        weekTextViews[ 5 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_friday );
        weekTextViews[ 6 ] = ( TextView ) dayListRoot.findViewById( R.id.tv_saturday );

        weekTextViews[ 0 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );
        weekTextViews[ 1 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );
        weekTextViews[ 2 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );
        weekTextViews[ 3 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );
        weekTextViews[ 4 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );
        weekTextViews[ 5 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );
        weekTextViews[ 6 ].setTextSize( TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx( 35 ) );


        this.dayListRoot.addView( dayListRoot );
    }

    /**
     * Hides the empty-result message while the loading view shows; the list's visibility is left
     * as it is.
     */
    @Override
    public void dispLoadingHint()
    {
        toastTextView.setVisibility( View.INVISIBLE );
        dispLoadingView();
    }

    /**
     * Puts the message in place of the list; a click on that message view goes to
     * PositionRestoreClickListener.
     */
    @Override
    public void dispNoResult( String msg )
    {
        toastTextView.setVisibility( View.VISIBLE );
        toastTextView.setText( msg );
        programList.setVisibility( View.GONE );
    }

    /**
     * notifyDataSetChanged triggers adapterObserver.onChanged, which scrolls the new list toward
     * the live row.
     */
    @Override
    public void dispOneDayProgram( List< LiveProgramListInfo > list )
    {
        listData = list ;
        programList.setVisibility( View.VISIBLE );
        toastTextView.setVisibility( View.INVISIBLE );
        adapter.setListData( listData );
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the presenter on the first call, or reuses the one passed in and rebinds it to this
     * view and the current activity; loadDayProgram and initWeekLabels use the stored field.
     */
    @Override
    public BasePresenter getPresenter( BasePresenter presenter )
    {
        if( presenter == null )
        {
            this.presenter = new LiveDetailBottomPresenter( this, getActivity() );
        }
        else
        {
            this.presenter = ( LiveDetailBottomPresenter ) presenter ;
            this.presenter.setParam( this, getActivity() );
        }

        return this.presenter ;
    }

    @Override
    public int getRootViewId()
    {
        return R.layout.live_play_program_list_frag ;
    }

    public void hideListenerView()
    {
        listenerView.setVisibility( View.GONE );
    }

    @Override
    public void hideLoadingHint()
    {
        hideLoadingView();
    }

    /**
     * Needs collectView, weekTextViews and the presenter to be ready, because it restyles the
     * collect button and starts today's load.
     */
    @Override
    public void initData( Bundle b )
    {
        setCollectBtnState( collected );
        initWeekLabels();
    }

    @Override
    public void initView( View view, Bundle b )
    {
        dayListRoot = UIUtils.findView( view, R.id.dayListRootV );

        programList = UIUtils.findView( view, R.id.programList );

        titleView = UIUtils.findView( view, R.id.myLeftTitle );

        collectView = UIUtils.findView( view, R.id.collection );

        shareView = UIUtils.findView( view, R.id.share );

        listenerView = UIUtils.findView( view, R.id.listener );

        tabRoot = UIUtils.findView( view, R.id.tab_root );
        tabRoot2 = UIUtils.findView( view, R.id.tab_root2 );

        lineView = UIUtils.findView( view, R.id.iv_line );

        toastTextView = UIUtils.findView( view, R.id.myToastTextView );

        addWeekView();

        layoutManager = new LinearLayoutManager( mActivity );
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );

        programList.setLayoutManager( layoutManager );
        programList.setHasFixedSize( true );

        // Divider spacing of 7 dp; smoothScroller adds the same 7 dp per row when it computes its
        // distance.
        DividerItemDecoration decoration = new DividerItemDecoration( UIUtils.dipToPx( mActivity, 7 ), LinearLayoutManager.VERTICAL );
        decoration.setTop( true );
        programList.addItemDecoration( decoration );

        adapter = new LiveProgramListAdapter( getActivity() );
        adapter.setOnLiveProgramListAdapterListener( listAdapterListener );
        adapter.setLiveDetailInfo( detailInfo );
        // Registered so every full data change scrolls to the live row; onDestroy unregisters it.
        adapter.registerAdapterDataObserver( adapterObserver );

        programList.setAdapter( adapter );

        titleView.setText( "节目单" );

        collectView.setOnClickListener( new CollectClickListener(this) );
        shareView.setOnClickListener( new ShareClickListener(this) );
        listenerView.setOnClickListener( new ListenerToggleClickListener( this ));
        // A tap on the empty-result message goes to PositionRestoreClickListener.
        toastTextView.setOnClickListener( new PositionRestoreClickListener(this) );

        adjustLayoutParams();
    }

    /**
     * Marks one position as both the live row and the selected row in the adapter.
     */
    @Override
    public void onCheckIndex( int position )
    {
        adapter.setLivePosition( position );
        adapter.setSelectorItemPosition( position );
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        adapter.unregisterAdapterDataObserver( adapterObserver );
    }

    @Override
    protected void onShowToUser()
    {
        super.onShowToUser();
    }

    /**
     * Simulates a tap on a tab slot and so goes through the same ProgramTabClickListener; slots
     * outside 0..6 are ignored.
     */
    @Override
    public void performClick( int which )
    {
        if( weekTextViews != null && which >= 0 && which < weekTextViews.length )
        {
            weekTextViews[ which ].performClick();
        }
    }

    public void setClickState( boolean enable )
    {
        adapter.setClickState( enable );
    }

    /**
     * The state is stored before the null check, so a call made before initView is not lost.
     */
    public void setCollectBtnState( boolean collect )
    {
        collected = collect ;
        if( collectView == null )  return ;

        if( collect )
        {
           collectView.setBackgroundResource( R.drawable.collection_c );
        }
        else
        {
           collectView.setBackgroundResource( R.drawable.collection_selector );
        }
    }

    /**
     * true shows the tv_look selector and false shows the listener_tv selector; the value is
     * remembered in listenerState.
     */
    public void setListenerBackground( boolean listen )
    {
        if( listen )
        {
            listenerView.setBackgroundResource( R.drawable.tv_look_selector );
        }
        else
        {
            listenerView.setBackgroundResource( R.drawable.listener_tv_selector );
        }

        listenerState = listen ;
    }

    public void setListenerTv()
    {
        setListenerBackground( listenerState );
    }

    public void setOnLiveProgramFragmentListener( OnLiveProgramFragmentListener listener )
    {
        this.listener = listener ;
    }

    public void showListenerView()
    {
        listenerView.setVisibility( View.VISIBLE );
    }

    @Override
    public void showToast( String msg )
    {
        Toast.makeText( mActivity, msg, Toast.LENGTH_SHORT ).show();
    }

    // Scrolls the program list so that the target item ends up around the middle of the list
    RecyclerView.SmoothScroller smoothScroller = new
            RecyclerView.SmoothScroller()
            {
                private int listHeight ;
                private int itemHeight ;
                @Override
                protected void onStart()
                {

                }

                // Uses the first laid-out child's height for every row. For target p the distance
                // is itemHeight*p - listHeight/2 + 7dp*(p+1); with 100 px rows, an 800 px list, a
                // 14 px divider and p = 5 that is 500 - 400 + 84 = 184 px over 100 ms.
                @Override
                protected void onSeekTargetStep( int dx, int dy, RecyclerView.State state, Action action )
                {
                    Log.e( "lmf", "onSeekTargetStep position = " + state.getTargetScrollPosition() );
                    View child = programList.getChildAt(0) ;
                    listHeight = programList.getHeight() ;
                    itemHeight = child.getHeight();
                    action.setDy( itemHeight * state.getTargetScrollPosition()
                            - listHeight / 2 + UIUtils.dipToPx( mActivity, 7 ) * ( state.getTargetScrollPosition()+1 ) );
                    action.setDuration( 100 );
                    scrolling = true ;
                }

                @Override
                protected void onStop()
                {
                    scrolling = false ;
                }

                @Override
                protected void onTargetFound( View targetView, RecyclerView.State state, Action action )
                {
                    if( scrolling )
                    {

                    }
                }
            };


    /**
     * When there is no live row (the live position is negative) it targets row 0; any exception
     * from starting the scroll is printed and swallowed.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            int livePosition = adapter.getLivePosition() ;
            if( livePosition < 0 )
            {
                livePosition = 0 ;
            }
            try
            {
                smoothScroller.setTargetPosition( livePosition );
                layoutManager.startSmoothScroll( smoothScroller );
            }
            catch( Exception e )
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only sets backState; beginTime and endTime are not read.
     */
    public void updateBackState( long beginTime, long endTime )
    {
        backState = true ;
    }

    /**
     * Moves the checked mark: it rejects indexes outside both the adapter count and the list size,
     * unchecks the adapter's current selector row, then checks the new row. The state codes keep
     * live styling on the live row.
     */
    public void updateItemState( int currentSelected )
    {
        Log.e( "lmf", "updateItemState：position = " + currentSelected );
        if( adapter == null ) return ;
        if( currentSelected < 0 || adapter.getItemCount() <= currentSelected )  return ;
        List< LiveProgramListInfo > mList = adapter.getList();
        int mLastPosition = adapter.getSelectorItemPosition();
        if( mList == null || currentSelected >= mList.size() )
        {
            return ;
        }

        int livePosition = adapter.getLivePosition() ;

        // A selector position of -1 means nothing was checked, so only the new row is marked; if
        // it equals currentSelected, the row is unchecked and then checked again, ending checked.
        if( mLastPosition >= 0  && mLastPosition < adapter.getItemCount() )
        {
            LiveProgramListInfo bean = mList.get( mLastPosition );
            bean.setChecked( false );

            Log.e( "lmf", "取消：" + bean.getT() + "; mLastPosition = " + mLastPosition );

            if( livePosition >= 0 && mLastPosition == livePosition )
            {
                refreshItemViewState( 1, mLastPosition, false );
            }
            else
            {
                refreshItemViewState( 0, mLastPosition, false );
            }
        }

        LiveProgramListInfo bean = mList.get( currentSelected );
        bean.setChecked( true );

        if( livePosition >= 0 && currentSelected == livePosition )
        {
            refreshItemViewState( 1, currentSelected, true );
        }
        else
        {
            refreshItemViewState( 0, currentSelected, true );
        }

        Log.e( "lmf", "选中：" + bean.getT() + "; position = " + currentSelected );
    }

    /**
     * Ends with backState true, as updateBackState does.
     */
    public void updateLiveState()
    {
        if( backState )
        {

        }

        backState = true ;
    }


    /**
     * Callbacks that the hosting screen implements to receive item and button clicks; it is
     * attached through setOnLiveProgramFragmentListener.
     */
    public interface OnLiveProgramFragmentListener
    {
        void onBackItemClick( View v, LiveProgramListInfo bean, int position );

        void onLiveItemClick( View v, LiveProgramListInfo bean, int position );

        void onYuYueItemClick( View v, LiveProgramListInfo bean, int position, boolean yuyue );

        void onCollectClick( View v );

        void onShareClick( View v );

        void onListenerClick( View v );

        void onWatchTvClick( View v );
    }

}
