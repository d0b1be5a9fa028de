package com.google.android.gms.ads;

/**
 * Compile stand-in for AdMob's AdView, which no registry here serves. SimCardDetailActivity only
 * declares two fields of this type and never uses them, so it has no members.
 */
public class AdView {
}
