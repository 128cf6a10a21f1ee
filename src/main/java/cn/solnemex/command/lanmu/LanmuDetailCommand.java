/*
 * Command that POSTs to a stored URL and parses the response into one LanmuDetailBean.
 */
package cn.solnemex.command.lanmu;

import cn.solnemex.beans.lanmu.LanmuDetailBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class LanmuDetailCommand extends AbstractCommand<LanmuDetailBean> {

	private String mPath;

	public LanmuDetailCommand(String path) {
		mPath = path;
	}

	@Override
	public LanmuDetailBean execute() throws Exception {
		// Exceptions from HttpTools or the JSON conversion are not caught here and surface from
		// execute.
		String httpResult = HttpTools.post(mPath);
		LanmuDetailBean lanmuDetailBean = LanmuDetailBean.convertFromJsonObject(httpResult);
		return lanmuDetailBean;
	}
}
