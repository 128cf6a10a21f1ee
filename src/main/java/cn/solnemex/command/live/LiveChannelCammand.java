/*
 * A command that posts to the given path and parses the reply into live channel beans. A failed
 * request or parse reaches the callbacks as the exception.
 */
package cn.solnemex.command.live;

import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

/**
 * Fetches the channels of a live channel list.
 */
public class LiveChannelCammand extends AbstractCommand<List<LiveChannelBean>> {

	private String path;

	public LiveChannelCammand(String path) {
		this.path = path;
	}

	@Override
	public List<LiveChannelBean> execute() throws Exception {
		String httpResult = HttpTools.post(path);
		return LiveChannelBean.convertFromJsonObject(httpResult);
	}
}
