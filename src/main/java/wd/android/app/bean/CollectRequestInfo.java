/*
 * Wraps one page of favourites sent as CollectCloud items, together with status, msg, total, page
 * and pagesize strings. Each item in data can be turned into a Collect with its getCollect, which
 * is the element type that CollectReqInfo holds directly. Nothing here checks status or turns the
 * paging strings into numbers.
 */
package wd.android.app.bean;

import java.util.List;

public class CollectRequestInfo {
    private String msg;

    private String page;

    private String pagesize;

    private String status;

    private String total;

    /**
     * Null until setData runs. getData hands back this same list, so changes made through the
     * returned list show up here too.
     */
    private List<CollectCloud> data;

    public List<CollectCloud> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<CollectCloud> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "CollectRequestInfo{" +
                "msg='" + msg + '\'' +
                ", page='" + page + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", status='" + status + '\'' +
                ", total='" + total + '\'' +
                ", data=" + data +
                '}';
    }
}
