/*
 * Posts the path given at construction and builds a VideoListBean from the reply; each execute
 * call repeats the request, and exceptions go to the caller.
 */
package cn.solnemex.command.vod.player;

import cn.solnemex.beans.vod.player.VideoListBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VideoListCommand extends AbstractCommand<VideoListBean>{

	private String path;

	public VideoListCommand(String path) {
		this.path = path;
	}

	@Override
	public VideoListBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VideoListBean result = VideoListBean.convertFromJsonObject(httpResult);
		return result;
	}

}
