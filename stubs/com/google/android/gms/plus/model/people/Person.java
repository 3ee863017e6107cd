// Stand-in for play-services-plus' Person (play-services-plus is not served).
package com.google.android.gms.plus.model.people;

public interface Person {

    String getDisplayName();

    String getId();

    Image getImage();

    interface Image {

        String getUrl();
    }
}
