package cn.solnemex.command.vod.player;

import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VideoAdCallCommand extends AbstractCommand<VideoAdCallBean> {

	private String path;

	public VideoAdCallCommand(String path) {
		this.path = path;
	}

	@Override
	public VideoAdCallBean execute() throws Exception {
		// The only command here that uses GET rather than POST; switching it changes the request
		// sent.
		String httpResult = HttpTools.get(path);
		VideoAdCallBean result = VideoAdCallBean.convertFromJsonObject(httpResult);
		return result;
	}

}
