/*
 * Turns one day of a channel's programme guide from a JSON reply into a list of ProgramBean
 * entries. convertFromJsonObject picks the object under the given channel key, walks its program
 * array in order and copies four fields of each entry. The programs list is the only state, and
 * each parse sets it to a new list.
 */
package cn.solnemex.beans.live.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EPG of one channel for one day.
 */
public class ChannelInfoBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private List<ProgramBean> programs;

	public List<ProgramBean> getPrograms() {
		return programs;
	}

	public void setPrograms(List<ProgramBean> programs) {
		this.programs = programs;
	}

	/**
	 * Parses a day of EPG: {"<channel>":{"program":[{t,st,et,showTime}]}}; null without the channel.
	 */
	public static ChannelInfoBean convertFromJsonObject(String httpResult, String channel) throws CntvException {
		try {
			// optJSONObject yields null both when the key is missing and when its value is not an
			// object, so either case returns null rather than an empty bean.
			JSONObject o = new JSONObject(httpResult).optJSONObject(channel);
			if (o == null) {
				return null;
			}
			ChannelInfoBean bean = new ChannelInfoBean();
			List<ProgramBean> programs = new ArrayList<ProgramBean>();
			JSONArray array = o.optJSONArray("program");
			// A missing program array still returns a bean with an empty list; an element that is
			// not an object makes getJSONObject throw, and the catch below rewraps it.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject p = array.getJSONObject(i);
				ProgramBean program = new ProgramBean();
				program.setT(p.optString("t"));
				// optLong gives 0 when st or et is absent or not numeric, so a zero time can mean
				// the key was missing.
				program.setSt(p.optLong("st"));
				program.setEt(p.optLong("et"));
				program.setShowTime(p.optString("showTime"));
				programs.add(program);
			}
			bean.setPrograms(programs);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
