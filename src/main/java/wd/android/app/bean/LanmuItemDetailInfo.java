/*
 * Holds eight String fields for one item, with plain accessors and a toString that lists them all
 * in declaration order.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LanmuItemDetailInfo implements Serializable {

    /**
     * Every field is text; order and len are not parsed here, so a numeric comparison needs the
     * caller to convert them first and handle null.
     */
    private String order;
    private String vid;
    private String t;
    private String url;
    private String img;
    private String len;
    private String em;
    private String lut;

    public String getEm()
    {
        return em;
    }

    public String getImg()
    {
        return img;
    }

    public String getLen()
    {
        return len;
    }

    public String getLut()
    {
        return lut;
    }

    public String getOrder()
    {
        return order;
    }

    public String getT()
    {
        return t;
    }

    public String getUrl()
    {
        return url;
    }

    public String getVid()
    {
        return vid;
    }

    public void setEm(String em)
    {
        this.em = em;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setLen(String len)
    {
        this.len = len;
    }

    public void setLut(String lut)
    {
        this.lut = lut;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public void setT(String t)
    {
        this.t = t;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setVid(String vid)
    {
        this.vid = vid;
    }

    /**
     * Each value is wrapped in single quotes. So with order "1" and nothing else set, the result
     * begins LanmuItemDetailInfo{order='1', vid='null', and an unset field cannot be told apart
     * from one holding the text "null".
     */
    @Override
    public String toString() {
        return "LanmuItemDetailInfo{" +
                "order='" + order + '\'' +
                ", vid='" + vid + '\'' +
                ", t='" + t + '\'' +
                ", url='" + url + '\'' +
                ", img='" + img + '\'' +
                ", len='" + len + '\'' +
                ", em='" + em + '\'' +
                ", lut='" + lut + '\'' +
                '}';
    }
}
