/*
 * Wraps one page of favourites: status, total, page and pagesize strings, plus a list of Collect
 * entities. CollectRequestInfo differs by carrying CollectCloud items and a msg. The paging
 * numbers are kept as text, so a caller must parse them before doing arithmetic. getData returns
 * the stored list itself, and toString prints the list through its own toString.
 */
package wd.android.app.bean;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

public class CollectReqInfo {
    private String status;

    private String total;

    private String page;

    private String pagesize;

    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<Collect> data ;

    public List<Collect> getData() {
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

    public void setData(List<Collect> data) {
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

    @Override
    public String toString() {
        return "CollectReqInfo{" +
                "status='" + status + '\'' +
                ", total='" + total + '\'' +
                ", page='" + page + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", data=" + data +
                '}';
    }
}
