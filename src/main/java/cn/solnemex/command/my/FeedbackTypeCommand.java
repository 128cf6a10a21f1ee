/*
 * Command that fetches a stored URL with an HTTP GET and parses the reply into one
 * FeedbackTypeBean.
 */
package cn.solnemex.command.my;

import cn.solnemex.beans.my.FeedbackTypeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class FeedbackTypeCommand extends AbstractCommand<FeedbackTypeBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public FeedbackTypeCommand(String path) {
		this.path = path;
	}

	@Override
	public FeedbackTypeBean execute() throws Exception {
		// This command calls HttpTools.get where the other commands here call post; exceptions
		// from the request or parsing propagate out of execute.
		String httpResult = HttpTools.get(path);
		FeedbackTypeBean result = FeedbackTypeBean.convertFromJsonObject(httpResult);
		return result;
	}

}
