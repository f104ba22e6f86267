/*
 * Encodes and decodes a protobuf lite message whose field 1 is a nested SingleIntPayload and whose
 * field 2 is an int count, the reverse of EnvelopeMessage's layout. Instances come from parsing or
 * the inherited builder methods; dynamicMethod serves each runtime operation through case numbers
 * from PayloadRecordSwitchMap. writeTo and getSerializedSize follow the same field order and skip
 * rules.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PayloadRecord
    extends GeneratedMessageLite<PayloadRecord, PayloadRecord.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<PayloadRecord> parser;
  private static final PayloadRecord DEFAULT_INSTANCE = new PayloadRecord();

  private SingleIntPayload payload_;
  private int count_;

  static {
    DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }

  private PayloadRecord() {
  }

  public static PayloadRecord parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  @Override
  public final void writeTo(CodedOutputStream _out)
      throws IOException {
    // Fields are written in field-number order, the payload first; an unset payload is omitted,
    // while a set one is written even if empty.
    if (payload_ != null) {
      _out.writeMessage(1, getPayload());
    }
    if (count_ != 0) {
      _out.writeInt32(2, count_);
    }
    unknownFields.writeTo(_out);
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSerializedSize caches the size, and -1 means it is not computed yet.
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }

    i = 0;

    // Example: payload value 1 and count 2 give (1 tag + 1 length + 2) + 2 = 6 bytes.
    if (payload_ != null) {
      i += CodedOutputStream.computeMessageSize(1, getPayload());
    }
    if (count_ != 0) {
      i += CodedOutputStream.computeInt32Size(2, count_);
    }

    i += unknownFields.getSerializedSize();
    memoizedSerializedSize = i;
    return i;
  }

  /**
   * Returns the shared SingleIntPayload default, value 0, when field 1 was never read, so callers
   * need no null check.
   */
  public final SingleIntPayload getPayload() {
    return payload_ == null ? SingleIntPayload.getDefaultInstance() : payload_;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke operation, Object arg0, Object arg1) {
    // The operation is turned into a case number through the switch map.
    switch (PayloadRecordSwitchMap.methodCases[operation.ordinal()]) {
      case 1:
        return new PayloadRecord();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      case 3:
        return null;

      case 4:
        return new Builder();

      case 5: {
        Visitor visitor = (Visitor) arg0;
        PayloadRecord other = (PayloadRecord) arg1;
        // The payload is visited before the count, matching field order; a zero count is handed
        // over as absent.
        payload_ = visitor.visitMessage(payload_, other.payload_);
        count_ = visitor.visitInt(count_ != 0, count_,
            other.count_ != 0, other.count_);
        return this;
      }

      case 6: {
        CodedInputStream _in = (CodedInputStream) arg0;
        ExtensionRegistryLite _extensions = (ExtensionRegistryLite) arg1;
        if (_extensions == null) {
          throw new NullPointerException();
        }

        boolean done = false;
        while (!done) {
          try {
            // Here tag 10 is field 1 length-delimited and 16 is field 2 as a varint, so the
            // numbers differ from EnvelopeMessage even though the fields look alike.
            int _tag = _in.readTag();
            switch (_tag) {
              case 0: {
                done = true;
                break;
              }

              case 10: {
                // Merges into an existing payload instead of replacing it.
                GeneratedMessageLite.Builder subBuilder = null;
                if (payload_ != null) {
                  subBuilder = (GeneratedMessageLite.Builder) payload_.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                  subBuilder.mergeFrom(payload_);
                }
                // Repeated field 1 occurrences merge: values 4 then 9 yield 9, while 4 then an
                // empty payload keep 4.
                payload_ = _in.readMessage(SingleIntPayload.getDefaultInstance().getParserForType(), _extensions);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(payload_);
                  payload_ = (SingleIntPayload) subBuilder.buildPartial();
                }
                break;
              }

              case 16: {
                count_ = _in.readInt32();
                break;
              }

              default:
                // Unknown tags are kept for writeTo to emit; a false return, as for an end-group
                // tag, stops reading.
                if (!parseUnknownField(_tag, _in)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped as unchecked because dynamicMethod declares no checked exceptions; the
            // partial message is attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After reading, falls through and returns the default instance.

      case 7:
        return DEFAULT_INSTANCE;

      case 8: {
        // Double-checked: the lock is only taken while the parser is still null, and the inner
        // check prevents a second instance.
        if (parser == null) {
          synchronized (PayloadRecord.class) {
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<PayloadRecord>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }

      case 9: {
        return Byte.valueOf((byte) 1);
      }

      case 10: {
        return null;
      }

      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public final int getCount() {
    return count_;
  }

  /**
   * Declares no setters, so field values reach a builder through the inherited merge methods.
   */
  public static final
      class Builder extends GeneratedMessageLite.Builder<
        PayloadRecord, Builder>
      implements MessageLiteOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
