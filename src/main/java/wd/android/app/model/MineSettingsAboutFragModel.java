/*
 * Stores the Context passed to its constructor and declares no other members or behaviour.
 */
package wd.android.app.model;

import android.content.Context;

import wd.android.app.model.interfaces.IMineSettingsAboutFragModel;

public class MineSettingsAboutFragModel implements IMineSettingsAboutFragModel {


    private Context mContext ;
    public MineSettingsAboutFragModel(Context context) {
        this.mContext = context ;
    }


}
