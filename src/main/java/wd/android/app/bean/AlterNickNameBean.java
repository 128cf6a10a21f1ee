/*
 * Carries a numeric code and an error text set through setters; a code that is never set stays 0,
 * the same value as one explicitly set to 0.
 */
package wd.android.app.bean;

/**
 * Answer to a nickname change: code 0 is success, negative codes name the failure, error explains it.
 */
public class AlterNickNameBean {
    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
