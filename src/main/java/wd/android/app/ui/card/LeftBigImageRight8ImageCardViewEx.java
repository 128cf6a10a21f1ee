/*
 * Fills a card with one large image on the left and up to eight on the right, from the list that
 * AllChannelsInfo returns for this layout. initView inflates the shared layout and keeps its root
 * and container. loadData then looks up each slot's image, title and type label and binds list
 * entries by index. The container is shown when the list has at least one entry. It is hidden with
 * GONE when the info or its list is null, or the list is empty. A helper can set the container
 * height from screen width, using the context stored by the constructor.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.CommonVideoInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;

/**
 * 左大图，右8图
 *
 */
public class LeftBigImageRight8ImageCardViewEx extends MyBaseCardView implements IDataInfomation {
    /**
     * Container that loadData switches between VISIBLE and GONE and the height helper resizes;
     * assigned in initView.
     */
    private LinearLayout leftImageLayout;
    /**
     * View.inflate with a non-null root returns that root, so this is the card itself and lookups
     * through it search the whole card.
     */
    private View rootView;
    /**
     * Context given to the constructor; loadData passes it to GlideTool and the height helper
     * casts it to Activity.
     */
    private Context context;


    public LeftBigImageRight8ImageCardViewEx(Context context) {
        this(context, null);
    }

    public LeftBigImageRight8ImageCardViewEx(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LeftBigImageRight8ImageCardViewEx(Context context, AttributeSet attr, int stl) {
        super(context, attr, stl);
        // Assigned only after super returns, so any code that runs inside the super constructor
        // sees it as null.
        this.context=context;
    }

    /**
     * Shows a type label only when it has text. Null or empty text hides the label with INVISIBLE,
     * which keeps its space in the layout; otherwise the text is shown. A null view is ignored.
     */
    private void setTextOrHide(TextView textView, String str) {
        if (null != textView) {
            if (TextUtils.isEmpty(str)) {
                textView.setVisibility(INVISIBLE);
            } else {
                textView.setVisibility(VISIBLE);
                textView.setText(str);
            }
        }
    }

    @Override
    public void requestData(final int position, TuiJianJingXuanFragmentAdapter adapter, final ColumnListInfo information) {

    }

    @Override
    public void initView() {
        // Inflates the same layout that LeftBigImageRight8ImageCardView uses, so the same slot ids
        // are looked up below.
        rootView = View.inflate(getContext(), R.layout.card_view_left_big_image_right_8_image, this);
        leftImageLayout = (LinearLayout) findViewById(this, R.id.LeftBigImageRight8Image);
    }

    /**
     * Binds the list by index: entry 0 to the left slot and entries 1 to 8 to right slots 1 to 8.
     * Each slot gets a name, type label, image and its own click listener, and entries past index
     * 8 are ignored. Example: a list of three fills the left slot and right slots 1 and 2, leaving
     * slots 3 to 8 as they were. The activity argument is not used; images load with the stored
     * context.
     */
    @Override
    public void loadData(AllChannelsInfo allChannelsInfo, Activity activity) {
        // The list getter is called again for every read below instead of being held in a local.
        if (allChannelsInfo != null) {
            if (allChannelsInfo.getLeftBigImageRight8ImageList() != null) {
                if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 0) {
                    // Views are looked up again on every call, and each result is used without a
                    // null check, so every id must exist in the layout.
                    ImageView l8_leftLogo = (ImageView) findViewById(rootView, R.id.l8_leftLogo);
                    ImageView l8_rightLogo1 = (ImageView) findViewById(rootView, R.id.l8_rightLogo1);
                    ImageView l8_rightLogo2 = (ImageView) findViewById(rootView, R.id.l8_rightLogo2);
                    ImageView l8_rightLogo3 = (ImageView) findViewById(rootView, R.id.l8_rightLogo3);
                    ImageView l8_rightLogo4 = (ImageView) findViewById(rootView, R.id.l8_rightLogo4);
                    ImageView l8_rightLogo5 = (ImageView) findViewById(rootView, R.id.l8_rightLogo5);
                    ImageView l8_rightLogo6 = (ImageView) findViewById(rootView, R.id.l8_rightLogo6);
                    ImageView l8_rightLogo7 = (ImageView) findViewById(rootView, R.id.l8_rightLogo7);
                    ImageView l8_rightLogo8 = (ImageView) findViewById(rootView, R.id.l8_rightLogo8);

                    TextView l8_leftTitle = (TextView) findViewById(rootView, R.id.l8_leftTitle);

                    TextView l8_rightTitle1 = (TextView) findViewById(rootView, R.id.l8_rightTitle1);
                    TextView l8_rightTitle2 = (TextView) findViewById(rootView, R.id.l8_rightTitle2);
                    TextView l8_rightTitle3 = (TextView) findViewById(rootView, R.id.l8_rightTitle3);
                    TextView l8_rightTitle4 = (TextView) findViewById(rootView, R.id.l8_rightTitle4);
                    TextView l8_rightTitle5 = (TextView) findViewById(rootView, R.id.l8_rightTitle5);
                    TextView l8_rightTitle6 = (TextView) findViewById(rootView, R.id.l8_rightTitle6);
                    TextView l8_rightTitle7 = (TextView) findViewById(rootView, R.id.l8_rightTitle7);
                    TextView l8_rightTitle8 = (TextView) findViewById(rootView, R.id.l8_rightTitle8);

                    // Type labels pair with slots by index: l8_vsetType goes with the left slot,
                    // and l8_vsetType1 to l8_vsetType8 with right slots 1 to 8.
                    TextView l8_vsetType = (TextView) findViewById(rootView, R.id.l8_vsetType);
                    TextView l8_vsetType1 = (TextView) findViewById(rootView, R.id.l8_vsetType1);
                    TextView l8_vsetType2 = (TextView) findViewById(rootView, R.id.l8_vsetType2);
                    TextView l8_vsetType3 = (TextView) findViewById(rootView, R.id.l8_vsetType3);
                    TextView l8_vsetType4 = (TextView) findViewById(rootView, R.id.l8_vsetType4);
                    TextView l8_vsetType5 = (TextView) findViewById(rootView, R.id.l8_vsetType5);
                    TextView l8_vsetType6 = (TextView) findViewById(rootView, R.id.l8_vsetType6);
                    TextView l8_vsetType7 = (TextView) findViewById(rootView, R.id.l8_vsetType7);
                    TextView l8_vsetType8 = (TextView) findViewById(rootView, R.id.l8_vsetType8);

                    // GlideTool loads the URL into the slot with icon_gride as placeholder.
                    GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(0).getImageURL(),
                            l8_leftLogo, R.drawable.icon_gride);
                    // Names go straight to setText without a blank check, unlike the type label,
                    // which setTextOrHide may hide.
                    l8_leftTitle.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(0).getName());
                    setTextOrHide(l8_vsetType, allChannelsInfo.getLeftBigImageRight8ImageList().get(0).getVsetType());
                    // Each slot gets its own numbered listener class, 1 for the left slot through
                    // 9 for right slot 8, each built from this view alone.
                    l8_leftLogo.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener1(this));
                    // Each nested size check guards the gets below it, so a list of n entries
                    // binds min(n, 9) slots.
                    if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 1) {
                        l8_rightTitle1.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(1).getName());
                        setTextOrHide(l8_vsetType1, allChannelsInfo.getLeftBigImageRight8ImageList().get(1).getVsetType());
                        GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(1).getImageURL(),
                                l8_rightLogo1, R.drawable.icon_gride);
                        l8_rightLogo1.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener2(this));
                        if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 2) {
                            l8_rightTitle2.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(2).getName());
                            setTextOrHide(l8_vsetType2, allChannelsInfo.getLeftBigImageRight8ImageList().get(2).getVsetType());
                            GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(2).getImageURL(),
                                    l8_rightLogo2, R.drawable.icon_gride);
                            l8_rightLogo2.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener3(this));
                            if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 3) {
                                l8_rightTitle3.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(3).getName());
                                setTextOrHide(l8_vsetType3, allChannelsInfo.getLeftBigImageRight8ImageList().get(3).getVsetType());
                                GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(3).getImageURL(),
                                        l8_rightLogo3, R.drawable.icon_gride);
                                l8_rightLogo3.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener4(this));
                                if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 4) {
                                    l8_rightTitle4.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(4).getName());
                                    setTextOrHide(l8_vsetType4, allChannelsInfo.getLeftBigImageRight8ImageList().get(4).getVsetType());
                                    GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(4).getImageURL(),
                                            l8_rightLogo4, R.drawable.icon_gride);
                                    l8_rightLogo4.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener5(this));
                                    if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 5) {
                                        l8_rightTitle5.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(5).getName());
                                        setTextOrHide(l8_vsetType5, allChannelsInfo.getLeftBigImageRight8ImageList().get(5).getVsetType());
                                        GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(5).getImageURL(),
                                                l8_rightLogo5, R.drawable.icon_gride);
                                        l8_rightLogo5.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener6(this));
                                        if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 6) {
                                            l8_rightTitle6.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(6).getName());
                                            setTextOrHide(l8_vsetType6, allChannelsInfo.getLeftBigImageRight8ImageList().get(6).getVsetType());
                                            GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(6).getImageURL(),
                                                    l8_rightLogo6, R.drawable.icon_gride);
                                            l8_rightLogo6.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener7(this));
                                            if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 7) {
                                                l8_rightTitle7.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(7).getName());
                                                setTextOrHide(l8_vsetType7, allChannelsInfo.getLeftBigImageRight8ImageList().get(7).getVsetType());
                                                GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(7).getImageURL(),
                                                        l8_rightLogo7, R.drawable.icon_gride);
                                                l8_rightLogo7.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener8(this));
                                                if (allChannelsInfo.getLeftBigImageRight8ImageList().size() > 8) {
                                                    l8_rightTitle8.setText(allChannelsInfo.getLeftBigImageRight8ImageList().get(8).getName());
                                                    setTextOrHide(l8_vsetType8, allChannelsInfo.getLeftBigImageRight8ImageList().get(8).getVsetType());
                                                    GlideTool.loadImage(context, allChannelsInfo.getLeftBigImageRight8ImageList().get(8).getImageURL(),
                                                            l8_rightLogo8, R.drawable.icon_gride);
                                                    l8_rightLogo8.setOnClickListener(new LeftBigImageRight8ImageCardViewExClickListener9(this));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The container is shown only after binding, and only when the list had at
                    // least one entry.
                    leftImageLayout.setVisibility(View.VISIBLE);
                } else {
                    // A null list, an empty list or null info each hide the container with GONE,
                    // so it takes no space; slot contents stay as they were.
                    leftImageLayout.setVisibility(View.GONE);
                }
            } else {
                leftImageLayout.setVisibility(View.GONE);
            }
        } else {
            leftImageLayout.setVisibility(View.GONE);
        }
    }

    //动态调整控件的宽高
    public void setLeftBigImageRight8ImageWidthAndHeight(LinearLayout leftImageLayout)
    {
        // Sets only the height: the width left after three gaps, divided by three, then scaled by
        // 826/624. The integer math runs left to right and truncates at each division. Example:
        // sumWidth 1920 and blackLen 15 give 1875, then 625, then 625*826/624 = 827. The context
        // must be an Activity, and the layout must already carry LayoutParams.
        if(leftImageLayout!=null)
        {

            int sumWidth=Utility.getsW((Activity)context);
            int blackLen=context.getResources().getDimensionPixelSize(R.dimen.px15);
            int height=(sumWidth-blackLen*3)*1/3*826/624;
            // The LayoutParams are read, changed and set back; setLayoutParams makes the view
            // request a new layout with the new height.
            ViewGroup.LayoutParams para=leftImageLayout.getLayoutParams();
            para.height=height;
            leftImageLayout.setLayoutParams(para);
        }
    }
}
