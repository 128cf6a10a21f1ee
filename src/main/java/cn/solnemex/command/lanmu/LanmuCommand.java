/*
 * Command whose execute POSTs to the URL given at construction and converts the returned text into
 * a single LanmuBean.
 */
package cn.solnemex.command.lanmu;

import cn.solnemex.beans.lanmu.LanmuBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

/**
 * 栏目数据命令
 * 
 * @see LanmuBean
 * 
 */
public class LanmuCommand extends AbstractCommand<LanmuBean> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public LanmuCommand(String path) {
		this.path = path;
	}

	@Override
	public LanmuBean execute() throws Exception {
		// Nothing is cached, so each execute makes a fresh request; network or parse exceptions
		// propagate to whoever runs the command.
		String httpResult = HttpTools.post(path);
		LanmuBean lanmuBean = LanmuBean.convertFromJsonObject(httpResult);
		return lanmuBean;
	}

}
