// Stand-in for play-services-maps' RuntimeRemoteException (the maps renderer can't run here): the error a call
// into the Play services map process raises; the stand-in has no such process, so it is never thrown.
package com.google.android.gms.maps.model;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(android.os.RemoteException e) {
        super(e);
    }
}
