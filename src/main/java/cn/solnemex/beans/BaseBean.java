package cn.solnemex.beans;

import java.io.Serializable;

/**
 * APP网络请求数据转换使用 json 到 javabean
 */
public class BaseBean implements Serializable{
	/**
	 * Fixed serial version so serialized subclasses stay readable as long as their field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -2579386368620865598L;
}
