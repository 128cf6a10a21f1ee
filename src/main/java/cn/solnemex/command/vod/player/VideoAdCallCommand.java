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
		// Uses GET rather than POST (as FeedbackTypeCommand does); switching it changes the
		// request sent.
		String httpResult = HttpTools.get(path);
		VideoAdCallBean result = VideoAdCallBean.convertFromJsonObject(httpResult);
		return result;
	}

}
