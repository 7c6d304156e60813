// Small working replacement of Firebase Remote Config (stubs/, not the real library): what
// FirebaseRemoteConfig.getInfo() reports — the settings last set.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
