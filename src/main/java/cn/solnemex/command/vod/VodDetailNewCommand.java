/*
 * Posts the constructor's path through HttpTools.post and parses the returned text into a
 * VodDetailNewBean; execute keeps no result, so each call repeats the request.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VodDetailNewCommand extends AbstractCommand<VodDetailNewBean> {

	private String path;

	public VodDetailNewCommand(String path) {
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
