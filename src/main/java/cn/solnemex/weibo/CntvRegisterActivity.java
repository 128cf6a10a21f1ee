package cn.solnemex.weibo;

import cn.solnemex.activity.AdActivity;

/**
 * The "hot" web page of the main screen: like AdActivity it shows the page of the "url" extra.
 */
public class CntvRegisterActivity extends AdActivity {
}
