/*
 * Starts CaptureActivity with camera permission and a silenced ringer, and drives it two ways. The
 * first test hands handleDecode a QR result holding a web address and checks that WebActivity
 * opens with that address in htmlUrlParam. The second registers a media provider with one picture
 * and opens the 相册 popup. It picks the folder, uses a picture that holds no code, and polls the
 * fragment manager until the ScaningPictureNotifyDialog appears. Finally it checks that the
 * dialog's button removes it.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import cn.solnemex.R;
import wd.android.app.ui.fragment.dialog.ScaningPictureNotifyDialog;
import testsupport.Mine;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** A decoded QR text that is a web address opens it in the web page screen. */
    @Test
    public void decodedAddressOpensItsPage() throws Exception {
        Mine.config();
        // The camera permission is granted before setup, so the activity starts with it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // a silent phone: no beep (the JVM here can't open the beep's asset descriptor)
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // handleDecode is called directly with a made result, so no camera frame is decoded; the
        // bitmap argument is null.
        capture.handleDecode(new Result("http://h5.cbox.example/scan/1", null, null, BarcodeFormat.QR_CODE), null);
        Intent open = shadowOf(capture).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://h5.cbox.example/scan/1", open.getStringExtra("htmlUrlParam"));
    }

    /** 相册 lists the gallery's folders; a tapped folder shows its pictures to pick one from. */
    @Test
    public void galleryListsFoldersAndTheirPictures() throws Exception {
        Mine.config();
        // the device's gallery: one picture in the folder 相机 (the thumbnail query finds none)
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                // Only a four-column query gets the row of id, bucket id, folder name and path.
                // Any other query, such as the thumbnail query, gets an empty cursor with the
                // columns it asked for.
                if (columns.length == 4) cursor.addRow(new Object[] {"1", "b1", "相机", "/sdcard/DCIM/1.png"});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // Storage permission is granted along with the camera so the gallery can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.findViewById(R.id.pictures_tv).performClick();
        // The gallery opens in a PopupWindow, which is read back from the application shadow as
        // the latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView folders = popup.findViewById(R.id.fileGridView);
        // A RecyclerView creates its children only on layout. It is measured and laid out to 400
        // by 400 so that getChildAt(0) returns the first folder.
        folders.measure(0, 0);
        folders.layout(0, 0, 400, 400);
        assertEquals("相机", ((TextView) folders.getChildAt(0).findViewById(R.id.name)).getText().toString());
        folders.getChildAt(0).findViewById(R.id.folder_item_ll).performClick();
        RecyclerView pictures = popup.findViewById(R.id.infileGridView);
        // Tapping a folder shows the second grid with that folder's pictures, here exactly one.
        assertTrue(pictures.isShown());
        assertEquals(1, pictures.getAdapter().getItemCount());
        // 使用 on a picture that holds no code: the notice shows, and its 确定 closes it
        popup.findViewById(R.id.pic_use).performClick();
        ScaningPictureNotifyDialog notice = null;
        // The picture is checked off the main thread. The loop sleeps 20 ms and idles the main
        // looper, up to 100 times (about two seconds), until the dialog is among the fragments.
        for (int i = 0; i < 100 && notice == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object f : capture.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScaningPictureNotifyDialog) notice = (ScaningPictureNotifyDialog) f;
            }
        }
        assertEquals("未识别到二维码", ((TextView) notice.getView().findViewById(R.id.scan_result_dialog_title)).getText().toString());
        notice.getView().findViewById(R.id.scan_picture_bt).performClick();
        // The dismissal is posted to the main looper, so the looper must be idled before isAdded
        // turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isAdded());
    }
}
