/*
 * Loads a video's comment list page by page and submits new comments, with each result returned
 * through a callback that holds this presenter. The view and context come from setters and the
 * model from initData, so these must be in place before any load. pageIndex starts at 1 and is
 * package-visible, and reset returns it to 1; both loads send the current pageIndex with a page
 * size of 20.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.TranslationHuatiCommentFragmentModel;
import wd.android.app.ui.interfaces.ITranslationHuatiCommentFragmentView;
import wd.android.framework.BasePresenter;

public class TranslationHuatiCommentPresenter extends  BasePresenter {

    ITranslationHuatiCommentFragmentView view;
    private Context context;
    private TranslationHuatiCommentFragmentModel model;
    int pageIndex = 1;
    private int pageSize = 20;


    @Override
    protected void initData() {
        model = new TranslationHuatiCommentFragmentModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }

    public void setParams(Context context) {
        this.context = context;
    }

    public void setITranslationHuatiCommentFragmentView(ITranslationHuatiCommentFragmentView view) {
        this.view = view;
    }


    public void loadData(String mVodId,String pageFrom ) {
        // Same request as loadMoreData; only the callback differs, so the first page and later
        // pages are handled separately.
        model.onSuccessCommentListBack(mVodId,pageFrom, pageIndex,pageSize,new TranslationHuatiFirstPageCallback(this));
    }

    public void loadMoreData(String mVodId,String pageFrom) {
        model.onSuccessCommentListBack(mVodId,pageFrom, pageIndex,pageSize,new TranslationHuatiLoadMoreCallback(this));
    }

    public void submitApply(String mVodId, String pageFrom, String text, String uid, String avator) {
        // The loading hint goes up before the request, so the view must already be set or this
        // throws.
        view.dispLoadingHint();
        model.submitApplyMessage(mVodId,pageFrom, text, uid,avator,new TranslationHuatiSubmitCallback(this));
    }

    public void reset() {
        // Restores the first page so the next loadData or loadMoreData starts from page 1.
        pageIndex = 1;
    }
}
