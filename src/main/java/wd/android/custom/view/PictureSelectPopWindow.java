/*
 * Shows a popup that lets the user pick an image from the device's albums and reads a QR code from
 * it. The content view holds three panels switched by visibility: a one-column folder list, a
 * four-column grid of the chosen folder's images, and a preview whose PhotoView keeps the chosen
 * bitmap in its tag. Tapping use decodes that bitmap with ZXing on a new thread and posts the
 * outcome to myHandler. myHandler hands the listener the decoded text, or an empty string when
 * nothing was found. All sizes are set in code from ScreenUtils pixels after inflation.
 */
package wd.android.custom.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import wd.android.app.picture.AlbumAdapter;
import wd.android.app.picture.FolderAdapter2;
import wd.android.app.picture.util.AlbumHelper;
import wd.android.app.picture.util.Bimp;
import wd.android.app.picture.util.ImageBucket;
import wd.android.app.picture.util.ImageItem;
import wd.android.app.picture.zoom.PhotoView;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

/**
 * A popup that also handles the clicks of all its buttons; the constructor builds the whole view
 * tree, so an instance is ready to show once it is created.
 */
@NBSInstrumented
public class PictureSelectPopWindow extends PopupWindow implements View.OnClickListener {
	private Activity mActivity;

	LinearLayout infolder_picture_ll;

	RelativeLayout pic_ll;

	private TextView pic_use;

	private TextView pic_back;

	private TextView folder_cancle;

	PhotoView photoView;

	private RecyclerView fileRecyleView;

	/**
	 * Reused buffer for the anchor's screen x and y in showPopupWindow.
	 */
	private int[] location = new int[2];

	LinearLayout select_picturefolder_ll;

	TextView infolder_title;

	OnUseClickListener mListener;

	/**
	 * Message codes shared by the scan thread and myHandler.
	 */
	static int PICTUREERROR = 1;

	static int SCANSUCCESS = 2;

	/**
	 * On a failed scan the listener gets an empty string and the popup closes, but only when a
	 * listener is set; on success the listener gets the decoded text and the popup stays open.
	 */
	MyHandler myHandler = new MyHandler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == PICTUREERROR) {
				if (mListener != null) {
					mListener.onUseClick("");
					if (PictureSelectPopWindow.this.isShowing()) {
						PictureSelectPopWindow.this.dismiss();
					}
				}
			} else if (msg.what == SCANSUCCESS) {
				String string = (String) msg.obj;
				if (mListener != null) {
					mListener.onUseClick(string);
				}
			}

		}

	};

	/**
	 * Albums are read and all views sized here, during construction.
	 */
	public PictureSelectPopWindow(Activity mActivity) {
		super();
		this.mActivity = mActivity;
		initRootView(mActivity);

	}

	/**
	 * Order matters: initView finds, wires and sizes the views inside v, and only then does v
	 * become the content view.
	 */
	private void initRootView(Activity mActivity) {
		View v = mActivity.getLayoutInflater().inflate(
				R.layout.select_picture_pop, null);

		// The popup height is three quarters of the screen height, e.g. 810 px for a 1080 px
		// screen, while the width wraps the content.
		int popwindowWith = ScreenUtils.getSHeight() * 3 / 4;
		// On older platform versions a PopupWindow closes on outside touches only when it has a
		// background, so this drawable works together with setOutsideTouchable.
		setBackgroundDrawable(new BitmapDrawable());// 设置PopupWindow的背景为BitmapDrawable
		setOutsideTouchable(true);
		setAnimationStyle(R.style.AnimationRightFade);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(popwindowWith);
		setFocusable(true);
		initView(v);

		setContentView(v);
	}

	/**
	 * The adapters talk to each other only through the listeners set here: a folder click fills
	 * the image grid, and an image click fills the preview.
	 */
	private void initView(View v) {
		AlbumHelper helper = AlbumHelper.getHelper();
		helper.init(mActivity.getApplicationContext());

		// Buckets are loaded once; the folder click listener below indexes this same list by
		// adapter position.
		final List<ImageBucket> imagesBucketList = helper
				.getImagesBucketList(false);

		select_picturefolder_ll = (LinearLayout) UIUtils.findView(v, R.id.select_picturefolder_ll);
		fileRecyleView = (RecyclerView) UIUtils.findView(v, R.id.fileGridView);
		// One span makes the folder grid behave as a vertical list.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 1);
		fileRecyleView.setLayoutManager(gridLayoutManager);
		final FolderAdapter2 folderAdapter = new FolderAdapter2(mActivity, imagesBucketList);
		fileRecyleView.setAdapter(folderAdapter);
		folder_cancle = (TextView) UIUtils.findView(v, R.id.folder_cancle);
		folder_cancle.setOnClickListener(this);
		infolder_picture_ll = (LinearLayout) UIUtils.findView(v, R.id.infolder_picture_ll);
		RecyclerView infileRecyleView = (RecyclerView) UIUtils.findView(v, R.id.infileGridView);
		int size = 6;
		// Spacing of 6 scaled px for the 4 columns set on the grid below.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ScreenUtils.toPx(size), 4);
		infileRecyleView.addItemDecoration(dividerItemDecoration);
		GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mActivity, 4);
		infileRecyleView.setLayoutManager(gridLayoutManager2);
		final AlbumAdapter albumAdapter = new AlbumAdapter(mActivity);
		infileRecyleView.setAdapter(albumAdapter);
		infolder_title = (TextView) UIUtils.findView(v, R.id.infolder_title);
		LinearLayout infolder_back_ll = (LinearLayout) UIUtils.findView(v, R.id.infolder_back_ll);
		TextView infolder_cancle = (TextView) UIUtils.findView(v, R.id.infolder_cancle);
		infolder_back_ll.setOnClickListener(this);
		infolder_cancle.setOnClickListener(this);

		// 大图显示界面
		pic_ll = (RelativeLayout) UIUtils.findView(v, R.id.pic_ll);
		photoView = (PhotoView) UIUtils.findView(v, R.id.photoView);
		pic_back = (TextView) UIUtils.findView(v, R.id.pic_back);
		pic_use = (TextView) UIUtils.findView(v, R.id.pic_use);
		pic_back.setOnClickListener(this);
		pic_use.setOnClickListener(this);

		// 跳转到子图片列表显示
		folderAdapter.setOnFolderItemClickListener(new FolderAdapter2.OnFolderItemClickListener() {

			@Override
			public void onFolderItemClick(int position) {
				// Moves from the folder panel to the image panel and shows the bucket at position.
				select_picturefolder_ll.setVisibility(View.GONE);
				infolder_picture_ll.setVisibility(View.VISIBLE);
				infolder_title.setText(imagesBucketList.get(position).bucketName);
				albumAdapter.setData(imagesBucketList.get(position).imageList);

			}
		});
		// 跳转到大图
		albumAdapter
				.setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(
							ArrayList<ImageItem> mImageItemsList, int position) {
						infolder_picture_ll.setVisibility(View.GONE);
						pic_ll.setVisibility(View.VISIBLE);
						// The bitmap is stored as the tag so that the scan thread started by
						// pic_use can read it; the MATCH_PARENT params then replace the size set
						// in onMeasureView.
						photoView.setTag(mImageItemsList.get(position).getBitmap());
						photoView.setImageBitmap(mImageItemsList.get(position).getBitmap());
						photoView.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT));
					}
				});
		// Runs only after every view field used in onMeasureView has been looked up.
		onMeasureView(v);
	}

	/**
	 * 适配View
	 */
	@SuppressLint("NewApi")
	private void onMeasureView(View v) {
		// 放大查看的控件
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoView
				.getLayoutParams();
		// The preview is a third of the screen less 50 scaled px in each direction; e.g. a 1920 px
		// wide screen gives a width of 640 - toPx(50).
		layoutParams.width = ScreenUtils.getSWidth() / 3
                - ScreenUtils.toPx(50);
		layoutParams.height = ScreenUtils.getSHeight() / 3
                - ScreenUtils.toPx(50);
		// 图片控件的父控件
		int value = 24;
		int cornerRadius = ScreenUtils.toPx(value);
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setColor(mActivity.getResources().getColor(
				R.color.white));
		FrameLayout frameLayout = (FrameLayout) UIUtils.findView(v, R.id.picture_fl);
		// Each layout-params cast here needs the view's parent in the layout to be of that type,
		// or a ClassCastException is thrown.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) frameLayout
				.getLayoutParams();
		linearParams.width = ScreenUtils.getSWidth() / 3;
		linearParams.rightMargin = ScreenUtils.toPx(20);
		frameLayout.setBackgroundDrawable(gradientDrawable);

		// 大图效果查看界面
		int zoomCorner = ScreenUtils.toPx(24);
		GradientDrawable gradientDrawableDt = new GradientDrawable();
		gradientDrawableDt.setCornerRadius(zoomCorner);
		gradientDrawableDt.setColor(mActivity.getResources().getColor(
				R.color.black));
		pic_ll.setBackgroundDrawable(gradientDrawableDt);
		ImageView top_img = (ImageView) UIUtils.findView(v, R.id.top_img);
		RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) top_img
				.getLayoutParams();
		topLayoutParams.width = ScreenUtils.toPx(60);
		topLayoutParams.height = ScreenUtils.toPx(30);
		topLayoutParams.rightMargin = ScreenUtils.toPx(100);

		//目录头部
		RelativeLayout folder_title_rl = (RelativeLayout) UIUtils.findView(v, R.id.folder_title_rl);
		LinearLayout.LayoutParams folder_title_rlParams = (LinearLayout.LayoutParams) folder_title_rl
				.getLayoutParams();
		folder_title_rlParams.height = ScreenUtils.toPx(90);
		TextView folder_title = (TextView) UIUtils.findView(v, R.id.folder_title);
		// Text sizes are given in raw pixels because toPx has already scaled them.
		folder_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		folder_cancle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(32));
		RelativeLayout.LayoutParams folder_cancleParams = (RelativeLayout.LayoutParams) folder_cancle
				.getLayoutParams();
		folder_cancleParams.rightMargin = ScreenUtils.toPx(20);

		// 图片文件夹头部
		RelativeLayout infolder_title_rl = (RelativeLayout) UIUtils.findView(v, R.id.infolder_title_rl);
		LinearLayout.LayoutParams infolder_title_rlParams = (LinearLayout.LayoutParams) infolder_title_rl
				.getLayoutParams();
		infolder_title_rlParams.height = ScreenUtils.toPx(90);
		View infolder_back_img = UIUtils.findView(v, R.id.infolder_back_img);
		LinearLayout.LayoutParams infolder_back_imgParams = (LinearLayout.LayoutParams) infolder_back_img
				.getLayoutParams();
		infolder_back_imgParams.height = ScreenUtils.toPx(44);
		infolder_back_imgParams.width = ScreenUtils.toPx(44);
		TextView infolder_back_tv = (TextView) UIUtils.findView(v, R.id.infolder_back_tv);
		infolder_back_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(34));
		infolder_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		TextView infolder_cancle = (TextView) UIUtils.findView(v, R.id.infolder_cancle);
		infolder_cancle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		RelativeLayout.LayoutParams infolder_cancleParams = (RelativeLayout.LayoutParams) infolder_cancle
				.getLayoutParams();
		infolder_cancleParams.rightMargin = ScreenUtils.toPx(20);
		LinearLayout photoview_ll = (LinearLayout) UIUtils.findView(v, R.id.photoview_ll);
		int photoViewEdgeSize = 10;
		RelativeLayout.LayoutParams photoview_llParams = (RelativeLayout.LayoutParams) photoview_ll
				.getLayoutParams();
		photoview_llParams.leftMargin = ScreenUtils.toPx(photoViewEdgeSize);
		photoview_llParams.bottomMargin = ScreenUtils
				.toPx(photoViewEdgeSize);
		photoview_llParams.rightMargin = ScreenUtils.toPx(photoViewEdgeSize);
		photoview_llParams.topMargin = ScreenUtils.toPx(photoViewEdgeSize);

        //大图文件页面头部
		RelativeLayout pic_title_rl = (RelativeLayout) UIUtils.findView(v, R.id.pic_title_rl);
		RelativeLayout.LayoutParams pic_title_rlParams = (RelativeLayout.LayoutParams) pic_title_rl
				.getLayoutParams();
		pic_title_rlParams.height = ScreenUtils.toPx(90);

		GradientDrawable pic_title_rl_gradientDrawableDt = new GradientDrawable();
		float corners = ScreenUtils.toPx(24);
		// GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
		// bottom-left, so only the top corners of the title bar are rounded.
		pic_title_rl_gradientDrawableDt.setCornerRadii(new float[] {
				corners, corners, corners, corners, 0, 0, 0, 0 });
		pic_title_rl_gradientDrawableDt.setColor(mActivity.getResources()
				.getColor(R.color.select_picture_zoom_title));
		pic_title_rl.setBackgroundDrawable(pic_title_rl_gradientDrawableDt);

		pic_back.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(34));
		RelativeLayout.LayoutParams pic_backParams = (RelativeLayout.LayoutParams) pic_back
				.getLayoutParams();
		pic_backParams.leftMargin = ScreenUtils.toPx(18);
		TextView pic_title = (TextView) UIUtils.findView(v, R.id.pic_title);
		pic_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		pic_use.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));

		// 大图效果查看界面
		RelativeLayout pic_bottom_rl = (RelativeLayout) UIUtils.findView(v, R.id.pic_bottom_rl);
		RelativeLayout.LayoutParams pic_bottom_rlParams = (RelativeLayout.LayoutParams) pic_bottom_rl.getLayoutParams();
		pic_bottom_rlParams.height = ScreenUtils.toPx(100);
		GradientDrawable pic_bottom_rl_gradientDrawableDt = new GradientDrawable();
		float pic_bottom_corners = ScreenUtils.toPx(25);
		float pic_bottom_inner_corners = ScreenUtils.toPx(24);
		// Here the top corners stay square and the bottom corners get radii of 25 by 24 and 24 by
		// 25 scaled px.
		pic_bottom_rl_gradientDrawableDt.setCornerRadii(new float[] {
				0, 0, 0, 0,pic_bottom_corners, pic_bottom_inner_corners,pic_bottom_inner_corners, pic_bottom_corners  });
		pic_bottom_rl_gradientDrawableDt.setColor(mActivity.getResources()
				.getColor(R.color.half_transfer_black));
		pic_bottom_rl.setBackgroundDrawable(pic_bottom_rl_gradientDrawableDt);
		TextView bottom_tv = (TextView) UIUtils.findView(v, R.id.bottom_tv);
		bottom_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
	}

	@Override
	public void onClick(View v) {
		// The trace engine is entered and exited around every click, including clicks whose id
		// matches no case.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 取消点击
		switch (v.getId()) {
		// Both cancel buttons close the popup.
		case R.id.infolder_cancle:
		case R.id.folder_cancle:
			if (isShowing()) {
				dismiss();
			}
			break;
		// Back from the image grid returns to the folder list; the grid keeps its contents.
		case R.id.infolder_back_ll:
			select_picturefolder_ll.setVisibility(View.VISIBLE);
			infolder_picture_ll.setVisibility(View.GONE);
			break;
		// Back from the preview returns to the image grid and clears the shared Bimp selection
		// list.
		case R.id.pic_back:
			infolder_picture_ll.setVisibility(View.VISIBLE);
			pic_ll.setVisibility(View.GONE);
			// 清空图片缓存
			Bimp.tempSelectBitmap.clear();
			break;
		// Decoding runs off the main thread; the Bimp list is cleared right after the thread
		// starts, without waiting for the result.
		case R.id.pic_use:
			/**
			 * 开启新的线程来识别图片中包含的二维码 再通过Handler更新UI界面
			 */
			new Thread(new Runnable() {

				@Override
				public void run() {
					// The tag holds the bitmap from the last item click, or null if there was
					// none, in which case scanningImage returns null and the error path runs.
					Result result = scanningImage((Bitmap) photoView.getTag());
					if (result == null) {
						Message message = myHandler.getHandler().obtainMessage();
						message.what = PICTUREERROR;
						message.obj = "";
						myHandler.getHandler().sendMessage(message);
					} else {
						Message message = myHandler.getHandler().obtainMessage();
						message.what = SCANSUCCESS;
						message.obj = result.getText();
						myHandler.getHandler().sendMessage(message);
					}

					// prepare gives this thread a Looper, and because quit is called first, loop
					// returns at once and the thread ends.
					Looper.prepare();
					Looper.myLooper().quit();
					Looper.loop();

				}
			}).start();
			// 清空图片缓存
			Bimp.tempSelectBitmap.clear();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 解析二维码图片
	 */
	protected Result scanningImage(Bitmap bitmap) {
		// A null result means either that there was no bitmap or that no QR code was found, since
		// decode failures are caught below.
		if (bitmap == null) {
			return null;
		}
		Hashtable hints = new Hashtable();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Holds one ARGB int per pixel; e.g. a 1000 by 800 bitmap needs 800000 ints.
		int[] pixel = new int[width * height];
		bitmap.getPixels(pixel, 0, width, 0, 0, width, height);
		RGBLuminanceSource source = new RGBLuminanceSource(width, height,
				pixel);
		// 实例化一个2进制转换，在HybridBinarizer算法中，是把原始图像分割成8x8像素的小块。
		// 对于每一个小块，都计算出能够区分大部分像素是黑色还是白色的阀值，得到一幅阀值图像
		BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(
				source));

		QRCodeReader codeReader = new QRCodeReader();
		Result result = null;
		// Any exception from decode, such as when no code is found, is printed and leaves result
		// null.
		try {
			// 解析二维码的关键代码
			result = codeReader.decode(binaryBitmap, hints);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Replaces any earlier listener; with none set, scan results are dropped and an error does not
	 * close the popup.
	 */
	public void setOnUseClickListener(OnUseClickListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Example: a parent at screen position (100, 200) that is 60 px high puts the popup's top-left
	 * corner at (100, 260).
	 */
	public void showPopupWindow(View parent) {
		parent.getLocationOnScreen(location);
		// 显示在parent的下方
		showAtLocation(parent, Gravity.NO_GRAVITY,
				location[0], location[1] + parent.getHeight());
	}

	/**
	 * address is the decoded QR text, or an empty string when the scan failed.
	 */
	public interface OnUseClickListener {
		void onUseClick(String address);
	}


}
