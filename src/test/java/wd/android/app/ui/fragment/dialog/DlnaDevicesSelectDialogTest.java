/*
 * Casts a VOD video over DLNA to a renderer held in the Cling registry, then pauses it from the
 * control dialog. The test builds the UPnP service itself and binds it to the app, so that the
 * device dialog searches the same registry. It then plays a video, opens the device list, picks
 * the first entry, and reads the renderer's AVTransport state for the URI and the transport state.
 */
package wd.android.app.ui.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.teleal.cling.support.avtransport.AVTransportState;
import org.teleal.cling.support.model.TransportState;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Play;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.bean.PlayVideoInfo;
import testsupport.Program;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.activity.VideoActivity;

/**
 * A landscape 1024×768 dp mdpi screen is used for the player layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class DlnaDevicesSelectDialogTest {

    @Test
    public void videoIsCastToTheDeviceFoundOnTheNetwork() throws Exception {
        Play.start();
        // a renderer on the (stand-in) network
        AndroidUpnpServiceImpl upnp = Robolectric.setupService(AndroidUpnpServiceImpl.class);
        // onBind gives the binder that the app will receive.
        AndroidUpnpService binder = (AndroidUpnpService) upnp.onBind(new Intent());
        // Any bindService for AndroidUpnpServiceImpl now receives this same binder, so the app and
        // the test share one registry.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AndroidUpnpServiceImpl.class), (android.os.IBinder) binder);
        // The renderer's state is later read from this same AVTransport service through
        // AVTransportState.of.
        Service avTransport = new Service(new UDAServiceId("AVTransport"));
        binder.getRegistry().addDevice(new RemoteDevice("客厅电视", avTransport));
        binder.getRegistry().removeAllRemoteDevices(); // found again by the dialog's search

        // A plain Activity serves only as the starting point for playVodVideo.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoVodDetailInfo vod = new VideoVodDetailInfo();
        vod.setVodId("a1b2c3d4e5f60021");
        vod.setTitle("美丽中国 第1集 江河");
        QuickOpenPageHelper.playVodVideo(home, vod);
        VideoActivity video = Play.open(home);
        // The poll waits until the player has a play path, since that path is the URI that gets
        // cast.
        assertTrue(Program.runUntil(() -> {
            PlayVideoInfo playing = ((CBoxVideoView) video.findViewById(R.id.cbox_video)).getCurrentPlayVideoInfo();
            return playing != null && playing.getVideoPlayPath() != null;
        }, 8000));
        video.findViewById(R.id.device).performClick();
        ListView[] devices = new ListView[1];
        // While the dialog is not up, the view lookup throws AssertionError, so the poll counts
        // that as not ready and tries again.
        assertTrue(Program.runUntil(() -> { try { devices[0] = Mine.view(video, R.id.dlnaDevicesList); return devices[0].getCount() > 0; } catch (AssertionError e) { return false; } }, 5000));
        // The first list entry is the renderer added above.
        devices[0].performItemClick(devices[0].getChildAt(0), 0, 0);
        assertTrue(Program.runUntil(() -> AVTransportState.of(avTransport).getTransportState() == TransportState.PLAYING, 8000));
        // The URI the renderer received is the stream path for the vod id.
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60021/1200.m3u8", AVTransportState.of(avTransport).getMediaInfo().getCurrentURI());
        Mine.click(video, R.id.playPause); // on the control dialog
        // The pause must reach the renderer within 5 s.
        assertTrue(Program.runUntil(() -> AVTransportState.of(avTransport).getTransportState() == TransportState.PAUSED_PLAYBACK, 5000));
    }
}
