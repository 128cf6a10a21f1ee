/*
 * Starts video playback on a DLNA renderer chosen by the user. playVideo hands the cling UPnP
 * service, the target device, the URL and the title to a MyClingTool, which reports to a
 * DlnaDeviceSelectPlayListener holding this presenter, the service and the device. The tool is
 * built once from the constructor's context, and setParam swaps only view and context.
 */
package wd.android.app.presenter;

import android.content.Context;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.demo.android.browser.MyClingTool;
import org.fourthline.cling.model.meta.Device;

import wd.android.app.ui.interfaces.IDlnaDeviceSelectView;
import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：DlnaDeviceSelectPresenter.java
 * 类说明：DlnaDeviceSelect的Presenter类
 * 类注释：
 ***********************************************/
public class DlnaDeviceSelectPresenter extends BasePresenter {

    /**
     * 上下文Context
     */
    private Context context;

    /**
     * MyClingTool类对象
     */
    MyClingTool tool;

    /**
     * View接口对象
     */
    IDlnaDeviceSelectView view;

    /**
     * Field initializers run before the constructor body, so when this handler is built the
     * presenter's context, view and tool are still null.
     */
    MyHandler handler = new DlnaDeviceSelectHandler(this);


    /**
     * @param view    在创建的时候传值
     * @param context 在创建的时候传值，初始化MyClingTool对象
     */
    public DlnaDeviceSelectPresenter(IDlnaDeviceSelectView view,
                                     Context context) {
        super();
        this.context = context;
        this.view = view;
        tool = new MyClingTool(context);
    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     *
     * @param view
     * @param context
     */
    public void setParam(IDlnaDeviceSelectView view, Context context) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 在所在的设备播放视频
     * @param upnpService
     * @param dmrDevice
     * @param urlPath
     * @param name
     */
    public void playVideo(final AndroidUpnpService upnpService,
                          final Device dmrDevice, String urlPath, String name) {

        // The same service and device go to both the tool call and the listener's constructor. The
        // fixed string "Brows" is passed unchanged as the fourth argument.
        tool.mediaRemendersetAVTransportURI(upnpService, dmrDevice, urlPath, "Brows", name, new DlnaDeviceSelectPlayListener(this, upnpService, dmrDevice));
    }

    @Override
    protected void releaseData() {

    }
}
