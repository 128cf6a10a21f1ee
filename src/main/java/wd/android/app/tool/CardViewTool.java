/*
 * Maps integer card-type codes to the view classes that display each card layout. The constructor
 * fills the table once, and getClassByFragType looks up a code, returning null for any code that
 * was never registered. Most callers use the shared instance from getInstance, but the public
 * constructor can also build separate tables that start with the same entries.
 */
package wd.android.app.tool;

import java.util.HashMap;

import wd.android.app.bean.CardViewClassInfo;
import wd.android.app.ui.card.GalleryFourGridListCardViewEx;
import wd.android.app.ui.card.GridListFour16Compare9CardViewEx;
import wd.android.app.ui.card.GridListFour16Compare9TwoColumnCardViewEx;
import wd.android.app.ui.card.GridListFour4Compare3CardViewEx;
import wd.android.app.ui.card.GridListFourButtonCardViewEx;
import wd.android.app.ui.card.GridListFourCardViewEx;
import wd.android.app.ui.card.GridListLanMuFour4Compare3CardViewEx;
import wd.android.app.ui.card.GridListLiveCardViewEx;
import wd.android.app.ui.card.GridListSixShuTuCardViewEx;
import wd.android.app.ui.card.GridStaggeredCardViewEx;
import wd.android.app.ui.card.HuDong2ColumnGridListCardViewEx;
import wd.android.app.ui.card.LeftBigImageRight3ImageCardViewEx;
import wd.android.app.ui.card.LeftBigImageRight4ImageBottom4ImageCardViewEx;
import wd.android.app.ui.card.LeftBigImageRight4ImageCardView;
import wd.android.app.ui.card.LeftBigImageRight8ImageCardViewEx;
import wd.android.app.ui.card.LeftGalleryRight2ImageCardView;
import wd.android.app.ui.card.LeftGalleryRight4ImageCardViewEx;
import wd.android.app.ui.card.LeftGalleryRightKeywordListCardView;
import wd.android.app.ui.card.LeftGalleryRightTop2ImageBottom4ImageCardView;
import wd.android.app.ui.card.LeftTitleAndRightTitleCardView;
import wd.android.app.ui.card.LoadAllDataDoneHintCardViewEx;
import wd.android.app.ui.card.NoDataHintCardViewEx;
import wd.android.app.ui.card.OnlyOneBigImageCardViewEx;
import wd.android.app.ui.card.SixColumnGridListCardViewEx;
import wd.android.app.ui.card.SpecialGridListCardViewEx;
import wd.android.app.ui.card.TvLanmu3ColumnGridListCardViewEx;
import wd.android.app.ui.card.TvLive3ColumnGridListCardViewEx;
import wd.android.app.ui.card.TvPaiHangJiemu4ColumnGridListCardViewEx;
import wd.android.app.ui.card.TvPaiHangLive3ColumnGridListCardViewEx;
import wd.android.app.ui.card.VideoPlayChatListCardViewEx;
import wd.android.app.ui.card.VideoPlayOtherCommonListCardViewEx;
import wd.android.app.ui.card.VodPlayXuanji4ColumnGridListCardViewEx;
import wd.android.util.util.ObjectUtil;

public class CardViewTool {
    /**
     * Values are stored as Object and cast back to Class on lookup; every entry put here is a
     * Class literal, so that cast holds.
     */
    private HashMap<Integer,Object> fragTypeClasses = null;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CardViewTool instance;

    public CardViewTool() {
        fragTypeClasses = ObjectUtil.newHashMap();
        // Runs in the constructor, so the table is full before any lookup can reach it.
        registerCardViews();
    }

    private void registerCardViews() {
        new CardViewClassInfo();
        // Codes 1-7 and 9-33 are registered, which is 32 entries; there is no entry for 8. A
        // lookup of 8, 0, a negative code or anything above 33 returns null. The keys are all
        // distinct, so no put overwrites another.
        fragTypeClasses.put(2,LeftBigImageRight8ImageCardViewEx.class);
        fragTypeClasses.put(3,LeftGalleryRight2ImageCardView.class);
        fragTypeClasses.put(4,LeftBigImageRight4ImageCardView.class);
        fragTypeClasses.put(5,LeftGalleryRightKeywordListCardView.class);
        fragTypeClasses.put(6,GridListFourCardViewEx.class);
        fragTypeClasses.put(18,LeftTitleAndRightTitleCardView.class);

        fragTypeClasses.put(7,GridStaggeredCardViewEx.class);

        fragTypeClasses.put(9,TvLive3ColumnGridListCardViewEx.class);
        fragTypeClasses.put(10,TvPaiHangLive3ColumnGridListCardViewEx.class);
        fragTypeClasses.put(11,TvLanmu3ColumnGridListCardViewEx.class);
        fragTypeClasses.put(12,TvPaiHangJiemu4ColumnGridListCardViewEx.class);
        fragTypeClasses.put(13,VideoPlayOtherCommonListCardViewEx.class);
        fragTypeClasses.put(14,VideoPlayChatListCardViewEx.class);
        fragTypeClasses.put(15,VodPlayXuanji4ColumnGridListCardViewEx.class);
        fragTypeClasses.put(16,LoadAllDataDoneHintCardViewEx.class);
        fragTypeClasses.put(17,NoDataHintCardViewEx.class);
        fragTypeClasses.put(19,LeftGalleryRight4ImageCardViewEx.class);
        fragTypeClasses.put(20,LeftBigImageRight3ImageCardViewEx.class);
        fragTypeClasses.put(21,OnlyOneBigImageCardViewEx.class);
        fragTypeClasses.put(22,HuDong2ColumnGridListCardViewEx.class);
        fragTypeClasses.put(23,SixColumnGridListCardViewEx.class);
        fragTypeClasses.put(24,SpecialGridListCardViewEx.class);

        // Added after the others, but a HashMap lookup does not depend on insertion order.
        fragTypeClasses.put(1,LeftGalleryRightTop2ImageBottom4ImageCardView.class);
        fragTypeClasses.put(25,GalleryFourGridListCardViewEx.class);
        fragTypeClasses.put(26,LeftBigImageRight4ImageBottom4ImageCardViewEx.class);
        fragTypeClasses.put(27,GridListFour16Compare9CardViewEx.class);
        fragTypeClasses.put(28,GridListFour16Compare9TwoColumnCardViewEx.class);
        fragTypeClasses.put(29,GridListFourButtonCardViewEx.class);
        fragTypeClasses.put(30,GridListLiveCardViewEx.class);
        fragTypeClasses.put(31,GridListFour4Compare3CardViewEx.class);
        fragTypeClasses.put(32,GridListSixShuTuCardViewEx.class);
        fragTypeClasses.put(33,GridListLanMuFour4Compare3CardViewEx.class);
    }
    public static CardViewTool getInstance(){
        // The check and the creation are not synchronized, so the single-instance guarantee relies
        // on calls coming from one thread.
        if(instance == null){
            instance = new CardViewTool();
        }
        return instance;
    }
    public Class getClassByFragType(int type){
        // The int is boxed to an Integer key. For example, 6 gives GridListFourCardViewEx.class,
        // 18 gives LeftTitleAndRightTitleCardView.class, and 8 gives null.
        return fragTypeClasses != null ? (Class)fragTypeClasses.get(type) : null;
    }
}
