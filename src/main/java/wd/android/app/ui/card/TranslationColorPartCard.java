/*
 * Shows up to three rows of images from a list of parts. Part 0 fills the first row, part 1 the
 * second and part 2 the third, and parts past index 2 are ignored. setData keeps the given list
 * and calls renderParts, which clears each row, adds one view per content entry, and starts a
 * GlideTool load of that entry's image URL. A row is switched to VISIBLE only when its part has at
 * least one entry, and it is never hidden here. Every constructor runs init first, which binds the
 * three rows that renderParts writes into.
 */
package wd.android.app.ui.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.solnemex.R;

import java.util.ArrayList;

import wd.android.app.bean.TranslateColorPartBean;
import wd.android.app.bean.content;
import wd.android.app.tool.GlideTool;
import wd.android.custom.view.percent.PercentRelativeLayout;
import wd.android.util.util.UIUtils;

public class TranslationColorPartCard extends FrameLayout{

    private LinearLayout firstRow, secondRow, thirdRow;
    /**
     * Last non-null list passed to setData; it stays null until one arrives.
     */
    private ArrayList<TranslateColorPartBean> parts;
    private Context context;

    public TranslationColorPartCard(Context context) {
        super(context);
        init(context);
    }

    public TranslationColorPartCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TranslationColorPartCard(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * API 的版本为21或者以上的情况下才生效
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    @TargetApi(21)
    public TranslationColorPartCard(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void renderParts() {
        for (int i = 0; i < parts.size(); i++) {
            switch (i) {
                case 0:
                    final ArrayList<content> contents1 = parts.get(i).getContents();
                    firstRow.removeAllViews();
                    for (int j = 0; j < contents1.size(); j++) {

                        // Unlike rows 1 and 2, the first row takes its item views from the
                        // translation_colorport_image layout, so their sizing comes from that
                        // layout rather than from weights set here.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.translation_colorport_image, null, false);
                        PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) itemView.findViewById(R.id.pRe);
                        ImageView imageView = (ImageView) itemView.findViewById(R.id.image);

                        firstRow.addView(percentRelativeLayout);

                        GlideTool.loadImage(context,contents1.get(j).getImgurl(),imageView);
                    }
                    // A part with no contents leaves the row's visibility unchanged, and the row
                    // is empty after removeAllViews.
                    if(contents1.size()>0){
                        firstRow.setVisibility(VISIBLE);
                    }

                    break;
                case 1:
                    final ArrayList<content> contents2 = parts.get(i).getContents();
                    secondRow.removeAllViews();
                    for (int j = 0; j < contents2.size(); j++) {

                        ImageView imageView = new ImageView(context);
                        // Each image gets weight 1, so the entries of a row share its space
                        // equally, with 10-pixel margins on both sides; three entries each take a
                        // third.
                        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                        param.weight=1;
                        imageView.setLayoutParams(param);
                        // The margins are set after setLayoutParams but on the same params object,
                        // so they still take effect.
                        param.leftMargin=10;
                        param.rightMargin=10;
                        // CENTER_CROP fills each cell, keeps the aspect ratio and crops the
                        // overflow.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        secondRow.addView(imageView);

                        GlideTool.loadImage(context,contents2.get(j).getImgurl(),imageView);
                    }

                    if(contents2.size()>0){
                        secondRow.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    final ArrayList<content> contents3 = parts.get(i).getContents();
                    thirdRow.removeAllViews();
                    for (int j = 0; j < contents3.size(); j++) {

                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                        param.weight=1;
                        param.leftMargin=10;
                        param.rightMargin=10;
                        imageView.setLayoutParams(param);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        thirdRow.addView(imageView);

                        GlideTool.loadImage(context,contents3.get(j).getImgurl(),imageView);
                    }

                    if(contents3.size()>0){
                        thirdRow.setVisibility(VISIBLE);
                    }
                    break;
            }
        }
    }


    public void init(Context context) {
        // getContext() is the same object as the argument, because every constructor passes to
        // init the context it gave to super.
        View.inflate(getContext(), R.layout.translation_colorpart_card_layout, this);

        firstRow = (LinearLayout) UIUtils.findView(this, R.id.lin1);
        secondRow = (LinearLayout) UIUtils.findView(this, R.id.lin2);
        thirdRow = (LinearLayout) UIUtils.findView(this, R.id.lin3);

        this.context = context;
    }

    public void setData(ArrayList<TranslateColorPartBean> parts) {
        // A null argument keeps the previous list, so setData(null) re-renders the rows from the
        // last list given.
        if (parts != null) {
            this.parts = parts;
        }

        renderParts();
    }
}
