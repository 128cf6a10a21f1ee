package cn.solnemex.utils;

/**
 * Clears the image with the given id of a row of a multi-column list when the row is recycled.
 */
public class MulImageRecycleListener extends ImageRecycleListener {

	public MulImageRecycleListener(int imageId) {
		super(new int[] { imageId });
	}
}
