/*
 * JSON object holding session header fields under short keys ("sid", "sn", "sp", "dur", "ise",
 * "ak"), each setter replacing its key through put. WrapCache saves it with toString and restores
 * it through the string constructor.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Header extends JSONObject {

    public Header() {
        super();
    }

    /**
     * Rebuilds a header from its toString text; throws JSONException when the text is not a JSON
     * object.
     */
    public Header(String serializeString) throws JSONException {
        super(serializeString);
    }

    public void setSessionId(String sessionId) throws JSONException {
        this.put("sid", BasicHelper.checkParameter(sessionId, 32));
    }

    public String getSessionId() throws JSONException {
        return this.getString("sid");
    }

    public void setSN(int sn) throws JSONException {
        this.put("sn", sn);
    }

    public void setPolicy(int policy) throws JSONException {
        this.put("sp", policy);
    }

    public void setDuration(int duration) throws JSONException {
        this.put("dur", duration);
    }

    public void setIsEnd(int isEnd) throws JSONException {
        this.put("ise", isEnd);
    }

    public void setAppKey(String appKey) throws JSONException {
        this.put("ak", BasicHelper.checkParameter(appKey, 36));
    }
}
