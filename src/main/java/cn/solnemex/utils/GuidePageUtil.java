/*
 * Builds the guide pages for GuideActivity as five inflated item views. Four carry a guide image
 * decoded at low memory cost, and only the fourth also shows the start button. The fifth page is
 * hidden and shows just a background colour. The activity serves both as context for inflation and
 * resources and as the button's click listener.
 */
package cn.solnemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.solnemex.R;
import cn.solnemex.activity.GuideActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GuidePageUtil {
    /**
     * 是否循环播放
     */
    public static final boolean isCycle = false;

    /**
     * List order is page order; the index argument picks out the fifth page, and only the fourth
     * page gets isEnd true.
     */
    public static List<View> getPageList(GuideActivity listener) {
        List<View> pageList = new ArrayList<View>();
        pageList.add(getPageView(listener, R.drawable.guide_1, false, 1));
        pageList.add(getPageView(listener, R.drawable.guide_2, false, 2));
        pageList.add(getPageView(listener, R.drawable.guide_3, false, 3));
        pageList.add(getPageView(listener, R.drawable.guide_4, true, 4));
        pageList.add(getPageView(listener, R.drawable.transport, false, 5));
        return pageList;
    }

    /**
     * 获取PageView
     */
    private static View getPageView(GuideActivity listener, int resId, boolean isEnd, int index) {
        // Inflated with a null parent, so layout parameters on the item's root are not applied at
        // this point.
        View itemView = LayoutInflater.from(listener).inflate(R.layout.activity_guide_item, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_image_view);
        RelativeLayout rLayout = (RelativeLayout) itemView.findViewById(R.id.rlGuide);
        // Index 5 marks the trailing page: the whole view and its image are GONE, no bitmap is
        // decoded for its resId, and its layout carries a background colour instead.
        if (index == 5) {
            itemView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            rLayout.setBackgroundColor(listener.getResources()
                    .getColor(
                            R.color.above_fragment_background));
        } else {
            Bitmap bitmap = readBitMap(listener, resId);
            imageView.setImageBitmap(bitmap);
        }

        Button startButton = (Button) itemView.findViewById(R.id.start_button);
        // Only the final guide page shows the start button, and its click goes to the activity.
        if (isEnd) {
            //文本内容
            String msg = "立即体验";

            startButton.setText(msg);
            startButton.setVisibility(View.VISIBLE);
            startButton.setOnClickListener(listener);
        } else {
            startButton.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four and has no alpha; inPurgeable and
        // inInputShareable let older platforms drop the pixels and decode them again from the
        // shared input.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        // decodeStream returns null if the resource cannot be decoded.
        return BitmapFactory.decodeStream(is, null, opt);
    }
}
