// Stand-in for MPAndroidChart's Legend (not served). The stand-in chart draws no legend; the flag
// is only kept.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
