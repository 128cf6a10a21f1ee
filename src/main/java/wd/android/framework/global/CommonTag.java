/*
 * Shared string keys; ACCOUNT_DATA is the key under which GlobalData keeps its AccountData.
 */
package wd.android.framework.global;

public class CommonTag {

    public static final String BIND_TYPE = "bindType";
    
    public static final String COOKIE = "Cookie";

    public static final String SESSION_ID = "SESSION_ID";

    public static final String ACCOUNT_DATA = "accountData";
    
    public static final String GLOBAL_BUNDLE = "GLOBAL_BUNDLE";
    
    public static final String INTENT_PAGE="intent_page";
 
   
}
