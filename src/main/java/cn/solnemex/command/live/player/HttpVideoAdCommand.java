/*
 * Command that POSTs to a stored URL and converts the reply into one VideoAdPathsBean.
 */
package cn.solnemex.command.live.player;

import cn.solnemex.adapter.live.player.VideoAdPathsBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class HttpVideoAdCommand extends AbstractCommand<VideoAdPathsBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public HttpVideoAdCommand(String path) {
		this.path = path;
	}

	@Override
	public VideoAdPathsBean execute() throws Exception {
		// No result is cached between calls; request and parsing failures surface to the caller as
		// exceptions from execute.
		String httpResult = HttpTools.post(path);
		VideoAdPathsBean result = VideoAdPathsBean.convertFromJsonObject(httpResult);
		return result;
	}

}
