/*
 * Wraps one item for a list view: a typed bean, an int dataType the view can branch on, an untyped
 * extra downBean, a card title and a selection flag. All of them are set and read through plain
 * accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only when bean and downBean are each Serializable or
 * null at runtime; otherwise it throws NotSerializableException.
 */
public class RecycleViewItemData<T> implements Serializable {
    private T bean;//泛型bean
    private int dataType;//数据类型
    private Object downBean;
    private String cardTitle;
    private boolean isSelector;

    public T getBean() {
        return bean;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getDataType() {
        return dataType;
    }

    public Object getDownBean() {
        return downBean;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDownBean(Object downBean) {
        this.downBean = downBean;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
