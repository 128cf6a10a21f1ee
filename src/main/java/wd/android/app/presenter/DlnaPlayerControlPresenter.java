/*
 * Sends playback commands to a DLNA renderer through MyClingTool. playVideo sets the media URI,
 * and pause, play, stop, seek, getPositionInfo and getDMRStatus each forward the UPnP service and
 * the device to the matching tool call. Every command except getPositionInfo receives a result
 * object built from this presenter, either a listener or a relay class. getPositionInfo instead
 * hands over the caller's own listener. The tool is built once from the constructor's context, and
 * setParam swaps only view and context.
 */
package wd.android.app.presenter;

import android.content.Context;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.demo.android.browser.MyClingTool;
import org.fourthline.cling.model.meta.Device;
import org.teleal.cling.support.model.SeekMode;

import wd.android.app.ui.interfaces.IDlnaPlayerControlView;
import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：DlnaPlayerControlPresenter.java
 * 类说明：DlnaPlayerControl的Presenter类
 * 类注释：
 ***********************************************/
public class DlnaPlayerControlPresenter extends BasePresenter {
    /**
     * 上下文context
     */
    private Context context;
    /**
     * MyClingTool类对象
     */
    MyClingTool tool;
    /**
     *  views接口对象
     */
    IDlnaPlayerControlView view;
    /**
     * This handler is built during field initialization, before the constructor body sets context,
     * view and tool, so those fields are still null when the handler receives this presenter.
     */
    MyHandler handler = new DlnaResultHandler(this);


    /**
     * @param view    在创建的时候传值
     * @param context 在创建的时候传值，初始化MyClingTool对象
     */
    public DlnaPlayerControlPresenter(IDlnaPlayerControlView view,
                                      Context context) {
        super();
        this.context = context;
        this.view = view;
        // setParam never rebuilds the tool, so the tool keeps this context.
        tool = new MyClingTool(context);
    }

    @Override
    protected void initData() {

    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     *
     * @param view
     * @param context
     */
    public void setParam(IDlnaPlayerControlView view, Context context) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 播放视频
     *
     * @param upnpService
     * @param dmrDevice
     * @param urlPath
     * @param videoName
     */
    public void playVideo(final AndroidUpnpService upnpService,
                          final Device dmrDevice, String urlPath, String videoName) {
        tool
                .mediaRemendersetAVTransportURI(
                        upnpService,
                        dmrDevice,
                        urlPath,
                        "Brows",
                        videoName, new DlnaPlayerControlPlayListener(this, upnpService, dmrDevice));
    }

    /**
     * 下发暂停命令，请确保传入有效设备，
     *
     * @param upnpService
     * @param dmrDevice   特定设备
     */
    public void pause(final AndroidUpnpService upnpService, Device dmrDevice) {
        // Each command gets its own relay class, each made from this presenter: RemoteCommandRelay
        // here, RemoteResultRelay for play, RemoteActionRelay for stop, RemoteStatusRelay for seek
        // and RemoteOutcomeRelay for the status query.
        tool.mediaRenderpause(upnpService, dmrDevice, new RemoteCommandRelay(this));
    }

    /**
     * 下发播放命令，请确保传入有效设备，
     *
     * @param upnpService
     * @param dmrDevice   特定设备
     */
    public void play(final AndroidUpnpService upnpService, Device dmrDevice) {
        tool.mediaRemenderplay(upnpService, dmrDevice, new RemoteResultRelay(this));
    }

    /**
     * 下发停止命令，请确保传入有效设备，
     *
     * @param upnpService
     * @param dmrDevice   特定设备
     */
    public void stop(final AndroidUpnpService upnpService, Device dmrDevice) {
        tool.mediaRemenderstop(upnpService, dmrDevice, new RemoteActionRelay(this));
    }

    /**
     * 下发快进快退命令，reltime是要seek到的时,格式为00:00:00
     *
     * @param upnpService
     * @param dmrDevice
     * @param reltime
     */
    public void seek(final AndroidUpnpService upnpService, Device dmrDevice, String reltime) {
        // SeekMode.REL_TIME treats reltime as a position measured from the start of the current
        // track; for example, "00:01:30" seeks to ninety seconds in.
        tool.mediaRenderSeek(upnpService, dmrDevice, SeekMode.REL_TIME, reltime, new RemoteStatusRelay(this));
    }

    /**
     * 获取当前播放视频的位置信息
     *
     * @param upnpService
     * @param dmrDevice
     */
    public void getPositionInfo(final AndroidUpnpService upnpService, Device dmrDevice, MyClingTool.MyClingToolListern listern) {
        // Unlike the other commands, the result goes straight to the caller's listener, so this
        // presenter plays no part in handling it.
        tool.GetPositionInfo(upnpService, dmrDevice, listern);
    }

    public void getDMRStatus(final AndroidUpnpService upnpService, Device dmrDevice) {
        // Queries the renderer's UPnP AVTransport transport info, which carries the transport
        // state such as playing or stopped. The reply goes to a RemoteOutcomeRelay built from this
        // presenter.
        tool.GetDmrTransportInfo(upnpService, dmrDevice, new RemoteOutcomeRelay(this));
    }

    @Override
    protected void releaseData() {

    }
}
