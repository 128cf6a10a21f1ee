/*
 * Public class with no fields or methods; ShareTool keeps a static reference of this type.
 */
package wd.android.app.tool;

public class WeiXinShareTool {
    
}
