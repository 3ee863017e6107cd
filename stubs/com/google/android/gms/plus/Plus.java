// Stand-in for play-services-plus' Plus entry point (play-services-plus is not served).
// A sign-in stand-in: the API can be added to a GoogleApiClient, but its client never connects
// (it reports API_UNAVAILABLE), so no account or person is ever known.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.plus.model.people.Person;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class Plus {

    public static final Api<PlusOptions> API = new Api<>("Plus.API", new ClientBuilder(), new Api.ClientKey<>());

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

    public static final Account AccountApi = new Account();

    public static final People PeopleApi = new People();

    private Plus() {
    }

    public static final class PlusOptions implements Api.ApiOptions.HasOptions {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {

            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class Account {

        /**
         * Does nothing here, whereas the Plus API clears the default account for the client.
         */
        public void clearDefaultAccount(GoogleApiClient client) {
        }

        /** No account is ever signed in through the stand-in. */
        public String getAccountName(GoogleApiClient client) {
            return null;
        }
    }

    public static final class People {

        /** No person is ever signed in through the stand-in. */
        public Person getCurrentPerson(GoogleApiClient client) {
            return null;
        }
    }

    private static final class ClientBuilder extends Api.AbstractClientBuilder<PlusClient, PlusOptions> {

        @Override
        public PlusClient buildClient(Context context, Looper looper, ClientSettings settings, PlusOptions options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener) {
            return new PlusClient();
        }
    }

    /** The client GoogleApiClient drives; every connection attempt fails with API_UNAVAILABLE. */
    private static final class PlusClient implements Api.Client {

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE)));
        }

        @Override
        public void disconnect(String reason) {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        /**
         * Reports false even between connect and the posted failure, whereas a BaseGmsClient
         * reports true while its connection is in progress.
         */
        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        /**
         * Returns false, so no Google Play services check is made for this API, whereas a
         * BaseGmsClient requires Google Play services by default.
         */
        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        /**
         * Returns null, whereas a BaseGmsClient that is not a sign-in API throws
         * UnsupportedOperationException here.
         */
        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }
    }
}
