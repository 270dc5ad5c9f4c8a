/*
 * Serves as the Application under Robolectric. After the normal onCreate, it creates every content
 * provider listed in the package info for the app's own package, handing each one its ProviderInfo
 * so it gets the authority the manifest gives it. A missing package or provider class becomes an
 * IllegalStateException, so application start fails instead of running with a provider missing.
 */
package com.telnonix.kaoyan.education;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The application under Robolectric (robolectric.properties): it creates the content providers
 * that the manifest declares, as a device does when the app starts (Robolectric doesn't).
 */
public class HostApplication extends Application {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        try {
            // GET_PROVIDERS is the flag that makes the returned PackageInfo fill in its providers
            // array.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Loads the class by the name the manifest gives; create(provider) attaches that
                // ProviderInfo and creates the provider. The cast is unchecked, so a class that is
                // not a ContentProvider is only caught when Robolectric instantiates it.
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
