/*
 * Command that POSTs to the URL given at construction and turns the reply into a list of
 * LanmuKeyBean entries.
 */
package cn.solnemex.command.lanmu;

import cn.solnemex.beans.lanmu.LanmuKeyBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

/**
 * 栏目列表命令
 * 
 * @see LanmuKeyBean
 * 
 */
public class LanmuKeyCommand extends AbstractCommand<List<LanmuKeyBean>> {

	private String path;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public LanmuKeyCommand(String path) {
		this.path = path;
	}

	@Override
	public List<LanmuKeyBean> execute() throws Exception {
		// The response text goes to LanmuKeyBean's converter unchanged; exceptions from either
		// step propagate out of execute.
		String httpResult = HttpTools.post(path);
		List<LanmuKeyBean> lanmuKeyBeans = LanmuKeyBean.convertFromJsonObject(httpResult);
		return lanmuKeyBeans;
	}

}
