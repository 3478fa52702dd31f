package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kuaishou.athena.testing.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The crash reporter's configuration as JSON. */
@RunWith(AppTestRunner.class)
public class ExceptionParamsTest {
    @Test
    public void configWithoutHostsSerialisesWithoutThem() {
        JSONObject json = new ExceptionParams.Builder().setServiceId("spaceship.api").build().toJson();

        assertEquals("spaceship.api", json.optString("serviceId"));
        assertFalse(json.has("hosts"));
    }
}
