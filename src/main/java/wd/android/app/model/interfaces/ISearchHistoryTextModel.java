/*
 * Storage of searched text: look up, add or delete one entry by its text, delete all, or list all
 * entries as beans.
 */
package wd.android.app.model.interfaces;

import com.valtazo.greendao.dbean.SearchTextBean;

import java.util.List;

/**
 * 接口，保存搜索过的信息
 */
public interface ISearchHistoryTextModel {

    SearchTextBean checkOne(String text);

    void deleteOne(String text);

    void addOne(String text);

    void deleteAll();

    List<SearchTextBean> getAll();
}
