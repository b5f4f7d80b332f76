/*
 * Checks how DataParser reads a directions-style JSON reply: each entry of routes becomes one list
 * of points, and each point is a map with lat and lng strings. The Robolectric runner supplies
 * working org.json classes for the JSONObject input.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;

import com.selmenia.android.util.DataParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteParseTest {

    /**
     * Wraps an encoded polyline string as one step object, {polyline:{points:...}}.
     */
    private static String step(String points) {
        return "{\"polyline\":{\"points\":\"" + points + "\"}}";
    }

    @Test
    public void eachRoutesPolylinesAreDecodedIntoOneListOfPoints() throws Exception {
        String reply = "{\"routes\":["
                + "{\"legs\":[{\"steps\":[" + step("_p~iF~ps|U") + "," + step("_ulLnnqC_mqNvxq`@") + "]}]},"
                + "{\"legs\":[{\"steps\":[" + step("_ibE_seK") + "]}]}]}";
        List<List<HashMap<String, String>>> routes = new DataParser().parse(new JSONObject(reply));

        assertEquals(2, routes.size());
        // The first route's two steps give three points in one list, so the points of all steps of
        // a route are joined in order. The values come back as strings such as "1.0".
        assertEquals(3, routes.get(0).size());
        assertEquals("38.5", routes.get(0).get(0).get("lat"));
        assertEquals("-120.2", routes.get(0).get(0).get("lng"));
        assertEquals("2.2", routes.get(0).get(1).get("lat"));
        assertEquals("-0.75", routes.get(0).get(1).get("lng"));
        assertEquals("4.752", routes.get(0).get(2).get("lat"));
        assertEquals("-6.253", routes.get(0).get(2).get("lng"));
        assertEquals(1, routes.get(1).size());
        assertEquals("1.0", routes.get(1).get(0).get("lat"));
        assertEquals("2.0", routes.get(1).get(0).get("lng"));
    }

    @Test
    public void malformedReplyGivesWhatWasParsedBeforeTheFault() throws Exception {
        String reply = "{\"routes\":["
                + "{\"legs\":[{\"steps\":[" + step("_ibE_seK") + "]}]},"
                + "{\"no_legs\":[]}]}";
        // The second route has no legs key. parse still returns, and it keeps the one route it
        // read before that entry instead of throwing or dropping everything.
        List<List<HashMap<String, String>>> routes = new DataParser().parse(new JSONObject(reply));
        assertEquals(1, routes.size());
        assertEquals("1.0", routes.get(0).get(0).get("lat"));
    }
}
