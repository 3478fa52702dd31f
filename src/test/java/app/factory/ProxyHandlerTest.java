package app.factory;

import static org.junit.Assert.assertEquals;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;

import javax.annotation.Nonnull;

/** A service with no provider answers chained calls through its marked methods with defaults. */
@RunWith(AppTestRunner.class)
public class ProxyHandlerTest {
    interface Player {
        @Nonnull
        Queue queue();
    }

    interface Queue {
        int size();
    }

    @Test
    public void aMarkedInterfaceResultOfAnAbsentServiceIsANestedProxy() {
        ServiceFactory<Object> factory = new ServiceFactory<>(new HashMap<>(), true);
        assertEquals(0, factory.create(Player.class).queue().size());
    }
}
