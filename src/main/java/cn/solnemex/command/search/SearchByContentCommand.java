/*
 * Command that POSTs to a stored URL and converts the reply into one SearchByContentBean.
 */
package cn.solnemex.command.search;

import cn.solnemex.beans.search.SearchByContentBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class SearchByContentCommand extends AbstractCommand<SearchByContentBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public SearchByContentCommand(String path) {
		this.path = path;
	}

	@Override
	public SearchByContentBean execute() throws Exception {
		// Each call repeats the request; exceptions from HttpTools or from the JSON conversion
		// propagate to whoever runs the command.
		String httpResult = HttpTools.post(path);
		SearchByContentBean result = SearchByContentBean.convertFromJsonObject(httpResult);
		return result;
	}

}
