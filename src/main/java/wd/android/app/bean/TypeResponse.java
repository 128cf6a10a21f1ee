/*
 * Holds an error type code and a message, readable either through the public fields or through the
 * getters and setters.
 */
package wd.android.app.bean;

/**
 * 响应信息
 */
public class TypeResponse {  
    /**
     * An int, so it reads 0 when never set, and a missing code cannot be told apart from an
     * explicit 0.
     */
    public int errtype;
    public String msg;
    public int getErrtype() {
        return errtype;
    }
    public String getMsg() {
        return msg;
    }
    public void setErrtype(int errtype) {
        this.errtype = errtype;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    @Override
    public String toString() {
        return "TypeResponse [errtype=" + errtype + ", msg=" + msg + "]";
    }
}
