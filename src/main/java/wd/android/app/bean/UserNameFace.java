/*
 * Holds a user's nickname, avatar value and login type as public fields, serialisable with a fixed
 * version id.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 用户昵称头像
 */
public class UserNameFace implements Serializable{ 
    private static final long serialVersionUID = 1L;
    /**
     * nickname and userface start as empty strings rather than null, while loginType starts null
     * and is left out of toString.
     */
    public String nickname = "";
    public String userface = "";
    public String loginType;
    @Override
    public String toString() {
        return "UserNameFace [nickname=" + nickname + ", userface=" + userface + "]";
    } 
}
