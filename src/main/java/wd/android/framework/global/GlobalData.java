/*
 * Untyped key-value store that starts out holding an AccountData under CommonTag.ACCOUNT_DATA.
 */
package wd.android.framework.global;

import java.util.HashMap;
import java.util.Map;

public class GlobalData {

    private Map<String, Object> dataMap = new HashMap<String, Object>();

    public GlobalData() {
        putData(CommonTag.ACCOUNT_DATA, new AccountData());
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        // The cast is unchecked, so a wrong T only fails where the result is used.
        return (T) dataMap.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> Object putData(String key, T data) {
        return dataMap.put(key, data);
    }

    /**
     * Expects the ACCOUNT_DATA entry to still hold an AccountData, released before the map is
     * cleared.
     */
    public void release() {
        // 释放登录状态数据
        ((AccountData) getData(CommonTag.ACCOUNT_DATA)).release();
        // 释放data map
        dataMap.clear();
    }

}
