/*
 * Holds one page of a subscription listing: status, total, page and pagesize as strings, plus a
 * list of SubscribeSyncBean records. Each record can be turned into a Subscribe with
 * getSubscribe(). The paging values are not parsed here, so any arithmetic on them needs
 * conversion by the caller.
 */
package wd.android.app.bean;

import java.util.List;

public class SubscribeRequestInfo {
    /**
     * status : 0
     * total : 1
     * page : 1
     * pagesize : 10
     * data : []
     */

    private String status;
    private String total;
    private String page;
    private String pagesize;
    /**
     * Stays null until setData is called; setData keeps the given list reference rather than a
     * copy.
     */
    private List<SubscribeSyncBean> data;

    public SubscribeRequestInfo() {
    }

    public List<SubscribeSyncBean> getData() {
        return data;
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

    public void setData(List<SubscribeSyncBean> data) {
        this.data = data;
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

    /**
     * Prints data through the list's toString, which calls SubscribeSyncBean.toString on each
     * element; a null list prints as null.
     */
    @Override
    public String toString() {
        return "SubscribeRequestInfo{" +
                "status='" + status + '\'' +
                ", total='" + total + '\'' +
                ", page='" + page + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", data=" + data +
                '}';
    }
}
