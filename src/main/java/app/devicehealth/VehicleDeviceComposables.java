/*
 * Holds the two composable lambdas as static singletons. Each is created under the same key its
 * body later passes to traceEventStart. SectionDetailAdapter reads the top bar through the
 * getters, and TopBarContent reads the body the same way.
 */
package app.devicehealth;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class VehicleDeviceComposables {
    public static final VehicleDeviceComposables INSTANCE = new VehicleDeviceComposables();
    private static Function2 bodyContent = ComposableLambdaKt.composableLambdaInstance(957680890, false, BodyContent.INSTANCE);
    private static Function2 topBarContent = ComposableLambdaKt.composableLambdaInstance(-1579771266, false, TopBarContent.INSTANCE);

    public final Function2 getBodyContent() {
        return bodyContent;
    }

    public final Function2 getTopBarContent() {
        return topBarContent;
    }
}
