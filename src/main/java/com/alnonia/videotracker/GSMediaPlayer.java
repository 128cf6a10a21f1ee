/*
 * Wraps MediaPlayer so playback reaches a Play built by PlayFactory from the play type and the
 * VideoTracker's profile IDs. The transport overrides report a state string to the Play before
 * delegating to MediaPlayer. The constructor registers internal handlers with MediaPlayer, while
 * the public setOn...Listener overrides only store the caller's listeners. Metadata comes from a
 * provider chosen by play type and from MetaInfo given to endPrepared or setMeta.
 * resetVideoTracker ends the current Play and builds a new one on the same player.
 */
package com.alnonia.videotracker;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.alnonia.videotracker.entity.LiveMetaInfo;
import com.alnonia.videotracker.entity.MetaInfo;
import com.alnonia.videotracker.entity.ShiftMetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.play.Play;
import com.alnonia.videotracker.play.PlayFactory;
import com.alnonia.videotracker.provider.IInfoProvider;
import com.alnonia.videotracker.provider.ILiveInfoProvider;
import com.alnonia.videotracker.provider.IShiftInfoProvider;
import com.alnonia.videotracker.provider.IVodInfoProvider;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * GSMediaPlayer Class This class is similar to MediaPlayer(Android API), and
 * reports the player's state changes and events to a Play instance.
 */

public class GSMediaPlayer extends MediaPlayer
{

    /**
     * Live play type
     */
    public static final String PLAYTYPE_LIVE = "lvpl";
    /**
     * VOD play type
     */
    public static final String PLAYTYPE_VOD = "vopl";
    /**
     * Shift play type
     */
    public static final String PLAYTYPE_SHIFT = "sfpl";
    /**
     * Video Ad play type
     */
    public static final String PLAYTYPE_VIDEOAD = "adpl";


    private Context context;
    private VideoTracker videoTracker;
    private VideoInfo videoInfo;
    private String playType;
    /**
     * Created in the constructor and replaced by resetVideoTracker; the tracking calls below
     * delegate to it.
     */
    Play play = null;
    boolean prepared = false;
    /**
     * Holds the last metadata handed in through endPrepared or setMeta; resetVideoTracker clears
     * it.
     */
    MetaInfo metaInfo;

    /**
     * Creates a single Video GSMediaPlayer instance
     *
     * @param context      The context of your program
     * @param videoTracker The tracker that supplies the profile IDs
     * @param playType     The play type, PLAYTYPE_LIVE/VOD/SHIFT/VIDEOAD
     * @param videoInfo    The video info. See also {@link #setVideoInfo setVideoInfo}
     */
    public GSMediaPlayer(Context context, VideoTracker videoTracker,
                         String playType, VideoInfo videoInfo)
    {
        super();

        this.context = context;
        this.videoTracker = videoTracker;
        this.videoInfo = videoInfo;
        this.playType = playType;

        // Chooses the provider object the Play will receive; an unrecognised play type leaves it
        // null. The providers are field initializers, which run after super() and before this
        // body, so they already exist here.
        IInfoProvider metaProvider = null;
        if (this.playType.equals(PLAYTYPE_LIVE))
        {
            metaProvider = this.liveInfoProvider;
        }
        else if (this.playType.equals(PLAYTYPE_VOD))
        {
            metaProvider = this.adInfoProvider;
        }
        else if (this.playType.equals(PLAYTYPE_SHIFT))
        {
            metaProvider = this.shiftInfoProvider;
        }
        else if (this.playType.equals(PLAYTYPE_VIDEOAD))
        {
            metaProvider = this.adInfoProvider;
        }

        // Handlers go to super directly because this class's own setOn...Listener overrides only
        // store a listener in a field; calling those instead would leave MediaPlayer with no
        // handler.
        super.setOnBufferingUpdateListener(bufferingUpdateHandler);
        super.setOnCompletionListener(completionHandler);
        super.setOnErrorListener(errorHandler);
        super.setOnInfoListener(infoHandler);
        super.setOnPreparedListener(preparedHandler);
        super.setOnSeekCompleteListener(seekCompleteHandler);

        // The VideoTracker supplies both profile IDs here and is kept so resetVideoTracker can
        // read them again.
        play = PlayFactory.getPlayInstance(playType, videoTracker.getVdProfileID(), videoTracker.getSdProfileID(), videoInfo, metaProvider, this.context);

    }


    /**
     * Builds the metadata object matching the play type. VOD and video ad get a VodMetaInfo
     * holding the duration in whole seconds; for example, 125,400 ms gives 125. Live and shift get
     * empty objects, and any other type yields null.
     */
    final  MetaInfo createMetaInfo(MediaPlayer player)
    {
        MetaInfo metaInfo = null;
        if (playType.equals(PLAYTYPE_VIDEOAD) || playType.equals(PLAYTYPE_VOD))
        {
            metaInfo = new VodMetaInfo();
            ((VodMetaInfo) metaInfo).videoDuration = player.getDuration() / 1000;
        }
        else if (playType.equals(PLAYTYPE_LIVE))
        {
            metaInfo = new LiveMetaInfo();
        }
        else if (playType.equals(PLAYTYPE_SHIFT))
        {
            metaInfo = new ShiftMetaInfo();
        }

        return metaInfo;
    }


    /**
     * Records an event of the video.
     *
     * @param eventName
     * @return eventID
     */
    public int beginEvent(String eventName)
    {
        // A missing category and action are sent as "-", and the count defaults to 1; the other
        // overloads fill the same defaults.
        return this.play.beginEvent(eventName, "-", "-", 1);
    }


    /**
     * Records an event of the video.
     *
     * @param eventName
     * @param count         count of the event to be recorded
     * @return eventID
     */
    public int beginEvent(String eventName, int count)
    {
        return this.play.beginEvent(eventName, "-", "-", count);
    }


    /**
     * Records an event of the video.
     *
     * @param eventName
     * @param eventCategory
     * @return eventID
     */
    public int beginEvent(String eventName, String eventCategory)
    {
        return this.play.beginEvent(eventName, eventCategory, "-", 1);
    }


    /**
     * @param eventName
     * @param eventCategory
     * @param eventAction
     * @param count
     * @return eventID
     */
    public int beginEvent(String eventName, String eventCategory, String eventAction, int count)
    {
        return this.play.beginEvent(eventName, eventCategory, eventAction, count);
    }


    /**
     * Returns what the Play reports for ending the event whose ID came from a beginEvent call.
     */
    public boolean endEvent(int eventId)
    {
        return this.play.endEvent(eventId);
    }


    /**
     * A null metaInfo keeps the stored one, so metadata given earlier through setMeta is used. If
     * none was ever stored, the Play is not told that preparing ended.
     */
    public void endPrepared(Boolean success, MetaInfo metaInfo)
    {
        if (metaInfo != null)
        {
            this.metaInfo = metaInfo;
        }

        if (this.metaInfo != null)
        {
            this.play.generalEndPerparing(success, this.metaInfo);
        }
    }


    /**
     * Drops a "buffering" report arriving within 2 seconds of the last seekTo: after a seek at t,
     * buffering at t+1500 ms is dropped and at t+2500 ms is forwarded. Before any seek
     * lastSeekTime is 0, so nothing is filtered.
     */
    public void onStateChanged(String state)
    {
        // filter unexpected buffering events
        if ("buffering".equals(state) && (System.currentTimeMillis() - lastSeekTime) < 2000)
        {
            return;
        }
        // Unlike the transport overrides, this path tolerates a missing Play.
        if (play != null)
        {
            play.onStateChanged(state);
        }
    }


    @Override
    public void pause() throws IllegalStateException
    {
        // The state is reported before MediaPlayer acts, so it is sent even if super.pause throws
        // IllegalStateException; start and stop use the same order.
        this.play.onStateChanged("paused");
        super.pause();
    }


    @Override
    public void prepare() throws IOException, IllegalStateException
    {
        // Preparation is opened on the Play before the state report; endPrepared is the call that
        // later passes the matching end to the Play.
        this.play.beginPerparing();
        this.play.onStateChanged("preparing");
        super.prepare();
    }


    @Override
    public void prepareAsync() throws IllegalStateException
    {
        // Same order as prepare; this variant returns before preparation finishes.
        this.play.beginPerparing();
        this.play.onStateChanged("preparing");
        super.prepareAsync();
    }


    @Override
    public void release()
    {
        // Ends the tracked play before the native player is released.
        this.play.endPlay();
        super.release();
    }


    public void resetVideoTracker(Context context, String playType, VideoInfo videoInfo)
    {
        // The old Play is ended before the fields are replaced, and metaInfo is cleared so
        // metadata from the previous video is not reused.
        this.play.endPlay();
        this.metaInfo = null;
        this.context = context;
        this.videoInfo = videoInfo;
        this.playType = playType;

        IInfoProvider metaProvider = null;
        if (this.playType.equals(PLAYTYPE_LIVE))
        {
            metaProvider = this.liveInfoProvider;
        }
        else if (this.playType.equals(PLAYTYPE_VOD))
        {
            metaProvider = this.adInfoProvider;
        }
        else if (this.playType.equals(PLAYTYPE_SHIFT))
        {
            metaProvider = this.shiftInfoProvider;
        }
        else if (this.playType.equals(PLAYTYPE_VIDEOAD))
        {
            metaProvider = this.adInfoProvider;
        }

        // Profile IDs are read again from the same VideoTracker; the handlers registered in the
        // constructor stay in place.
        this.play = PlayFactory.getPlayInstance(this.playType, videoTracker.getVdProfileID(), videoTracker.getSdProfileID(), this.videoInfo, metaProvider, this.context);
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException
    {
        // Recording the seek time first lets onStateChanged drop the buffering report that follows
        // within 2 seconds.
        lastSeekTime = System.currentTimeMillis();
        this.play.onStateChanged("seeking");
        super.seekTo(msec);
    }


    /* super付き setDataSourceメソッドをオーバーライド */
    @Override
    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException
    {
        // Passes through unchanged; setting a source touches no tracking state.
        super.setDataSource(context, uri);
    }


    @Override
    public void setDataSource(FileDescriptor fd) throws IOException,
            IllegalArgumentException, IllegalStateException
    {
        super.setDataSource(fd);
    }


    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length)
            throws IOException, IllegalArgumentException, IllegalStateException
    {
        super.setDataSource(fd, offset, length);
    }


    @Override
    public void setDataSource(String path) throws IOException,
            IllegalArgumentException, IllegalStateException
    {
        super.setDataSource(path);
    }


    @Override
    public void setLooping(boolean looping)
    {
        super.setLooping(looping);
    }


    public void setMeta(MetaInfo meta)
    {
        // endPrepared uses this stored metadata when it is called with null.
        metaInfo = meta;
    }

    OnBufferingUpdateListener bufferingUpdateListener = null;


    @Override
    public void setOnBufferingUpdateListener(
            OnBufferingUpdateListener listener)
    {
        // Does not reach MediaPlayer: the internal bufferingUpdateHandler stays registered, and
        // the caller's listener is only kept in this field. The other setOn...Listener overrides
        // below work the same way.
        this.bufferingUpdateListener = listener;
    }

    OnCompletionListener completionListener = null;


    @Override
    public void setOnCompletionListener(OnCompletionListener listener)
    {
        this.completionListener = listener;
    }

    OnErrorListener errorListener = null;


    @Override
    public void setOnErrorListener(OnErrorListener listener)
    {
        this.errorListener = listener;
    }

    OnInfoListener infoListener = null;


    @Override
    public void setOnInfoListener(OnInfoListener listener)
    {
        this.infoListener = listener;
    }

    OnPreparedListener preparedListener = null;


    @Override
    public void setOnPreparedListener(OnPreparedListener listener)
    {
        this.preparedListener = listener;
    }

    OnSeekCompleteListener seekCompleteListener = null;


    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener)
    {
        this.seekCompleteListener = listener;
    }


    public void setVideoInfo(VideoInfo videoInfo)
    {
        this.videoInfo = videoInfo;
        // The Play is updated too when one exists.
        if (this.play != null)
        {
            this.play.setVideoInfo(this.videoInfo);
        }
    }


    public void setVisible(boolean value)
    {
        // Passes visibility to the Play only; MediaPlayer itself is not changed.
        this.play.setVisibility(value);
    }


    @Override
    public void start() throws IllegalStateException
    {
        this.play.onStateChanged("playing");
        super.start();
    }


    @Override
    public void stop() throws IllegalStateException
    {
        this.play.onStateChanged("stopped");
        super.stop();
    }


    public boolean traceEvent(String eventName)
    {
        // Uses the same defaults as beginEvent ("-" for a missing category and action, count 1)
        // and returns the Play's success flag.
        return this.play.traceEvent(eventName, "-", "-", 1);
    }


    public boolean traceEvent(String eventName, int count)
    {
        return this.play.traceEvent(eventName, "-", "-", count);
    }


    public boolean traceEvent(String eventName, String eventCategory)
    {
        return this.play.traceEvent(eventName, eventCategory, "-", 1);
    }


    public boolean traceEvent(String eventName, String eventCategory,
                              String eventAction, int count)
    {
        return this.play.traceEvent(eventName, eventCategory, eventAction, count);
    }

    /* プロバイダ */

    /**
     * Time of the last seek, used to filter buffering events
     */
    long lastSeekTime = 0;

    /**
     * Each provider and handler is built with this player. As instance initializers, they exist
     * before the constructor body runs, even though they are declared at the end of the class.
     */
    IVodInfoProvider vodInfoProvider = new MediaPlayerVodInfoProviderCopy(this);
    ILiveInfoProvider liveInfoProvider = new MediaPlayerLiveInfoProvider(this);
    IShiftInfoProvider shiftInfoProvider = new MediaPlayerShiftInfoProvider(this);
    IVodInfoProvider adInfoProvider = new MediaPlayerVodInfoProvider(this);


    /* リスナ */

    private OnBufferingUpdateListener bufferingUpdateHandler = new MediaPlayerBufferingListener(this);

    private OnCompletionListener completionHandler = new MediaPlayerCompletionListener(this);

    private OnErrorListener errorHandler = new MediaPlayerErrorListener(this);

    private OnInfoListener infoHandler = new MediaPlayerInfoListener(this);

    private OnPreparedListener preparedHandler = new MediaPlayerPreparedListener(this);

    private OnSeekCompleteListener seekCompleteHandler = new MediaPlayerSeekCompleteListener(this);

}
