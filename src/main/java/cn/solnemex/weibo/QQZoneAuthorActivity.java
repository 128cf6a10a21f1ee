/*
 * Holds only the QQ app id as a public constant; the class has no behaviour.
 */
package cn.solnemex.weibo;

/**
 * The QQ space authorization. APP_ID is the app's QQ id, to be filled in with the id the QQ
 * platform issues (the same placeholder as wd.android.app.model.QQModel).
 */
public class QQZoneAuthorActivity {

	public static final String APP_ID = "YOUR_QQ_APP_ID";
}
