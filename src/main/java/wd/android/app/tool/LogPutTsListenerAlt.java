/*
 * Logging listener for ts queueing results, with the same messages as LogPutTsListener, used by
 * the batch download test.
 */
package wd.android.app.tool;

import com.m3u8.M3U8FileInfo;

import wd.android.common.download.M3u8DownLoadTool;
import wd.android.util.util.MyLog;

final class LogPutTsListenerAlt implements M3u8DownLoadTool.PutTsIntoStackListern{
    @Override
    public void putAllM3u8IntoStackSuccess() {
        MyLog.d("全部m3u8文件的ts下载队列入栈成功");
    }
    
    @Override
    public void putIntoStackFail(M3U8FileInfo m3u8FileInfo,
            String errorMsg, int errorCode) {
        // Failure codes 1 to 4 map to specific messages (empty m3u8 content, empty ts list,
        // network fetch failure, no remote address); every other code falls to the generic failure
        // line.
        if(errorCode ==1){
            MyLog.d("取到的m3u8文件内容为空");
        }else if(errorCode == 2){
            MyLog.d("取到的m3u8对应的ts列表内容为空");
        }else if(errorCode == 3){
            MyLog.d("联网取m3u8内容失败");
        }else if(errorCode == 4){
            MyLog.d("无m3u8远程地址信息");
        }else{
            MyLog.d("m3u8文件的ts下载队列入栈失败");
        }
        
    }
    
    @Override
    public void putOneM3u8IntoStackSuccess(M3U8FileInfo m3u8FileInfo) {
        MyLog.d("m3u8文件的ts下载队列入栈成功");
    }
}
