/*
 * Package-private class with no members, holding no state or behavior.
 */
package wd.android.app.tool;

class EmptyTool {
}
