// Stand-in for material-dialogs' DialogAction (served only on the old support library).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
