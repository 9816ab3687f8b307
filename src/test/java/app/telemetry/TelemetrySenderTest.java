package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import stubs.web.TelemetryServer;

/** The telemetry POST reaches the (loopback) telemetry server and a 2xx answer counts as sent. */
public class TelemetrySenderTest {
    @Test
    public void postsThePayloadAndTakesA2xxAsSent() throws Exception {
        try (TelemetryServer server = TelemetryServer.start()) {
            JSONObject payload = new JSONObject().put("model", "TV").put("version", "1.0.5");
            assertTrue(TelemetrySender.send(payload));
            assertEquals(1, server.received().size());
            assertEquals("TV", new JSONObject(server.received().get(0)).getString("model"));
        }
    }
}
