/*
 * Fetches a HttpVideoInfoBean by posting the constructor's path and converting the response text;
 * nothing is caught, so request or parse errors leave execute.
 */
package cn.solnemex.command.vod.player;

import cn.solnemex.beans.vod.player.HttpVideoInfoBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class HttpVideoInfoCommand extends AbstractCommand<HttpVideoInfoBean>{

	private String path;
public HttpVideoInfoCommand(String path){
	this.path=path;
}

	@Override
	public HttpVideoInfoBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		HttpVideoInfoBean result = HttpVideoInfoBean.convertFromJsonObject(httpResult);
		return result;
	}

}
