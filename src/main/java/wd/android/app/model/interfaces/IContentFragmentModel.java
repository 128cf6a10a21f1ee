/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package wd.android.app.model.interfaces;

public interface IContentFragmentModel {
}
