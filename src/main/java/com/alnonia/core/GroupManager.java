/*
 * A static registry of Groups by name, and the builder of the final send string. buildSendString
 * concatenates every public group's fragment, then the named group's fragment, then a sequence
 * number from SnGenerator. The map is static and public, so every caller and every AlnoniaUtility
 * instance shares one set of groups.
 */
package com.alnonia.core;

import java.util.HashMap;
import java.util.Map;

import static com.alnonia.core.BasicHelper.isNullOrEmpty;

public class GroupManager {
    /**
     * A HashMap, so public groups appear in buildSendString in no fixed order.
     */
    public static Map<String, Group> keyGroupMap = new HashMap<String, Group>();

    /**
     * Groups created this way are private and carry the gscm prefix.
     */
    public static Group addGroup(String groupName) throws java.lang.NullPointerException {
        return addGroup(groupName, false);
    }

    /**
     * 添加组信息
     *
     * @param groupName groupName
     * @param isPublic  所属类别
     * @return Group
     */
    public static Group addGroup(String groupName, boolean isPublic) throws java.lang.NullPointerException {
        Group group;
        if (isNullOrEmpty(groupName)) {
            throw new java.lang.NullPointerException("group name is null");
        } else if (keyGroupMap.containsKey(groupName)) {
            group = keyGroupMap.get(groupName);
        } else {
            group = new Group(groupName, isPublic);
            keyGroupMap.put(groupName, group);
        }
        return group;
    }

    /**
     * 拼接字符
     *
     * @param log 组名
     * @return 发送字符串，失败时为 null
     */
    public static String buildSendString(String log) {
        String sendStr = null;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // For an unregistered name, getGroup returns null, this toString call throws, and the
            // catch below makes the result null.
            String group = getGroup(log).toString();
            for (Map.Entry<String, Group> entry : keyGroupMap.entrySet()) {
                if (entry.getValue().isPublic()) {
                    stringBuffer.append(entry.getValue().toString());
                }
            }
            stringBuffer.append(group);
            // Example: public fragment "p=1&", group fragment "gscm=g&a=2&" and sequence 5 give
            // p=1&gscm=g&a=2&sn=5.
            stringBuffer.append("sn=" + SnGenerator.getNextNumber());
            sendStr = stringBuffer.toString();
        } catch (Exception e) {

        }
        return sendStr;
    }

    /**
     * 获取组实体类
     *
     * @param groupName groupName
     * @return Group
     * @throws NullPointerException groupName为空时的异常
     */
    public static Group getGroup(String groupName) throws java.lang.NullPointerException {
        if (isNullOrEmpty(groupName)) {
            throw new java.lang.NullPointerException("group name is null");
        }
        // Returns null for an unregistered name rather than throwing.
        return keyGroupMap.containsKey(groupName) ? keyGroupMap.get(groupName) : null;
    }


    /**
     * An instance method that writes to the static map. It replaces any group of the same name and
     * throws NullPointerException for a null group.
     */
    public void addGroup(Group group) {
        keyGroupMap.put(group.getName(), group);
    }
}
