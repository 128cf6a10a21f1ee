/*
 * Command that POSTs to the URL held in mPathUrl and parses the reply into a list of LiveHomeBean
 * entries.
 */
package cn.solnemex.command.live;

import cn.solnemex.beans.live.LiveHomeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

import java.util.List;

/**
 * 直播频点列表命令
 * 
 * @see LiveHomeBean
 * 
 */
public class LiveHomeCommand extends AbstractCommand<List<LiveHomeBean>> {

	private String mPathUrl;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public LiveHomeCommand(String path) {
		mPathUrl = path;
	}

	@Override
	public List<LiveHomeBean> execute() throws Exception {
		// The raw reply is handed to LiveHomeBean's converter as is; any exception from the
		// request or the conversion escapes execute.
		String httpResult = HttpTools.post(mPathUrl);
		List<LiveHomeBean> result = LiveHomeBean.convertFromJsonObject(httpResult);
		return result;
	}

}
