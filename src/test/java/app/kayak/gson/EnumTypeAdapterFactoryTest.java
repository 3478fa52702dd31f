package app.kayak.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** The account API's enum reading (AccountClientConfig's Gson): an explicit null leaves the field null. */
public class EnumTypeAdapterFactoryTest {
    enum Gender { MALE, FEMALE }

    static class Profile {
        String name;
        Gender gender;
    }

    @Test
    public void anExplicitNullLeavesTheFieldNullAndTheRestIsRead() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();
        Profile profile = gson.fromJson("{\"name\":\"Chen Jie\",\"gender\":null}", Profile.class);
        assertEquals("Chen Jie", profile.name);
        assertNull(profile.gender);
    }
}
