// Stand-in for the ads SDK's banner source: j_5() gives the banner.
package com.google.android.gms.internal.ads;

public interface cw {

    E3.d_2 j_5();
}
