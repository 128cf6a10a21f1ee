/*
 * Fetches a list of VodErjiLanmuBean items: execute posts the path held since construction, then
 * the bean's static converter builds the list from the response text.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.VodErjiLanmuBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class VodErjiLanmuCommand extends
		AbstractCommand<List<VodErjiLanmuBean>> {
	private String path;

	public VodErjiLanmuCommand(String path) {
		this.path = path;
	}

	@Override
	public List<VodErjiLanmuBean> execute() throws Exception {
		String httpResult = HttpTools.post(path);
		List<VodErjiLanmuBean> result = VodErjiLanmuBean.convertFromJsonObject(
				httpResult);
		return result;
	}

}
