/*
 * Gathers the values for a share action: an HTML title, description and URL, a content string, a
 * picture URL, and the boolean isShareToFreids, which starts false. Each accessor passes its value
 * through unchanged, and the getnContent and getnPicUrl spellings make the bean property names
 * nContent and nPicUrl.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class WeiXinShareInfo implements Serializable {
	/**
	 * Fixing this value means adding or removing fields does not change the identifier the runtime
	 * checks. Instances serialized earlier still load, and any new fields get their default
	 * values.
	 */
	private static final long serialVersionUID = 1L;

	private String htmlDescription;
	private String htmlTitle;
	private String htmlUrl;

	private String nContent;
	private String nPicUrl;

	private boolean isShareToFreids;

	public String getHtmlDescription() {
		return htmlDescription;
	}

	public String getHtmlTitle() {
		return htmlTitle;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public String getnContent() {
		return nContent;
	}

	public String getnPicUrl() {
		return nPicUrl;
	}

	public boolean isShareToFreids() {
		return isShareToFreids;
	}

	public void setHtmlDescription(String htmlDescription) {
		this.htmlDescription = htmlDescription;
	}

	public void setHtmlTitle(String htmlTitle) {
		this.htmlTitle = htmlTitle;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

	public void setShareToFreids(boolean isShareToFreids) {
		this.isShareToFreids = isShareToFreids;
	}

	public void setnContent(String nContent) {
		this.nContent = nContent;
	}

	public void setnPicUrl(String nPicUrl) {
		this.nPicUrl = nPicUrl;
	}

}
