/*
 * Holds decoded bitmaps in two tiers keyed by URL: a strong-reference LruCache sized in bytes, and
 * a soft-reference map that receives each bitmap the LruCache lets go of. Lookups try the LruCache
 * first, then the soft map, and a soft hit moves back into the LruCache. Each tier is locked on
 * its own object.
 */
package wd.android.app.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/** 
 * 图片缓存类
 */  
public class ImageMemoryCache {  
    
	//一级缓存,强引用的LruCache  
    private LruCache<String, Bitmap> memoryCache;
    
	//软引用缓存的Map,在加入二级缓存时,备份一级缓存因为满了而被移除的图片  
 	LinkedHashMap<String, SoftReference<Bitmap>> softCache;  
  
	public ImageMemoryCache(Context context) {  
    	ActivityManager activityManager =  
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
    	int memClass = activityManager.getMemoryClass();  
    	//给一级缓存分配最大空间  
		int maxSize = 1024 * 1024 * memClass / 4;  
		//实例化一级缓存  
		memoryCache = new LruCache<String, Bitmap>(maxSize){

			@Override
	        protected int sizeOf(String key, Bitmap value) {
	            return sizeOfBitmap(key, value);
	        }
	        
	        protected int sizeOfBitmap(String key,Bitmap bitmap){ 
	            // Counts row bytes times height. A 1000-pixel-wide ARGB_8888 bitmap 500 rows tall
	            // takes 4000*500 = 2,000,000 bytes of the budget.
	            return bitmap != null ? bitmap.getRowBytes() * bitmap.getHeight() : 0; 
	        }
	        
	        /** 
	         * 移除oldValue,备份到二级缓存 
	         */  
			protected void moveToSoftCache(boolean evicted, String key, Bitmap oldValue, Bitmap newValue){
	        	if(oldValue != null){ 
	        		synchronized (softCache) {
	        			softCache.put(key, new SoftReference<Bitmap>(oldValue));
	        		}
	        	}
	        } 
	        
	        /** 
	         * 触发移除操作,实际是调用moveToSoftCache. 
	         */  
	        @Override
	        protected void entryRemoved(boolean evicted, String key,
					Bitmap oldValue, Bitmap newValue) {
				// LruCache calls this for eviction, explicit remove and replacement by put alike,
				// so each of these copies the old bitmap into softCache.
				moveToSoftCache(evicted, key, oldValue, newValue);
			};
	        
		};  
		//实例化二级缓存  
		softCache = new BitmapLruMap(this,15, 0.75f, true);  
    }  
  
    /** 
     * 获取缓存图片, 同时更新LRU形势的一级缓存HashMap和二级缓存softCache 
     */  
    public Bitmap getBitmapFromCache(String url) {  
    	Bitmap bitmap;
    	//先从一级缓存中获取图片     
        synchronized (memoryCache) {   
        	bitmap = memoryCache.get(url);
        	if (bitmap != null) {     
        		//如果能找到要的图片,则将其重新放入一级缓存,实现LRU  
        		memoryCache.remove(url);     
        		// The remove just above also passes the bitmap to entryRemoved, so a soft copy
        		// stays in softCache alongside the strong entry put back here.
        		memoryCache.put(url, bitmap);     
        		return bitmap;   
        	}  
        }
        //如果一级缓存中没有找到,则去二级缓存中找 
        synchronized (softCache) {  
        	SoftReference<Bitmap> bitmapReference = softCache.get(url);
        	if (bitmapReference != null) {  
        		//取出图片  
        		bitmap = bitmapReference.get();  
        		if (bitmap != null) {  
        			// The soft entry is dropped in both branches: a live bitmap moves back to the
        			// strong tier below, and a cleared reference holds nothing.
        			softCache.remove(url);  
        		} else {  
        			softCache.remove(url);  
        		}  
        	}  
        }   
        if (bitmap != null) {  
        	//将图片移回一级缓存LruCache中
        	memoryCache.put(url, bitmap);  
        	return bitmap;  
        }  
        return null;  
    }  
  
    /** 
     * 添加图片到缓存 
     */  
    public void addBitmapToCache(String url, Bitmap bitmap) {  
        if (bitmap != null) {  
            synchronized (memoryCache) {  
                //当一级缓存中图片容量超过最大值时，则执行entryRemoved方法，并将最少使用的图片放入到二级缓存  
                memoryCache.put(url, bitmap);
            }  
        }  
    }  
  
    /**
     * Empties only the soft tier; bitmaps in the LruCache stay.
     */
    public void clearCache() {  
        synchronized (softCache) {
            softCache.clear();
        }
    }  
  
}
