package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The proto part's messages read back what they write: each message of the part's packages, its strings, bytes, longs,
 * flags, floats, nested and repeated messages set, is written and parsed, and the parsed one writes the same bytes
 * (a field that mergeFrom reads under another tag than writeTo writes is lost). Int fields stay 0: many hold enums,
 * which parsing checks against their own values, and a oneof's case is an int.
 */
public class ProtoRoundTripTest {
    private static final String[] PACKAGES = {"app/action/log", "app/card/proto", "app/contact/model", "app/feed/proto",
            "app/feed/proto2", "app/group/proto", "app/info/proto", "app/live/proto", "app/live/proto2", "app/media/proto",
            "app/metrics/proto", "app/network/protocol/proto", "app/page/proto", "app/photo/proto", "app/proto/item",
            "app/proto/messages", "app/proto/photo", "app/proto/records", "app/proto/stream", "app/session/proto",
            "app/session/proto2", "app/signal/client", "app/telemetry/proto", "app/telemetry/proto2", "device/snapshot",
            "device/status/proto", "user/action/proto", "com/kuaishou/protobuf/log/nano"};

    @Test
    public void everyMessageReadsBackWhatItWrites() throws Exception {
        List<String> lost = new ArrayList<>();
        int messages = 0;
        for (String pkg : PACKAGES) {
            File dir = new File(getClass().getClassLoader().getResource(pkg).toURI());
            for (String file : dir.list()) {
                if (!file.endsWith(".class")) continue;
                Class<?> type = Class.forName(pkg.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                if (!MessageNano.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) continue;
                messages++;
                byte[] written = MessageNano.toByteArray(filled(type, 0));
                byte[] again = MessageNano.toByteArray(MessageNano.mergeFrom((MessageNano) type.getConstructor().newInstance(), written));
                if (!Arrays.equals(written, again)) lost.add(type.getName());
            }
        }
        assertTrue(messages > 700);
        assertEquals(new ArrayList<String>(), lost);
    }

    private static MessageNano filled(Class<?> type, int depth) throws Exception {
        MessageNano message = (MessageNano) type.getConstructor().newInstance();
        for (Field field : type.getFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
            Object value = value(field.getType(), depth);
            if (value != null) field.set(message, value);
        }
        return message;
    }

    private static Object value(Class<?> type, int depth) throws Exception {
        if (type == long.class) return 7L;
        if (type == boolean.class) return true;
        if (type == float.class) return 1.5f;
        if (type == double.class) return 2.5;
        if (type == String.class) return "s";
        if (type == byte[].class) return new byte[] {3};
        if (MessageNano.class.isAssignableFrom(type)) return depth < 3 ? filled(type, depth + 1) : null;
        if (type.isArray()) {
            Object element = value(type.getComponentType(), depth);
            if (element == null) return null;
            Object array = Array.newInstance(type.getComponentType(), 1);
            Array.set(array, 0, element);
            return array;
        }
        return null;
    }
}
