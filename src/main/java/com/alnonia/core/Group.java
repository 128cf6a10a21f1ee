/*
 * A named set of Fields that serializes to a query-string fragment. Callers declare keys with
 * addField, fill them with setValue, and toString renders key=value& pairs, prefixed by gscm=name&
 * for non-public groups. Equality and hash use only the name, matching how GroupManager keys
 * groups by name.
 */
package com.alnonia.core;

import java.util.Hashtable;
import java.util.Map;

import static com.alnonia.core.BasicHelper.isNullOrEmpty;

public class Group {
    private boolean publicGroup;
    private String name;
    /**
     * Hashtable rejects null keys and values and has no fixed iteration order, so the order of
     * pairs in toString is not guaranteed.
     */
    private Map<String, Field> fields = new Hashtable<String, Field>();

    /**
     * isPublic is unboxed, so passing null throws NullPointerException.
     */
    public Group(String name, Boolean isPublic) {
        this.name = name;
        this.publicGroup = isPublic;
    }

    // region "group field"

    /**
     * 添加组中字段信息
     *
     * @param key key值
     */
    public void addField(String key) throws NullParameterException {
        // The default "-" is the marker that toString treats as absent, so a field that is never
        // set is left out.
        addField(key, "-");
    }

    /**
     * 添加组中字段信息
     *
     * @param key          key值
     * @param defaultValue value值
     */
    public void addField(String key, String defaultValue) throws NullParameterException {
        // By default the raw value is capped at 32 characters.
        addField(key, defaultValue, 32);
    }

    /**
     * 添加组中字段信息
     *
     * @param key          key值
     * @param defaultValue value值
     * @param maxLength    设置最大长度
     */
    public void addField(String key, String defaultValue, int maxLength) throws NullParameterException {
        // Encoded by default, so values are URL-encoded as UTF-8.
        addField(key, defaultValue, maxLength, true);
    }

    /**
     * 添加组中字段信息
     *
     * @param key          key值
     * @param defaultValue value值
     * @param maxLength    设置最大长度
     * @param encoded      是否编码
     */
    public void addField(String key, String defaultValue, int maxLength, boolean encoded) throws NullParameterException {
        if (isNullOrEmpty(key)) {
            throw new NullParameterException("key is null");
        }
        Field field = new Field();
        field.setKey(key);
        field.setDefaultValue(defaultValue);
        field.setMaxLength(maxLength);
        field.setEncoded(encoded);
        // Adding an existing key replaces its Field and discards any value already set.
        fields.put(key, field);
    }

    // endregion

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Group group = (Group) other;

        // Only the name counts: two groups with different fields or public flags compare equal.
        if (name != null ? !name.equals(group.name) : group.name != null) return false;

        return true;
    }

    public Field getField(String field) {
        return fields.get(field);
    }

    public Map<String, Field> getFields() {
        return fields;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    public boolean isPublic() {
        return this.publicGroup;
    }

    public void setFields(Map<String, Field> fields) {
        this.fields = fields;
    }

    /**
     * The int becomes decimal text; for example, 42 becomes "42".
     */
    public void setValue(String key, int value) throws NullParameterException {
        setValue(key, value + "");
    }

    public void setValue(String key, String value) throws NullParameterException {
        // An unknown key throws NullParameterException, so each key must be declared with addField
        // first.
        Field field = fields.get(key);
        if (field != null) {
            field.setValue(value);
        } else {
            throw new NullParameterException("key-value is null");
        }
    }

    /**
     * 将组中的值进行拼接
     *
     * @return String
     */
    @Override
    public String toString() {
        // Null, not an empty string, when the group has no fields.
        String message = null;
        if (fields != null && !fields.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();

            if (!publicGroup) {
                // Example: a private group "g" with field a=7 yields gscm=g&a=7&.
                stringBuffer.append("gscm=").append(name).append("&");
            }

            for (Map.Entry<String, Field> entry : fields.entrySet()) {
                // Fields whose effective value is "-" are skipped, whether that comes from the
                // default or from setValue; a null effective value is written as key=null.
                if (!"-".equals(entry.getValue().getValue())) {
                    stringBuffer.append(String.format("%s=%s&",
                            entry.getValue().getKey(), entry.getValue().getValue()));
                }
            }
            message = stringBuffer.toString();
        }
        return message;
    }
}
