/*
 * Dagger factory that builds a new VehicleInput on every get call, while create always hands back
 * one shared factory instance.
 */
package com.ixlevio.landing.vehiclefragment.model;

import dagger.internal.Factory;

public final class VehicleInput_Factory implements Factory<VehicleInput> {

    @Override
    public VehicleInput get() {
        return newInstance();
    }

    public static VehicleInput_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VehicleInput newInstance() {
        return new VehicleInput();
    }

    /**
     * The holder class defers building the single factory until create first touches it, relying
     * on JVM class initialization running once.
     */
    private static abstract class InstanceHolder {
        static final VehicleInput_Factory INSTANCE = new VehicleInput_Factory();
    }
}
