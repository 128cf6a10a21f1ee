/*
 * Enumerates the four kinds of bottom list a video set can show.
 */
package wd.android.app.global;

/**
 * Bottom List 底部列表类型 如：特辑、爱吸优、普通视频集列表
 */
public enum VideoSetBottomType {
	 TEJI,
	 AIXIYOU,
	 COMMON,
	 LANMU
}
