// Stand-in for ExoMedia 4.x's OnErrorListener (only ExoMedia 5, with another API, is served).
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {

    /** @return true if the error was handled */
    boolean onError(Exception e);
}
