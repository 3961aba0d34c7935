// Stand-in for the security provider that Google Play services carries: the served
// play-services-basement's ProviderInstaller loads this class from the services' package and asks it
// to put its TLS provider first. The JVM's own providers are current, so there is nothing to insert.
package com.google.android.gms.common.security

import android.content.Context

object ProviderInstallerImpl {
    @JvmStatic
    fun insertProvider(context: Context) {}
}
