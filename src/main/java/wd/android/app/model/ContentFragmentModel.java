/*
 * Empty implementation of IContentFragmentModel with no members of its own.
 */
package wd.android.app.model;

import wd.android.app.model.interfaces.IContentFragmentModel;

public class ContentFragmentModel implements IContentFragmentModel{
}
