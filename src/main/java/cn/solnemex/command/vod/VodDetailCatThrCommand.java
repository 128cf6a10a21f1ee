/*
 * Loads a VodDetailCatThrBean by posting the path given at construction and converting the reply
 * text; execute catches nothing, so request or parse failures propagate.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.VodDetailCatThrBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class VodDetailCatThrCommand extends AbstractCommand<VodDetailCatThrBean>{

	private String path;
	
	public VodDetailCatThrCommand(String path) {
		this.path=path;
	}

	@Override
	public VodDetailCatThrBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		VodDetailCatThrBean result = VodDetailCatThrBean.convertFromJsonObject(httpResult);
		return result;
	}

}
