/*
 * Singleton that maps integer card type codes to card View classes and builds a card for a given
 * type. The table is filled once in the private constructor. getCardViewByType looks up the class
 * and calls its public single-Context constructor by reflection. getClassByType returns just the
 * class.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import wd.android.util.util.ObjectUtil;

/**
 * 用于创建CardView的Factory类
 */
public class CardViewFactory {
    /**
     * Created lazily on the first getInstance call, with no synchronization.
     */
    private static  CardViewFactory instance;
    /**
     * The values are Class objects stored as Object, so both lookups cast them back to Class.
     */
    private HashMap<Integer,Object> classByType;

    private CardViewFactory() {
        this.classByType = ObjectUtil.newHashMap();
        //注册所有的Card
        registerCards();
    }

    // 卡片类型与对应的Card类
    private void registerCards(){
        // Each code must be unique, because a repeated put would replace the earlier class.
        // Several codes may share one class, as 23, 25 and 26 do below.
        classByType.put(1,BigImageHeaderCard.class);
        classByType.put(7,GalleryHorizontalHeardCard.class);
        classByType.put(8,GalleryKeyWordHeardCard.class);
        classByType.put(9, GalleryVerticalHeardCard.class);
        classByType.put(35, GalleryVerticalHeardCard2.class);
        classByType.put(37, JingXuanGalleryHorizontalHeardCard1.class);
        classByType.put(12, JingXuanGalleryHorizontalHeardCard2.class);
        classByType.put(38,JingXuanGalleryHorizontalHeardCard3.class);
        classByType.put(29, AdTuiGuangCard.class);
        //super template
        classByType.put(2, TemplateType1Card.class);
        classByType.put(3, TemplateType2Card.class);
        classByType.put(34, TemplateType3Card.class);
        classByType.put(31, TemplateType4Card.class);
        classByType.put(4, TemplateType5Card.class);
        classByType.put(32, TemplateType6Card.class);
        classByType.put(33, TemplateType7Card.class);
        classByType.put(5, TemplateType8Card.class);

        classByType.put(10, ZeroItemCard.class);
        classByType.put(11, GridListHeaderCard.class);
        classByType.put(30, InteractLive1HeaderCard.class);
        classByType.put(13, LiveListCard.class);
        classByType.put(28, LiveListCard2.class);
        classByType.put(14, PaiHangItemCard.class);
        classByType.put(15, SevenItemCard.class);
        classByType.put(36, FiveItemCard.class);
        classByType.put(16, VerticalPicItemCard.class);
        classByType.put(19, VideoSetBriefCard.class);
        classByType.put(23, VideoSetBaseComCard.class);
        classByType.put(25, VideoSetBaseComCard.class);
        classByType.put(26, VideoSetBaseComCard.class);
        classByType.put(24, VideoSetBaseSelectorCard.class);
        classByType.put(27, VideoSetBaseNumCard.class);

        classByType.put(6, FootCard.class);
    }



    public static CardViewFactory getInstance(){
        if (instance==null){
            instance=new CardViewFactory();
        }
        return instance;
    }

    /**
     * Returns null when the type is not registered, when the class has no public (Context)
     * constructor, or when construction throws. Exceptions are printed, not rethrown.
     */
    public View getCardViewByType(Context context, int type){
        if (classByType==null) return null;
        Class viewClass= (Class) classByType.get(type);
        if (viewClass==null) return null;
        try {
            // getConstructor throws instead of returning null when no matching constructor exists,
            // so that case ends up in the catch block.
            Constructor<?> constructor = viewClass.getConstructor(new Class[]{Context.class});
            if (constructor != null) {
                View view = (View) constructor.newInstance(new Object[]{context});
                return  view;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lets callers check a type's class without creating a view; it returns null for unknown
     * codes.
     */
    public Class getClassByType(int type){
        return classByType!=null?(Class)classByType.get(type):null;
    }

}
