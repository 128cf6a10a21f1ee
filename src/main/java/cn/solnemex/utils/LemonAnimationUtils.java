/*
 * Builds and starts view animations. getAnimationController returns a layout animation that fades
 * children in while sliding them from one side. The click helper scales a view down and back up,
 * the show and hide helpers grow or shrink a view by rewriting its layout-param height each frame,
 * and the shake helper jiggles a view sideways. The click, show and hide helpers report completion
 * through DoingAnimationListener and do nothing when either the view or the listener is null.
 * Where a duration is passed, values of zero or below fall back to 200 ms.
 */
package cn.solnemex.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public abstract class LemonAnimationUtils {
	private static final long LAYOUT_ANIMATION_DURATION = 200L;
	private static final long DELETE_ANIMTION_DURATION = 200L;
	private static final long CLIK_ANIMATION_DURATION = 200L;
    
    /**
     * Maps onto LayoutAnimationController's order constants in getAnimationController.
     */
    public static enum ViewOrder{
    	ORDER_NORMAL,
    	ORDER_REVERSE,
    	ORDER_RANDOM
    }
    
    /**
     * The side children slide in from; any value not matched, TOP included, slides in from above.
     */
    public static enum ViewOrientation{
    	LEFT,
    	RIGHT,
    	TOP,
    	BOTTOM
    }
    
    /**
     * Called once the click, show or hide animation has finished.
     */
    public interface DoingAnimationListener{
    	void onDoingAnimationEnd();
    }
    
    /**
     * Defaults: children in normal order, sliding down from above, 200 ms each.
     */
    public static LayoutAnimationController getAnimationController(){
    	return getAnimationController(ViewOrder.ORDER_NORMAL, ViewOrientation.TOP, LAYOUT_ANIMATION_DURATION);
    }
    
    public static LayoutAnimationController getAnimationController(ViewOrder order, ViewOrientation orientation, long duration){
        if(duration<=0){
        	duration = LAYOUT_ANIMATION_DURATION;
        }
    	// true makes the set's children share its interpolator.
    	AnimationSet set = new AnimationSet(true);
    	Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        set.addAnimation(animation);
        
        // Offsets are relative to each child's own size, so 1.0 is one full width or height:
        // BOTTOM starts one height below, LEFT one width left, RIGHT one width right and the
        // fallback one height above, all ending at rest.
        if(orientation==ViewOrientation.BOTTOM){
    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f);
    	}else if(orientation==ViewOrientation.LEFT){
    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    	}else if(orientation==ViewOrientation.RIGHT){
    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    	}else{
    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    	}
 
        animation.setDuration(duration);
        set.addAnimation(animation);

        // A delay of 0.5 starts each child half a child's duration after the previous one, so at
        // 200 ms the second child starts at 100 ms and the third at 200 ms.
        LayoutAnimationController controller =  new LayoutAnimationController(set, 0.5f);
        if(order==ViewOrder.ORDER_REVERSE){
        	controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        }else if(order==ViewOrder.ORDER_RANDOM){
        	controller.setOrder(LayoutAnimationController.ORDER_RANDOM);
        }else{
        	controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        }

        return controller;
    }
    
	public static void doingClickAnimation(final View view, final DoingAnimationListener listener){
		if(view!=null && listener!=null){
			// Shrinks the view to 90% about its centre, then the chained listener scales it back
			// to full size. fillAfter holds each end state between the two steps, and the caller's
			// listener fires only after the second step, roughly 400 ms in.
			Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(CLIK_ANIMATION_DURATION);
			animation.setFillAfter(true);
			animation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					Animation animationBack = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					animationBack.setDuration(CLIK_ANIMATION_DURATION);
					animationBack.setFillAfter(true);
					animationBack.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {}
						@Override
						public void onAnimationRepeat(Animation animation) {}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							listener.onDoingAnimationEnd();
						}
					});
					view.startAnimation(animationBack);
				}
			});
			view.startAnimation(animation);
		}
	}
	
	/**
	 * height is the pixel height the view grows to from zero; the view is made VISIBLE when the
	 * animation starts.
	 */
	public static void doingShowAnimation(final View view, long duration, final int height, final DoingAnimationListener listener){
		if(view!=null && listener!=null){
			if(duration<=0){
				duration = DELETE_ANIMTION_DURATION;
			}
			Animation.AnimationListener animationListener = new Animation.AnimationListener(){
				
				@Override
				public void onAnimationEnd(Animation animation) {
					listener.onDoingAnimationEnd();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationStart(Animation animation) {
					view.setVisibility(View.VISIBLE);
				}
			};

			Animation anim = new Animation()
	        {
	        	int initialHeight = height;
	            @Override
	            protected void applyTransformation(float interpolatedTime, Transformation t)
	            {
	                // Frames before the end set the height to target times progress, e.g. 300 at
	                // 0.25 gives 75; the frame at progress 1 leaves the layout params as they are.
	                if (interpolatedTime != 1)
	                {
	                	view.getLayoutParams().height = (int) (initialHeight * interpolatedTime);
	                	view.requestLayout();
	                }
	            }

	            // Reports that this animation alters the view's bounds.
	            @Override
	            public boolean willChangeBounds()
	            {
	                return true;
	            }
	        };

	        anim.setAnimationListener(animationListener);
	        anim.setDuration(duration);
	        view.startAnimation(anim);
		}
	}
	
	public static void doingHideAnimation(final View view, long duration, final DoingAnimationListener listener){
		if(view!=null && listener!=null){
			if(duration<=0){
				duration = DELETE_ANIMTION_DURATION;
			}

			Animation.AnimationListener animationListener = new Animation.AnimationListener(){
				
				@Override
				public void onAnimationEnd(Animation animation) {
					listener.onDoingAnimationEnd();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationStart(Animation animation) {}
			};
			Animation anim = new Animation()
	        {
	        	// Read once when the animation is built, so the view should already be measured; a
	        	// measured height of zero keeps the height at zero until the view is hidden.
	        	int initialHeight = view.getMeasuredHeight();
	        	
	            @Override
	            protected void applyTransformation(float interpolatedTime, Transformation t)
	            {
	                // The last frame hides the view with GONE. Earlier frames shrink it linearly,
	                // e.g. 300 at 0.25 gives 300 - 75 = 225. The reduced height stays in the
	                // layout params afterwards, so showing the view again needs doingShowAnimation
	                // or a height reset.
	                if (interpolatedTime == 1)
	                {
	                	view.setVisibility(View.GONE);
	                }
	                else
	                {
	                	view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
	                	view.requestLayout();
	                }
	            }

	            @Override
	            public boolean willChangeBounds()
	            {
	                return true;
	            }
	        };

	        anim.setAnimationListener(animationListener);
	        anim.setDuration(duration);
	        view.startAnimation(anim);
		}
	}
	
    /**
     * CycleInterpolator turns the one-way 15 px move into a sine wave of three cycles, so the view
     * swings up to 15 px right and left within 300 ms and ends back at rest.
     */
    public static void shakeViewToNotifyUser(View item){
    	Animation imageAnimation = new TranslateAnimation(0, 15 , 0, 0);
    	imageAnimation.setInterpolator(new CycleInterpolator(3.0f));
    	imageAnimation.setDuration(300);
    	item.startAnimation(imageAnimation);
    }
}
