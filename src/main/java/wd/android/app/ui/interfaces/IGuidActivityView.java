/*
 * Declares three callbacks: a toast, a network-unavailable state, and showing a QiDongTuBean
 * image.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.QiDongTuBean;

public interface IGuidActivityView {
    public void dispToast();

    public void dispNetWorkNotAvalible();

    public void dispAdImg( QiDongTuBean  imaData);
}
