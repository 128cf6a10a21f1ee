/*
 * Fetches channel types: execute sends the stored path through HttpTools.post and hands the
 * response text to ChannelTypeBean.convertFromJsonObject, letting any exception reach the caller.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.ChannelTypeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class ChannelTypeCommand extends AbstractCommand<List<ChannelTypeBean>> {

	private String path;

	public ChannelTypeCommand(String path) {
		this.path = path;
	}

	@Override
	public List<ChannelTypeBean> execute() throws Exception {
		String httpResult = HttpTools.post(path);
		List<ChannelTypeBean> result = ChannelTypeBean
				.convertFromJsonObject(httpResult);
		return result;
	}

}
