/*
 * Command that POSTs form parameters to a stored URL and parses the reply into a FeedbackBean;
 * setNameValuePairs must be called before execute to supply the body.
 */
package cn.solnemex.command.my;

import cn.solnemex.beans.my.FeedbackBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

import org.apache.http.NameValuePair;

public class FeedbackCommand extends AbstractCommand<FeedbackBean> {

	private String path;
	/**
	 * Stays null until setNameValuePairs is called, and is passed to HttpTools.post in whatever
	 * state it has at execute time.
	 */
	private List<NameValuePair> nameValuePairs;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public FeedbackCommand(String path) {
		this.path = path;
	}

	/**
	 * Stores the caller's list as is, so changes the caller makes to that list before execute
	 * still reach the request.
	 */
	public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
	}

	@Override
	public FeedbackBean execute() throws Exception {
		String httpResult = HttpTools.post(path, nameValuePairs);
		FeedbackBean result = FeedbackBean.convertFromJsonObject(httpResult);
		return result;
	}

}
