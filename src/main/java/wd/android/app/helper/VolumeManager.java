/*
 * Sets the music stream volume relative to a baseline taken at the start of a gesture. stop()
 * marks the baseline stale, the next setVolume reads the current and maximum volume once, and each
 * call then adds percent of the maximum to that baseline. Instances are cached per Context in a
 * static map.
 */
package wd.android.app.helper;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.util.Map;

import wd.android.util.util.ObjectUtil;

public class VolumeManager {

    private int baseVolume;
    private int maxVolume;

    /**
     * The static map keeps a strong reference to every Context passed to getInstance.
     */
    private static Map<Context, VolumeManager> instances = ObjectUtil.newHashMap();
    private Context context;

    public VolumeManager(Context context) {
        super();
        this.context = context;
    }

   public static synchronized VolumeManager getInstance(Context context){
        VolumeManager manager =null;
        if(instances.get(context)!=null){
            manager = instances.get(context);
        }else {
            manager = new VolumeManager(context);
            instances.put(context,manager);
        }
        return  manager;
    }

    private boolean initPending;

    /**
     * 按百分比在基准音量上调整音量。
     * 每次触摸开始前需要调用VolumeManager.getInstance(context).stop()，
     * 这样下一次调用时会重新读取当前音量作为基准
     *
     * @param percent
     */
    public void setVolume(float percent) {
        AudioManager mAudioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int current = 0;
        if (initPending) {
            baseVolume = mAudioManager.getStreamVolume(
                    AudioManager.STREAM_MUSIC);
            maxVolume = mAudioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // This sets the flag back to false, so later calls in the same gesture reuse the
            // stored baseline.
            initPending = !initPending;
        }
        // Example: base 5, max 15 and percent 0.4 give 5 + 6 = 11. Percent -0.5 gives 5 + (int)
        // -7.5 = 5 - 7 = -2, which is clamped to 0.
        current = baseVolume + (int) (percent*maxVolume);
        if (current > maxVolume) {
            current = maxVolume;
        } else if (current < 0) {
            current = 0;
        }
        Log.e("lmf", "音量百分比：percent = " + percent + ";当前音量：index = " + current);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
    }

    public void stop() {
        initPending = true;
    }
}
