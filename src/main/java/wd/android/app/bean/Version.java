/*
 * Carries the version record for app updates and answers two questions from it: whether the update
 * is forced, and whether it is newer than the installed build. isForcedUpdate reads
 * versionsUpdate. isUpdateVersion converts versionsNum and the local version code from
 * DeviceManager to int with Utility.getIntFromString and compares them. The remaining members are
 * plain accessors over private String fields with no validation.
 */
package wd.android.app.bean;

import android.text.TextUtils;

import java.io.Serializable;

import wd.android.app.manager.DeviceManager;
import wd.android.app.tool.Utility;

/**
 * 版本信息Json实体类
 **/
public class Version implements Serializable {
    private String state;
    private String applyName;
    private String typeName;
    private String versionsNum;
    private String versionsName;
    private String versionsUpdate;
    /**
     * Neither isForcedUpdate nor isUpdateVersion consults this value; only its own accessors read
     * it.
     */
    private String versionsMin;
    private String versionsinfo;
    private String versionsUrl;

    public String getApplyName() {
        return applyName;
    }

    public String getState() {
        return state;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVersionsMin() {
        return versionsMin;
    }

    public String getVersionsName() {
        return versionsName;
    }

    public String getVersionsNum() {
        return versionsNum;
    }

    public String getVersionsUpdate() {
        return versionsUpdate;
    }

    public String getVersionsUrl() {
        return versionsUrl;
    }

    public String getVersionsinfo() {
        return versionsinfo;
    }

    /**
     * true 强制升级
     */
    public boolean isForcedUpdate() {
        // TextUtils.equals treats two nulls as equal and a single null as unequal, so a missing
        // versionsUpdate yields false. Only the exact text "1" yields true; "01" or " 1" do not.
        return TextUtils.equals(versionsUpdate, "1");
    }

    /**
     * true 版本可更新
     */
    public boolean isUpdateVersion() {
        // Both codes go through the same conversion, so the comparison is between ints rather than
        // strings. As text, "9" would rank above "10"; as numbers, 10 > 9 reports the update.
        int localVersionCode = Utility.getIntFromString(DeviceManager.getVersionCode());
        int newVersionCode = Utility.getIntFromString(versionsNum);
        // The test is strictly greater: equal codes such as 120 and 120 return false, so the
        // installed build is never offered as its own update.
        return newVersionCode > localVersionCode;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVersionsMin(String versionsMin) {
        this.versionsMin = versionsMin;
    }

    public void setVersionsName(String versionsName) {
        this.versionsName = versionsName;
    }

    public void setVersionsNum(String versionsNum) {
        this.versionsNum = versionsNum;
    }

    public void setVersionsUpdate(String versionsUpdate) {
        this.versionsUpdate = versionsUpdate;
    }

    public void setVersionsUrl(String versionsUrl) {
        this.versionsUrl = versionsUrl;
    }

    public void setVersionsinfo(String versionsinfo) {
        this.versionsinfo = versionsinfo;
    }
}
