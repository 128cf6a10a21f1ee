package wd.android.app.bean;

import java.io.Serializable;

/**
 * The accounts bound to a user.
 */
@SuppressWarnings("serial")
public class BindAccountsModule implements Serializable {
}
