/*
 * Base for the list item holders. It also holds the integer view types used to tell item kinds
 * apart. The constructor runs three setup steps in a fixed order: bind the child views, size them
 * for the screen, then attach listeners. Because these run inside super(), a subclass must do all
 * of its setup in these hooks and must not give those fields initializers.
 */
package wd.android.app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Header view types take 0 to 5, item types take 13 and 14, the template types take 15 to 23,
     * and the footer takes 100. Each value must be unique, or the adapter would reuse a holder of
     * the wrong kind.
     */
    public static final int HEADER_GRID_H_TYPE = 0;
    public static final int HEADER_KEYWORD_TYPE = 1;
    public static final int HEADER_GRID_V_TYPE = 2;
    public static final int HEADER_LIVE_TYPE = 3;
    public static final int HEADER_BIGIMAGE_TYPE = 4;
    public static final int HEADER_GRIDLIST_TYPE = 5;

    public static final int SEVEN_ITEM_TYPE = 13;
    public static final int EIGHT_ITEM_TYPE = 14;

    // 标配新增模板类型 15-22
    public static final int TEMPLATE_TYPE_1 = 15; //标配模板1
    public static final int TEMPLATE_TYPE_2 = 16; //标配模板2
    public static final int TEMPLATE_TYPE_3 = 17; //标配模板3
    public static final int TEMPLATE_TYPE_4 = 18; //标配模板4
    public static final int TEMPLATE_TYPE_5 = 19; //标配模板5
    public static final int TEMPLATE_TYPE_6 = 20; //标配模板6
    public static final int TEMPLATE_TYPE_7 = 21; //标配模板7
    public static final int TEMPLATE_TYPE_8 = 22; //标配模板8
    public static final int PAIHANG_ITEM_TYPE = 23; // 标配排行


    public static final int FootType = 100;

    /**
     * This runs before the subclass's own field initializers, so a field set in bindViews that
     * also has an initializer would be overwritten with that initializer's value.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        // Views are bound first, because the next two steps read the fields that bindViews
        // assigns.
        bindViews(itemView);
        adjustLayout();
        initListeners();
    }

    abstract void bindViews(View view);

    abstract void adjustLayout();

    abstract void initListeners();

}
