/*
 * Collects every route from the generated ARouter root by instantiating each group class and
 * loading it into one map. It then navigates to each route and checks the result. A Fragment route
 * must return an instance of its destination class. Any other route must start an Activity whose
 * component is the destination and which the package manager resolves from the manifest.
 */
package com.albeza.albeza_v2;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.albeza.albeza_v2.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every route the app's groups register opens its screen: an Activity route starts that Activity,
 * which the manifest declares; a Fragment route returns that Fragment.
 */
public class RoutesTest extends AppTestCase {

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        Map<String, RouteMeta> routes = new HashMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            group.newInstance().loadInto(routes);
        }
        // This total covers all groups together, so adding or removing a route in the app changes
        // it and the assertion with it.
        assertEquals(130, routes.size());
        Application app = RuntimeEnvironment.getApplication();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            Object result = ARouter.getInstance().build(route.getKey()).navigation();
            Class<?> destination = route.getValue().getDestination();
            if (route.getValue().getType() == RouteType.FRAGMENT) {
                assertEquals(route.getKey(), destination, result.getClass());
            } else {
                // Each navigation is followed by taking exactly one started intent, which keeps
                // started intents paired with their routes in iteration order.
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(route.getKey(), destination.getName(), started.getComponent().getClassName());
                assertNotNull(route.getKey(), app.getPackageManager().resolveActivity(started, 0));
            }
        }
    }
}
