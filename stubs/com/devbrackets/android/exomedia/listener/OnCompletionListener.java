// Stand-in for ExoMedia 4.x's OnCompletionListener (only ExoMedia 5, with another API, is served).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {

    void onCompletion();
}
