package cn.solnemex.command.vod.player;

import cn.solnemex.beans.live.player.CopyRightBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

public class CopyRightCommand extends AbstractCommand<CopyRightBean>{

	private String path;
	public CopyRightCommand(String path){
		this.path=path;
	}
	@Override
	public CopyRightBean execute() throws Exception {
		String httpResult = HttpTools.post(path);
		CopyRightBean result = CopyRightBean.convertFromJsonObject(httpResult);
		return result;
	}

}
