// Stand-in for the old AdMob SDK's com.google.ads.AdRequest, which no registry serves.
// An empty request: the stand-in AdView fetches nothing.
package com.google.ads;

public class AdRequest {
}
