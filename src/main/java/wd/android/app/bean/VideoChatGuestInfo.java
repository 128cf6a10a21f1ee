package wd.android.app.bean;

import java.io.Serializable;

/**
 * A guest of a chat room.
 */
@SuppressWarnings("serial")
public class VideoChatGuestInfo implements Serializable {
}
