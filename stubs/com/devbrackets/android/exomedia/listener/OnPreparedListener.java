// Stand-in for ExoMedia 4.x's OnPreparedListener (only ExoMedia 5, with another API, is served).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {

    void onPrepared();
}
