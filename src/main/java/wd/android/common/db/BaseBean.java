/*
 * Gives every stored bean an int primary key that ORMLite fills in when the row is created.
 */
package wd.android.common.db;

import com.j256.ormlite.field.DatabaseField;

/**
 * Base of the beans stored through ORMLite: each row gets a generated _id.
 */
public abstract class BaseBean {
    @DatabaseField(generatedId = true)
    protected int _id;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
