// Stand-in for MPAndroidChart's Description (not served). The stand-in chart draws no description;
// the flag is only kept.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
