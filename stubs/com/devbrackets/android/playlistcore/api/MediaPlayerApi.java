// Stand-in for PlaylistCore's MediaPlayerApi (playlistcore is not served; the project holds the
// library's data/ and listener/ files, which name this type only, as a parameter type).
package com.devbrackets.android.playlistcore.api;

public interface MediaPlayerApi<I extends PlaylistItem> {
}
