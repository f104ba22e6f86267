/*
 * Tests five generated protobuf messages. Each test builds bytes field by field through
 * ProtoWire.wire, ending with a call to unknown, reads them back with roundTrip, checks merges,
 * and passes the same bytes to truncatedFails. The writes fix the field numbers: the int at 1, a
 * nested SingleIntPayload at 2 and bytes at 3. PayloadRecord instead holds the payload at 1 and
 * the int at 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ProtoWire.roundTrip;
import static unnamed.ProtoWire.truncatedFails;
import static unnamed.ProtoWire.unknown;
import static unnamed.ProtoWire.wire;

import com.google.protobuf.ByteString;

import org.junit.Test;

/**
 * The envelope family: SingleIntMessage, SingleIntPayload, PayloadRecord, BytesEnvelope and
 * EnvelopeMessage.
 */
public class ProtoEnvelopeTest {
    /**
     * The three UTF-8 bytes of "abc", used as the bytes field in both envelope types.
     */
    private static final ByteString DATA = ByteString.copyFromUtf8("abc");

    @Test
    public void singleIntMessagesReadWriteAndMergeTheirValue() throws Exception {
        // The same bytes feed SingleIntMessage and SingleIntPayload, so both must read field 1 as
        // the int 7.
        byte[] seven = wire(out -> {
            out.writeInt32(1, 7);
            unknown(out);
        });
        SingleIntMessage message = roundTrip(SingleIntMessage.getDefaultInstance(), seven);
        assertEquals(7, message.getValue());
        SingleIntPayload payload = roundTrip(SingleIntPayload.getDefaultInstance(), seven);
        assertEquals(7, payload.getValue());

        // A zero int at field 1 is the default, so the parsed message serializes to no bytes.
        // Merges keep 7 either way: merging message into parsedZero sets 7, and merging parsedZero
        // into message leaves 7 because the unset 0 does not replace it.
        byte[] zero = wire(out -> out.writeInt32(1, 0));
        SingleIntMessage parsedZero = SingleIntMessage.getDefaultInstance().getParserForType().parseFrom(zero);
        assertEquals(0, parsedZero.toByteArray().length);
        assertEquals(7, parsedZero.toBuilder().mergeFrom(message).build().getValue());
        assertEquals(7, message.toBuilder().mergeFrom(parsedZero).build().getValue());
        truncatedFails(SingleIntPayload.getDefaultInstance(), seven);
    }

    @Test
    public void envelopeReadsItsNestedPayloadAndBytesAndMergesThem() throws Exception {
        byte[] bytes = wire(out -> {
            out.writeInt32(1, 5);
            // Field 2 is filled by parsing a payload whose field 1 is 9, then writing it as an
            // embedded message.
            out.writeMessage(2, SingleIntPayload.getDefaultInstance().getParserForType().parseFrom(wire(o -> o.writeInt32(1, 9))));
            out.writeBytes(3, DATA);
            unknown(out);
        });
        // Parsing empty bytes and taking the default instance gives the empty message that
        // roundTrip reads into.
        EnvelopeMessage envelope = roundTrip(EnvelopeMessage.parseFrom(ByteString.EMPTY).getDefaultInstanceForType(), bytes);
        assertEquals(5, envelope.getCount());
        assertEquals(9, envelope.getPayload().getValue());
        assertEquals(DATA, EnvelopeMessage.parseFrom(ByteString.copyFrom(bytes)).getData());

        EnvelopeMessage other = EnvelopeMessage.newBuilder().setCount(3).setData(ByteString.copyFromUtf8("xyz")).build();
        // Merging other replaces count with 3 and data with "xyz" but keeps payload 9, because
        // other never sets field 2.
        EnvelopeMessage merged = envelope.toBuilder().mergeFrom(other).build();
        assertEquals(3, merged.getCount());
        assertEquals(9, merged.getPayload().getValue());
        assertEquals("xyz", merged.getData().toStringUtf8());
        truncatedFails(EnvelopeMessage.parseFrom(ByteString.EMPTY).getDefaultInstanceForType(), bytes);
    }

    @Test
    public void payloadRecordAndBytesEnvelopeReadTheirFields() throws Exception {
        byte[] record = wire(out -> {
            out.writeMessage(1, SingleIntPayload.getDefaultInstance().getParserForType().parseFrom(wire(o -> o.writeInt32(1, 4))));
            out.writeInt32(2, 8);
            unknown(out);
        });
        PayloadRecord parsed = roundTrip(PayloadRecord.parseFrom(ByteString.EMPTY).getDefaultInstanceForType(), record);
        assertEquals(4, parsed.getPayload().getValue());
        assertEquals(8, parsed.getCount());
        assertEquals(4, PayloadRecord.parseFrom(ByteString.copyFrom(record)).getPayload().getValue());
        // An unset payload returns the SingleIntPayload default instance itself, compared by
        // reference.
        assertTrue(PayloadRecord.parseFrom(ByteString.EMPTY).getDefaultInstanceForType().getPayload() == SingleIntPayload.getDefaultInstance());

        byte[] envelope = wire(out -> {
            out.writeInt32(1, 2);
            out.writeBytes(3, DATA);
            unknown(out);
        });
        BytesEnvelope bytes = roundTrip(BytesEnvelope.parseFrom(ByteString.EMPTY).getDefaultInstanceForType(), envelope);
        assertEquals(2, bytes.getCount());
        assertEquals(DATA, bytes.getData());
        assertEquals(6, BytesEnvelope.newBuilder().setCount(6).build().getCount());
        truncatedFails(BytesEnvelope.parseFrom(ByteString.EMPTY).getDefaultInstanceForType(), envelope);
    }
}
