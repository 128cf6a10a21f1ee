/*
 * Builds a VodDetailNewBean from a post to the stored path, with the same steps and result type as
 * VodDetailNewCommand; failures propagate out of execute.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VodDetailCommand extends AbstractCommand<VodDetailNewBean> {

	private String path;

	public VodDetailCommand(String path) {
		this.path = path;
	}

	@Override
	public VodDetailNewBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VodDetailNewBean result = VodDetailNewBean
				.convertFromJsonObject(httpResult);
		return result;
	}
}
