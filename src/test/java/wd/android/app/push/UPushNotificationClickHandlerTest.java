/*
 * Feeds hand-built UMessage JSON to the PushAgent's notification click handler and reads the
 * activity it starts. This checks how the id in the custom payload decides what opens.
 */
package wd.android.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.solnemex.StartActivity;
import wd.android.app.bean.StartInfo;

@RunWith(RobolectricTestRunner.class)
public class UPushNotificationClickHandlerTest {

    /**
     * Wraps the custom text in a body with after_open set to go_custom and passes it to the
     * handler. Returns the next started activity, or null if none was started.
     */
    private static Intent click(String custom) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject json = new JSONObject().put("body", new JSONObject().put("custom", custom).put("after_open", "go_custom"));
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(json));
        return shadowOf(app).getNextStartedActivity();
    }

    /** A clicked push with id 4 opens its page through the launcher when the app is not running; id 5 opens nothing. */
    @Test
    public void pushOpensWhatItsIdSays() throws Exception {
        Intent open = click("{\"id\":\"4\",\"url\":\"http://h5.cbox.example/news/1\"}");
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        StartInfo info = (StartInfo) open.getSerializableExtra("intent_page");
        // The url of an id 4 push travels in StartInfo.object inside the intent_page extra.
        assertEquals("http://h5.cbox.example/news/1", info.object);
        // An id 5 push starts no activity, so the helper returns null.
        assertNull(click("{\"id\":\"5\"}"));
        // An id with no special handling, 9 here, still opens StartActivity.
        assertEquals(StartActivity.class.getName(), click("{\"id\":\"9\"}").getComponent().getClassName());
    }
}
