/*
 * Wraps the single errtype string from the reply to a submitted feedback.
 */
package cn.solnemex.beans.my;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a feedback: {errtype}, "0" when it was taken.
 */
public class FeedbackBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String errtype;

	public String getErrtype() {
		return errtype;
	}

	public void setErrtype(String errtype) {
		this.errtype = errtype;
	}

	public static FeedbackBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			FeedbackBean bean = new FeedbackBean();
			// optString gives an empty string when errtype is absent, so callers should compare
			// with "0" rather than test for null.
			bean.setErrtype(new JSONObject(httpResult).optString("errtype"));
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
