/*
 * Displays one card with a big image on the left and up to eight small images on the right, filled
 * from a template fetched over HTTP. requestData stores the adapter and column info and reports
 * the current load state to the adapter. loadTemplate then marks the position as LOADING_START and
 * passes the template URL to HttpUtil.exec, with a listener that holds this view, the position and
 * the column info. addData takes a CardViewInfo, flattens its big image and item list into one
 * ordered list, and binds each entry to a slot by index.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewGridLayoutInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.UIUtils;

/**
 * 左大图，右8图
 */
public class LeftBigImageRight8ImageCardView extends FrameLayout implements IDataInfomation {
    /**
     * Container of the whole card, found once in initView; addData does not use it.
     */
    private LinearLayout leftBigImageLayout;

    /**
     * Column info from the latest requestData call; each call replaces it.
     */
    private ColumnListInfo columnListInfo;
    /**
     * Adapter that receives per-position load states; it stays null until requestData, and
     * setLoadingState checks for that.
     */
    TuiJianJingXuanFragmentAdapter adapter;
    /**
     * State reported to the adapter at the start of requestData, before a template request marks
     * LOADING_START.
     */
    private CardViewLoadType loadType = CardViewLoadType.LOADING_END;


    public LeftBigImageRight8ImageCardView(Context context) {
        this(context, null);
    }

    public LeftBigImageRight8ImageCardView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated once whichever one is used.
     */
    public LeftBigImageRight8ImageCardView(Context context, AttributeSet attr, int stl) {
        super(context, attr, stl);
        initView();
    }

    /**
     * Wraps a column and its grid data in a new CardViewInfo, the shape that addData reads.
     */
    CardViewInfo createCardViewInfo(ColumnListInfo columnListInfo, CardViewGridLayoutDataInfo info) {
        CardViewInfo cardViewInfo = new CardViewInfo();
        cardViewInfo.setCardViewGridLayoutDataInfo(info);
        cardViewInfo.setColumnListInfo(columnListInfo);
        return cardViewInfo;
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views directly under this FrameLayout,
        // so later findView calls on this reach every slot.
        View.inflate(getContext(), R.layout.card_view_left_big_image_right_8_image, this);
        leftBigImageLayout = (LinearLayout) UIUtils.findView(this, R.id.LeftBigImageRight8Image);
    }

    /**
     * Forwards a state for a card position to the adapter's loading map; does nothing while no
     * adapter has been given.
     */
    void setLoadingState(int position, CardViewLoadType state) {
        if (null != adapter) {
            adapter.setCardLoadingMap(position, state);
        }
    }

    /**
     * Binds a right-hand slot. The title is set only when it is non-blank after trimming, so a
     * null or blank title leaves the previous text in place. The image loads getImgUrl with
     * icon_gride as placeholder, and the click listener holds this item. Null info does nothing,
     * and a null view skips only its own part.
     */
    private void bindImgInfo(BigImgInfo imgInfo, ImageView imageView, final TextView title) {
        if (null != imgInfo) {
            if (null != title) {
                if (null != imgInfo.getTitle() && !TextUtils.isEmpty(imgInfo.getTitle().trim())) {
                    title.setText(imgInfo.getTitle());
                }
            }
            if (null != imageView) {
                GlideTool.loadImage(getContext(), imgInfo.getImgUrl(), imageView, R.drawable.icon_gride);
                imageView.setOnClickListener(new LeftBigImageRight8ImageCardViewTitleToastListener1(this,imgInfo));
            }
        }
    }

    /**
     * Same steps as bindImgInfo but for the left slot: it loads getBigImgUrl instead of getImgUrl
     * and uses the second listener class.
     */
    private void bindBigImgInfo(BigImgInfo info, ImageView imageView, final TextView title) {
        if (null != info) {
            if (null != title) {

                if (null != info.getTitle() && !TextUtils.isEmpty(info.getTitle().trim())) {
                    title.setText(info.getTitle());
                }
            }
            if (null != imageView) {
                GlideTool.loadImage(getContext(), info.getBigImgUrl(), imageView, R.drawable.icon_gride);
                imageView.setOnClickListener(new LeftBigImageRight8ImageCardViewTitleToastListener2(this,info));

            }
        }
    }

    /**
     * Starts the template fetch for one position. When the column is null, or its template URL is
     * null or only whitespace, nothing happens and no LOADING_START is reported.
     */
    private void loadTemplate(final ColumnListInfo result, final int position) {
        if (null != result) {
            String url = result.getTemplateUrl();
            if (null != url && !TextUtils.isEmpty(url.trim())) {
                setLoadingState(position, CardViewLoadType.LOADING_START);
                // The listener gets this view, the position and the column, so the response can be
                // tied back to this card and position.
                HttpUtil.exec(url, new LeftBigImageRight8ImageCardViewDataListener(this,position, result));
            }
        }

    }

    /**
     * Builds the slot list from at most the first entry of getBigImg, followed by every entry of
     * getItemList in order. Index 0 goes to the left slot and indices 1 to 8 go to right slots 1
     * to 8; any further entries are ignored. Example: two big images and three items give a list
     * of four. The left slot shows bigImg[0], right slots 1 to 3 show the items, and slots 4 to 8
     * keep what they held. With no big image, the first item takes the left slot and is read
     * through getBigImgUrl.
     */
    public void addData(CardViewInfo cardViewInfo) {
        List<BigImgInfo> bigImgInfoList = new ArrayList<>();

        if (null != cardViewInfo) {
            CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo = cardViewInfo.getCardViewGridLayoutDataInfo();
            if (null != cardViewGridLayoutDataInfo) {
                CardViewGridLayoutInfo info = cardViewGridLayoutDataInfo.getData();
                if (info != null) {
                    // The card heading comes from the column title and is set only when non-blank;
                    // otherwise the earlier text stays.
                    if (null != cardViewInfo.getColumnListInfo()) {
                        TextView receiveLeftTitle= (TextView) UIUtils.findView(this, R.id.myLeftTitle);
                        // add title
                        String title = cardViewInfo.getColumnListInfo().getTitle();

                        if (null != title && !TextUtils.isEmpty(title.trim())) {
                            receiveLeftTitle.setText(title);
                        }
                    }

                    ArrayList<BigImgInfo> bigImgInfoArrayList = info.getBigImg();
                    // Only the first big image is used; adding it at index 0 of the still-empty
                    // list makes it the left-slot entry.
                    if (bigImgInfoArrayList != null && bigImgInfoArrayList.size() > 0) {
                        bigImgInfoList.add(0, bigImgInfoArrayList.get(0));
                    }
                    ArrayList<BigImgInfo> itemList = info.getItemList();
                    if (itemList != null && itemList.size() > 0) {
                        bigImgInfoList.addAll(itemList);
                    }
                    ImageView l8_leftLogo = (ImageView) UIUtils.findView(this, R.id.l8_leftLogo);

                    ImageView l8_rightLogo1 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo1);
                    ImageView l8_rightLogo2 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo2);
                    ImageView l8_rightLogo3 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo3);
                    ImageView l8_rightLogo4 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo4);
                    ImageView l8_rightLogo5 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo5);
                    ImageView l8_rightLogo6 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo6);
                    ImageView l8_rightLogo7 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo7);
                    ImageView l8_rightLogo8 = (ImageView) UIUtils.findView(this, R.id.l8_rightLogo8);

                    TextView l8_leftTitle = (TextView) UIUtils.findView(this, R.id.l8_leftTitle);

                    TextView l8_rightTitle1 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle1);
                    TextView l8_rightTitle2 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle2);
                    TextView l8_rightTitle3 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle3);
                    TextView l8_rightTitle4 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle4);
                    TextView l8_rightTitle5 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle5);
                    TextView l8_rightTitle6 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle6);
                    TextView l8_rightTitle7 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle7);
                    TextView l8_rightTitle8 = (TextView) UIUtils.findView(this, R.id.l8_rightTitle8);



                    // Each nested size check guards the get below it, so a list of n entries binds
                    // min(n, 9) slots without an index error.
                    if (bigImgInfoList != null && bigImgInfoList.size() >= 1) {
                        bindBigImgInfo(bigImgInfoList.get(0), l8_leftLogo, l8_leftTitle);

                        if (bigImgInfoList.size() > 1) {
                            bindImgInfo(bigImgInfoList.get(1), l8_rightLogo1, l8_rightTitle1);
                            if (bigImgInfoList.size() > 2) {
                                bindImgInfo(bigImgInfoList.get(2), l8_rightLogo2, l8_rightTitle2);
                                if (bigImgInfoList.size() > 3) {
                                    bindImgInfo(bigImgInfoList.get(3), l8_rightLogo3, l8_rightTitle3);
                                    if (bigImgInfoList.size() > 4) {
                                        bindImgInfo(bigImgInfoList.get(4), l8_rightLogo4, l8_rightTitle4);
                                        if (bigImgInfoList.size() > 5) {
                                            bindImgInfo(bigImgInfoList.get(5), l8_rightLogo5, l8_rightTitle5);
                                            if (bigImgInfoList.size() > 6) {
                                                bindImgInfo(bigImgInfoList.get(6), l8_rightLogo6, l8_rightTitle6);
                                                if (bigImgInfoList.size() > 7) {
                                                    bindImgInfo(bigImgInfoList.get(7), l8_rightLogo7, l8_rightTitle7);
                                                    if (bigImgInfoList.size() > 8) {
                                                        bindImgInfo(bigImgInfoList.get(8), l8_rightLogo8, l8_rightTitle8);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                    }
                }

            }
        }

    }
    /**
     * Stores the column and the adapter before anything else, because setLoadingState and the
     * template load need the adapter. Then it reports loadType and starts the template load.
     */
    @Override
    public void requestData(final int position, TuiJianJingXuanFragmentAdapter adapter, final ColumnListInfo information) {
        this.columnListInfo = information;
        this.adapter = adapter;
        setLoadingState(position, loadType);
        loadTemplate(information, position);
    }


}
