/*
 * Command that POSTs to a stored URL and converts the reply into one SearchByChannelBean.
 */
package cn.solnemex.command.search;

import cn.solnemex.beans.search.SearchByChannelBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class SearchByChannelCommand extends AbstractCommand<SearchByChannelBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public SearchByChannelCommand(String path) {
		this.path = path;
	}

	@Override
	public SearchByChannelBean execute() throws Exception {
		// The raw reply goes to SearchByChannelBean's converter; failures in either step leave
		// execute as thrown exceptions.
		String httpResult = HttpTools.post(path);
		SearchByChannelBean result = SearchByChannelBean.convertFromJsonObject(httpResult);
		return result;
	}

}
