/*
 * Posts the stored path, then passes the reply text together with the vsetIdString captured at
 * construction to VideoNewBean.convertFromJsonObject, so the id shapes the parse alongside the
 * response.
 */
package cn.solnemex.command.vod.player;

import cn.solnemex.beans.vod.player.VideoNewBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VideoNewCommand extends AbstractCommand<VideoNewBean> {

	private String path;
	private String vsetIdString;

	public VideoNewCommand(String path, String vsetIdString) {
		this.path = path;
		this.vsetIdString = vsetIdString;
	}

	@Override
	public VideoNewBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VideoNewBean result = VideoNewBean.convertFromJsonObject(
				httpResult, vsetIdString);
		return result;
	}

}
