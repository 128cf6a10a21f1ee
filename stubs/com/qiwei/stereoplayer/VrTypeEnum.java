// Stand-in for the VR stereo player library: the names of its start extras.
package com.qiwei.stereoplayer;

public enum VrTypeEnum {
	VR_TYPE, VR_TYPE_URL
}
