/*
 * Command that POSTs to a stored URL and converts the reply into one LanmuDetailMoreBean.
 */
package cn.solnemex.command.lanmu;

import cn.solnemex.beans.lanmu.LanmuDetailMoreBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class LanmuDetailMoreCommand extends AbstractCommand<LanmuDetailMoreBean> {

	private String mPath;

	public LanmuDetailMoreCommand(String path) {
		mPath = path;
	}

	@Override
	public LanmuDetailMoreBean execute() throws Exception {
		// Each execute repeats the request; failures in the request or in parsing leave execute as
		// thrown exceptions.
		String httpResult = HttpTools.post(mPath);
		LanmuDetailMoreBean lanmuDetailMoreBean = LanmuDetailMoreBean.convertFromJsonObject(httpResult);
		return lanmuDetailMoreBean;
	}

}
