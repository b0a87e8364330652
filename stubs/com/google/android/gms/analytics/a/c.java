// Stand-in for the analytics SDK's promotion (not rebuilt here): its fields are named under a
// prefix like a product's.
package com.google.android.gms.analytics.a;

public final class c extends a {
}
