/*
 * Command that POSTs to a stored URL and converts the reply into one VdnLiveHLSBean.
 */
package cn.solnemex.command.live.player;

import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class HttpLiveInfoCommand extends AbstractCommand<VdnLiveHLSBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public HttpLiveInfoCommand(String path) {
		this.path = path;
	}

	@Override
	public VdnLiveHLSBean execute() throws Exception {
		// Each execute makes a new request; exceptions from HttpTools or from the conversion are
		// not caught and leave execute.
		String httpResult = HttpTools.post(path);
		VdnLiveHLSBean result = VdnLiveHLSBean.convertFromJsonObject(httpResult);
		return result;
	}

}
