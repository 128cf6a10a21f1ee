/*
 * Holds one document from a column response: 40 String fields plus one nested LastVIDEInfo, each
 * exposed through a plain getter and setter. All getters come first and all setters after, in
 * field order. Nothing is parsed or checked, so dates, flags, ids and sort values stay as text and
 * any of them can be null. LanmuColumnResponseInfo keeps a list of these under docs, and toString
 * prints every field in declaration order.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class LanmuColumnResponseDocsInfo implements Serializable {

    /**
     * column_pcut and column_rcut are separate strings with no link between them in this class;
     * changing one leaves the other as it was.
     */
    private String column_pcut;
    private String column_rcut;
    /**
     * column_photo, column_photo2 and column_logo are independent strings; none is derived from
     * another, so each one that is needed must be set explicitly.
     */
    private String column_photo;
    /**
     * lastVIDE is the only field that is not a String. It is returned and replaced as the same
     * reference, and serializing this object also writes it, which fails with
     * NotSerializableException if its class is not Serializable.
     */
    private LastVIDEInfo lastVIDE;
    /**
     * column_sort is text, so ordering by it without parsing compares characters; for example,
     * "10" comes before "9".
     */
    private String column_sort;
    private String column_name;
    private String column_playstatus;
    /**
     * tabColProRelList is typed String, although its name reads like a collection. The whole value
     * is one string, and any splitting or parsing is left to the caller.
     */
    private String tabColProRelList;
    private String operation;
    /**
     * create_date and create_date_string are two separate fields; nothing here keeps them in step,
     * so setting one leaves the other unchanged, or null.
     */
    private String create_date;
    private String column_shortname;
    private String column_brief;
    /**
     * delete_flag is a String rather than a boolean, so callers compare its text and must decide
     * how to handle null.
     */
    private String delete_flag;
    private String column_photo2;
    private String column_backvideoaddress;
    private String create_date_string;
    private String channel_name;
    private String departmentid;
    private String column_type;
    private String column_firstletter;
    /**
     * modify_date_string and modify_date, like the create pair, are stored independently, with no
     * conversion between them.
     */
    private String modify_date_string;
    private String modify_date;
    private String column_logo;
    private String vms_video_album_id;
    /**
     * column_id and channel_id are plain strings; no format or uniqueness is checked, so duplicate
     * or empty ids pass through unchanged.
     */
    private String column_id;
    private String column_website;
    private String column_keyword;
    private String column_guest;
    private String operator;
    private String channel_id;
    /**
     * actorList, like tabTimelinesAirDateList below it, is a single String and not a List.
     */
    private String actorList;
    private String column_channeltype;
    private String column_iscompose;
    private String column_firstclass;
    private String column_secondclass;
    private String tabTimelinesAirDateList;
    private String channel_logo;
    private String column_isissue;
    private String column_playdate;
    private String column_playchannel;
    private String column_topicid;

    /**
     * Each getter returns the stored reference directly. For lastVIDE, this means a caller that
     * changes the returned object also changes this document's nested value.
     */
    public String getColumn_pcut() {
        return column_pcut;
    }

    public String getColumn_rcut() {
        return column_rcut;
    }

    public String getColumn_photo() {
        return column_photo;
    }

    public LastVIDEInfo getLastVIDE() {
        return lastVIDE;
    }

    public String getColumn_sort() {
        return column_sort;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getColumn_playstatus() {
        return column_playstatus;
    }

    public String getTabColProRelList() {
        return tabColProRelList;
    }

    public String getOperation() {
        return operation;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getColumn_shortname() {
        return column_shortname;
    }

    public String getColumn_brief() {
        return column_brief;
    }

    public String getDelete_flag() {
        return delete_flag;
    }

    public String getColumn_photo2() {
        return column_photo2;
    }

    public String getColumn_backvideoaddress() {
        return column_backvideoaddress;
    }

    public String getCreate_date_string() {
        return create_date_string;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public String getColumn_type() {
        return column_type;
    }

    public String getColumn_firstletter() {
        return column_firstletter;
    }

    public String getModify_date_string() {
        return modify_date_string;
    }

    public String getModify_date() {
        return modify_date;
    }

    public String getColumn_logo() {
        return column_logo;
    }

    public String getVms_video_album_id() {
        return vms_video_album_id;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getColumn_website() {
        return column_website;
    }

    public String getColumn_keyword() {
        return column_keyword;
    }

    public String getColumn_guest() {
        return column_guest;
    }

    public String getOperator() {
        return operator;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getActorList() {
        return actorList;
    }

    public String getColumn_channeltype() {
        return column_channeltype;
    }

    public String getColumn_iscompose() {
        return column_iscompose;
    }

    public String getColumn_firstclass() {
        return column_firstclass;
    }

    public String getColumn_secondclass() {
        return column_secondclass;
    }

    public String getTabTimelinesAirDateList() {
        return tabTimelinesAirDateList;
    }

    public String getChannel_logo() {
        return channel_logo;
    }

    public String getColumn_isissue() {
        return column_isissue;
    }

    public String getColumn_playdate() {
        return column_playdate;
    }

    public String getColumn_playchannel() {
        return column_playchannel;
    }

    public String getColumn_topicid() {
        return column_topicid;
    }

    /**
     * Setters overwrite without checks. Passing null clears a field, and toString then shows that
     * field as 'null' in quotes.
     */
    public void setColumn_pcut(String column_pcut) {
        this.column_pcut = column_pcut;
    }

    public void setColumn_rcut(String column_rcut) {
        this.column_rcut = column_rcut;
    }

    public void setColumn_photo(String column_photo) {
        this.column_photo = column_photo;
    }

    public void setLastVIDE(LastVIDEInfo lastVIDE) {
        this.lastVIDE = lastVIDE;
    }

    public void setColumn_sort(String column_sort) {
        this.column_sort = column_sort;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setColumn_playstatus(String column_playstatus) {
        this.column_playstatus = column_playstatus;
    }

    public void setTabColProRelList(String tabColProRelList) {
        this.tabColProRelList = tabColProRelList;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setColumn_shortname(String column_shortname) {
        this.column_shortname = column_shortname;
    }

    public void setColumn_brief(String column_brief) {
        this.column_brief = column_brief;
    }

    public void setDelete_flag(String delete_flag) {
        this.delete_flag = delete_flag;
    }

    public void setColumn_photo2(String column_photo2) {
        this.column_photo2 = column_photo2;
    }

    public void setColumn_backvideoaddress(String column_backvideoaddress) {
        this.column_backvideoaddress = column_backvideoaddress;
    }

    public void setCreate_date_string(String create_date_string) {
        this.create_date_string = create_date_string;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setColumn_type(String column_type) {
        this.column_type = column_type;
    }

    public void setColumn_firstletter(String column_firstletter) {
        this.column_firstletter = column_firstletter;
    }

    public void setModify_date_string(String modify_date_string) {
        this.modify_date_string = modify_date_string;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public void setVms_video_album_id(String vms_video_album_id) {
        this.vms_video_album_id = vms_video_album_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setColumn_website(String column_website) {
        this.column_website = column_website;
    }

    public void setColumn_keyword(String column_keyword) {
        this.column_keyword = column_keyword;
    }

    public void setColumn_guest(String column_guest) {
        this.column_guest = column_guest;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setActorList(String actorList) {
        this.actorList = actorList;
    }

    public void setColumn_channeltype(String column_channeltype) {
        this.column_channeltype = column_channeltype;
    }

    public void setColumn_iscompose(String column_iscompose) {
        this.column_iscompose = column_iscompose;
    }

    public void setColumn_firstclass(String column_firstclass) {
        this.column_firstclass = column_firstclass;
    }

    public void setColumn_secondclass(String column_secondclass) {
        this.column_secondclass = column_secondclass;
    }

    public void setTabTimelinesAirDateList(String tabTimelinesAirDateList) {
        this.tabTimelinesAirDateList = tabTimelinesAirDateList;
    }

    public void setChannel_logo(String channel_logo) {
        this.channel_logo = channel_logo;
    }

    public void setColumn_isissue(String column_isissue) {
        this.column_isissue = column_isissue;
    }

    public void setColumn_playdate(String column_playdate) {
        this.column_playdate = column_playdate;
    }

    public void setColumn_playchannel(String column_playchannel) {
        this.column_playchannel = column_playchannel;
    }

    public void setColumn_topicid(String column_topicid) {
        this.column_topicid = column_topicid;
    }

    /**
     * Builds the string by concatenation in declaration order. String fields are wrapped in single
     * quotes, while lastVIDE is added through its own toString without quotes. So with column_name
     * set to "News" and nothing else set, the output contains column_name='News' and
     * lastVIDE=null. A null column_id prints as column_id='null', which looks the same as a stored
     * literal "null".
     */
    @Override
    public String toString() {
        return "LanmuColumnResponseDocsInfo{" +
                "column_pcut='" + column_pcut + '\'' +
                ", column_rcut='" + column_rcut + '\'' +
                ", column_photo='" + column_photo + '\'' +
                ", lastVIDE=" + lastVIDE +
                ", column_sort='" + column_sort + '\'' +
                ", column_name='" + column_name + '\'' +
                ", column_playstatus='" + column_playstatus + '\'' +
                ", tabColProRelList='" + tabColProRelList + '\'' +
                ", operation='" + operation + '\'' +
                ", create_date='" + create_date + '\'' +
                ", column_shortname='" + column_shortname + '\'' +
                ", column_brief='" + column_brief + '\'' +
                ", delete_flag='" + delete_flag + '\'' +
                ", column_photo2='" + column_photo2 + '\'' +
                ", column_backvideoaddress='" + column_backvideoaddress + '\'' +
                ", create_date_string='" + create_date_string + '\'' +
                ", channel_name='" + channel_name + '\'' +
                ", departmentid='" + departmentid + '\'' +
                ", column_type='" + column_type + '\'' +
                ", column_firstletter='" + column_firstletter + '\'' +
                ", modify_date_string='" + modify_date_string + '\'' +
                ", modify_date='" + modify_date + '\'' +
                ", column_logo='" + column_logo + '\'' +
                ", vms_video_album_id='" + vms_video_album_id + '\'' +
                ", column_id='" + column_id + '\'' +
                ", column_website='" + column_website + '\'' +
                ", column_keyword='" + column_keyword + '\'' +
                ", column_guest='" + column_guest + '\'' +
                ", operator='" + operator + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", actorList='" + actorList + '\'' +
                ", column_channeltype='" + column_channeltype + '\'' +
                ", column_iscompose='" + column_iscompose + '\'' +
                ", column_firstclass='" + column_firstclass + '\'' +
                ", column_secondclass='" + column_secondclass + '\'' +
                ", tabTimelinesAirDateList='" + tabTimelinesAirDateList + '\'' +
                ", channel_logo='" + channel_logo + '\'' +
                ", column_isissue='" + column_isissue + '\'' +
                ", column_playdate='" + column_playdate + '\'' +
                ", column_playchannel='" + column_playchannel + '\'' +
                ", column_topicid='" + column_topicid + '\'' +
                '}';
    }
}
