/*
 * Requests the stored path with HttpTools.post and converts the text returned into a
 * VideoListCatThrBean; execute passes any exception straight up to its caller.
 */
package cn.solnemex.command.vod.player;

import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class CatThrCommand extends AbstractCommand<VideoListCatThrBean> {

	private String path;
	public CatThrCommand(String path){
		this.path=path;
	}
	@Override
	public VideoListCatThrBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VideoListCatThrBean result = VideoListCatThrBean.convertFromJsonObject(httpResult);
		return result;
	}

}
