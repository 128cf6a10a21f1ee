/*
 * Holds only the Context given at construction and adds no behaviour of its own to the interface.
 */
package wd.android.app.model;

import android.content.Context;

import wd.android.app.model.interfaces.IMineAccountFragModel;

public class MineAccountFragModel implements IMineAccountFragModel {

    private Context mContext ;
    public MineAccountFragModel(Context context){
        this.mContext = context ;

    }

}
