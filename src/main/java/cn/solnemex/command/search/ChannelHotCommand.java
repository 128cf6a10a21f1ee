/*
 * Command that POSTs to a stored URL and parses the reply into a list of ChannelHotBean entries.
 */
package cn.solnemex.command.search;

import cn.solnemex.beans.search.ChannelHotBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class ChannelHotCommand extends AbstractCommand<List<ChannelHotBean>> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public ChannelHotCommand(String path) {
		this.path = path;
	}

	@Override
	public List<ChannelHotBean> execute() throws Exception {
		// Each execute issues a fresh request; exceptions from the request or from the conversion
		// are not handled here.
		String httpResult = HttpTools.post(path);
		List<ChannelHotBean> result = ChannelHotBean.convertFromJsonObject(httpResult);
		return result;
	}

}
