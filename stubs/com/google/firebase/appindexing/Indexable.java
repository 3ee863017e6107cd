// Stand-in for Firebase App Indexing's Indexable (firebase-appindexing is not served).
// Nothing is indexed by the stand-in, so the builder keeps none of what it is given.
package com.google.firebase.appindexing;

public interface Indexable {

    class Builder {

        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Indexable build() {
            return new Indexable() {
            };
        }
    }
}
