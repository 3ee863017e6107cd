// Stand-in for ChipView's Chip (not served).
package com.plumillonforge.android.chipview;

public interface Chip {

    String getText();
}
