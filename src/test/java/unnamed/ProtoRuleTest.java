/*
 * Builds protobuf wire bytes field by field with ProtoWire.wire, often ending with the extra field
 * from ProtoWire.unknown. roundTrip then parses the bytes with each message's own parser and
 * checks that the message serializes back to the same bytes. Each case also checks the getters and
 * merging through toBuilder().mergeFrom. It finishes by checking that the bytes minus their last
 * byte fail to parse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.ProtoWire.roundTrip;
import static unnamed.ProtoWire.truncatedFails;
import static unnamed.ProtoWire.unknown;
import static unnamed.ProtoWire.wire;

import com.google.protobuf.ByteString;

import org.junit.Test;

/**
 * The rule family: PrefixRule, TargetRule and RuleList with its repeated entries.
 */
public class ProtoRuleTest {
    /**
     * Writes fields 1 to 5 in that order, then the unknown field. Because roundTrip compares bytes
     * exactly, the parsed message must write them back in the same order with the unknown field
     * kept. Only the name and the level vary per call.
     */
    private static byte[] target(String name, int level) throws java.io.IOException {
        return wire(out -> {
            out.writeString(1, name);
            out.writeString(2, "label");
            out.writeInt32(3, level);
            out.writeBool(4, true);
            out.writeString(5, "value");
            unknown(out);
        });
    }

    @Test
    public void prefixAndTargetRulesReadWriteAndMerge() throws Exception {
        byte[] prefix = wire(out -> {
            out.writeString(1, "98");
            out.writeBytes(2, ByteString.copyFromUtf8("p"));
            unknown(out);
        });
        PrefixRule rule = roundTrip(PrefixRule.getDefaultInstance(), prefix);
        assertEquals("98", rule.getPrefix());
        assertEquals("p", rule.getPayload().toStringUtf8());
        // Dropping the last byte cuts the final unknown field short, so the parser must throw
        // InvalidProtocolBufferException.
        truncatedFails(PrefixRule.getDefaultInstance(), prefix);

        TargetRule target = roundTrip(TargetRule.getDefaultInstance(), target("gateway", 3));
        assertEquals("gateway", target.getName());
        assertEquals("label", target.getLabel());
        assertEquals(3, target.getLevel());
        assertTrue(target.isEnabled());
        assertEquals("value", target.getValue());

        // The asserts below expect merging to overwrite the scalars this message sets (level 3
        // becomes 5, name becomes "sms"). Its false enabled, the default, leaves true in place,
        // and label, unset here, stays "label".
        TargetRule other = TargetRule.newBuilder().setLevel(5).setEnabled(false).setName("sms").build();
        TargetRule merged = target.toBuilder().mergeFrom(other).build();
        assertEquals(5, merged.getLevel());
        assertEquals("sms", merged.getName());
        assertEquals("label", merged.getLabel());
        assertTrue(merged.isEnabled());
        truncatedFails(TargetRule.getDefaultInstance(), target("gateway", 3));
    }

    @Test
    public void ruleListReadsItsRepeatedEntriesWithTheirTargets() throws Exception {
        final byte[] firstTarget = target("first", 1);
        byte[] first = wire(out -> {
            out.writeByteArray(1, firstTarget);
            out.writeInt32(3, 10);
            // Field 4 carries enum number 7. The asserts expect it back as
            // PrefixType.UNRECOGNIZED, with status left at UNKNOWN_STATUS, and the byte-exact
            // round trip shows the raw 7 is still written back.
            out.writeEnum(4, 7);
        });
        // This entry has a priority and no target, so its hasTarget is false below.
        byte[] second = wire(out -> out.writeInt32(3, 20));
        byte[] list = wire(out -> {
            out.writeInt32(1, 4);
            out.writeByteArray(2, first);
            out.writeByteArray(2, second);
            unknown(out);
        });
        // An empty parse yields a message whose getDefaultInstanceForType supplies the default
        // instance roundTrip needs.
        RuleList rules = roundTrip(RuleList.parseFrom(new byte[0]).getDefaultInstanceForType(), list);
        assertEquals(4, rules.getVersion());
        assertEquals(2, rules.getRulesCount());
        RuleList.RuleEntry entry = rules.getRulesList().get(0);
        assertTrue(entry.hasTarget());
        assertEquals("first", entry.getTarget().getName());
        assertEquals(10, entry.getPriority());
        assertEquals(RuleStatus.UNKNOWN_STATUS, entry.getStatus());
        assertEquals(PrefixType.UNRECOGNIZED, entry.getKind());
        assertFalse(rules.getRulesList().get(1).hasTarget());
        assertEquals(20, rules.getRulesList().get(1).getPriority());
        assertEquals(4, RuleList.parseFrom(list).getVersion());

        // Merging appends repeated entries, so 2 + 1 gives 3. The version 4 survives because the
        // merged-in list never sets it.
        RuleList merged = rules.toBuilder().mergeFrom(RuleList.parseFrom(wire(out -> out.writeByteArray(2, second)))).build();
        assertEquals(3, merged.getRulesCount());
        assertEquals(4, merged.getVersion());
        truncatedFails(RuleList.parseFrom(new byte[0]).getDefaultInstanceForType(), list);
    }
}
