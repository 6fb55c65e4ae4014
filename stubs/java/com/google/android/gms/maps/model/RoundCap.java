// Stand-in for play-services-maps' RoundCap (the maps renderer can't run here).
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
