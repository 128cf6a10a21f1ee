/*
 * Declares a call that receives download rows as an Android Cursor along with an int count.
 */
package wd.android.app.ui.interfaces;

import android.database.Cursor;

public interface IMyDownoadView {
    public void dispDownloadList(Cursor cursor, int count);
}
