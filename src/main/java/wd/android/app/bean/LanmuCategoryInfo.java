/*
 * Declares no fields, so an instance carries no data beyond its own identity.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LanmuCategoryInfo implements Serializable {
}
