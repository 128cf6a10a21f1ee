/*
 * Sends a POST to the path given at construction and parses the reply text into a
 * RecSectionItemBean; execute passes any exception from the request or the parsing on to its
 * caller.
 */
package cn.solnemex.adapter.recommend;

import cn.solnemex.beans.vodnew.RecSectionItemBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.utils.HttpTools;

/**
 * 类描述：获取右侧-各大栏目item的数据
 */
public class RecSectionCommand extends AbstractCommand<RecSectionItemBean>{
    private String path;	
	
	public RecSectionCommand(String path){
		this.path = path;		
	}

	@Override
	public RecSectionItemBean execute() throws Exception{
		String httpResult=HttpTools.post(this.path);
		RecSectionItemBean result = RecSectionItemBean.convertFromJsonObject(httpResult);
		
		return result;
	}
}
