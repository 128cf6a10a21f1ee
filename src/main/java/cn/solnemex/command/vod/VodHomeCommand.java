/*
 * Posts the path kept in mPath and converts the reply into a list of VodHomeBean; nothing is
 * cached, so every execute call sends a new request.
 */
package cn.solnemex.command.vod;

import cn.solnemex.beans.vod.VodHomeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

public class VodHomeCommand extends AbstractCommand<List<VodHomeBean>> {

	private String mPath;
	
	public VodHomeCommand (String path) {
		mPath = path;
	}
	
	@Override
	public List<VodHomeBean> execute() throws Exception {
		String httpResult = HttpTools.post(mPath);
		List<VodHomeBean> result = VodHomeBean.convertFromJsonObject(httpResult);
		return result;
	} 

}
