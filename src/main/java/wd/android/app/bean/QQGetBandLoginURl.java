/*
 * Holds an error type and message, a user sequence id, a ticket and a timestamp, all as strings,
 * with plain accessors and a toString that prints each of them.
 */
package wd.android.app.bean;

public class QQGetBandLoginURl {
    private String errType;
    private String errMsg;
    private String user_seq_id;
    private String ticket;
    /**
     * The timestamp is kept as text, so it must be parsed before any time arithmetic.
     */
    private String timestamp;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrType() {
        return errType;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUser_seq_id() {
        return user_seq_id;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_seq_id(String user_seq_id) {
        this.user_seq_id = user_seq_id;
    }

    /**
     * Prints all five fields in declaration order, each quoted, with null ones shown as 'null'.
     */
    @Override
    public String toString() {
        return "QQGetBandLoginURl{" +
                "errType='" + errType + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", user_seq_id='" + user_seq_id + '\'' +
                ", ticket='" + ticket + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
