/*
 * Holds one advertising creative as plain Serializable data: seven text values plus a list of
 * AdCommonInfoEvents, each with a getter and setter that do no checks or conversion.
 */
package wd.android.app.player.bean;

import java.io.Serializable;
import java.util.List;

public class AdCommonInfo implements Serializable{
	/**
	 * These fields have package access, so code in this package can read them without the getters.
	 * Height and width are strings, so any numeric use needs parsing first.
	 */
	String height,url,width,text,jsadID,typeID,click;
	List<AdCommonInfoEvents> events;
	public String getClick() {
		return click;
	}
	/**
	 * Returns the stored list itself, or null if never set, so edits through it change this
	 * object.
	 */
	public List<AdCommonInfoEvents> getEvents() {
		return events;
	}
	public String getHeight() {
		return height;
	}
	public String getJsadID() {
		return jsadID;
	}
	public String getText() {
		return text;
	}
	public String getTypeID() {
		return typeID;
	}
	public String getUrl() {
		return url;
	}
	public String getWidth() {
		return width;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public void setEvents(List<AdCommonInfoEvents> events) {
		this.events = events;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setJsadID(String jsadID) {
		this.jsadID = jsadID;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTypeID(String typeID) {
		this.typeID = typeID;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	

}
