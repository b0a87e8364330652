// Stand-in for the consent SDK's update callback (not rebuilt here): a(status) when the update
// answers, a() when it fails.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus consentStatus);

    void a();
}
