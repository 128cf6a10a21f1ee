/*
 * Command that POSTs to a stored URL and parses the reply into a list of LiveChannelProgressBean
 * entries.
 */
package cn.solnemex.command.live;

import cn.solnemex.beans.live.LiveChannelProgressBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class LiveChannelProgressCommand extends AbstractCommand<List<LiveChannelProgressBean>> {

	private String path;

	public LiveChannelProgressCommand(String path) {
		this.path = path;
	}

	@Override
	public List<LiveChannelProgressBean> execute() throws Exception {
		// Nothing is kept between calls, so each execute fetches again; request and parse
		// exceptions propagate to the caller.
		String httpResult = HttpTools.post(path);
		List<LiveChannelProgressBean> result = LiveChannelProgressBean.convertFromJsonObject(httpResult);
		return result;
	}

}
