/*
 * Command whose execute POSTs to the URL given at construction and parses the reply text into a
 * list of PathUrlBean entries.
 */
package cn.solnemex.command;

import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class GetPathCommand extends AbstractCommand<List<PathUrlBean>> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public GetPathCommand(String path) {
		this.path = path;
	}

	@Override
	public List<PathUrlBean> execute() throws Exception {
		// Every call issues a new request; exceptions from the request or from parsing reach the
		// caller through execute.
		String httpResult = HttpTools.post(path);
		List<PathUrlBean> result = PathUrlBean.convertFromJsonObject(httpResult);
		return result;
	}

}
