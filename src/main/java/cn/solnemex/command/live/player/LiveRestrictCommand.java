/*
 * Command that POSTs to a stored URL and parses the reply into a list of LiveRestrictBean entries.
 */
package cn.solnemex.command.live.player;

import cn.solnemex.beans.live.player.LiveRestrictBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class LiveRestrictCommand extends AbstractCommand<List<LiveRestrictBean>> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public LiveRestrictCommand(String path) {
		this.path = path;
	}

	@Override
	public List<LiveRestrictBean> execute() throws Exception {
		// The reply text goes straight to LiveRestrictBean's converter; exceptions from the
		// request or the parsing propagate out of execute.
		String httpResult = HttpTools.post(path);
		List<LiveRestrictBean> result = LiveRestrictBean.convertFromJsonObject(httpResult);
		return result;
	}

}
