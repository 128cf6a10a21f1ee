// Stand-in for the WeChat open SDK: sign-in request and its answer.
package com.tencent.mm.sdk.openapi;

public class SendAuth {
	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp {
		public String userName;
		public String token;
		public int expireDate;
		public String state;
		public String resultUrl;
	}
}
