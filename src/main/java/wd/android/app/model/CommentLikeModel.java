/*
 * Stores comment like records through a greenDAO CommentLikeDao taken from MainApp's DAO session.
 * newInstance returns one shared instance, created lazily with double-checked locking.
 * addCommentLikeDB validates a record, then updates it if a row with the same key exists and
 * inserts it otherwise.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.valtazo.greendao.CommentLikeDao;
import com.valtazo.greendao.dbean.CommentLike;

import wd.android.app.model.interfaces.ICommentLikeModel;
import wd.android.custom.MainApp;

public class CommentLikeModel implements ICommentLikeModel {
	private static CommentLikeModel mCommentLikeModel;
	/**
	 * Read from MainApp's DAO session when the single instance is built, so that session must
	 * exist before the first newInstance call.
	 */
	private final CommentLikeDao mCommentLikeDao = MainApp.getDaoSession().getCommentLikeDao();

	private CommentLikeModel() {
	}

	public static CommentLikeModel newInstance() {
		if (mCommentLikeModel == null) {
			synchronized (CommentLikeModel.class) {
				if (mCommentLikeModel == null) {
					mCommentLikeModel = new CommentLikeModel();
				}
			}
		}
		return mCommentLikeModel;
	}

	public void addCommentLikeDB(CommentLike like) {
		if (checkCommentLike(like)) {
			if (isCommentLikeDB(like)) {
				mCommentLikeDao.update(like);
			} else {
				mCommentLikeDao.insert(like);
			}
		}
	}

	/**
	 * A record is valid only when it is non-null and its item id, tid and pid are all non-empty;
	 * the key used for lookup is not checked.
	 */
	public boolean checkCommentLike(CommentLike like) {
		return like != null && !TextUtils.isEmpty(like.getItemId()) && !TextUtils.isEmpty(like.getTid())
				&& !TextUtils.isEmpty(like.getPid());
	}

	public CommentLike hasCommentLike(CommentLike like) {
		// Looks the row up by key alone; like is dereferenced, so a null argument throws, and null
		// is returned when no row has this key.
		return mCommentLikeDao.queryBuilder().where(CommentLikeDao.Properties.Key.eq(like.getKey())).unique();
	}

	public boolean isCommentLikeDB(CommentLike like) {
		// The && short-circuits, so no query is run for a record that fails validation.
		return checkCommentLike(like) && hasCommentLike(like) != null;
	}
}
