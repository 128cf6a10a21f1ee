/*
 * Command that POSTs to a stored URL and converts the reply into one SearchByRecommendBean.
 */
package cn.solnemex.command.search;

import cn.solnemex.beans.search.SearchByRecommendBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class SearchByRecommendCommand extends AbstractCommand<SearchByRecommendBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public SearchByRecommendCommand(String path) {
		this.path = path;
	}

	@Override
	public SearchByRecommendBean execute() throws Exception {
		// Nothing is cached, so each execute fetches again; errors from the request or from the
		// conversion escape execute unhandled.
		String httpResult = HttpTools.post(path);
		SearchByRecommendBean result = SearchByRecommendBean.convertFromJsonObject(httpResult);
		return result;
	}

}
