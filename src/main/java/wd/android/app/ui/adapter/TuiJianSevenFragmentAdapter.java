/*
 * Feeds a RecyclerView whose position 0 is a header card and whose later positions are item cards,
 * so the item card at position p reads entry p - 1 of tabData's item list. getItemViewType picks a
 * card type from the model's filter type and the tab's category. onCreateViewHolder turns that
 * type into a card view through CardViewFactory. onBindViewHolder dispatches on the view's class
 * to give each card its data, ad data and a breadcrumb page. setData, setAdData and
 * notifyAdapterChangeData only write state and never notify, so callers refresh the list
 * themselves.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.TuiJianSevenPresenter;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.card.CardViewFactory;
import wd.android.app.ui.card.FiveItemCard;
import wd.android.app.ui.card.GalleryHorizontalHeardCard;
import wd.android.app.ui.card.GalleryKeyWordHeardCard;
import wd.android.app.ui.card.GalleryVerticalHeardCard;
import wd.android.app.ui.card.GalleryVerticalHeardCard2;
import wd.android.app.ui.card.MyRecyclerViewHolder;
import wd.android.app.ui.card.SevenItemCard;
import wd.android.app.ui.card.VerticalPicItemCard;

public class TuiJianSevenFragmentAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * When null, getItemCount returns 0 and no card gets data.
	 */
	private TabTuiJianDataInfo tabData;
	private AdCommonInfo adData;
	private Context context;
	private TuiJianTabInfo tabInfo;
	private boolean enableAddFoot;
	private String pageKey;
	private TPage page;

	public TuiJianSevenFragmentAdapter(Context context,
                                       TuiJianSevenPresenter presenter, String pageKey, TPage page) {
		this.context = context;
		this.pageKey = pageKey;
		this.presenter = presenter;
		this.page = page;
	}

	/**
	 * Every type goes through CardViewFactory. Types 15 and 36 also cast the result to
	 * SevenItemCard or FiveItemCard and attach this adapter's listener, so for those types the
	 * factory must return those classes or the cast throws ClassCastException.
	 */
	private View createCardView(int type) {
		View view = null;
		switch (type) {
		case 7:
		case 8:
		case 9:
		case 35:
			view = CardViewFactory.getInstance()
					.getCardViewByType(context, type);
			break;
		case 15:
			view = CardViewFactory.getInstance()
					.getCardViewByType(context, type);
			((SevenItemCard) view).setOnOneItemCardListener(sevenItemCardListener);
			break;
		case 16:
			view = CardViewFactory.getInstance()
					.getCardViewByType(context, type);
			break;
		case 36:
			view = CardViewFactory.getInstance()
					.getCardViewByType(context, type);
			((FiveItemCard) view).setOnOneItemCardListener(fiveItemCardListener);
			break;
		default:
			view = CardViewFactory.getInstance()
					.getCardViewByType(context, type);
			break;
		}
		return view;
	}

	/**
	 * Counts the items plus one for the header, plus one more when enableAddFoot is set: five
	 * items give 6, or 7 with the foot. A null model or item list gives 0, so the header
	 * disappears too.
	 */
	@Override
	public int getItemCount() {
		if (tabData == null || tabData.getItemList() == null)
			return 0;
		if (enableAddFoot) {
			return tabData.getItemList().size() + 2;
		} else {
			return tabData.getItemList().size() + 1;
		}
	}

	private int lastBoundPosition;
	/**
	 * Position 0 with a model is the header: a filterType other than "0" gives 8; otherwise
	 * category "8" gives 9 and any other category gives 7. Every other position gives 16 for
	 * category "8" and 15 otherwise. For example, filterType "0" with category "3" yields 7 for
	 * the header and 15 for the rest.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == 0 && tabData != null) {
			if (!"0".equals(tabData.getFilterType())) {
				return 8;
			} else {
				if (tabInfo != null
						&& TextUtils.equals("8",
								tabInfo.getCategory())) {
					return 9;
				} else {
					return 7;
				}
			}
		} else {
			if (tabInfo != null
					&& TextUtils.equals("8", tabInfo.getCategory()))
				return 16;
			else
				return 15;
		}
	}

	/**
	 * Field initializers run before the constructor body, so this listener is built while
	 * presenter is still null; it is given this adapter rather than the presenter.
	 */
	private SevenItemCard.OnOneItemCardListener sevenItemCardListener = new TuiJianSevenLanmuItemListener(
			this);
	private FiveItemCard.OnOneItemCardListener fiveItemCardListener = new TuiJianSevenFiveItemListener(
			this);
	TuiJianSevenPresenter presenter;

	/**
	 * position is an adapter position, so position 1 with lanmuItemDetailIndex 2 updates entry 2
	 * of item 0's right list. Only SUCCESS and FAIL are copied; any other status leaves the stored
	 * one unchanged.
	 */
	public void notifyAdapterChangeData(LanmuItemInfo lanmuItemInfo,
			int position, int lanmuItemDetailIndex,
			SecondRequestStatus status) {
		JingXuanRightListInfo jingXuanRightListInfo = tabData.getItemList()
				.get(position - 1).getJingXuanRightListData().getItemList()
				.get(lanmuItemDetailIndex);
		if (status == SecondRequestStatus.SUCCESS) {
			jingXuanRightListInfo.setSecondRequestStatus(SecondRequestStatus.SUCCESS);
		} else if (status == SecondRequestStatus.FAIL) {
			jingXuanRightListInfo.setSecondRequestStatus(SecondRequestStatus.FAIL);
		}
		// The info is stored only when vlist has a non-null first element, so code that reads
		// vlist.get(0) from it finds one.
		if (jingXuanRightListInfo != null) {
			boolean isLanmuItemInfoValid = lanmuItemInfo != null
					&& lanmuItemInfo.getVlist() != null
					&& lanmuItemInfo.getVlist().size() >= 1
					&& lanmuItemInfo.getVlist().get(0) != null;
			if (isLanmuItemInfoValid) {
				jingXuanRightListInfo.setLanmuItemInfo(lanmuItemInfo);
			}
		}
	}

	/**
	 * Each bind builds a new TPage that copies page's first and second levels and adds a fixed
	 * third-level label for the card kind, so page must be non-null before any card is bound with
	 * data.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		lastBoundPosition = position;
		Log.e("xsr", "onBindViewHolder , position = " + position);
		SubViewHolder subHolder = (SubViewHolder) holder;
		View view = subHolder.getView();
		TPage tpage = new TPage();
		// Header cards are told apart by class. GalleryVerticalHeardCard2 gets no breadcrumb, and
		// the keyword card also receives tabInfo.
		if (position == 0 && tabData != null) {
			if (view instanceof GalleryHorizontalHeardCard) {
				GalleryHorizontalHeardCard galleryHorizontalHeardCard = (GalleryHorizontalHeardCard) view;
				tpage.first = page.first;
				tpage.sencond = page.sencond;
				tpage.three = "大图推荐";
				galleryHorizontalHeardCard.setIBreadcrumb(pageKey, tpage);
				galleryHorizontalHeardCard.setAdData(adData);
				galleryHorizontalHeardCard.setData(tabData.getRightList(),
						tabData.getBigImg());
			} else if (view instanceof GalleryKeyWordHeardCard) {
				GalleryKeyWordHeardCard galleryKeyWordHeardCard = (GalleryKeyWordHeardCard) view;
				tpage.first = page.first;
				tpage.sencond = page.sencond;
				tpage.three = "大图推荐";
				galleryKeyWordHeardCard.setIBreadcrumb(pageKey, tpage);
				galleryKeyWordHeardCard.setAdData(adData);
				galleryKeyWordHeardCard.setData(tabData, tabInfo);
			} else if (view instanceof GalleryVerticalHeardCard) {
				GalleryVerticalHeardCard galleryVerticalHeardCard = (GalleryVerticalHeardCard) view;
				tpage.first = page.first;
				tpage.sencond = page.sencond;
				tpage.three = "大图推荐";
				galleryVerticalHeardCard.setIBreadcrumb(pageKey, tpage);
				galleryVerticalHeardCard.setAdData(adData);
				galleryVerticalHeardCard.setData(tabData);
			} else if (view instanceof GalleryVerticalHeardCard2) {
				GalleryVerticalHeardCard2 galleryVerticalHeardCard2 = (GalleryVerticalHeardCard2) view;
				galleryVerticalHeardCard2.setAdData(adData);
				galleryVerticalHeardCard2.setData(tabData);
			}
		}
		// Item cards take entry position - 1 because the header holds position 0.
		if (view instanceof SevenItemCard) {
			SevenItemCard sevenItemCard = (SevenItemCard) view;
			if (tabData != null) {
				sevenItemCard.setData(tabData.getItemList().get(position - 1),
						position);
				sevenItemCard.setTabInfo(tabInfo);
				tpage.first = page.first;
				tpage.sencond = page.sencond;
				tpage.three = "模板7条目";
				sevenItemCard.setIBreadcrumb(pageKey, tpage);
			}
		} else if (view instanceof VerticalPicItemCard) {
			// This card receives the whole model and the adapter position and picks its own entry.
			VerticalPicItemCard fiveItemCard = (VerticalPicItemCard) view;
			if (tabData != null) {
				fiveItemCard.setData(tabData, position);
				tpage.first = page.first;
				tpage.sencond = page.sencond;
				tpage.three = "模板8条目";
				fiveItemCard.setIBreadcrumb(pageKey, tpage);
			}
		} else if (view instanceof FiveItemCard) {
			FiveItemCard fiveItemCard = (FiveItemCard) view;
			if (tabData != null) {
				fiveItemCard.setData(tabData.getItemList().get(position - 1),
						position);
				fiveItemCard.setTabInfo(tabInfo);
				tpage.first = page.first;
				tpage.sencond = page.sencond;
				tpage.three = "模板5条目";
				fiveItemCard.setIBreadcrumb(pageKey, tpage);
			}
		}

	}

	/**
	 * The parent is unused; SubViewHolder builds the card from the adapter's context.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		return new SubViewHolder(type);
	}

	public void setAdData(AdCommonInfo adData2) {
		this.adData = adData2;
	}

	public void setData(TabTuiJianDataInfo data, TuiJianTabInfo tabInfo) {
		this.tabInfo = tabInfo;
		this.tabData = data;
	}

	/**
	 * Changes what getItemCount returns; call a notify method after toggling this.
	 */
	public void setIsEnableAddFoot(boolean enableAddFoot) {
		this.enableAddFoot = enableAddFoot;
	}

	/**
	 * It is an inner class, not a static one, so its one-argument constructor can call the
	 * adapter's createCardView, which uses the adapter's context and listeners.
	 */
	public class SubViewHolder extends MyRecyclerViewHolder {
		int type;
		View view;

		public SubViewHolder(int type) {
			this(type, createCardView(type));
		}

		public SubViewHolder(int type, View view) {
			super(view);
			this.type = type;
			this.view = view;
		}

		public int getType() {
			return type;
		}

		public View getView() {
			return view;
		}
	}

}
