// Stand-in for the maker's old native player library loader: there is no native library to load.
package com.media;

public class CntvLoadLib {
}
