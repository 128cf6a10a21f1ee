/*
 * Fetches data for the guide or startup screen and hands the results to listener callbacks. The ad
 * list and the startup-image ad are requested through HttpUtil, with the JSON mapped into beans.
 * loadPicture downloads an image on a ThreadPool worker and decodes it into a Bitmap. Failure
 * callbacks pass an empty message.
 */
package wd.android.app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import wd.android.app.bean.CboxAphone;
import wd.android.app.bean.QiDongTuBean;
import wd.android.app.model.interfaces.IGuidActivityModel;
import wd.android.util.thread.ThreadPool;

public class GuidAcitivityModel implements IGuidActivityModel {
    private Context mContext;

    public GuidAcitivityModel(Context context) {
        this.mContext = context;
    }

    /**
     * On success only the iPad part of the parsed response is passed to the listener.
     */
    public void getAdListData(String url, final OnGetAdListListener listener) {
        HttpUtil.exec(url, new JsonHttpListener<CboxAphone>() {


            protected void onFailure(Throwable throwable, CboxAphone JsonCboxAphoneBean) {
                listener.onFailure("");
            }

            protected void onSuccess(int statusCode, Map<String, String> stringStringMap, CboxAphone JsonCboxAphoneBean, JSONObject jsonObject, boolean b) {
                listener.onSucess(JsonCboxAphoneBean.getCbox_ipad());
            }
        });
    }

    public void getAdQiDongTu(String CNTV_ADS_QDT, final OnGetQDTListener listener) {
        long time = System.currentTimeMillis();
        String path = "http://pubads.g.doubleclick.net/gampad/adx?iu=/8962/cntv_cbox/ipad/qidongtuxin&sz=1x1&c=" + time + "&m=text/plain&width=1000&heigth=900&p1=&p2=";
        String path2 = CNTV_ADS_QDT.substring(0, CNTV_ADS_QDT.indexOf("?"));
        path2 = path2 + "?iu=/8962/cntv_cbox/ipad/qidongtuxin&sz=1x1&c=" + System.currentTimeMillis() + "&m=text/plain&width=1024&heigth=900&p1=&p2=";
        Log.d("lsz", "getAdQiDongTu path" + path2);
        // The try covers only dispatching the request; response errors come back through
        // onFailure.
        try {
            HttpUtil.exec(path2, new JsonHttpListener<QiDongTuBean>() {

                protected void onFailure(Throwable throwable, QiDongTuBean qiDongTuBean) {
                    listener.onFailure("");
                }

                protected void onSuccess(int statusCode, Map<String, String> stringStringMap, QiDongTuBean bean, JSONObject jsonObject, boolean b) {
                    listener.onSucess(bean);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Runs on a pool thread with a 30-second connect timeout; only status 200 decodes the body,
     * and exceptions are printed without a callback. The runnable removes itself from the pool in
     * finally.
     */
    public void loadPicture(final String picturePath, final OnGetAdImgListener listener) {
        ThreadPool.execute(new Runnable() {
            public void run() {
                DefaultHttpClient client = new DefaultHttpClient();
                client.getParams().setParameter("http.connection.timeout", 30000);
                HttpGet get = new HttpGet(picturePath);

                try {
                    HttpResponse response;
                    if (!(client instanceof HttpClient)) {
                        response = client.execute(get);
                    } else {
                        response = NBSInstrumentation.execute((HttpClient)client, get);
                    }

                    int status = response.getStatusLine().getStatusCode();
                    if (status != 200) {
                        return;
                    }

                    InputStream in = response.getEntity().getContent();
                    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(in);
                    listener.onSucess(bitmap);
                    // The stream is closed after the callback, so the listener receives an already
                    // decoded bitmap.
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ThreadPool.remove(this);
                }

            }
        });
    }
}
