/*
 * Manual test entry points for the UI card view, the cling browser activity and the m3u8 download
 * manager. The download tests build M3U8FileInfo records and pass them to the M3u8DownLoadTool
 * singleton with a listener that logs queueing results. The status test runs one URL and one vod
 * id through each status call and logs every answer. Results show only in the debug log or through
 * listener callbacks; nothing is asserted.
 */
package wd.android.app.tool;

import android.content.Context;
import android.content.Intent;

import com.m3u8.M3U8FileInfo;

import java.util.List;

import org.fourthline.cling.demo.android.browser.BrowserActivity;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.common.download.M3u8DownLoadTool;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class UnitTestTool {
   
    public static void testUiCardView(Context c){
        // Hands the card view check to QuickOpenPageHelper.runUnitTest with the caller's context.
        QuickOpenPageHelper.runUnitTest(c);
    }
    public static void testDlna(Context c){
        // Callers should pass an Activity context, since the intent adds no
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent= new Intent(c,BrowserActivity.class);
        c.startActivity(intent);
    }
    
    
    //测试下载单个M3U8视频文件
    public static void testDownloadOneM3u8File(){
        // Each field is set by its setter; bandwidth and resolution are strings, and the vod id
        // equals the path segment before the file name in the URL.
        M3U8FileInfo m3u8FileInfo = new M3U8FileInfo();
        m3u8FileInfo.setRemoteM3u8Url("http://video.example/asp/hls/450/0303000a/3/default/d902e11ae7bb4bb784361ced6644d385/450.m3u8");
        m3u8FileInfo.setBandWidth("460800");
        m3u8FileInfo.setResolution("1280*800");
        m3u8FileInfo.setVideoImgUrl("https://www.baidu.com/img/bd_logo1.png");
        m3u8FileInfo.setVideoTitle("视频标题1");
        m3u8FileInfo.setVodId("d902e11ae7bb4bb784361ced6644d385");
        m3u8FileInfo.setOtherParam("{\"param1\":\"abc\";\"param2\":\"123\"} ");
        // Queueing results come back to LogPutTsListener, which writes each success or failure
        // code to the debug log.
        M3u8DownLoadTool.getInstance().parseM3U8FileToDownload(m3u8FileInfo, new LogPutTsListener());
    }

  //测试下载多个M3U8视频文件
    public static void testDownloadM3u8FileList(){
        List<M3U8FileInfo> m3u8List = ObjectUtil.newArrayList();
        
        // Each row holds seven strings in the same order as the setters used in
        // testDownloadOneM3u8File: stream URL, bandwidth, resolution, image URL, title, vod id and
        // extra parameters.
        String[][] m3u8Params = {
                {"http://video.example/asp/hls/450/0303000a/3/default/d902e11ae7bb4bb784361ced6644d385/450.m3u8",
                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                        "视频标题1","d902e11ae7bb4bb784361ced6644d385","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/3159c0dbaef1456582cf50748aa5ccea/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题2","3159c0dbaef1456582cf50748aa5ccea","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/7431a25cef6c48da8b9588bc4ea647f0/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题3","7431a25cef6c48da8b9588bc4ea647f0","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/1b3f9c89a79a47f5a0dd04ff7458981d/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题4","1b3f9c89a79a47f5a0dd04ff7458981d","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/29fa26c9b3f24835be5d8efb7c1317dd/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题5","29fa26c9b3f24835be5d8efb7c1317dd","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/084d2750f38e4aa38388b15b08ef32a5/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题6","084d2750f38e4aa38388b15b08ef32a5","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/eb317f8da2ea4b6987532eb6271ecd8e/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题7","eb317f8da2ea4b6987532eb6271ecd8e","{\"param1\":\"abc\";\"param2\":\"123\"}"},
                {"http://video.example/asp/hls/450/0303000a/3/default/b0445158362b4c8fba4b6b750d85a8c3/450.m3u8",
                                        "460800","1280*800","https://www.baidu.com/img/bd_logo1.png",
                                        "视频标题8","b0445158362b4c8fba4b6b750d85a8c3","{\"param1\":\"abc\";\"param2\":\"123\"}"}
        };
        // Indexes 0 to 6 are passed positionally, so a row with fewer than seven entries throws
        // ArrayIndexOutOfBoundsException; the eight rows yield eight records.
        for(int i=0;i<m3u8Params.length;i++){
            m3u8List.add(new M3U8FileInfo(m3u8Params[i][0],m3u8Params[i][1],m3u8Params[i][2],
                    m3u8Params[i][3],m3u8Params[i][4],m3u8Params[i][5],m3u8Params[i][6]));
        }
        // Queues the whole batch in one call, with results logged by LogPutTsListenerAlt.
        M3u8DownLoadTool.getInstance().parseM3U8FileToDownload(m3u8List, new LogPutTsListenerAlt());
    }
    
    //测试判读m3u8下载状态代码
    public static void testGetOneM3u8DownloadInfo(){
       // The status info comes back through LogM3U8DownloadInfoListener, not as a return value, so
       // it is logged only when the listener fires.
       M3u8DownLoadTool.getInstance().getOneM3U8FileDownloadStatusInfo("http://video.example/asp/hls/450/0303000a/3/default/d902e11ae7bb4bb784361ced6644d385/450.m3u8", 
               new LogM3U8DownloadInfoListener());
       // These two checks return their answers directly, so they are logged at once.
       MyLog.d("== jdoe 20161111 ifM3u8FileIsDownloading="+M3u8DownLoadTool.getInstance().ifM3u8FileIsDownloading("http://video.example/asp/hls/450/0303000a/3/default/d902e11ae7bb4bb784361ced6644d385/450.m3u8"));
       MyLog.d("== jdoe 20161111 ifM3u8FileAddIntoDownloadList="+M3u8DownLoadTool.getInstance().ifM3u8FileAddIntoDownloadList("http://video.example/asp/hls/450/0303000a/3/default/d902e11ae7bb4bb784361ced6644d385/450.m3u8"));
       // The finished-state checks, by URL here and by vod id below, hand their answers to logging
       // listeners instead of returning them.
       M3u8DownLoadTool.getInstance().ifM3u8IsDownloadFinished("http://video.example/asp/hls/450/0303000a/3/default/d902e11ae7bb4bb784361ced6644d385/450.m3u8", 
               new M3u8DownloadFinishLogger());
       // The same download-state checks keyed by vod id, which matches the id in the URL queried
       // above.
       MyLog.d("== jdoe 20161111 ifVodIsDownloading="+M3u8DownLoadTool.getInstance().ifVodIsDownloading("d902e11ae7bb4bb784361ced6644d385"));
       MyLog.d("== jdoe 20161111 ifVodAddIntoDownloadList="+M3u8DownLoadTool.getInstance().ifVodAddIntoDownloadList("d902e11ae7bb4bb784361ced6644d385"));
       M3u8DownLoadTool.getInstance().ifVodIsDownloadFinished("d902e11ae7bb4bb784361ced6644d385", new VodDownloadFinishLogger());
        
    }
}
