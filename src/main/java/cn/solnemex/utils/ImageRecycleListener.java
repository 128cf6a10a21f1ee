package cn.solnemex.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * Lets go of the images of a list row when the row goes to the scrap heap: the ImageViews with
 * the given ids are cleared.
 */
public class ImageRecycleListener implements AbsListView.RecyclerListener {

	private final int[] imageIds;

	public ImageRecycleListener(int[] imageIds) {
		this.imageIds = imageIds;
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		for (int id : imageIds) {
			View image = view.findViewById(id);
			if (image instanceof ImageView) {
				((ImageView) image).setImageDrawable(null);
			}
		}
	}
}
