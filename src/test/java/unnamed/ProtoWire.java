package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Writes wire bytes as another protobuf program would, and checks what the messages make of them.
 */
final class ProtoWire {
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private ProtoWire() {
    }

    static byte[] wire(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** An unknown field, which every message keeps and writes back last. */
    static void unknown(CodedOutputStream out) throws IOException {
        out.writeInt32(15, 42);
    }

    /** Parses with the message's own parser and checks it writes the same bytes of the same size. */
    @SuppressWarnings("unchecked")
    static <T extends MessageLite> T roundTrip(T defaultInstance, byte[] wire) throws IOException {
        T parsed = (T) defaultInstance.getParserForType().parseFrom(wire);
        assertArrayEquals(wire, parsed.toByteArray());
        assertEquals(wire.length, parsed.getSerializedSize());
        assertEquals(defaultInstance, defaultInstance.getDefaultInstanceForType());
        return parsed;
    }

    static void truncatedFails(MessageLite defaultInstance, byte[] wire) {
        try {
            defaultInstance.getParserForType().parseFrom(Arrays.copyOf(wire, wire.length - 1));
            fail("truncated bytes were parsed");
        } catch (InvalidProtocolBufferException expected) {
            // the library's own error
        }
    }
}
