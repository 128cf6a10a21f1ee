/*
 * Shows a paged card with one large item on the left and four smaller items on the right, taken
 * five at a time from the channel's list. loadData works out the page count, rebuilds the row of
 * indicator dots with the first one enabled, and attaches a page-indicator listener to the "more"
 * view. It then draws page 0 through bindPage. bindPage reads its five-item window straight from
 * the list and clears any right slot that lies past the end. The paging state lives in currentPage
 * and pageCount, and loadData resets both on each call.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.GlideTool;

public class GridStaggeredCardViewEx extends MyBaseCardView
{

	/**
	 * Returns the parsed colour, or Color.BLACK when Color.parseColor throws on the string. For
	 * example, "#FF0000" gives opaque red, while a malformed string gives black instead of
	 * crashing the bind.
	 */
	private int parseColour(String colorStr)
	{
		int colour = Color.BLACK;
		try
		{
			Color.parseColor(colorStr);
		}
		catch (Exception e)
		{
			return colour;
		}

		colour = Color.parseColor(colorStr);
		return colour;
	}

	/**
	 * Set once in initView from the LeftBigImageRight4ImageCanChange id. loadData makes it visible
	 * when the list has items and hides it otherwise. It is a different view from the dot row that
	 * loadData looks up into a local variable of the same name.
	 */
	private LinearLayout pointContainer;

	public GridStaggeredCardViewEx(Context context)
	{
		this(context, null);
	}

	public GridStaggeredCardViewEx(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public GridStaggeredCardViewEx(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Builds one indicator dot whose look comes from a state selector drawable. Each dot starts
	 * disabled, and loadData enables only the first one to mark page 0. The 12 px right margin
	 * spaces the dots apart.
	 */
	private View createPointView()
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView img = new ImageView(getContext());
		params.rightMargin = 12;
		img.setBackgroundResource(R.drawable.card_view_grid_staggered_point_selector);
		img.setLayoutParams(params);
		img.setEnabled(false);
		return img;
	}

	/**
	 * currentPage is the page index now shown and pageCount is the number of five-item pages.
	 * loadData resets both, and they are package-visible.
	 */
	int currentPage;
	int pageCount;

	/**
	 * 翻页显示数据
	 */
	final void bindPage(final AllChannelsInfo allChannelsInfo, final Activity activity, final int page)
	{
		// Draws nothing when the info or its list is null or empty. The left slot reads index page
		// * 5 without a size check, so page must be below pageCount or the get call throws.
		if (null != allChannelsInfo && null != allChannelsInfo.getLeftBigImageRight4ImageListCanChange() && allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() > 0)
		{
			// Every slot view is looked up again on each page bind.
			ImageView leftlogo = (ImageView) findViewById(this, R.id.l4_leftLogo);
			ImageView rightLogo1 = (ImageView) findViewById(this, R.id.l4_rightLogo1);
			ImageView rightLogo2 = (ImageView) findViewById(this, R.id.l4_rightLogo2);
			ImageView rightLogo3 = (ImageView) findViewById(this, R.id.l4_rightLogo3);
			ImageView rightLogo4 = (ImageView) findViewById(this, R.id.l4_rightLogo4);

			TextView leftTitle = (TextView) findViewById(this, R.id.l4_leftTitle);
			TextView rightTitle1 = (TextView) findViewById(this, R.id.l4_rightTitle1);
			TextView rightTitle2 = (TextView) findViewById(this, R.id.l4_rightTitle2);
			TextView rightTitle3 = (TextView) findViewById(this, R.id.l4_rightTitle3);
			TextView rightTitle4 = (TextView) findViewById(this, R.id.l4_rightTitle4);

			TextView rightTimeTitle1 = (TextView) findViewById(this, R.id.l4_rightTimeTitle1);
			TextView rightTimeTitle2 = (TextView) findViewById(this, R.id.l4_rightTimeTitle2);
			TextView rightTimeTitle3 = (TextView) findViewById(this, R.id.l4_rightTimeTitle3);
			TextView rightTimeTitle4 = (TextView) findViewById(this, R.id.l4_rightTimeTitle4);

			TextView leftLabel = (TextView) findViewById(this, R.id.l4_leftLabel);
			TextView rightSubTitle1 = (TextView) findViewById(this, R.id.l4_rightSubTitle1);
			TextView rightSubTitle2 = (TextView) findViewById(this, R.id.l4_rightSubTitle2);
			TextView rightSubTitle3 = (TextView) findViewById(this, R.id.l4_rightSubTitle3);
			TextView rightSubTitle4 = (TextView) findViewById(this, R.id.l4_rightSubTitle4);

			// The window for a page starts at page * 5. With 12 items, page 2 puts index 10 on the
			// left and index 11 in the first right slot. The three other right slots are cleared
			// because 12, 13 and 14 are not below the size.
			leftTitle.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 0).getName());
			leftLabel.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 0).getCornerStr());
			String leftBigColor = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 0).getCornerColour();
			// A null or empty corner colour leaves the label's current background as it is.
			if (!TextUtils.isEmpty(leftBigColor))
			{
				leftLabel.setBackgroundColor(parseColour(leftBigColor));
			}
			GlideTool.loadImage(activity, allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 0).getImageURL(), leftlogo,
					R.drawable.icon_gride);
			leftlogo.setOnClickListener(new GridStaggeredEmptyClickListener(GridStaggeredCardViewEx.this));
			// A right slot is filled only when the list reaches its index. Slots past the end are
			// cleared so they do not show the previous page's items.
			if (allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() > page * 5 + 1)
			{
				rightTitle1.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 1).getName());
				rightTimeTitle1.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 1).getVideo_length());
				rightSubTitle1.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 1).getCornerStr());
				// The corner colour sets both the sub-title's text colour and a 1 px stroke on its
				// background. That background must be a GradientDrawable or the cast throws.
				String color1 = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 1).getCornerColour();
				if (!TextUtils.isEmpty(color1))
				{
					rightSubTitle1.setTextColor(parseColour(color1));
					((GradientDrawable) rightSubTitle1.getBackground()).setStroke(1, parseColour(color1));
				}
				GlideTool.loadImage(activity, allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 1).getImageURL(), rightLogo1,
						R.drawable.icon_gride);
				rightLogo1.setOnClickListener(new GridStaggeredEmptyClickListener2(GridStaggeredCardViewEx.this));
			}
			else
			{
				// An empty slot goes back to the placeholder image and loses its click listener,
				// so tapping it does nothing.
				rightTitle1.setText("");
				rightTimeTitle1.setText("");
				rightSubTitle1.setText("");
				rightLogo1.setImageResource(R.drawable.icon_gride);
				rightLogo1.setOnClickListener(null);
			}

			if (allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() > page * 5 + 2)
			{
				rightTitle2.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 2).getName());
				rightTimeTitle2.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 2).getVideo_length());
				rightSubTitle2.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 2).getCornerStr());
				String color1 = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 2).getCornerColour();
				if (!TextUtils.isEmpty(color1))
				{
					rightSubTitle2.setTextColor(parseColour(color1));
					((GradientDrawable) rightSubTitle2.getBackground()).setStroke(1, parseColour(color1));
				}
				GlideTool.loadImage(activity, allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 2).getImageURL(), rightLogo2,
						R.drawable.icon_gride);
				rightLogo2.setOnClickListener(new GridStaggeredEmptyClickListener3(GridStaggeredCardViewEx.this));
			}
			else
			{
				rightTitle2.setText("");
				rightTimeTitle2.setText("");
				rightSubTitle2.setText("");
				rightLogo2.setImageResource(R.drawable.icon_gride);
				rightLogo2.setOnClickListener(null);
			}

			if (allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() > page * 5 + 3)
			{
				rightTitle3.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 3).getName());
				rightTimeTitle3.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 3).getVideo_length());
				rightSubTitle3.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 3).getCornerStr());
				String color1 = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 3).getCornerColour();
				if (!TextUtils.isEmpty(color1))
				{
					rightSubTitle3.setTextColor(parseColour(color1));
					((GradientDrawable) rightSubTitle3.getBackground()).setStroke(1, parseColour(color1));
				}
				GlideTool.loadImage(activity, allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 3).getImageURL(), rightLogo3,
						R.drawable.icon_gride);
				rightLogo3.setOnClickListener(new GridStaggeredEmptyClickListener4(GridStaggeredCardViewEx.this));
			}
			else
			{
				rightTitle3.setText("");
				rightTimeTitle3.setText("");
				rightSubTitle3.setText("");
				rightLogo3.setImageResource(R.drawable.icon_gride);
				rightLogo3.setOnClickListener(null);
			}

			if (allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() > page * 5 + 4)
			{
				rightTitle4.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 4).getName());
				rightTimeTitle4.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 4).getVideo_length());
				rightSubTitle4.setText(allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 4).getCornerStr());
				String color1 = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 4).getCornerColour();
				if (!TextUtils.isEmpty(color1))
				{
					rightSubTitle4.setTextColor(parseColour(color1));
					((GradientDrawable) rightSubTitle4.getBackground()).setStroke(1, parseColour(color1));
				}
				GlideTool.loadImage(activity, allChannelsInfo.getLeftBigImageRight4ImageListCanChange().get(page * 5 + 4).getImageURL(), rightLogo4,
						R.drawable.icon_gride);
				rightLogo4.setOnClickListener(new GridStaggeredEmptyClickListener5(GridStaggeredCardViewEx.this));
			}
			else
			{
				rightTitle4.setText("");
				rightTimeTitle4.setText("");
				rightSubTitle4.setText("");
				rightLogo4.setImageResource(R.drawable.icon_gride);
				rightLogo4.setOnClickListener(null);
			}

		}
	}

	@Override
	public void initView()
	{
		// Inflates the staggered layout into this view and keeps the container that loadData shows
		// or hides.
		inflate(getContext(), R.layout.card_view_grid_staggered_ex, this);
		pointContainer = (LinearLayout) findViewById(this, R.id.LeftBigImageRight4ImageCanChange);
	}

	@Override
	public void loadData(final AllChannelsInfo allChannelsInfo, final Activity activity)
	{
		if (null != allChannelsInfo && null != allChannelsInfo.getLeftBigImageRight4ImageListCanChange() && allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() > 0)
		{
			// Rounds up to whole pages: 10 items give 2 pages, and 12 items give 12 / 5 + 1 = 3.
			if (allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() % 5 == 0)
			{
				pageCount = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() / 5;
			}
			else
			{
				pageCount = allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() / 5 + 1;
			}
			// Each new data load starts again on the first page.
			currentPage = 0;

			((TextView) findViewById(this, R.id.myLeftTitleEx)).setText(allChannelsInfo.getName());
			final LinearLayout pointContainer = (LinearLayout) findViewById(this, R.id.ll_small_point_root);
			// Clears the old dots so that calling loadData again does not pile them up.
			pointContainer.removeAllViews();
			// Adds size / 5 dots using integer division, so 12 items give two dots.
			for (int i = 0; i < allChannelsInfo.getLeftBigImageRight4ImageListCanChange().size() / 5; i++)
			{
				pointContainer.addView(createPointView());
				if (0 == i)
				{
					View point = pointContainer.getChildAt(0);
					if (point != null)
					{
						point.setEnabled(true);
					}
				}
			}
			// The listener receives this card, the data, the activity and the dot row, so it can
			// move between pages and update the dots.
			findViewById(this, R.id.rl_moreEx).setOnClickListener(new GridStaggeredPageIndicatorClickListener(GridStaggeredCardViewEx.this, allChannelsInfo, activity, pointContainer));
			bindPage(allChannelsInfo, activity, currentPage);
			this.pointContainer.setVisibility(VISIBLE);
		}
		else
		{
			// With no usable list the container is hidden and the card is left unbound.
			this.pointContainer.setVisibility(GONE);
		}

	}

}
