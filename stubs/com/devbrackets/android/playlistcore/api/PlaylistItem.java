// Stand-in for PlaylistCore's PlaylistItem (playlistcore is not served; the project holds the
// library's data/ and listener/ files, which name this type only).
package com.devbrackets.android.playlistcore.api;

public interface PlaylistItem {
}
