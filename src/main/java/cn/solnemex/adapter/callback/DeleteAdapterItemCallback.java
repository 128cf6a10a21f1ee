package cn.solnemex.adapter.callback;

/**
 * <p>
 * 收藏夹Adapter 的回调函数，适用于LiveCollection 和 MoviewCollection。
 * </p>
 * 
 *
 */
public interface DeleteAdapterItemCallback {
	
	/**
	 * Called after a deleted item has left both the database and the list.
	 */
	public void onDeleteItemCallback();

}
