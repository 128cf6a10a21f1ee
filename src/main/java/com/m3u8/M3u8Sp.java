/*
 * Single shared store for m3u8 settings in the private preferences file m3u8sp_shared: reads
 * return defaults for missing keys, and every write or remove is committed at once.
 */
package com.m3u8;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @（#）: M3u8Sp.java
 * m3u8存储管理类
 */
public class M3u8Sp {
    private static M3u8Sp mSettingHelper;
    private Context context;
    private SharedPreferences.Editor edit;
    private SharedPreferences sharedPreferences;


    private M3u8Sp(Context context){
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences("m3u8sp_shared",Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();
    }
    public static M3u8Sp getInstance(Context context) {

        // Created on first call without locking; the first context given is kept and later ones
        // are ignored.
        if (mSettingHelper == null) {
            mSettingHelper = new M3u8Sp(context);
        }
        return mSettingHelper;
    }
    //读取
    public boolean read(String key){
        return sharedPreferences.getBoolean(key, false);
    }

    //读取
    public String readS(String key){
        // A missing key reads as an empty string, not null.
        return sharedPreferences.getString(key, "");
    }

    //移除
    public void remove(String key){
         edit.remove(key);
        // commit() writes synchronously, and its boolean result is dropped here.
        edit.commit();
    }
    //存储
    public void write(String key,String value){
        edit.putString(key,value);
        edit.commit();
    }

    //存储
    public void write(String key,boolean bool){
        edit.putBoolean(key,bool);
        edit.commit();
    }

}
