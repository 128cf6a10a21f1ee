/*
 * Recommendation child-page model with two requests keyed by an id string. One delivers a list of
 * special detail items, the other an ArrayList of big-image entries. Both listeners split results
 * into success, empty and failure.
 */
package wd.android.app.model.interfaces;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.TuiJianSpecialDetailInfo;

/**
 * @Description : 推荐娱乐-大咖 子栏目界面
 */
@SuppressLint("ValidFragment")
public interface ITuiJianChildFragmentModel {

    void requestSpecialData(String id, TuiJianSpecialListener specialListener);

    public interface TuiJianSpecialListener {
        void onSuccess(List<TuiJianSpecialDetailInfo> listDatas);

        void onEmpty();

        void onFail();
    }

    //请求数据 玩转游戏、大咖、体育大咖分类数据
    void requestTuiJianData(String id, TuiJianJingXuanListener tuiJianJingXuanListener);

    public interface TuiJianJingXuanListener {
        void onSuccess(ArrayList<BigImgInfo> images);

        void onEmpty();

        void onFail();
    }
}
