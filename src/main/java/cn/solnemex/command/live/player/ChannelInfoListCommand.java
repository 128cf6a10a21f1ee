/*
 * Command for one channel's information: execute extends the stored URL with the channel and a
 * millisecond timestamp, POSTs it, and parses the reply with the channel also passed to
 * ChannelInfoBean's converter.
 */
package cn.solnemex.command.live.player;

import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.HttpTools;

/**
 * 频道信息命令
 * 
 * @see ChannelInfoBean
 * 
 */
public class ChannelInfoListCommand extends AbstractCommand<ChannelInfoBean> {

	private String path;

	private String channel;

	/**
	 * @param path
	 *            保存路径的URL
	 */
	public ChannelInfoListCommand(String path, String channel) {
		this.path = path;
		this.channel = channel;
	}

	@Override
	public ChannelInfoBean execute() throws Exception {
		Logs.e("ChannelInfoListCommand", "调用Command");
		long num = System.currentTimeMillis();
		String rnd = String.valueOf(num);
		// Append the channel and a timestamp to avoid cached responses
		path += channel+"&rnd="+rnd;
		Logs.e("path", path);
		String httpResult = HttpTools.post(path);
		// The channel is supplied to the parser along with the reply text, so the result is built
		// with that channel.
		ChannelInfoBean result = ChannelInfoBean.convertFromJsonObject(httpResult, channel);
		return result;
	}
}
