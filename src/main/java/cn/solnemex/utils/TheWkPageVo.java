/*
 * Holds paging state for a list and derives from the record count, page size and requested page
 * the page count, a clamped current page, previous/next flags and a window of page numbers to
 * show. Each factory method builds an instance through the private constructor, then runs the
 * nested helper, which normalizes the raw values in a fixed order and fills in the derived fields.
 * init() reruns that pass, and so does setCountNum; the other setters only store a value, leaving
 * derived fields as they were until init() is called.
 */
package cn.solnemex.utils;

import java.io.Serializable;

public final class TheWkPageVo implements Serializable {

	private static final long serialVersionUID = 5354702096220840967L;

	private static final long Default_Count_Num = 0;

	private static final int Default_Page_Size = 10;

	private static final int Default_Current_Page = 1;

	private static final int Default_Show_Num = 5;

	private static final String Default_Form_Name = "dataListForm";

	int pageCount = 0;

	long countNum;// 记录总数

	int pageSize;// 每页的记录数

	int currentPage;// 当前页

	int showNum;// 显示页码的总个数

	String formName;

	boolean hasLeft;// 是否有前一页

	boolean hasRight;// 是否有后一页

	boolean hasData;

	/**
	 * showStart and showEnd are the first and last page numbers of the visible page-number window,
	 * both inclusive.
	 */
	int showStart;

	int showEnd;

	public static TheWkPageVo getInstance(long countNum, int pageSize,
			int currentPage) {
		return getInstance(countNum, pageSize, currentPage, Default_Show_Num,
				Default_Form_Name);
	}

	public static TheWkPageVo getInstance(long countNum, int pageSize,
			int currentPage, int showNum) {
		return getInstance(countNum, pageSize, currentPage, showNum,
				Default_Form_Name);
	}

	public static TheWkPageVo getInstance(long countNum, int pageSize,
			int currentPage, String formName) {
		return getInstance(countNum, pageSize, currentPage, Default_Show_Num,
				formName);
	}

	/**
	 * The other overloads delegate here, supplying the default showNum or formName.
	 */
	public static TheWkPageVo getInstance(long countNum, int pageSize,
			int currentPage, int showNum, String formName) {
		TheWkPageVo page = new TheWkPageVo(countNum, pageSize, currentPage,
				showNum, formName);
		return TheWkPageTool.initPage(page);
	}

	public void init() {
		TheWkPageTool.initPage(this);
	}

	private TheWkPageVo(long countNum, int pageSize, int currentPage,
			int showNum, String formName) {
		this.countNum = countNum;
		this.pageSize = pageSize;
		this.currentPage = currentPage;
		this.showNum = showNum;
		this.formName = formName;
	}

	/**
	 * Unlike the other setters, this one recomputes every derived field at once.
	 */
	public void setCountNum(long countNum) {
		this.countNum = countNum;
		init();
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public long getCountNum() {
		return countNum;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getShowNum() {
		return showNum;
	}

	public int getPageCount() {
		return pageCount;
	}

	public boolean isHasLeft() {
		return hasLeft;
	}

	public boolean isHasRight() {
		return hasRight;
	}

	public boolean isHasData() {
		return hasData;
	}

	public int getShowStart() {
		return showStart;
	}

	public int getShowEnd() {
		return showEnd;
	}

	private static final class TheWkPageTool {

		/**
		 * Order matters: pageSize is defaulted before the division in initPageCount, pageCount
		 * exists before currentPage and showNum are clamped against it, and the window is computed
		 * last from the clamped values.
		 */
		private static TheWkPageVo initPage(TheWkPageVo page) {
			initCountNum(page);
			initPageSize(page);
			initPageCount(page);
			initCurrentPage(page);
			initShowNum(page);
			initFormName(page);
			initHasLeft(page);
			initHasRight(page);
			initHasData(page);
			initShowStartAndEnd(page);
			return page;
		}

		private static void initCountNum(TheWkPageVo page) {
			if (page.countNum <= 0) {
				page.countNum = Default_Count_Num;
			}
		}

		private static void initPageSize(TheWkPageVo page) {
			if (page.pageSize <= 0) {
				page.pageSize = Default_Page_Size;
			}
		}

		private static void initPageCount(TheWkPageVo page) {
			// Rounds up: 95 records at 10 per page gives 9 full pages plus one, so 10; zero
			// records gives 0.
			page.pageCount = page.countNum % page.pageSize == 0 ? (int) (page.countNum / page.pageSize)
					: (int) (page.countNum / page.pageSize) + 1;
		}

		private static void initCurrentPage(TheWkPageVo page) {
			// Values at or below 1 become 1, and values past the last page become pageCount; with
			// no records pageCount is 0, so a request above 1 ends as 0.
			if (page.currentPage <= 1) {
				page.currentPage = 1;
			} else if (page.currentPage > page.pageCount) {
				page.currentPage = page.pageCount;
			}
		}

		private static void initShowNum(TheWkPageVo page) {
			if (page.getShowNum() <= 0) {
				page.showNum = Default_Show_Num;
			} else if (page.getShowNum() > page.pageCount) {
				page.showNum = page.pageCount;
			}
		}

		private static void initFormName(TheWkPageVo page) {
			// Null, empty or whitespace-only names fall back to the default form name.
			if (page.formName == null || page.formName.trim().length() == 0) {
				page.formName = Default_Form_Name;
			}
		}

		private static void initHasLeft(TheWkPageVo page) {
			page.hasLeft = page.currentPage > 1;
		}

		private static void initHasRight(TheWkPageVo page) {
			page.hasRight = page.currentPage < page.pageCount;
		}

		private static void initHasData(TheWkPageVo page) {
			page.hasData = page.countNum > 0;
		}

		private static void initShowStartAndEnd(TheWkPageVo page) {
			// For an odd showNum the later half is the larger one: showNum 5 splits into 2 and 3.
			int firstHalfNum = getFirstHalfNum(page.showNum);
			int lastHalfNum = getLastHalfNum(page.showNum);
			// Near the start the window is pinned to page 1; otherwise it is placed around
			// currentPage, e.g. pageCount 10, showNum 5, currentPage 7 gives start 7-3+1=5 and end
			// 7+2=9.
			if (page.currentPage <= firstHalfNum) {
				page.showStart = 1;
				page.showEnd = page.showNum;
				if (page.showEnd > page.pageCount) {
					page.showEnd = page.pageCount;
				}
			} else {
				page.showStart = page.currentPage - lastHalfNum + 1;
				page.showEnd = page.currentPage + firstHalfNum;
				// Past the last page the window slides back so it still spans showNum pages:
				// currentPage 10 gives end 12, reset to start 6 and end 10.
				if (page.showEnd > page.pageCount) {
					page.showStart = page.pageCount - page.showNum + 1;
					page.showEnd = page.pageCount;
				}
				// Keeps the window from starting below page 1.
				if (page.showStart <= 0) {
					page.showStart = 1;
				}
			}
		}

		private static int getFirstHalfNum(int num) {
			return num / 2;
		}

		private static int getLastHalfNum(int num) {
			return num - getFirstHalfNum(num);
		}
	}

}
