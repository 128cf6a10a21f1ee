/*
 * Observable holder for account state: a key-value map and a volatile login flag, with observers
 * notified on demand.
 */
package wd.android.framework.global;

import java.util.Map;

import wd.android.util.callback.Observable;
import wd.android.util.util.ObjectUtil;

public class AccountData extends Observable {

    private Map<String, Object> dataMap = ObjectUtil.newHashMap();

    public volatile boolean accountLogin = false;

    public AccountData() {
        setChanged();
    }

    public Object getData(String key) {
        return dataMap.get(key);
    }

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }

    public Object putData(String key, Object data) {
        return dataMap.put(key, data);
    }

    public void release() {
        // Observers, stored data and the login flag are all dropped together.
        clearChanged();
        deleteObservers();
        dataMap.clear();
        accountLogin = false;
    }

}
