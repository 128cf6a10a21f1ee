/*
 * Merges the server's recommended tabs with a tab order saved in a greenDAO table, matching rows
 * by title, and writes the merged order back. sortTab puts two fixed tabs at the front, turns each
 * TuiJianTabInfo into a JingXuanCategory and passes the list to sortCategory. sortCategory splits
 * the list into fixed, pinned and normal tabs and looks each one up in the table. It then rebuilds
 * the table in the new order and reports the tabs to an OnSortFinishListener. The fields
 * isFistOpen, topNewList, hasOrderList and noOrderList are instance state filled during a sort and
 * read at its end; the other methods are single-row and list operations on the same table.
 */
package wd.android.app.model;

import android.content.Context;

import com.valtazo.greendao.JingXuanCategoryDao;
import com.valtazo.greendao.dbean.JingXuanCategory;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import wd.android.app.bean.SortJingXanCategoryOrder;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.interfaces.IJingXuanCategoryModel;
import wd.android.custom.MainApp;
import wd.android.util.util.ObjectUtil;

public class JingXuanCategoryModel implements IJingXuanCategoryModel {

    private String TAG = "JingXuanCategoryModel";
    private Context mContext;

    public JingXuanCategoryModel mJingXuanModel;
    private JingXuanCategoryDao jingXuanCategoryDao;


    /**
     * Starts true and becomes false once sortTab finds any stored rows. While it stays true, tabs
     * missing from the table get isNew false, so an empty table marks nothing as new.
     */
    private boolean isFistOpen = true;

    /**
     * Receives pinned tabs that have no stored row. It is read by sortCategory to decide whether a
     * refresh is needed.
     */
    List<JingXuanCategory> topNewList = ObjectUtil.newArrayList();
    /**
     * Normal tabs that already have a stored row. They are filled by sortNeedData and appended
     * third in sortCategory's result.
     */
    List<JingXuanCategory> hasOrderList = ObjectUtil.newArrayList();
    /**
     * Normal tabs with no stored row. They are filled by sortNeedData, appended last in the
     * result, and also counted in the refresh flag.
     */
    List<JingXuanCategory> noOrderList = ObjectUtil.newArrayList();

    public JingXuanCategoryModel(Context mContext) {
        super();
        this.mContext = mContext;
        jingXuanCategoryDao = MainApp.getDaoSession().getJingXuanCategoryDao();
    }


    /**
     * Pinned tabs whose title is not stored yet get isNew set and are added to topNewList. Stored
     * pinned tabs keep their stored click and new flags.
     */
    private void setTopIsNew( List<JingXuanCategory> dataList) {

        if (dataList != null && dataList.size() >= 1) {

            for (int i = 0; i < dataList.size(); i++) {

                JingXuanCategory sub = dataList.get(i);
                JingXuanCategory inDb = getCategoryInDB(sub);
                // With no stored row, the tab is new unless the table was empty at the start of
                // sortTab. Its server order is left as it is, because pinned tabs are appended in
                // input order.
                if (inDb == null) {
                    if (isFistOpen) {
                        sub.setIsNew(false);

                    } else {
                        sub.setIsNew(true);

                    }
                    topNewList.add(sub);
                } else {
                    // A stored pinned tab keeps the user's click and new flags, but not the stored
                    // order.
                    sub.setIsClick(inDb.getIsClick());
                    sub.setIsNew(inDb.getIsNew());
                }
            }
        }

    }

    /**
     * Classifies normal tabs by whether a row with the same title exists. Stored tabs take the
     * stored order, click flag and new flag, and go to hasOrderList. Unstored tabs keep their
     * server order and go to noOrderList. Both lists are fields reused across calls, so they are
     * emptied first.
     */
    private void sortNeedData( List<JingXuanCategory> dataList) {

        if (hasOrderList != null && hasOrderList.size() > 0) {
            hasOrderList.clear();
        }

        if (noOrderList != null && noOrderList.size() > 0) {
            noOrderList.clear();
        }


        for (int i = 0; i < dataList.size(); i++) {

            JingXuanCategory sub = dataList.get(i);
            JingXuanCategory InDB = getCategoryInDB(sub);
            if (InDB != null) {
                sub.setOrder(InDB.getOrder());
                sub.setIsClick(InDB.getIsClick());
                sub.setIsNew(InDB.getIsNew());
                hasOrderList.add(sub);
            } else {
                if (isFistOpen) {
                    sub.setIsNew(false);
                } else {
                    sub.setIsNew(true);
                }
                noOrderList.add(sub);
            }
        }
    }



    public interface OnSortFinishListener {

        void onFinish( List<TuiJianTabInfo> tabInfos, boolean isNeedReflesh);

    }


    /**
     * Mutates the caller's list by inserting two fixed tabs at index 0 and 1, so server tabs [A,
     * B] become [fixed, fixed, A, B]. Every tab's order string must parse with Integer.valueOf;
     * otherwise the conversion below throws NumberFormatException.
     */
    public void sortTab( List<TuiJianTabInfo> tabInfos, final OnSortFinishListener listener ){

        // Reads the table before anything is rewritten, so isFistOpen reflects the state left by
        // the previous sort.
        List<JingXuanCategory> tmp = getAllCategory();
        if (tmp != null && tmp.size() > 0) {
            isFistOpen = false;
        }

        // Both fixed tabs carry order "1" and categories "100" and "101". sortCategory recognises
        // them by title only, and they always end up in the first two positions.
        TuiJianTabInfo tmpTab = new TuiJianTabInfo();
        tmpTab.setTitle("精选");
        tmpTab.setImgUrl("");
        tmpTab.setBigImgUrl("");
        tmpTab.setCid("");
        tmpTab.setCornerStr("");
        tmpTab.setCornerColour("");
        tmpTab.setAdid("");
        tmpTab.setSign("");
        tmpTab.setOrder("1");
        tmpTab.setIstop("");
        tmpTab.setListUrl("");
        tmpTab.setCategory("100");
        tabInfos.add(0, tmpTab);

        TuiJianTabInfo tmpTab2 = new TuiJianTabInfo();
        tmpTab2.setTitle("排行");
        tmpTab2.setImgUrl("");
        tmpTab2.setBigImgUrl("");
        tmpTab2.setCid("");
        tmpTab2.setCornerStr("");
        tmpTab2.setCornerColour("");
        tmpTab2.setAdid("");
        tmpTab2.setSign("");
        tmpTab2.setOrder("1");
        tmpTab2.setIstop("");
        tmpTab2.setListUrl("");
        tmpTab2.setCategory("101");

        tabInfos.add(1, tmpTab2);


       List<JingXuanCategory> dataList = ObjectUtil.newArrayList();
        for (int i = 0; i < tabInfos.size(); i++) {

            TuiJianTabInfo tmptab = tabInfos.get(i);
            JingXuanCategory sub = new JingXuanCategory();
            sub.setTitle(tmptab.getTitle());
            sub.setImgUrl(tmptab.getImgUrl());
            sub.setBigImgUrl(tmptab.getBigImgUrl());
            sub.setCid(tmptab.getCid());
            sub.setCategory(tmptab.getCategory());
            sub.setCornerStr(tmptab.getCornerStr());
            sub.setCornerColour(tmptab.getCornerColour());
            sub.setAdid(tmptab.getAdid());
            sub.setSign(tmptab.getSign());
            sub.setOrder(Integer.valueOf(tmptab.getOrder()));
            sub.setIstop(tmptab.getIstop());
            sub.setListUrl(tmptab.getListUrl());
            dataList.add(sub);
        }
        sortCategory(dataList, listener );
    }


    /**
     * Builds the final order as: fixed tabs, then pinned tabs (istop "1") in input order, then
     * stored tabs sorted, then unstored tabs sorted. Example: A stored, B unstored, C pinned gives
     * fixed, fixed, C, A, B, which is saved with orders 1 to 5.
     */
    public void sortCategory( List<JingXuanCategory> categoryList , final OnSortFinishListener listener ) {


        boolean flag = false;
        List<TuiJianTabInfo> tabInfos = ObjectUtil.newArrayList();

        List dataList = ObjectUtil.newArrayList();
        List needOrderList = ObjectUtil.newArrayList();
        List needOrderTopList = ObjectUtil.newArrayList();

        List<JingXuanCategory> tempTop = ObjectUtil.newArrayList();
        List<JingXuanCategory> temp = ObjectUtil.newArrayList();

        // A title match puts a tab in the fixed group even when its istop is "1".
        for (int i = 0; i < categoryList.size(); i++) {
            JingXuanCategory sub = categoryList.get(i);
            if ("精选".equals(sub.getTitle()) || "排行".equals(sub.getTitle())) {
                needOrderTopList.add(sub);
            } else {

                if ("1".equals(sub.getIstop())) {
                    tempTop.add(sub);
                } else {
                    temp.add(sub);
                }
            }
        }

        /** 未排序正常数据 */
        sortNeedData(temp);
        /** 未排序的置顶数据 */
        setTopIsNew(tempTop);
        // Both groups are sorted with SortJingXanCategoryOrder. The stored group carries the
        // orders copied from the table, and the unstored group carries the server orders.
        Collections.sort(hasOrderList, new SortJingXanCategoryOrder());
        Collections.sort(noOrderList, new SortJingXanCategoryOrder());

        /** 取出固定顺序的数据:精选，排行 */
        needOrderList.addAll(needOrderTopList);
        /**  取出置顶数据*/
        needOrderList.addAll(tempTop);
        /**  取出已排序数据*/
        needOrderList.addAll(hasOrderList);
        /** 取出未排序数据　*/
        needOrderList.addAll(noOrderList);


        /** 清空原数据库 */
        clearAll();
        // The table has just been emptied, so every row is reinserted in list order. The returned
        // TuiJianTabInfo copies the order before it is overwritten, so it holds the stored or
        // server value, while the table gets the new position i + 1.
        for (int i = 0; i < needOrderList.size(); i++) {
            JingXuanCategory sub = (JingXuanCategory) needOrderList.get(i);
            TuiJianTabInfo subInfo = new TuiJianTabInfo();
            subInfo.setTitle(sub.getTitle());
            subInfo.setImgUrl(sub.getImgUrl());
            subInfo.setBigImgUrl(sub.getBigImgUrl());
            subInfo.setCid(sub.getCid());
            subInfo.setCategory(sub.getCategory());
            subInfo.setAdid(sub.getAdid());
            subInfo.setCornerStr(sub.getCornerStr());
            subInfo.setCornerColour(sub.getCornerColour());
            subInfo.setSign(sub.getSign());
            subInfo.setOrder("" + sub.getOrder());
            subInfo.setIstop(sub.getIstop());
            subInfo.setListUrl(sub.getListUrl());

            tabInfos.add(subInfo);

            sub.setOrder(i + 1);
            // A second tab with an already inserted title still appears in tabInfos, but is not
            // written again.
            JingXuanCategoryModel.this.addCategory(sub);
        }

        // A refresh is requested only when the table had rows before this sort and at least one
        // pinned or normal tab was missing from it.
        if (!isFistOpen && (topNewList.size() + noOrderList.size()) > 0) {
            flag = true;

        }

        // The listener runs synchronously on the calling thread, after the table has been
        // rewritten.
        if (listener != null) {
            final boolean finalFlag = flag;
            listener.onFinish(tabInfos, finalFlag );
        }
    }

    /**
     * Inserts only when no row has this title, which keeps titles unique. greenDAO's unique()
     * expects at most one match per title.
     */
    @Override
    public void addCategory(JingXuanCategory categoryInfo) {

        if (categoryInfo != null) {
            if (jingXuanCategoryDao.queryBuilder().where(JingXuanCategoryDao.Properties.Title.eq(categoryInfo.getTitle())).unique() == null) {
                jingXuanCategoryDao.insert(categoryInfo);
            }
        }
    }


    @Override
    public void clearAll() {

        jingXuanCategoryDao.deleteAll();
    }

    /**
     * Deletes by primary key when the entity has one. Otherwise it deletes every row with the same
     * title, without detaching cached entities from the session.
     */
    @Override
    public void deleteCategory(JingXuanCategory categoryInfo) {

        Long key = jingXuanCategoryDao.getKey(categoryInfo);
        if (key != null) {
            jingXuanCategoryDao.deleteByKey(key);
        } else {

            DeleteQuery<JingXuanCategory> bd = jingXuanCategoryDao.queryBuilder().where(JingXuanCategoryDao.Properties.Title.eq(categoryInfo.getTitle())).buildDelete();
            if (bd != null) {
                bd.executeDeleteWithoutDetachingEntities();
            }
        }
    }

    @Override
    public void deleteCategoryList(List<JingXuanCategory> categoryList) {

        for (int i = 0; i < categoryList.size(); i++) {
            deleteCategory(categoryList.get(i));
        }
    }

    /**
     * Returns all rows ordered by the Order column, lowest first.
     */
    @Override
    public List<JingXuanCategory> getAllCategory() {

        QueryBuilder<JingXuanCategory> qb = jingXuanCategoryDao.queryBuilder();
        return qb.orderAsc(JingXuanCategoryDao.Properties.Order).build().list();
    }

    /**
     * Looks up the row with the same title and returns null when there is none.
     */
    @Override
    public JingXuanCategory getCategoryInDB(JingXuanCategory categoryInfo) {

        JingXuanCategory category = jingXuanCategoryDao.queryBuilder().where(JingXuanCategoryDao.Properties.Title.eq(categoryInfo.getTitle())).unique();

        if (category == null) {
        } else {
            return category;
        }
        return null;
    }

    @Override
    public JingXuanCategory getCategoryInDB(String title) {

        JingXuanCategory category = jingXuanCategoryDao.queryBuilder().where(JingXuanCategoryDao.Properties.Title.eq(title)).unique();
        if (category == null) {
        } else {
            return category;
        }
        return null;
    }


    /**
     * Returns every row whose IsClick column is true, in the order the database returns them.
     */
    @Override
    public List<JingXuanCategory> getClickData() {

        List<JingXuanCategory> chList = jingXuanCategoryDao.queryBuilder().where(JingXuanCategoryDao.Properties.IsClick.eq(true)).build().list();
        return chList;
    }

    /**
     * Updates only when a row with this title exists and the passed entity itself has a primary
     * key. The update writes by that key, so an entity without a key changes nothing.
     */
    @Override
    public void upDataCategory(JingXuanCategory categoryInfo) {

        JingXuanCategory category = jingXuanCategoryDao.queryBuilder().where(JingXuanCategoryDao.Properties.Title.eq(categoryInfo.getTitle())).unique();
        if (category != null) {
            Long key = jingXuanCategoryDao.getKey(categoryInfo);
            if (key != null) {
                jingXuanCategoryDao.update(categoryInfo);
            }
        }

    }

    /**
     * Renumbers the list in its current order before updating, so a list [X, Y, Z] is saved with
     * orders 1, 2 and 3.
     */
    @Override
    public void upDataCategoryList(List<JingXuanCategory> categoryList) {
        for (int i = 0; i < categoryList.size(); i++) {

            JingXuanCategory sub = categoryList.get(i);
            sub.setOrder(i + 1);

            if (!"精选".equals(sub.getTitle()) && !"排行".equals(sub.getTitle())) {

                if ("1".equals(sub.getIstop())) {

                } else {

                }
            }

            upDataCategory(sub);
        }

    }

}
