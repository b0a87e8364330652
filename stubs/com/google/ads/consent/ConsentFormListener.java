// Stand-in for the consent SDK's form callback (not rebuilt here): a() when the form has loaded,
// a(status) when it closes with the user's choice, b() when it fails.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public abstract void a();

    public abstract void a(ConsentStatus consentStatus);

    public abstract void b();
}
