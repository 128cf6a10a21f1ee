/*
 * Turns the reply to a post of the stored path into a VodErjiBean through its static converter;
 * exceptions from either step pass to the caller.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.VodErjiBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VodErJiCommand extends AbstractCommand<VodErjiBean> {

	private String path;

	public VodErJiCommand(String path) {
		this.path = path;
	}

	@Override
	public VodErjiBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VodErjiBean result = VodErjiBean.convertFromJsonObject(httpResult);
		return result;
	}

}
