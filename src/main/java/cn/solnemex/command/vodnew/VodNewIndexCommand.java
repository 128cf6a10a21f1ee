/*
 * Loads a VodNewIndexBean: execute posts the path stored by the constructor and converts the
 * returned text, letting request or parse exceptions reach the caller.
 */
package cn.solnemex.command.vodnew;

import cn.solnemex.beans.vodnew.VodNewIndexBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VodNewIndexCommand extends AbstractCommand<VodNewIndexBean> {

	private String path;

	public VodNewIndexCommand(String path) {
		this.path = path;
	}

	@Override
	public VodNewIndexBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VodNewIndexBean result = VodNewIndexBean.convertFromJsonObject(httpResult);
		return result;
	}

}
