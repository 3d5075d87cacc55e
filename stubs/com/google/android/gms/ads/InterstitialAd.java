// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which is not served here. The app only
// declares a field of this type, so the stand-in is an empty class and shows no ads.
package com.google.android.gms.ads;

/**
 * Has only the default constructor, unlike the SDK class, whose constructor takes a Context.
 */
public class InterstitialAd {
}
