/*
 * Declares a single callback whose only input is the int tab index; no view or data is passed.
 */
package wd.android.app.ui.inteface;

//处理Fragment公共接口,通过tabIndex 显示不同的FragmentView
public interface CommonInterface {
    public void onFocus(int tabIndex);
}
