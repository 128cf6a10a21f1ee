/*
 * Wraps a single DiaoYanBean in a data field. getData returns null until setData is called.
 */
package wd.android.app.bean;

public class DiaoYanRequestInfo {
    private DiaoYanBean data; // 首页获取调研对象的实体类

    public DiaoYanBean getData() {
        return data;
    }

    public void setData(DiaoYanBean data) {
        this.data = data;
    }
}
