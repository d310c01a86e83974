// Stand-in for Google Maps (no rendering): keeps nothing; an empty options holder.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
