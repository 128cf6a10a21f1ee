package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Mine;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** A decoded QR text that is a web address opens it in the web page screen. */
    @Test
    public void decodedAddressOpensItsPage() throws Exception {
        Mine.config();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // a silent phone: no beep (the JVM here can't open the beep's asset descriptor)
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.handleDecode(new Result("http://h5.cbox.example/scan/1", null, null, BarcodeFormat.QR_CODE), null);
        Intent open = shadowOf(capture).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://h5.cbox.example/scan/1", open.getStringExtra("htmlUrlParam"));
    }
}
